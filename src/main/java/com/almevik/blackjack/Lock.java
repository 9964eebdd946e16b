package com.almevik.blackjack;

// a scratch card prize, kept with Gson
public class Lock {
    private int coin;

    public Lock(int coin) {
        this.coin = coin;
    }

    public int getCoin() {
        return coin;
    }
}
