/*
 * Plays İhaleli through the screen by tapping what it shows: the bid dialog and the computer bids,
 * the trump choice and the ban on leading trump, a whole game up to the score sheet, the next
 * game, and a new series after game five. Bid buttons are named image plus the bid, and image0
 * passes. The test waits for the computer seats by passing time in small steps, with a real-time
 * limit.
 */
package com.pelteto.fgs.batak.screens;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import phone.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class IhaleliTest extends on_phone {

    /**
     * Suit names in type order 0 to 3, as they show on the trump dialog and icon; on_phone.type
     * gives the index.
     */
    static final String[] SUITS = {"karo", "maca", "kupa", "sinek"};

    int count(String name) {
        // Counts the shown texts that equal name exactly after trimming.
        return (int) names().stream().filter(name::equals).count();
    }

    @Test
    public void deal_and_bidding() {
        start(1);
        final GameScreen_ihale s = (GameScreen_ihale) screen();
        // As if a seat had bid 5 already, before the dialog opens.
        p.on_render_thread(() -> s.batak.setIhale_sayi(5));
        wait_for("image0");
        p.pass_time(0.2);
        List<String> names = names();
        assertTrue(names.containsAll(Arrays.asList("Siz", "Oyun:1/5", "image6", "image13", "image0")));
        assertEquals(4, count("0"));
        List<phone.shown> hand = hand();
        assertEquals(13, hand.size());
        // Only six cards share the first card's row, so the hand is laid out in more than one row.
        assertEquals(6, hand.stream().filter(c -> c.y == hand.get(0).y).count());
        phone.shown five = p.find("image5");
        // The 5 button is greyed to half alpha.
        assertEquals(0.5f, five.alpha, 0.01f);

        // Tapping the greyed 5 leaves the dialog and the texts as they were.
        p.tap(five);
        assertNotNull("a greyed 5 is ignored", p.find("image0"));
        assertEquals(4, count("0"));

        tap("image6");
        // Your bid of 6 now shows.
        assertNotNull(p.find("6"));
        // The computer seats bid after you; none bids above 6.
        long end = System.nanoTime() + 10_000_000_000L;
        while (count("PAS") < 3 && System.nanoTime() < end) {
            p.pass_time(0.05);
        }
        assertEquals(3, count("PAS"));
        wait_for("karo");
        // As holder you get the trump dialog, and "6 : 0" shows your bid with no tricks taken yet.
        wait_for("6 : 0");
    }

    @Test
    public void game_to_score_sheet_and_next_game() {
        start(3);
        // Bidding 13 makes you the holder of the contract.
        tap("image13");
        wait_for("karo");
        int[] counts = new int[4];
        for (phone.shown card : hand()) {
            counts[type(card)]++;
        }
        // Picks the first type that you hold but that is not your whole hand, so there is both a
        // trump to try leading and another card to lead.
        int trump = 0;
        while (counts[trump] == 0 || counts[trump] == 13) {
            trump++;
        }
        tap(SUITS[trump]);
        while (!your_turn()) {
            p.pass_time(0.05);
        }
        phone.shown icon = p.find(SUITS[trump]);
        assertTrue("the trump icon shows top left", icon.x < 300 && icon.y < 300);

        // No trump lead before trump is broken: the card blinks and stays in the hand.
        final int t = trump;
        // Tries to lead trump before it is broken; the card must stay where it was and it must
        // still be your turn.
        phone.shown trump_card = hand().stream().filter(c -> type(c) == t).findFirst().get();
        p.tap(trump_card);
        p.pass_time(0.2);
        assertTrue(your_turn());
        phone.shown again = p.find(trump_card.name);
        assertEquals(trump_card.x, again.x);
        assertEquals(trump_card.y, again.y);
        // play_a_card taps cards in hand order until one is taken, and the taken card is not a
        // trump.
        assertNotEquals(trump, type(play_a_card()));

        List<phone.shown> sheet = play_to_sheet();
        int tricks = 0;
        // "13 : N" is your contract label, and N is your trick count at the end.
        for (phone.shown s : sheet) {
            if (s.name.startsWith("13 : ")) {
                tricks = Integer.parseInt(s.name.substring(5));
            }
        }
        List<String> game1 = row(sheet, "1. Oyun");
        assertEquals(4, game1.size());
        // With a bid of 13 you score 130 if you took all 13 tricks and -130 otherwise.
        assertEquals(tricks == 13 ? 130 : -130, Integer.parseInt(game1.get(0)));
        int all = tricks;
        // Every other seat scores -130 with no trick or tricks × 10 with some, so their tricks
        // added to yours must make 13.
        for (String score : game1.subList(1, 4)) {
            int points = Integer.parseInt(score);
            assertTrue(points == -130 || points > 0 && points % 10 == 0);
            all += Math.max(points, 0) / 10;
        }
        assertEquals(13, all);
        // After one game the total row equals the game row.
        assertEquals(game1, row(sheet, "Toplam"));

        tap("Devam");
        wait_for("Oyun:2/5");
        // Seat 1 starts now: seats 1 to 3 bid before your dialog opens.
        wait_for("image0");
        assertEquals(3, count("PAS") + count("5"));
        assertEquals(13, hand().size());

        // You pass: a computer seat holds the contract, chooses trump and leads.
        tap("image0");
        long end = System.nanoTime() + 10_000_000_000L;
        // Waits for a computer contract label of 4 or 5 with no tricks taken.
        while (names().stream().noneMatch(n -> n.matches("[45] : 0")) && System.nanoTime() < end) {
            p.pass_time(0.05);
        }
        assertTrue(names().stream().anyMatch(n -> n.matches("[45] : 0")));
        // You passed, so no trump dialog opens for you.
        assertNull("no trump dialog for you", p.find("table_bg2a"));
    }

    @Test
    public void new_series_after_game_five() {
        start(3);
        // open_sheet(5) ends the last game of the series; Yeni Oyun starts again at game 1 with a
        // full hand.
        open_sheet(5);
        tap("Yeni Oyun");
        wait_for("Oyun:1/5");
        assertEquals(13, hand().size());
    }
}
