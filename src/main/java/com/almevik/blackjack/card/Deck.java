/*
 * Holds the undealt cards and the cards dealt this round. resetCards builds four suites times
 * cardValues, shuffle mixes them, and getTopCard deals from the front into dealtCards.
 * resetCardImages then pulls the dealt cards' views off their parents and gives each undealt card
 * a new ImageButton. Cards only get a view through resetCardImages, so it must follow resetCards
 * before any card image is used.
 */
package com.almevik.blackjack.card;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageButton;

import java.util.ArrayList;
import java.util.Collections;

public class Deck {
    private static final String[] SUITES = {"clubs", "diamonds", "hearts", "spades"};

    private Context context;
    private String game;
    private String[] cardValues;
    private int currentSuite;
    private ArrayList<Card> cards = new ArrayList<Card>();
    private ArrayList<Card> dealtCards = new ArrayList<Card>();

    public Deck(Context context, String game, String[] cardValues, int currentSuite) {
        this.context = context;
        this.game = game;
        this.cardValues = cardValues;
        this.currentSuite = currentSuite;
    }

    // a full deck: each suite with each value
    public void resetCards() {
        cards.clear();
        for (String suite : SUITES) {
            for (String value : cardValues) {
                // Thirteen values give 4 x 13 = 52 cards; clearing first keeps old cards from
                // piling up.
                cards.add(new Card(suite, value));
            }
        }
    }

    public void shuffle() {
        Collections.shuffle(cards);
    }

    // takes the last round's card views off the table and gives each card a fresh view
    public void resetCardImages() {
        for (Card card : dealtCards) {
            ImageButton image = card.getImage();
            if (image.getParent() != null) {
                ((ViewGroup) image.getParent()).removeView(image);
            }
        }
        dealtCards.clear();
        for (Card card : cards) {
            card.setImage(new ImageButton(context));
        }
    }

    public Card getTopCard() {
        // Deals index 0, so the shuffled front is the next card; an empty list throws
        // IndexOutOfBoundsException.
        Card card = cards.remove(0);
        dealtCards.add(card);
        return card;
    }

    public int getCurrentSuite() {
        return currentSuite;
    }
}
