/*
 * One playing card: a suite and a value name, the blackjack value worked out from the name, and
 * the ImageButton that shows the card on the table.
 */
package com.almevik.blackjack.card;

import android.widget.ImageButton;

public class Card {
    private String suite;
    private String stringValue;
    private ImageButton image;

    // suite and value form the face drawable name "<suite>_<value>_suite<N>"
    public Card(String suite, String stringValue) {
        this.suite = suite;
        this.stringValue = stringValue;
    }

    public String getSuite() {
        return suite;
    }

    public String getStringValue() {
        return stringValue;
    }

    // face value, jack, queen and king 10, ace 11
    public int getIntValue() {
        if (stringValue.equals("ace")) {
            return 11;
        } else if (stringValue.equals("jack") || stringValue.equals("queen") || stringValue.equals("king")) {
            return 10;
        }
        // Any other name must be a digit string such as "7", or parseInt throws
        // NumberFormatException.
        return Integer.parseInt(stringValue);
    }

    public ImageButton getImage() {
        return image;
    }

    /**
     * Deck.resetCardImages gives each undealt card a new button here at the start of a round.
     */
    public void setImage(ImageButton image) {
        this.image = image;
    }
}
