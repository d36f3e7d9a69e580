/*
 * Tests the Kozmaça rules in batak_kozmaca directly, with no screen: the cards you may play, the
 * cards picked by the two computer choosers decide_which_card_to_play and
 * decide_which_card_to_play2, the trick winner, and the computer bids. Type 1 is trump from
 * setup_new_game alone; no test sets it. Hands and tricks are built from card names written
 * type:value, and allowed() lays the trick so that seat 0 plays next before it recomputes the
 * permitted cards.
 */
package com.pelteto.fgs.batak;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class KozmacaRulesTest {

    /**
     * JUnit makes a new test instance for each method, so no state carries over from one test to
     * the next.
     */
    batak_kozmaca b = new batak_kozmaca();

    @Before
    public void deal() {
        b.setup_new_game();
    }

    void your_hand(String... cards) {
        b.card_player0 = table.hand(b.cards_all, cards);
    }

    /**
     * The cards lie on the table from the given first seat on; your allowed cards follow.
     */
    List<String> allowed(int first_seat, String... on_table) {
        b.clear_cards_at_center();
        // first_seat is 4 minus the number of cards laid, so the trick always ends just before
        // seat 0.
        table.lay(b.cards_at_center, b.cards_at_center_player_ids, first_seat, on_table);
        b.setPlayer0_allowed_cards();
        return table.allowed(b.card_player0, b.player0_allowed_cards);
    }

    @Test
    public void maca_is_trump_and_held_back_until_it_is_broken() {
        // Trump is already type 1, maça, with nothing set by the test.
        assertEquals(1, b.getKoz());
        your_hand("0:5", "1:9", "2:3");
        // You lead before trump is broken, so 1:9 is held back while types 0 and 2 are in hand.
        assertEquals(asList("0:5", "2:3"), allowed(0));
        assertFalse(b.check_player0_click(table.id("1:9")));
        b.flag_koz_atildimi = true;
        assertEquals(asList("0:5", "1:9", "2:3"), allowed(0));

        b.flag_koz_atildimi = false;
        your_hand("1:4", "1:9");
        // With only trumps in hand either one may lead.
        assertEquals(asList("1:4", "1:9"), allowed(0));
        assertTrue(b.check_player0_click(table.id("1:9")));
        // Accepting the trump 1:9 breaks trump.
        assertTrue(b.flag_koz_atildimi);

        // A card played in an earlier trick is not played again.
        your_hand("0:5", "1:9", "2:3");
        // 2:3 is marked played through cards_all, whose index is the card id minus 102, so it
        // drops out of the allowed cards.
        b.cards_all[table.id("2:3") - 102].setIs_played(true);
        assertEquals(asList("0:5", "1:9"), allowed(0));
        b.flag_koz_atildimi = false;
        // Trump is unbroken again and 2:3 is played, which leaves only 0:5.
        assertEquals(asList("0:5"), allowed(0));
    }

    @Test
    public void following_beats_when_it_can_and_a_void_hand_over_trumps() {
        your_hand("0:3", "0:8", "0:12", "1:2");
        assertEquals(asList("0:12"), allowed(3, "0:9"));
        assertEquals(asList("0:3", "0:8", "0:12"), allowed(3, "0:13"));
        // 3:11 is off the led type, so 0:11 is the card to beat and only 0:12 does.
        assertEquals(asList("0:12"), allowed(1, "0:4", "3:11", "0:11"));
        // The trump 1:2 removes the duty to beat, so any type-0 card may follow.
        assertEquals(asList("0:3", "0:8", "0:12"), allowed(2, "0:9", "1:2"));

        your_hand("1:5", "1:11", "2:3");
        assertEquals(asList("1:5", "1:11"), allowed(3, "0:9"));
        // The hand has no type 0, so it must over-trump 1:8, and only 1:11 does.
        assertEquals(asList("1:11"), allowed(2, "0:9", "1:8"));
        assertEquals(asList("1:11"), allowed(1, "0:9", "1:8", "2:10"));
        your_hand("2:3", "3:5");
        // The hand has neither the led type nor a trump, so either card may go.
        assertEquals(asList("2:3", "3:5"), allowed(1, "0:9", "1:8", "0:2"));
        b.cards_all[table.id("3:5") - 102].setIs_played(true);
        assertEquals(asList("2:3"), allowed(3, "0:9"));
        // 3:5 is marked played, so the click on it is refused.
        assertFalse(b.check_player0_click(table.id("3:5")));
    }

    @Test
    public void on_a_trump_lead_the_fourth_card_beats_the_best_trump() {
        String[] hand = {"1:3", "1:14", "2:9", "3:4", "3:7"};
        your_hand(hand);
        // 1:14 is the only card that beats the best trump 1:10; 1:3 is too low, and types 2 and 3
        // are barred while a trump can be played.
        assertEquals(asList("1:14"), allowed(1, "1:9", "1:10", "2:4"));
        assertEquals(asList("1:14"), allowed(1, "1:10", "2:4", "1:9"));

        // Both orders of the trick are laid from seat 0, so seat 3 plays fourth.
        for (String[] on_table : new String[][] {{"1:9", "1:10", "2:4"}, {"1:10", "2:4", "1:9"}}) {
            // The hand is rebuilt on each pass, so each pass starts from the same five cards.
            b.card_player3 = table.hand(b.cards_all, hand);
            b.clear_cards_at_center();
            table.lay(b.cards_at_center, b.cards_at_center_player_ids, 0, on_table);
            assertEquals(table.id("1:14"), b.getCard_player3(b.decide_which_card_to_play(3)));
            b.clear_cards_at_center();
            // The trick is laid again, so the second chooser sees the same three cards as the
            // first.
            table.lay(b.cards_at_center, b.cards_at_center_player_ids, 0, on_table);
            assertEquals(table.id("1:14"), b.getCard_player3(b.decide_which_card_to_play2(3)));
        }
    }

    @Test
    public void both_choosers_follow_and_trump_by_the_rules() {
        // Leading before trump is broken, with other types in hand: no trump.
        b.card_player1 = table.hand(b.cards_all, "1:14", "2:5");
        assertEquals(table.id("2:5"), b.getCard_player1(b.decide_which_card_to_play(1)));
        b.clear_cards_at_center();
        // The trick is cleared between the two calls, so the second chooser also leads, and it too
        // holds back 1:14.
        assertEquals(table.id("2:5"), b.getCard_player1(b.decide_which_card_to_play2(1)));
        // Void in the led type: a trump above the one on the table.
        b.card_player3 = table.hand(b.cards_all, "1:3", "1:9", "3:5");
        b.clear_cards_at_center();
        // Seat 1 led 2:4 and seat 2 trumped with 1:6; seat 3 has no type 2 and must over-trump, so
        // it plays 1:9, not 1:3.
        table.lay(b.cards_at_center, b.cards_at_center_player_ids, 1, "2:4", "1:6");
        assertEquals(table.id("1:9"), b.getCard_player3(b.decide_which_card_to_play(3)));
        b.clear_cards_at_center();
        table.lay(b.cards_at_center, b.cards_at_center_player_ids, 1, "2:4", "1:6");
        assertEquals(table.id("1:9"), b.getCard_player3(b.decide_which_card_to_play2(3)));
        // Following: the one that still has to make its bid beats the best card of the led type.
        b.card_player2 = table.hand(b.cards_all, "0:3", "0:10", "0:12");
        b.clear_cards_at_center();
        table.lay(b.cards_at_center, b.cards_at_center_player_ids, 0, "0:9", "0:11");
        // Only decide_which_card_to_play is checked here; seat 2 beats 0:11 with 0:12.
        assertEquals(table.id("0:12"), b.getCard_player2(b.decide_which_card_to_play(2)));
    }

    @Test
    public void the_trick_goes_to_the_best_trump_else_the_best_card_of_the_led_type() {
        table.lay(b.cards_at_center, b.cards_at_center_player_ids, 2, "2:9", "3:14", "2:10", "0:2");
        // Laid by seats 2, 3, 0, 1; the led type is 2, 3:14 is off type, and the highest of type 2
        // is 2:10 from seat 0.
        assertEquals(0, b.decide_eli_alan());
        b.clear_cards_at_center();
        table.lay(b.cards_at_center, b.cards_at_center_player_ids, 2, "2:8", "1:2", "2:14", "1:3");
        // The trumps 1:2 from seat 3 and 1:3 from seat 1; the higher one, 1:3, takes the trick for
        // seat 1.
        assertEquals(1, b.decide_eli_alan());
        assertTrue(b.cards_all[table.id("1:3") - 102].getIs_played());
    }

    @Test
    public void ihale_sayisi_belirle_counts_each_top_card_once() {
        // The ace, king and queen of kupa and the ace of sinek count 4.
        b.card_player1 = table.hand(b.cards_all, "2:12", "2:13", "2:14", "3:14");
        // These four top cards give a bid of 0.
        assertEquals(0, b.ihale_sayisi_belirle(1));
        b.card_player1 = table.hand(b.cards_all, "2:11", "2:12", "2:13", "2:14", "3:14");
        // Adding 2:11 makes five, and the bid becomes 5.
        assertEquals(5, b.ihale_sayisi_belirle(1));
    }

    @Test
    public void computer_bids_share_the_13_tricks_by_hand_strength() {
        // types holds the 13 names of one type; it is refilled for each t before table.hand reads
        // it.
        String[] types = new String[13];
        card[][] hands = new card[4][];
        for (int t = 0; t < 4; t++) {
            for (int v = 2; v <= 14; v++) {
                types[v - 2] = t + ":" + v;
            }
            hands[t] = table.hand(b.cards_all, types);
        }
        // All maça in seat 0: 4 high trumps and 9 low ones give 10.3 of 14.5; the others an ace
        // and a king each, 1.4.
        b.card_player0 = hands[1];
        // Seat 0 gets hands[1], every trump card, and seat 1 gets hands[0].
        b.card_player1 = hands[0];
        b.card_player2 = hands[2];
        b.card_player3 = hands[3];
        // Computes all four bids in one call; ihale_sayisi_belirle2x only reads one seat's result,
        // so this call has to come first.
        b.ihale_sayisi_belirle2_hepsi();
        // 13 × 10.3 / 14.5 is about 9.2 and 13 × 1.4 / 14.5 about 1.3, which agree with 9 for seat
        // 0 and 1 for seats 1 and 3.
        assertEquals(9, b.ihale_sayisi_belirle2x(0));
        assertEquals(1, b.ihale_sayisi_belirle2x(1));
        assertEquals(1, b.ihale_sayisi_belirle2x(3));
    }
}
