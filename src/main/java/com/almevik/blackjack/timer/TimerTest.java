package com.almevik.blackjack.timer;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

// the played-time clock that the table and the magic box share
public class TimerTest {
    private static final int TICK_MS = 1000;
    private static TimerTest instance;
    // elapsed milliseconds since the clock started
    public static int counter;

    private Handler handler;
    private Handler tickHandler;

    public static TimerTest getInstance() {
        if (instance == null) {
            instance = new TimerTest();
        }
        return instance;
    }

    public void SetHandler(Handler handler) {
        this.handler = handler;
    }

    // a finished screen lets go of its handler, unless another screen has set its own since
    public void RemoveHandler(Handler handler) {
        if (this.handler == handler) {
            this.handler = null;
        }
    }

    // one clock only: a second call leaves the running one alone
    public void start() {
        if (tickHandler != null) {
            return;
        }
        counter = 0;
        tickHandler = new Handler(Looper.getMainLooper());
        tickHandler.postDelayed(tick, TICK_MS);
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            counter += TICK_MS;
            int hours = counter / 3600000;
            int minutes = counter / 60000 % 60;
            int seconds = counter / 1000 % 60;
            int milliseconds = counter % 1000;
            if (handler != null) {
                // what 3: obj "hours/minutes/seconds/milliseconds", arg1 hours, arg2 minutes
                Message.obtain(handler, 3, hours, minutes,
                        hours + "/" + minutes + "/" + seconds + "/" + milliseconds).sendToTarget();
            }
            tickHandler.postDelayed(this, TICK_MS);
        }
    };
}
