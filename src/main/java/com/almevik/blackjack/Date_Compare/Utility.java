package com.almevik.blackjack.Date_Compare;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utility {
    public static final String EVEYDAY_TEXT = "everyday_text";
    public static final String EVEYDAY_COIN1 = "everyday_coin1";
    public static final String EVEYDAY_COIN2 = "everyday_coin2";
    public static final String EVEYDAY_COIN3 = "everyday_coin3";
    public static final String EVEYDAY_COIN4 = "everyday_coin4";
    // last day a daily reward or a scratch card was taken
    public static final String LAST_DATE = "last_date";
    public static final String MAGIC_BOX1 = "magic_box1";
    // the first box to fill saves MAGIC_BOX1, which tells that boxes were saved
    public static final String MAGIC_BOX = MAGIC_BOX1;
    public static final String MAGIC_BOX2 = "magic_box2";
    public static final String MAGIC_BOX3 = "magic_box3";
    public static final String MAGIC_BOX4 = "magic_box4";
    public static final String PREFERENCE_GSON_DATA = "lock_data";
    public static final String USER_TEXT = "user_text";

    private static final String DATE_FORMAT = "yyyy-MM-dd";

    public static String GetCurrentDate() {
        return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(new Date());
    }

    // 1 when the saved date is an earlier day than today, else 0
    public static int CompareDate(String savedDate) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        try {
            Date saved = format.parse(savedDate);
            Date today = format.parse(GetCurrentDate());
            return saved.before(today) ? 1 : 0;
        } catch (ParseException e) {
            return 0;
        }
    }
}
