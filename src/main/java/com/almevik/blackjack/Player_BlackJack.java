/*
 * Holds one hand's cards and its best total. addCard recomputes the total from every card on each
 * call rather than adding to the last total.
 */
package com.almevik.blackjack;

import com.almevik.blackjack.card.Card;

import java.util.ArrayList;

public class Player_BlackJack {
    public ArrayList<Card> currentCards = new ArrayList<Card>();
    private int money;
    private int currentHandScore;

    public Player_BlackJack(int money) {
        this.money = money;
    }

    public void addCard(Card card) {
        currentCards.add(card);
        int score = 0;
        int aces = 0;
        for (Card c : currentCards) {
            score += c.getIntValue();
            if (c.getIntValue() == 11) {
                aces++;
            }
        }
        // an ace counts 1 where 11 would go over 21
        while (score > 21 && aces > 0) {
            // Each step turns one ace from 11 to 1. For example, ace, ace, 9 sums to 31; one step
            // gives 21 and the other ace stays 11.
            score -= 10;
            aces--;
        }
        currentHandScore = score;
    }

    public int getCurrentHandScore() {
        return currentHandScore;
    }

    public void setCurrentHandScore(int currentHandScore) {
        this.currentHandScore = currentHandScore;
    }
}
