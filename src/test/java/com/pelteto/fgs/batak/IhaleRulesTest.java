/*
 * Tests the İhaleli rules in batak_ihale directly, with no screen: which of your cards may be
 * played, which card a computer seat picks, who takes a trick, and a computer's bid and trump.
 * Each test builds hands and tricks from card names written type:value, with values from 2 to 14,
 * and deal() makes type 1 the trump. allowed() lays the trick and then recomputes the permitted
 * cards, so any change to the hand, a played flag or flag_koz_atildimi has to come before it.
 */
package com.pelteto.fgs.batak;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class IhaleRulesTest {

    /**
     * JUnit makes a new test instance for each method, so each test starts from its own
     * batak_ihale.
     */
    batak_ihale b = new batak_ihale();

    @Before
    public void deal() {
        b.setup_new_game();
        // Sets trump to type 1 after the new deal, so every 1:v card below is a trump unless
        // koz_belirle changes it.
        b.setKoz(1);
    }

    void your_hand(String... cards) {
        // The named cards are taken from cards_all, so their played flags are the same objects the
        // rules read.
        b.card_player0 = table.hand(b.cards_all, cards);
    }

    /**
     * The cards lie on the table from the given first seat on; your allowed cards follow.
     */
    List<String> allowed(int first_seat, String... on_table) {
        b.clear_cards_at_center();
        // first_seat is chosen so that seat 0 plays next: one card laid from seat 3, two from seat
        // 2, three from seat 1; allowed(2, "0:9", "0:11") fills seats 2 and 3.
        table.lay(b.cards_at_center, b.cards_at_center_player_ids, first_seat, on_table);
        // This must run after the lay, because the result depends on the trick and on
        // flag_koz_atildimi at that moment.
        b.setPlayer0_allowed_cards();
        return table.allowed(b.card_player0, b.player0_allowed_cards);
    }

    @Test
    public void leading_holds_trump_back_until_it_is_broken() {
        your_hand("0:5", "1:9", "2:3");
        // You lead into an empty trick before trump is broken, so 1:9 is held back while the hand
        // still has types 0 and 2.
        assertEquals(asList("0:5", "2:3"), allowed(0));
        assertFalse(b.check_player0_click(table.id("1:9")));
        // The refused click puts nothing into the trick.
        assertEquals(0, b.getCards_at_center().size);
        b.flag_koz_atildimi = true;
        assertEquals(asList("0:5", "1:9", "2:3"), allowed(0));

        b.flag_koz_atildimi = false;
        your_hand("1:4", "1:9");
        // A hand with only trumps may lead one even though trump is not yet broken.
        assertEquals(asList("1:4", "1:9"), allowed(0));
        assertTrue(b.check_player0_click(table.id("1:4")));
        assertEquals(table.id("1:4"), b.getCards_at_center().get(0));
        // A trump accepted by the click goes first into the trick and breaks trump.
        assertTrue(b.flag_koz_atildimi);

        // A card played in an earlier trick is not played again.
        your_hand("0:5", "1:9", "2:3");
        // cards_all is indexed by card id minus 102; 2:3 stays in card_player0 but drops out of
        // the allowed cards.
        b.cards_all[table.id("2:3") - 102].setIs_played(true);
        assertEquals(asList("0:5", "1:9"), allowed(0));
        b.flag_koz_atildimi = false;
        // Trump is unbroken again and 2:3 is already played, which leaves only 0:5.
        assertEquals(asList("0:5"), allowed(0));
    }

    @Test
    public void following_beats_the_best_card_of_the_led_type_when_it_can() {
        your_hand("0:3", "0:8", "0:12", "1:2");
        // Only 0:12 beats the 0:9 on the table, and the trump 1:2 is barred while type 0 can be
        // followed.
        assertEquals(asList("0:12"), allowed(3, "0:9"));
        // Nothing in the hand beats 0:13, so any type-0 card may follow, but still not the trump.
        assertEquals(asList("0:3", "0:8", "0:12"), allowed(3, "0:13"));
        assertEquals(asList("0:12"), allowed(2, "0:9", "0:11"));
        // 3:14 is off the led type, so 0:9 is still the card to beat.
        assertEquals(asList("0:12"), allowed(2, "0:9", "3:14"));
        assertEquals(asList("0:12"), allowed(1, "0:4", "0:11", "2:5"));
        // A trump on a non-trump lead: following needs no beating.
        assertEquals(asList("0:3", "0:8", "0:12"), allowed(2, "0:9", "1:2"));
        // A trump anywhere in the trick removes the duty to beat.
        assertEquals(asList("0:3", "0:8", "0:12"), allowed(1, "0:9", "2:4", "1:2"));
    }

    @Test
    public void a_void_hand_trumps_and_over_trumps_when_it_can() {
        your_hand("1:5", "1:11", "2:3");
        // The hand has no type 0, so it must trump, and 2:3 is barred.
        assertEquals(asList("1:5", "1:11"), allowed(3, "0:9"));
        // To over-trump 1:8 it needs 1:11; 1:5 is too low.
        assertEquals(asList("1:11"), allowed(2, "0:9", "1:8"));
        // Nothing in the hand beats 1:12, so either trump may go under it.
        assertEquals(asList("1:5", "1:11"), allowed(2, "0:9", "1:12"));
        assertEquals(asList("1:11"), allowed(1, "0:9", "2:10", "1:8"));
        your_hand("2:3", "3:5");
        // The hand has neither the led type nor a trump, so any card is allowed.
        assertEquals(asList("2:3", "3:5"), allowed(3, "0:9"));
        assertEquals(asList("2:3", "3:5"), allowed(1, "0:9", "1:8", "0:2"));
        b.cards_all[table.id("3:5") - 102].setIs_played(true);
        assertEquals(asList("2:3"), allowed(3, "0:9"));
        // A card marked played is neither allowed nor taken by a click.
        assertFalse(b.check_player0_click(table.id("3:5")));
    }

    @Test
    public void on_a_trump_lead_the_fourth_card_beats_the_best_trump() {
        your_hand("1:3", "1:12", "1:13");
        // After a trump lead, 1:12 and 1:13 beat the best trump 1:10 and 1:3 does not; the next
        // line checks that the place of 3:3 makes no difference.
        assertEquals(asList("1:12", "1:13"), allowed(1, "1:4", "1:10", "3:3"));
        assertEquals(asList("1:12", "1:13"), allowed(1, "1:4", "3:3", "1:10"));

        b.clear_cards_at_center();
        table.lay(b.cards_at_center, b.cards_at_center_player_ids, 0, "1:12", "1:2", "0:5");
        b.card_player3 = table.hand(b.cards_all, "1:5", "1:7", "1:14", "2:10");
        // Seats 0 to 2 have laid 1:12, 1:2 and 0:5, so seat 3 plays fourth and only its 1:14 beats
        // 1:12; getCard_player3 turns the chooser's result into a card id.
        assertEquals(table.id("1:14"), b.getCard_player3(b.decide_which_card_to_play(3)));
    }

    @Test
    public void computer_seats_keep_the_rules() {
        // Leading before trump is broken, with other types in hand: no trump.
        b.card_player1 = table.hand(b.cards_all, "1:14", "2:5");
        // Seat 1 leads into an empty trick, so 1:14 is held back and 2:5 is played.
        assertEquals(table.id("2:5"), b.getCard_player1(b.decide_which_card_to_play(1)));
        assertFalse(b.flag_koz_atildimi);
        // Void in the led type: a trump, which opens trump leads.
        b.card_player2 = table.hand(b.cards_all, "1:3", "3:5");
        // No lay comes before this call, so the led type 2 is seat 1's play just before; seat 2
        // has no type 2 and trumps with 1:3.
        assertEquals(table.id("1:3"), b.getCard_player2(b.decide_which_card_to_play(2)));
        assertTrue(b.flag_koz_atildimi);
        // Following and beating the best card of the led type.
        b.clear_cards_at_center();
        table.lay(b.cards_at_center, b.cards_at_center_player_ids, 1, "0:9", "0:11");
        b.card_player3 = table.hand(b.cards_all, "0:3", "0:10", "0:12", "1:4");
        assertEquals(table.id("0:12"), b.getCard_player3(b.decide_which_card_to_play(3)));
    }

    @Test
    public void the_trick_goes_to_the_best_trump_else_the_best_card_of_the_led_type() {
        // Laid from seat 1 as 0:9, 0:12, 0:3, 0:10 by seats 1, 2, 3, 0; 0:12 is the highest, so
        // the trick goes to seat 2.
        table.lay(b.cards_at_center, b.cards_at_center_player_ids, 1, "0:9", "0:12", "0:3", "0:10");
        assertEquals(2, b.decide_eli_alan());
        // Deciding the trick also marks its cards played.
        assertTrue(b.cards_all[table.id("0:9") - 102].getIs_played());
        b.clear_cards_at_center();
        table.lay(b.cards_at_center, b.cards_at_center_player_ids, 1, "2:9", "3:14", "2:10", "0:2");
        // The led type is 2 and 3:14 is off type, so 2:10 from seat 3 wins.
        assertEquals(3, b.decide_eli_alan());
        b.clear_cards_at_center();
        table.lay(b.cards_at_center, b.cards_at_center_player_ids, 1, "2:8", "1:2", "2:14", "1:3");
        // There are two trumps, 1:2 from seat 2 and 1:3 from seat 0; the higher one wins, so seat
        // 0.
        assertEquals(0, b.decide_eli_alan());
    }

    @Test
    public void a_computer_bids_5_on_five_top_cards_and_takes_its_longest_type_as_trump() {
        b.card_player1 = table.hand(b.cards_all, "0:11", "0:12", "0:13", "0:14", "1:2", "1:3", "1:4", "2:14",
                "3:2", "3:3", "3:4", "3:5", "3:6");
        assertEquals(5, b.ihale_sayisi_belirle(1));
        b.setIhale_sayi(5);
        // With a bid of 5 already standing, the same hand returns 0.
        assertEquals(0, b.ihale_sayisi_belirle(1));
        // Clears the standing bid, so seat 2's hand is judged with no bid to beat.
        b.setIhale_sayi(0);
        b.card_player2 = table.hand(b.cards_all, "0:13", "0:14", "1:13", "1:14", "2:7", "2:8", "3:7", "3:8",
                "3:9", "3:10", "3:11", "3:12", "3:13");
        assertEquals(0, b.ihale_sayisi_belirle(2));

        // Seat 1 holds 4, 3, 1 and 5 cards of types 0 to 3, so type 3 becomes trump.
        b.koz_belirle(1);
        assertEquals(3, b.getKoz());
        b.card_player3 = table.hand(b.cards_all, "0:2", "0:3", "0:4", "0:5", "0:6", "0:7", "1:5", "1:6", "1:7",
                "2:2", "2:3", "3:7", "3:8");
        // Seat 3 holds six type-0 cards, more than of any other type, so trump changes to 0.
        b.koz_belirle(3);
        assertEquals(0, b.getKoz());
    }
}
