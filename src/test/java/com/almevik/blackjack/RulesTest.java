/*
 * Checks blackjack rules: Player_BlackJack hand scoring with aces worth 11 or 1, and that a Deck
 * deals 52 distinct cards, each with a drawable.
 */
package com.almevik.blackjack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import com.almevik.blackjack.card.Card;
import com.almevik.blackjack.card.Deck;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * Builds a hand of spades only, since the suit does not affect the score.
     */
    private static int score(String... values) {
        Player_BlackJack player = new Player_BlackJack(0);
        for (String value : values) {
            player.addCard(new Card("spades", value));
        }
        return player.getCurrentHandScore();
    }

    @Test
    public void acesCountOneOnlyWhereElevenWouldBust() {
        assertEquals(21, score("ace", "king"));
        assertEquals(12, score("ace", "ace"));
        // 11 + 1 + 9 = 21, because the second ace must count as 1.
        assertEquals(21, score("ace", "ace", "9"));
        // Counting the ace as 11 would make 26, so it counts 1 for 16. With no ace, 10 + 10 + 2
        // stays a bust at 22.
        assertEquals(16, score("ace", "king", "5"));
        assertEquals(22, score("queen", "jack", "2"));
    }

    @Test
    public void deckDealsEachOfItsFiftyTwoCardsOnceAndEachHasAFace() {
        Context context = RuntimeEnvironment.getApplication();
        Deck deck = new Deck(context, "blackjack", context.getResources().getStringArray(R.array.cards), 1);
        // Resets, shuffles and loads the card images before dealing begins.
        deck.resetCards();
        deck.shuffle();
        deck.resetCardImages();
        Set<String> dealt = new HashSet<>();
        for (int i = 0; i < 52; i++) {
            Card card = deck.getTopCard();
            // Builds the drawable name from suit, value and the deck's current image suite.
            // getIdentifier returns 0 when no such drawable exists.
            String face = card.getSuite() + "_" + card.getStringValue() + "_suite" + deck.getCurrentSuite();
            dealt.add(face);
            assertNotEquals(face, 0, context.getResources().getIdentifier(face, "drawable", context.getPackageName()));
        }
        // 52 distinct names from 52 deals prove that no card repeats.
        assertEquals(52, dealt.size());
    }
}
