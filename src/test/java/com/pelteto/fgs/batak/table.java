package com.pelteto.fgs.batak;

import com.badlogic.gdx.utils.IntArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets hands and the cards on the table for the engines' rules. A card is written "type:value",
 * type 0 karo, 1 maça, 2 kupa, 3 sinek, value 2 to 14.
 */
class table {

    static int id(String card) {
        String[] parts = card.split(":");
        return 102 + Integer.parseInt(parts[0]) * 13 + Integer.parseInt(parts[1]) - 2;
    }

    static String name(int id) {
        return (id - 102) / 13 + ":" + ((id - 102) % 13 + 2);
    }

    /**
     * A hand of the given cards, sorted as the engines deal them; its other slots hold cards
     * already played, of no type.
     */
    static card[] hand(card[] all, String... cards) {
        card[] hand = new card[13];
        for (int i = 0; i < 13; i++) {
            hand[i] = i < cards.length ? all[id(cards[i]) - 102] : new card(0, 4, 0, true);
        }
        return hand;
    }

    /**
     * Lays the cards on the table in order, played by the given seats.
     */
    static void lay(IntArray center, IntArray seats, int first_seat, String... cards) {
        for (int i = 0; i < cards.length; i++) {
            center.add(id(cards[i]));
            seats.add((first_seat + i) % 4);
        }
    }

    /**
     * The cards of the hand that the allowed list holds.
     */
    static List<String> allowed(card[] hand, int[] allowed) {
        List<String> out = new ArrayList<String>();
        for (card c : hand) {
            for (int id : allowed) {
                if (c.getId() != 0 && id == c.getId()) {
                    out.add(name(id));
                }
            }
        }
        return out;
    }
}
