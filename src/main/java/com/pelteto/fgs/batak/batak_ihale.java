/*
 * Runs one deal of a four-player card game. It shuffles a 52-card deck into four sorted 13-card
 * hands, keeps the cards on the center for the current trick, works out which cards player 0 may
 * play, picks cards for players 1 to 3 by fixed priority chains, and decides who takes each trick.
 * The hands point at the same objects as cards_all, so a played flag set on a deck card also shows
 * in its hand. A deal starts with setup_new_game, and ihale_sayisi_belirle and koz_belirle or
 * setKoz prepare it. Each trick is filled through check_player0_click (after
 * setPlayer0_allowed_cards) and decide_which_card_to_play, and ends with decide_eli_alan followed
 * by clear_cards_at_center. Cards on the center keep played = false until decide_eli_alan, so
 * helpers that scan cards_all still count them as remaining.
 */
package com.pelteto.fgs.batak;

import com.badlogic.gdx.utils.IntArray;

import java.util.Arrays;
import java.util.Random;

/**
 * Each instance holds one deal. setup_new_game must run before any method that reads the hands,
 * cards_at_center or flag_koz_atildimi, because it creates or fills them.
 */
public class batak_ihale {
    /**
     * Full deck in a fixed order: index i holds the card with id i+102, and every lookup below
     * relies on this through cards_all[id - 102]. Indices 0–12, 13–25, 26–38 and 39–51 form types
     * 0 to 3, and values run from 2 to 14 ascending inside each block.
     */
    card cards_all[] = new card[52];
    /**
     * Hands hold references into cards_all, not copies, so setIs_played on a deck card marks it
     * here too. After setup_new_game each hand is ordered by deck index, which means by type and
     * then by ascending value. So the first match a scan over a hand finds is the lowest card of
     * that kind.
     */
    card card_player0[] = new card[13];
    card card_player1[] = new card[13];
    card card_player2[] = new card[13];
    card card_player3[] = new card[13];

    /**
     * Ids of the cards put on the center in the current trick, in play order. Entry 0 is the lead,
     * and every rule judges the other cards against its type. This is null until setup_new_game
     * creates it.
     */
    IntArray cards_at_center;
    /**
     * Runs parallel to cards_at_center: entry i is the player who put card i down. That is 0 from
     * check_player0_click, or the key passed to decide_which_card_to_play. decide_eli_alan turns
     * the winning position into a player through it.
     */
    IntArray cards_at_center_player_ids;

    /**
     * Type number 0–3 that beats all others on a mixed center in decide_eli_alan. It stays 0 until
     * koz_belirle or setKoz changes it.
     */
    int koz;
    /**
     * Turns true the first time any koz card reaches the center and stays true until the next
     * setup_new_game. While it is false, a player who still holds a non-koz card may not lead koz.
     * It is null before setup_new_game, so unboxing it then throws NullPointerException.
     */
    Boolean flag_koz_atildimi;
    /**
     * setup_new_game resets this and enyuksek_ihaleye_giren to -1. Otherwise they are only read
     * and written through their accessors.
     */
    int flag_eli_alan;
    int enyuksek_ihaleye_giren;
    /**
     * ihale_sayisi_belirle returns nonzero only when a hand scores strictly above this value.
     * setup_new_game resets it to 0.
     */
    int ihale_sayi;

    /**
     * Holds deck indices 0–51 after setup_new_game shuffles them. Consecutive blocks of 13 become
     * the four hands.
     */
    int random_array[] = new int[52];

    /**
     * Slot i mirrors card_player0[i]: it holds that card's id when player 0 may play it now,
     * otherwise -1. setPlayer0_allowed_cards writes it and check_player0_click reads it, so for
     * each turn the first must run before the second.
     */
    int player0_allowed_cards[] = new int[13];

    /**
     * Creates the 52 card objects once. Later deals reuse them and reset only the id and the
     * played flag.
     */
    public batak_ihale() {
        // Each block of 13 passes its block number as the second argument and the offset within
        // the block plus 2 as the third. Example: i = 20 lies in the second block, so the call
        // gets 122, 1 and 20+2-13 = 9.
        for ( int i =0; i <52; i++) {
            if ( i < 13) {
                cards_all[i] = new card(i+102,0,i+2,false);
            } else if ( i < 26) {
                cards_all[i] = new card(i+102,1,i+2-13,false);
            } else if ( i < 39){
                cards_all[i] = new card(i+102,2,i+2-26,false);
            } else {
                cards_all[i] = new card(i+102,3,i+2-39,false);
            }
        }
    }

    /**
     * Returns the koz type last set by koz_belirle or setKoz, or 0 before either runs.
     */
    public int getKoz() {
        return koz;
    }

    /**
     * Sets koz directly instead of deriving it from a hand. Every helper compares card types
     * against this value, so it should be 0–3.
     */
    public void setKoz(int koz) {
        this.koz = koz;
    }

    public int getEnyuksek_ihaleye_giren() {
        return enyuksek_ihaleye_giren;
    }

    public void setEnyuksek_ihaleye_giren(int enyuksek_ihaleye_giren) {
        this.enyuksek_ihaleye_giren = enyuksek_ihaleye_giren;
    }

    public int getFlag_eli_alan() {
        return flag_eli_alan;
    }

    public void setFlag_eli_alan(int flag_eli_alan) {
        this.flag_eli_alan = flag_eli_alan;
    }

    public int getIhale_sayi() {
        return ihale_sayi;
    }

    public void setIhale_sayi(int ihale_sayi) {
        this.ihale_sayi = ihale_sayi;
    }

    /**
     * Returns the id (102–153 after setup_new_game) of the card in hand slot index, which must be
     * 0–12. The four getters differ only in which hand they read.
     */
    public int getCard_player0(int index) {
        return card_player0[index].getId();
    }

    public int getCard_player1(int index) {
        return card_player1[index].getId();
    }

    public int getCard_player2(int index) {
        return card_player2[index].getId();
    }

    public int getCard_player3(int index) {
        return card_player3[index].getId();
    }

    /**
     * Returns the live IntArray rather than a copy, so a caller that adds or clears entries
     * changes the center this class reasons about.
     */
    public IntArray getCards_at_center() {
        return cards_at_center;
    }



    /**
     * Starts a new deal. It resets the deck, deals four sorted hands, creates empty center arrays
     * and clears the koz flag and counters. Every other game method depends on state set here, so
     * this must be called first.
     */
    public void setup_new_game() {
        for (int i = 0; i<52 ; i++) {
            random_array[i] = i;
            // Restores the id = index + 102 rule behind every cards_all[id - 102] lookup and
            // clears each played flag left from the previous deal.
            cards_all[i].setId(i+102);
            cards_all[i].setIs_played(false);
        }

        // Permutes indices rather than card objects, so cards_all keeps its fixed order and the id
        // rule still holds.
        shuffle_int(random_array);
        int random_player0[] = new int[13];
        int random_player1[] = new int[13];
        int random_player2[] = new int[13];
        int random_player3[] = new int[13];


        // Hand n takes shuffled positions 13n to 13n+12. The blocks do not overlap, so each card
        // goes to exactly one hand.
        for (int i =0; i < 13; i++) {
            random_player0[i] = random_array[i];
        }
        for (int i =0; i < 13; i++) {
            random_player1[i] = random_array[13+i];
        }
        for (int i =0; i < 13; i++) {
            random_player2[i] = random_array[26+i];
        }
        for (int i =0; i < 13; i++) {
            random_player3[i] = random_array[39+i];
        }

        // Sorting indices sorts each hand by type and then value, because cards_all is laid out
        // that way. Example: indices 40, 3 and 15 become 3, 15, 40, which are type 0 value 5, type
        // 1 value 4 and type 3 value 3.
        Arrays.sort(random_player0);
        Arrays.sort(random_player1);
        Arrays.sort(random_player2);
        Arrays.sort(random_player3);

        for (int i=0; i<13;i++) {
            card_player0[i] = cards_all[random_player0[i]];
        }

        for (int i=0; i<13;i++) {
            card_player1[i] = cards_all[random_player1[i]];
        }

        for (int i=0; i<13;i++) {
            card_player2[i] = cards_all[random_player2[i]];
        }

        for (int i=0; i<13;i++) {
            card_player3[i] = cards_all[random_player3[i]];
        }


        // Fresh arrays for each deal, sized for the four cards of one trick.
        cards_at_center = new IntArray(4);
        cards_at_center_player_ids = new IntArray(4);

        // No koz has been played yet in this deal, so leading koz is restricted again.
        flag_koz_atildimi = false;

        // These go back to their starting values for the new deal: -1 for the two player-related
        // fields and 0 for ihale_sayi.
        flag_eli_alan = -1;
        enyuksek_ihaleye_giren = -1;
        ihale_sayi=0;

    }


    /**
     * Fills player0_allowed_cards for the current center. Player 0 must follow the lead type and,
     * where that type can still win, beat its highest card on the center. If that fails, any card
     * of the lead type; if void, a koz (above the center's highest koz when one cut in after a
     * non-koz lead); otherwise any card. Each branch first resets all slots to -1, so played cards
     * never become allowed. Rerun this whenever the center changes.
     */
    public void setPlayer0_allowed_cards() {


        // Player 0 leads, so there is no type to follow.
        if (cards_at_center.size == 0) {
            for (int i = 0; i<13;i++) {
                player0_allowed_cards[i] = -1;
            }

            // Koz may not lead while none has been played and the hand still holds a non-koz card.
            // Example: koz 2 and a hand of unplayed types 0, 2, 2 allows only the type-0 card.
            if ( !flag_koz_atildimi && helper4_koz_olmayan_kart_varmi(card_player0) ) {
                if ( !flag_koz_atildimi) {
                    for (int i = 0; i<13;i++) {
                        if ( card_player0[i].getCard_type() == this.koz) {
                            player0_allowed_cards[i] = -1;
                        } else {
                            if (!card_player0[i].getIs_played()) player0_allowed_cards[i] = card_player0[i].getId();
                        }
                    }
                } else {
                    for (int i = 0; i<13;i++) {
                        if (!card_player0[i].getIs_played()) player0_allowed_cards[i] = card_player0[i].getId();
                    }
                }
            } else {
                // Either a koz has already been played or only koz cards remain, so every unplayed
                // card may lead.
                for (int i = 0; i<13;i++) {
                    if (!card_player0[i].getIs_played()) player0_allowed_cards[i] = card_player0[i].getId();
                }
            }

        } else if (cards_at_center.size == 1) {
            for (int i = 0; i<13;i++) {
                player0_allowed_cards[i] = -1;
            }

            // Finds the lead card's deck object through the id - 102 rule.
            card center_card = cards_all[cards_at_center.get(0) - 102];

            // With one card down, player 0 must beat it within its type where possible. Example:
            // lead type 1 value 9 and hand type-1 values 4, 11, 13 allows 11 and 13. With only the
            // 4 in that type, the next branch allows the 4.
            if (helper_daha_yuksek_kart_varmi_belirli_turde(card_player0, center_card.card_type, center_card.card_value)) {
                for (int i = 0; i<13; i++){
                    if ( ! card_player0[i].getIs_played() && card_player0[i].getCard_type() == center_card.getCard_type() && card_player0[i].getCard_value() > center_card.getCard_value()) {
                        player0_allowed_cards[i] = card_player0[i].getId();
                    } else{
                        player0_allowed_cards[i] = -1;
                    }
                }
            }
            else if ( helper_belirli_turde_kart_varmi(card_player0, center_card.card_type)) {
                for (int i = 0; i<13; i++){
                    if ( ! card_player0[i].getIs_played() && card_player0[i].getCard_type() == center_card.getCard_type()) {
                        player0_allowed_cards[i] = card_player0[i].getId();
                    } else{
                        player0_allowed_cards[i] = -1;
                    }
                }
            }
            else if ( helper3_koz_varmi(card_player0)) {
                for (int i = 0; i<13; i++){
                    if ( ! card_player0[i].getIs_played() && card_player0[i].getCard_type() == koz) {
                        player0_allowed_cards[i] = card_player0[i].getId();
                    } else{
                        player0_allowed_cards[i] = -1;
                    }
                }
            } else {
                for (int i = 0; i<13;i++) {
                    if (!card_player0[i].getIs_played()) player0_allowed_cards[i] = card_player0[i].getId();
                }
            }


        } else if (cards_at_center.size == 2) {
            for (int i = 0; i<13;i++) {
                player0_allowed_cards[i] = -1;
            }

            card center_card0 = cards_all[cards_at_center.get(0) - 102];
            card center_card1 = cards_all[cards_at_center.get(1) - 102];

            // Takes the higher value of the two cards without checking type. It is used only where
            // both cards share a type, where both values count.
            int max_value_so_far = center_card0.getCard_value();
            if (center_card1.getCard_value() > max_value_so_far) max_value_so_far = center_card1.getCard_value();

            // This is 0 when the center has no koz. Card values start at 2, so any koz then
            // exceeds it.
            int max_koz_so_far = this.helper_yerdeki_en_yuksek_koz();


            // Both center cards share a type: beat the higher of the two, else follow the type,
            // else play koz, else anything.
            if (center_card0.getCard_type() == center_card1.getCard_type() ) {
                if (helper_daha_yuksek_kart_varmi_belirli_turde(card_player0, center_card0.card_type, max_value_so_far)) {
                    for (int i = 0; i<13; i++){
                        if ( ! card_player0[i].getIs_played() && card_player0[i].getCard_type() == center_card0.getCard_type() && card_player0[i].getCard_value() > max_value_so_far) {
                            player0_allowed_cards[i] = card_player0[i].getId();
                        } else{
                            player0_allowed_cards[i] = -1;
                        }
                    }
                }
                else if ( helper_belirli_turde_kart_varmi(card_player0, center_card0.card_type)) {
                    for (int i = 0; i<13; i++){
                        if ( ! card_player0[i].getIs_played() && card_player0[i].getCard_type() == center_card0.getCard_type()) {
                            player0_allowed_cards[i] = card_player0[i].getId();
                        } else{
                            player0_allowed_cards[i] = -1;
                        }
                    }
                }
                else if ( helper3_koz_varmi(card_player0)) {
                    for (int i = 0; i<13; i++){
                        if ( ! card_player0[i].getIs_played() && card_player0[i].getCard_type() == koz) {
                            player0_allowed_cards[i] = card_player0[i].getId();
                        } else{
                            player0_allowed_cards[i] = -1;
                        }
                    }
                } else {
                    for (int i = 0; i<13;i++) {
                        if (!card_player0[i].getIs_played()) player0_allowed_cards[i] = card_player0[i].getId();
                    }
                }
            }
            else if ( ( center_card0.getCard_type() != center_card1.getCard_type() ) &&  ( center_card1.getCard_type() == koz)) {
                if ( helper_belirli_turde_kart_varmi(card_player0, center_card0.card_type)) {
                    for (int i = 0; i<13; i++){
                        if ( ! card_player0[i].getIs_played() && card_player0[i].getCard_type() == center_card0.getCard_type() ) {
                            player0_allowed_cards[i] = card_player0[i].getId();
                        } else{
                            player0_allowed_cards[i] = -1;
                        }
                    }
                } else
                if (helper_yerden_daha_yuksek_koz_varmi(card_player0) ) {
                    for (int i = 0; i<13; i++){
                        if ( ! card_player0[i].getIs_played() && card_player0[i].getCard_type() == this.koz && card_player0[i].getCard_value() > max_koz_so_far) {
                            player0_allowed_cards[i] = card_player0[i].getId();
                        } else{
                            player0_allowed_cards[i] = -1;
                        }
                    }
                }
                else if ( helper3_koz_varmi(card_player0)) {
                    for (int i = 0; i<13; i++){
                        if ( ! card_player0[i].getIs_played() && card_player0[i].getCard_type() == koz) {
                            player0_allowed_cards[i] = card_player0[i].getId();
                        } else{
                            player0_allowed_cards[i] = -1;
                        }
                    }
                } else {
                    for (int i = 0; i<13;i++) {
                        if (!card_player0[i].getIs_played()) player0_allowed_cards[i] = card_player0[i].getId();
                    }
                }
            }
            else if ( ( center_card0.getCard_type() != center_card1.getCard_type() ) &&  ( center_card1.getCard_type() != koz)) {
                //random type case
                if ( helper_daha_yuksek_kart_varmi_belirli_turde(card_player0, center_card0.card_type,center_card0.getCard_value())) {
                    // Types differ and the second card is not koz, so it cannot win and only the
                    // lead's value must be beaten. This case also covers a koz lead followed by a
                    // non-koz card, where beating means playing a higher koz.
                    for (int i = 0; i<13; i++){
                        if ( ! card_player0[i].getIs_played() && card_player0[i].getCard_type() == center_card0.getCard_type() && card_player0[i].getCard_value()> center_card0.getCard_value() ) {
                            player0_allowed_cards[i] = card_player0[i].getId();
                        } else{
                            player0_allowed_cards[i] = -1;
                        }
                    }
                } else
                if ( helper_belirli_turde_kart_varmi(card_player0, center_card0.card_type)) {
                    for (int i = 0; i<13; i++){
                        if ( ! card_player0[i].getIs_played() && card_player0[i].getCard_type() == center_card0.getCard_type() ) {
                            player0_allowed_cards[i] = card_player0[i].getId();
                        } else{
                            player0_allowed_cards[i] = -1;
                        }
                    }
                } else
                if ( helper3_koz_varmi(card_player0)) {
                    for (int i = 0; i<13; i++){
                        if ( ! card_player0[i].getIs_played() && card_player0[i].getCard_type() == koz) {
                            player0_allowed_cards[i] = card_player0[i].getId();
                        } else{
                            player0_allowed_cards[i] = -1;
                        }
                    }
                } else {
                    for (int i = 0; i<13;i++) {
                        if (!card_player0[i].getIs_played()) player0_allowed_cards[i] = card_player0[i].getId();
                    }
                }
            }


        } else {
            //center_card.size == 3
            for (int i = 0; i<13;i++) {
                player0_allowed_cards[i] = -1;
            }


            // Three cards are down. max_koz_so_far is used only in the last branch, where a koz
            // cut in on a non-koz lead.
            card center_card0 = cards_all[cards_at_center.get(0) - 102];
            card center_card1 = cards_all[cards_at_center.get(1) - 102];
            card center_card2 = cards_all[cards_at_center.get(2) - 102];

            int max_koz_so_far = this.helper_yerdeki_en_yuksek_koz();


            // All three share the lead type: player 0 must beat the highest of them if able.
            if (center_card0.getCard_type() == center_card1.getCard_type() && center_card0.getCard_type() == center_card2.getCard_type()) {
                int max_type_so_far = center_card0.getCard_value();
                if ( center_card1.getCard_value() > max_type_so_far) max_type_so_far = center_card1.getCard_value();
                if ( center_card2.getCard_value() > max_type_so_far) max_type_so_far = center_card2.getCard_value();
                if ( helper_daha_yuksek_kart_varmi_belirli_turde(card_player0,center_card0.getCard_type(), max_type_so_far)) {
                    for ( int i=0; i<13; i++) {
                        if ( ! card_player0[i].getIs_played() && card_player0[i].getCard_type() == center_card0.getCard_type() && card_player0[i].getCard_value() > max_type_so_far) {
                            player0_allowed_cards[i] = card_player0[i].getId();
                        } else {
                            player0_allowed_cards[i] = -1;
                        }
                    }
                } else
                if ( helper_belirli_turde_kart_varmi(card_player0,center_card0.getCard_type())) {
                    for ( int i=0; i<13; i++) {
                        if ( ! card_player0[i].getIs_played() && card_player0[i].getCard_type() == center_card0.getCard_type() ) {
                            player0_allowed_cards[i] = card_player0[i].getId();
                        } else {
                            player0_allowed_cards[i] = -1;
                        }
                    }
                } else
                if ( helper3_koz_varmi(card_player0)) {
                    for ( int i=0; i<13; i++) {
                        if ( ! card_player0[i].getIs_played() && card_player0[i].getCard_type() == koz ) {
                            player0_allowed_cards[i] = card_player0[i].getId();
                        } else {
                            player0_allowed_cards[i] = -1;
                        }
                    }
                } else {
                    for (int i = 0; i<13;i++) {
                        if (!card_player0[i].getIs_played()) player0_allowed_cards[i] = card_player0[i].getId();
                    }
                }
            }
            else if ( center_card0.getCard_type() == koz || ( center_card1.getCard_type() != koz && center_card2.getCard_type() != koz ) ) {
                if ( center_card1.getCard_type() != koz || center_card2.getCard_type() != koz ) {
                    // Example: koz 3, lead type 2 value 9, then type 2 value 12, then type 0 value
                    // 14. The value to beat is 12, so first only type-2 cards above 12 are
                    // allowed.
                    int max_type_so_far = center_card0.getCard_value();
                    if (center_card1.getCard_type() == center_card0.getCard_type()) {
                        if (center_card1.getCard_value() > max_type_so_far) {
                            max_type_so_far = center_card1.getCard_value();
                        }
                    }
                    if (center_card2.getCard_type() == center_card0.getCard_type()) {
                        if (center_card2.getCard_value() > max_type_so_far) {
                            max_type_so_far = center_card2.getCard_value();
                        }
                    }
                    if (helper_daha_yuksek_kart_varmi_belirli_turde(card_player0, center_card0.getCard_type(), max_type_so_far)) {
                        for ( int i=0; i<13; i++) {
                            if ( ! card_player0[i].getIs_played() && card_player0[i].getCard_type() == center_card0.getCard_type() && card_player0[i].getCard_value()> max_type_so_far) {
                                player0_allowed_cards[i] = card_player0[i].getId();
                            } else {
                                player0_allowed_cards[i] = -1;
                            }
                        }
                    } else
                    if (helper_belirli_turde_kart_varmi(card_player0, center_card0.getCard_type())) {
                        for ( int i=0; i<13; i++) {
                            if ( ! card_player0[i].getIs_played() && card_player0[i].getCard_type() == center_card0.getCard_type()) {
                                player0_allowed_cards[i] = card_player0[i].getId();
                            } else {
                                player0_allowed_cards[i] = -1;
                            }
                        }
                    } else
                    if ( helper3_koz_varmi(card_player0) ) {
                        for ( int i=0; i<13; i++) {
                            if ( ! card_player0[i].getIs_played() && card_player0[i].getCard_type() == koz ) {
                                player0_allowed_cards[i] = card_player0[i].getId();
                            } else {
                                player0_allowed_cards[i] = -1;
                            }
                        }
                    } else {
                        for (int i = 0; i<13;i++) {
                            if (!card_player0[i].getIs_played()) player0_allowed_cards[i] = card_player0[i].getId();
                        }
                    }
                }
            }
            else {
                // A non-koz lead with a koz in second or third place. Following the lead type is
                // enough at any value. A void hand must beat the highest koz on the center, else
                // play any koz, else any card.
                if (helper_belirli_turde_kart_varmi(card_player0, center_card0.getCard_type())) {
                    for ( int i=0; i<13; i++) {
                        if ( ! card_player0[i].getIs_played() && card_player0[i].getCard_type() == center_card0.getCard_type() ) {
                            player0_allowed_cards[i] = card_player0[i].getId();
                        } else {
                            player0_allowed_cards[i] = -1;
                        }
                    }
                } else
                if ( helper_yerden_daha_yuksek_koz_varmi(card_player0)) {
                    for ( int i=0; i<13; i++) {
                        if ( ! card_player0[i].getIs_played() && card_player0[i].getCard_type() == koz && card_player0[i].getCard_value() > max_koz_so_far) {
                            player0_allowed_cards[i] = card_player0[i].getId();
                        } else {
                            player0_allowed_cards[i] = -1;
                        }
                    }
                } else
                if ( helper3_koz_varmi(card_player0)) {
                    for ( int i=0; i<13; i++) {
                        if ( ! card_player0[i].getIs_played() && card_player0[i].getCard_type() == koz) {
                            player0_allowed_cards[i] = card_player0[i].getId();
                        } else {
                            player0_allowed_cards[i] = -1;
                        }
                    }
                } else {
                    for (int i = 0; i<13;i++) {
                        if (!card_player0[i].getIs_played()) player0_allowed_cards[i] = card_player0[i].getId();
                    }
                }
            }
        }


    }



    /**
     * Sets koz to the most numerous type in the hand of player key: 1 and 2 select those hands,
     * and any other key selects player 3. It counts all 13 cards regardless of played flags, so
     * the result does not depend on how far the deal has gone.
     */
    public void koz_belirle(int key) {
        //her zaman en çok sayıda olana git
        if (key == 1) {
            this.koz = helper_en_fazla_sayida_olan_kart_turu(card_player1);

        } else if ( key ==2 ) {
            this.koz = helper_en_fazla_sayida_olan_kart_turu(card_player2);
        } else {
            this.koz = helper_en_fazla_sayida_olan_kart_turu(card_player3);
        }

    }


    /**
     * Scores the hand of player key (1, 2, otherwise 3). For each type holding a value-14 card, it
     * counts the unbroken run 14, 13, 12, 11 that the hand holds. Because the loops nest, 12
     * counts only under a counted 13, and 11 only under a counted 12. Played flags are ignored.
     */
    public int ihale_sayisi_belirle( int key) {
        card[] tmp;
        if ( key == 1) tmp =  card_player1;
        else if ( key == 2) tmp = card_player2;
        else tmp =  card_player3;


        // Each type/value pair exists once, so each nested level adds at most 1 per type and the
        // total is 0–16. Example: type 0 holding 14, 13, 11 adds 2, since 11 is skipped without
        // 12, and type 2 holding 14, 13, 12, 11 adds 4, for a total of 6.
        int count = 0;
        for (int i=0; i<13;i++) {
            if (tmp[i].getCard_value() == 14) {
                int type1 = tmp[i].getCard_type();
                count++;
                for (int j=0; j<13; j++) {
                    if (tmp[j].getCard_type() != type1) continue;
                    if (tmp[j].getCard_value() != 13) continue;
                    count++;
                    for (int k=0; k<13; k++) {
                        if (tmp[k].getCard_type() != type1) continue;
                        if (tmp[k].getCard_value() != 12) continue;
                        count++;
                        for (int l=0; l<13; l++) {
                            if (tmp[l].getCard_type() != type1) continue;
                            if (tmp[l].getCard_value() != 11) continue;
                            count++;
                        }
                    }
                }
            }
        }


        // Returns only 5 or 0: 5 when the score is at least 5 and above ihale_sayi. Example: a
        // score of 6 returns 5 with ihale_sayi 5, but 0 with ihale_sayi 6.
        if ( (count > this.ihale_sayi) && ( count >= 5) ) {
            return 5;
        } else return 0;

    }

    /**
     * Accepts key only if it appears in player0_allowed_cards, so that array must be current. An
     * accepted card goes on the center for player 0 and the method returns true. A rejected key
     * changes nothing and returns false. The card's played flag stays false until decide_eli_alan.
     */
    public Boolean check_player0_click(int key) {
        Boolean flag = false;
        for (int i = 0; i<13; i++) {
            if ( key == player0_allowed_cards [i]) {
                flag = true;
                break;
            }
        }
        if ( flag) {
            this.cards_at_center.add(key);
            this.cards_at_center_player_ids.add(0);
            // Any koz reaching the center lifts the koz-lead restriction for the rest of the deal.
            if (cards_all[key - 102].getCard_type() == koz) flag_koz_atildimi = true;
        }
        return flag;
    }


    /**
     * Picks a card for player key (1, 2, otherwise 3), puts it on the center and returns its slot
     * in that hand. Each case tries a chain of choices and keeps the first one that finds a card.
     * Hands are sorted ascending within a type, so the first matching slot is the lowest such
     * card. The center must hold 0–3 cards and the hand must have an unplayed card, or
     * selected_index stays -1 and tmp[-1] throws ArrayIndexOutOfBoundsException.
     */
    public int decide_which_card_to_play(int key) {
        int selected_index = -1;
        card[] tmp;
        if ( key == 1) tmp =  card_player1;
        else if ( key == 2) tmp = card_player2;
        else tmp =  card_player3;

        //boseldi
        if ( this.cards_at_center.size == 0 && ( ! this.flag_koz_atildimi) ) {
            // Leading while no koz has been played: first try a non-koz card that is the highest
            // unplayed card of its type in the whole deck.
            selected_index = -1;
            int value_tmp = 0;
            int index_tmp = -1;
            value_tmp = helper1_en_yuksek_kart_koz_haric(tmp);
            // index_tmp is -1 here and the helper returns a slot or -1, so this simply takes the
            // helper's result.
            if ( index_tmp < value_tmp) index_tmp = value_tmp;

            // No top card: lead the lowest card of the hand's shortest non-koz type. This keeps
            // koz back while the hand still holds a non-koz card.
            if ( index_tmp == -1 && ( helper3_koz_varmi(tmp)) && ( helper4_koz_olmayan_kart_varmi(tmp)) ) {
                int en_enaz_sayida_olan_tip = helper5_enaz_sayida_olan_kart_turu(tmp);
                for ( int i = 0; i < 13; i++) {
                    if (tmp[i].getIs_played()) continue;
                    if (tmp[i].getCard_type() == en_enaz_sayida_olan_tip) {
                        index_tmp = i; break;
                    }
                }
            }
            // Lowest-value unplayed card. The strict < against a start of 14 skips value-14 cards,
            // so a hand left with only 14s falls through to the next step.
            if ( index_tmp == -1 ) {
                int min_value = 14;
                for (int i = 0; i < 13; i++) {
                    if (tmp[i].getIs_played()) continue;
                    if (tmp[i].getCard_value() < min_value) {
                        min_value = tmp[i].getCard_value();
                        index_tmp = i;
                    }
                }
            }

            // Takes the first unplayed slot. index_tmp stays -1 only when all 13 cards are played.
            if ( index_tmp == -1) {
                for (int i = 0; i < 13; i++) {
                    if (tmp[i].getIs_played()) continue;
                    index_tmp = i; break;
                }
            }

            selected_index = index_tmp;

        } else if ( this.cards_at_center.size == 0 && (   this.flag_koz_atildimi) ) {
            selected_index = -1;
            int value_tmp = 0;
            int index_tmp = -1;
            // Same order as above, but the top-card search now includes koz, since koz may lead
            // once one has been played.
            value_tmp = helper2_en_yuksek_kart_koz_dahil(tmp);
            if ( index_tmp < value_tmp) index_tmp = value_tmp;

            // helper5 still excludes the koz type when choosing the shortest type, so this step
            // leads a non-koz card.
            if ( index_tmp == -1 && ( helper3_koz_varmi(tmp)) && ( helper4_koz_olmayan_kart_varmi(tmp)) ) {
                int en_enaz_sayida_olan_tip = helper5_enaz_sayida_olan_kart_turu(tmp);
                for ( int i = 0; i < 13; i++) {
                    if (tmp[i].getIs_played()) continue;
                    if (tmp[i].getCard_type() == en_enaz_sayida_olan_tip) {
                        index_tmp = i; break;
                    }
                }
            }
            if ( index_tmp == -1 ) {
                int min_value = 14;
                for (int i = 0; i < 13; i++) {
                    if (tmp[i].getIs_played()) continue;
                    if (tmp[i].getCard_value() < min_value) {
                        min_value = tmp[i].getCard_value();
                        index_tmp = i;
                    }
                }
            }

            if ( index_tmp == -1) {
                for (int i = 0; i < 13; i++) {
                    if (tmp[i].getIs_played()) continue;
                    index_tmp = i; break;
                }
            }

            selected_index = index_tmp;

        } else
        //tek kart var
        if ( this.cards_at_center.size == 1 ) {
            selected_index = -1;
            int value_tmp = 0;
            int index_tmp = -1;

            // One card down: the chain below runs top card of the lead type, then the lowest card
            // that beats the lead, then the lowest of the lead type, then the lowest koz, then the
            // lowest card.
            card center_card = cards_all[cards_at_center.get(0) - 102];

            // The lead card is still unplayed in cards_all, so it counts toward the maximum.
            // Against a lead of value 14 this finds nothing. Against a lead of 10 with the 14
            // already played, a held 13 is chosen.
            value_tmp = helper6_en_yuksek_kart_belirli_turde(tmp,center_card.getCard_type());
            if ( index_tmp < value_tmp) index_tmp = value_tmp;

            // Lowest lead-type card above the lead's value, which is the cheapest card that beats
            // it.
            if ( index_tmp == -1 ) {
                for (int i = 0; i < 13; i++) {
                    if (tmp[i].getIs_played()) continue;
                    if ( tmp[i].getCard_type() == center_card.getCard_type() && tmp[i].getCard_value() > center_card.getCard_value() ) {
                        index_tmp = i;
                        break;
                    }
                }
            }

            // Cannot beat the lead, so play the lowest card of its type.
            if ( index_tmp == -1 ) {
                for (int i = 0; i < 13; i++) {
                    if (tmp[i].getIs_played()) continue;
                    if ( tmp[i].getCard_type() == center_card.getCard_type() ) {
                        index_tmp = i;
                        break;
                    }
                }
            }

            // Void in the lead type: play the lowest koz.
            if ( index_tmp == -1) {
                for (int i = 0; i < 13; i++) {
                    if (tmp[i].getIs_played()) continue;
                    if ( tmp[i].getCard_type() == this.koz) {
                        index_tmp = i;
                        break;
                    }
                }
            }



            // Holds neither the lead type nor koz: play the lowest-value card, or the first
            // unplayed one when only 14s remain.
            if ( index_tmp == -1 ) {
                int min_value = 14;
                for (int i = 0; i < 13; i++) {
                    if (tmp[i].getIs_played()) continue;
                    if (tmp[i].getCard_value() < min_value) {
                        min_value = tmp[i].getCard_value();
                        index_tmp = i;
                    }
                }
            }

            if ( index_tmp == -1) {
                for (int i = 0; i < 13; i++) {
                    if (tmp[i].getIs_played()) continue;
                    index_tmp = i; break;
                }
            }

            selected_index = index_tmp;
        } else
        //iki kart var
        if ( this.cards_at_center.size == 2 ) {
            //same type
            //random type
            //center card has koz
            int index_tmp = -1;
            int value_tmp = 0;
            int min_value = 14;
            selected_index = -1;

            card center_card1 = cards_all[cards_at_center.get(0) - 102];
            card center_card2 = cards_all[cards_at_center.get(1) - 102];

            // Both center cards share a type: same chain as with one card, but the card to beat
            // must exceed both values.
            if (center_card1.getCard_type() == center_card2.getCard_type() ) {
                value_tmp = helper6_en_yuksek_kart_belirli_turde(tmp, center_card1.getCard_type());
                if ( index_tmp < value_tmp) index_tmp = value_tmp;

                if ( index_tmp == -1 ) {
                    for (int i = 0; i < 13; i++) {
                        if (tmp[i].getIs_played()) continue;
                        if ( tmp[i].getCard_type() == center_card1.getCard_type() && tmp[i].getCard_value() > center_card1.getCard_value() && tmp[i].getCard_value() > center_card2.getCard_value() ) {
                            index_tmp = i;
                            break;
                        }
                    }
                }

                if ( index_tmp == -1 ) {
                    for (int i = 0; i < 13; i++) {
                        if (tmp[i].getIs_played()) continue;
                        if ( tmp[i].getCard_type() == center_card1.getCard_type() ) {
                            index_tmp = i;
                            break;
                        }
                    }
                }

                if ( index_tmp == -1) {
                    for (int i = 0; i < 13; i++) {
                        if (tmp[i].getIs_played()) continue;
                        if ( tmp[i].getCard_type() == this.koz) {
                            index_tmp = i;
                            break;
                        }
                    }
                }

                if ( index_tmp == -1 ) {
                    for (int i = 0; i < 13; i++) {
                        if (tmp[i].getIs_played()) continue;
                        if (tmp[i].getCard_value() < min_value) {
                            min_value = tmp[i].getCard_value();
                            index_tmp = i;
                        }
                    }
                }

                if ( index_tmp == -1) {
                    for (int i = 0; i < 13; i++) {
                        if (tmp[i].getIs_played()) continue;
                        index_tmp = i; break;
                    }
                }

                selected_index = index_tmp;

            } else if ( center_card1.getCard_type() != center_card2.getCard_type() && center_card2.getCard_type() == this.koz ) {
                // The second card is a koz on a non-koz lead. No lead-type card can beat it, so
                // the lowest lead-type card is played. Only a void hand tries its lowest koz above
                // that koz's value, then any koz.
                index_tmp = -1;
                value_tmp = 0;
                min_value = 14;
                selected_index = -1;

                for (int i = 0; i < 13; i++) {
                    if (tmp[i].getIs_played()) continue;
                    if ( tmp[i].getCard_type() == center_card1.getCard_type() ) {
                        index_tmp = i;
                        break;
                    }
                }

                if ( index_tmp == -1) {
                    for (int i = 0; i < 13; i++) {
                        if (tmp[i].getIs_played()) continue;
                        if ( tmp[i].getCard_type() == this.koz && tmp[i].getCard_value() > center_card2.getCard_value() ) {
                            index_tmp = i;
                            break;
                        }
                    }
                }

                if ( index_tmp == -1) {
                    for (int i = 0; i < 13; i++) {
                        if (tmp[i].getIs_played()) continue;
                        if ( tmp[i].getCard_type() == this.koz ) {
                            index_tmp = i;
                            break;
                        }
                    }
                }

                if ( index_tmp == -1 ) {
                    for (int i = 0; i < 13; i++) {
                        if (tmp[i].getIs_played()) continue;
                        if (tmp[i].getCard_value() < min_value) {
                            min_value = tmp[i].getCard_value();
                            index_tmp = i;
                        }
                    }
                }

                if ( index_tmp == -1) {
                    for (int i = 0; i < 13; i++) {
                        if (tmp[i].getIs_played()) continue;
                        index_tmp = i; break;
                    }
                }

                selected_index = index_tmp;

            } else if ( center_card1.getCard_type() != center_card2.getCard_type() && center_card2.getCard_type() != this.koz ) {
                // The second card is off-type and not koz, so it cannot win. Only the lead's value
                // has to be beaten, using the same chain as the one-card case.
                index_tmp = -1;
                value_tmp = 0;
                min_value = 14;
                selected_index = -1;

                // Top remaining card of the lead type, if this hand holds it.
                value_tmp = helper6_en_yuksek_kart_belirli_turde(tmp, center_card1.getCard_type());
                if ( index_tmp < value_tmp) index_tmp = value_tmp;

                if ( index_tmp == -1 ) {
                    for (int i = 0; i < 13; i++) {
                        if (tmp[i].getIs_played()) continue;
                        if ( tmp[i].getCard_type() == center_card1.getCard_type() && tmp[i].getCard_value() > center_card1.getCard_value()) {
                            index_tmp = i;
                            break;
                        }
                    }
                }

                if ( index_tmp == -1 ) {
                    for (int i = 0; i < 13; i++) {
                        if (tmp[i].getIs_played()) continue;
                        if ( tmp[i].getCard_type() == center_card1.getCard_type() ) {
                            index_tmp = i;
                            break;
                        }
                    }
                }

                if ( index_tmp == -1) {
                    for (int i = 0; i < 13; i++) {
                        if (tmp[i].getIs_played()) continue;
                        if ( tmp[i].getCard_type() == this.koz) {
                            index_tmp = i;
                            break;
                        }
                    }
                }

                if ( index_tmp == -1 ) {
                    for (int i = 0; i < 13; i++) {
                        if (tmp[i].getIs_played()) continue;
                        if (tmp[i].getCard_value() < min_value) {
                            min_value = tmp[i].getCard_value();
                            index_tmp = i;
                        }
                    }
                }

                if ( index_tmp == -1) {
                    for (int i = 0; i < 13; i++) {
                        if (tmp[i].getIs_played()) continue;
                        index_tmp = i; break;
                    }
                }

                selected_index = index_tmp;

            }
        }
        else if ( this.cards_at_center.size == 3 ) {
            int index_tmp = -1;
            int value_tmp = 0;
            int min_value = 14;
            selected_index = -1;

            // Three cards down, so this player completes the trick.
            card center_card1 = cards_all[cards_at_center.get(0) - 102];
            card center_card2 = cards_all[cards_at_center.get(1) - 102];
            card center_card3 = cards_all[cards_at_center.get(2) - 102];

            //same type
            if (center_card1.getCard_type() == center_card2.getCard_type() && center_card1.getCard_type() == center_card3.getCard_type() ) {
                // All three share the lead type. The lowest card that beats all three already
                // takes the trick under decide_eli_alan, so it is tried first.
                for (int i = 0; i < 13; i++) {
                    if (tmp[i].getIs_played()) continue;
                    if ( tmp[i].getCard_type() == center_card1.getCard_type() && tmp[i].getCard_value() > center_card1.getCard_value() && tmp[i].getCard_value() > center_card2.getCard_value() && tmp[i].getCard_value() > center_card3.getCard_value() ) {
                        index_tmp = i;
                        break;
                    }
                }

                if ( index_tmp == -1 ) {
                    for (int i = 0; i < 13; i++) {
                        if (tmp[i].getIs_played()) continue;
                        if ( tmp[i].getCard_type() == center_card1.getCard_type() ) {
                            index_tmp = i;
                            break;
                        }
                    }
                }

                if ( index_tmp == -1) {
                    for (int i = 0; i < 13; i++) {
                        if (tmp[i].getIs_played()) continue;
                        if ( tmp[i].getCard_type() == this.koz) {
                            index_tmp = i;
                            break;
                        }
                    }
                }

                if ( index_tmp == -1 ) {
                    for (int i = 0; i < 13; i++) {
                        if (tmp[i].getIs_played()) continue;
                        if (tmp[i].getCard_value() < min_value) {
                            min_value = tmp[i].getCard_value();
                            index_tmp = i;
                        }
                    }
                }

                if ( index_tmp == -1) {
                    for (int i = 0; i < 13; i++) {
                        if (tmp[i].getIs_played()) continue;
                        index_tmp = i; break;
                    }
                }

                selected_index = index_tmp;

            } else if ( center_card1.getCard_type() == this.koz || ( center_card2.getCard_type() != this.koz && center_card3.getCard_type() != this.koz ) ) {
                if ( center_card2.getCard_type() != this.koz || center_card3.getCard_type() != this.koz ) {
                    index_tmp = -1;
                    value_tmp = 0;
                    min_value = 14;
                    selected_index = -1;

                    // The lead always counts toward this maximum, so the value to beat is at least
                    // the lead's value. Off-type cards in second or third place are ignored.
                    value_tmp = helper_yerdeki_en_yuksek_kart_belirli_turde(center_card1.getCard_type());
                    for (int i = 0; i < 13; i++) {
                        if (tmp[i].getIs_played()) continue;
                        if ( tmp[i].getCard_type() == center_card1.getCard_type() && tmp[i].getCard_value() > value_tmp ) {
                            index_tmp = i;
                            break;
                        }
                    }

                    if ( index_tmp == -1 ) {
                        for (int i = 0; i < 13; i++) {
                            if (tmp[i].getIs_played()) continue;
                            if ( tmp[i].getCard_type() == center_card1.getCard_type() ) {
                                index_tmp = i;
                                break;
                            }
                        }
                    }

                    if ( index_tmp == -1) {
                        for (int i = 0; i < 13; i++) {
                            if (tmp[i].getIs_played()) continue;
                            if ( tmp[i].getCard_type() == this.koz) {
                                index_tmp = i;
                                break;
                            }
                        }
                    }

                    if ( index_tmp == -1 ) {
                        for (int i = 0; i < 13; i++) {
                            if (tmp[i].getIs_played()) continue;
                            if (tmp[i].getCard_value() < min_value) {
                                min_value = tmp[i].getCard_value();
                                index_tmp = i;
                            }
                        }
                    }

                    if ( index_tmp == -1) {
                        for (int i = 0; i < 13; i++) {
                            if (tmp[i].getIs_played()) continue;
                            index_tmp = i; break;
                        }
                    }

                    selected_index = index_tmp;
                }
            } else {
                // A trump lies in second or third place on a non-trump lead. Following the led type
                // needs no beating; a trump must beat the highest trump on the center.
                index_tmp = -1;
                value_tmp = 0;
                min_value = 14;
                selected_index = -1;

                for (int i = 0; i < 13; i++) {
                    if (tmp[i].getIs_played()) continue;
                    if ( tmp[i].getCard_type() == center_card1.getCard_type() ) {
                        index_tmp = i;
                        break;
                    }
                }

                if ( index_tmp == -1) {
                    value_tmp = helper_yerdeki_en_yuksek_koz();
                    for (int i = 0; i < 13; i++) {
                        if (tmp[i].getIs_played()) continue;
                        if ( tmp[i].getCard_type() == this.koz && tmp[i].getCard_value() > value_tmp ) {
                            index_tmp = i;
                            break;
                        }
                    }
                }
                // No koz high enough: still play the lowest koz, ahead of the lowest-value card.
                if ( index_tmp == -1) {
                    for (int i = 0; i < 13; i++) {
                        if (tmp[i].getIs_played()) continue;
                        if ( tmp[i].getCard_type() == this.koz ) {
                            index_tmp = i;
                            break;
                        }
                    }
                }

                if ( index_tmp == -1 ) {
                    for (int i = 0; i < 13; i++) {
                        if (tmp[i].getIs_played()) continue;
                        if (tmp[i].getCard_value() < min_value) {
                            min_value = tmp[i].getCard_value();
                            index_tmp = i;
                        }
                    }
                }

                if ( index_tmp == -1) {
                    for (int i = 0; i < 13; i++) {
                        if (tmp[i].getIs_played()) continue;
                        index_tmp = i; break;
                    }
                }

                selected_index = index_tmp;
            }

        }
        // Puts the chosen card on the center for this player. Its played flag stays false until
        // decide_eli_alan.
        cards_at_center.add(tmp[selected_index].getId());
        cards_at_center_player_ids.add(key);

        // Any koz played lifts the koz-lead restriction for the rest of the deal.
        if ( tmp[selected_index].getCard_type() == this.koz) {
            flag_koz_atildimi = true;
        }

        return selected_index;
    }


    /**
     * Counts the four types over all 13 cards, played or not, and returns the one with the most
     * cards. Type 0 is counted first, straight into the maximum; the strict > keeps the lower type
     * on a tie: counts 4, 4, 3, 2 return 0.
     */
    public int helper_en_fazla_sayida_olan_kart_turu(card[] tmp) {
        int max_count_so_far = 0;
        int max_count_so_far_index = 0;

        for (int i = 0; i < 13; i++) {
            if (tmp[i].getCard_type() == 0) max_count_so_far++;
        }
        //kotu algoritma
        int count1 = 0;
        for (int i = 0; i < 13; i++) {
            if (tmp[i].getCard_type() == 1) count1++;
        }
        int count2 = 0;
        for (int i = 0; i < 13; i++) {
            if (tmp[i].getCard_type() == 2) count2++;
        }
        int count3 = 0;
        for (int i = 0; i < 13; i++) {
            if (tmp[i].getCard_type() == 3) count3++;
        }

        if (count1 >  max_count_so_far) {
            max_count_so_far = count1;
            max_count_so_far_index = 1;
        }
        if (count2 >  max_count_so_far) {
            max_count_so_far = count2;
            max_count_so_far_index = 2;
        }
        if (count3 >  max_count_so_far) {
            max_count_so_far = count3;
            max_count_so_far_index = 3;
        }

        return max_count_so_far_index;
    }





    /**
     * True when the hand holds an unplayed koz above the highest koz on the center. With no koz on
     * the center the bar is 0, so any unplayed koz counts.
     */
    public Boolean helper_yerden_daha_yuksek_koz_varmi(card[] tmp) {
        Boolean flag = false;

        int en_yuksek_koz_yerde = helper_yerdeki_en_yuksek_koz();
        for ( int i=0; i<13; i++) {
            if ( ! tmp[i].getIs_played() && tmp[i].getCard_type() == this.koz && tmp[i].getCard_value() > en_yuksek_koz_yerde) {
                flag = true;
                break;
            }
        }

        return flag;
    }

    /**
     * True when the hand holds at least one unplayed card of type. Played cards do not count.
     */
    public Boolean helper_belirli_turde_kart_varmi( card[] tmp, int type) {
        Boolean flag = false;

        for ( int i=0; i<13; i++) {
            if ( ! tmp[i].getIs_played() && tmp[i].getCard_type() == type) {
                flag = true;
                break;
            }
        }
        return flag;
    }


    /**
     * True when an unplayed card of type has a value strictly above value. An equal value does not
     * count.
     */
    public Boolean helper_daha_yuksek_kart_varmi_belirli_turde( card[] tmp, int type,int value) {
        Boolean flag = false;

        for ( int i=0; i<13; i++) {
            if ( ! tmp[i].getIs_played() && tmp[i].getCard_type() == type && tmp[i].getCard_value() > value) {
                flag = true;
                break;
            }
        }
        return flag;
    }


    /**
     * Highest value among center cards of type, or 0 when there is none. Values start at 2, so 0
     * lies below every card.
     */
    public int helper_yerdeki_en_yuksek_kart_belirli_turde(int type) {
        int max_value_so_far = 0;

        for ( int i=0; i< cards_at_center.size; i++) {
            if (cards_all[cards_at_center.get(i) - 102].getCard_type() == type) {
                if ( cards_all[cards_at_center.get(i) - 102].getCard_value() > max_value_so_far) {
                    max_value_so_far = cards_all[cards_at_center.get(i) - 102].getCard_value();
                }
            }
        }
        return max_value_so_far;
    }


    /**
     * Highest koz value on the center, or 0 when none. Used as the bar a koz must exceed.
     */
    public int helper_yerdeki_en_yuksek_koz() {
        int max_koz_so_far = 0;
        for ( int i=0; i< cards_at_center.size; i++) {
            if ( cards_all[cards_at_center.get(i)-102].getCard_type() == this.koz) {
                if ( cards_all[cards_at_center.get(i)-102].getCard_value() >  max_koz_so_far) {
                    max_koz_so_far = cards_all[cards_at_center.get(i)-102].getCard_value();
                }
            }
        }
        return max_koz_so_far;
    }


    /**
     * Returns the hand slot holding the highest remaining card of type, or -1 when another hand or
     * the center holds it. The maximum covers every unplayed deck card, including center cards and
     * this hand's own. Each type/value pair exists once, so >= matches only the card equal to that
     * maximum.
     */
    public int helper6_en_yuksek_kart_belirli_turde(card[] tmp,int type) {
        int en_yuksek_kart = 0;
        int index = -1;

        for ( int i=0; i<52; i++) {
            if ( ! cards_all[i].getIs_played() && cards_all[i].getCard_type() == type) {
                if ( cards_all[i].getCard_value() > en_yuksek_kart) {
                    en_yuksek_kart = cards_all[i].getCard_value();
                }
            }
        }
        for ( int i=0; i<13; i++) {
            if ( ! tmp[i].getIs_played() && tmp[i].getCard_type() == type && tmp[i].getCard_value() >= en_yuksek_kart) {
                index = i;
                break;
            }
        }

        return index;
    }

    /**
     * Returns the first slot whose unplayed non-koz card is the highest unplayed card of its type
     * in the deck, or -1. Example: koz 3, type-0 values 14 and 13 played, and a hand holding
     * type-0 12 and type-1 14. Both qualify, and the type-0 12 wins because slots are ordered by
     * type.
     */
    public int helper1_en_yuksek_kart_koz_haric( card[] tmp) {
        int index = -1;

        int en_yuksek_karo = 0;
        int en_yuksek_maca = 0;
        int en_yuksek_kupa = 0;
        int en_yuksek_sinek = 0;


        // Per-type maxima over the whole deck. A maximum stays 0 when its type has no unplayed
        // card.
        for ( int i=0; i<52; i++) {
            if ( ! cards_all[i].getIs_played() && cards_all[i].getCard_type() == 0) {
                if ( cards_all[i].getCard_value() > en_yuksek_karo) {
                    en_yuksek_karo = cards_all[i].getCard_value();
                }
            }
            else if ( ! cards_all[i].getIs_played() && cards_all[i].getCard_type() == 1) {
                if ( cards_all[i].getCard_value() > en_yuksek_maca) {
                    en_yuksek_maca = cards_all[i].getCard_value();
                }
            }
            else if ( ! cards_all[i].getIs_played() && cards_all[i].getCard_type() == 2) {
                if ( cards_all[i].getCard_value() > en_yuksek_kupa) {
                    en_yuksek_kupa = cards_all[i].getCard_value();
                }
            }
            else if ( ! cards_all[i].getIs_played() && cards_all[i].getCard_type() == 3) {
                if ( cards_all[i].getCard_value() > en_yuksek_sinek) {
                    en_yuksek_sinek = cards_all[i].getCard_value();
                }
            }
        }
        // Each unplayed hand card is itself in cards_all, so its value never exceeds its type's
        // maximum. The >= on type 0 therefore selects the same cards as the == on the others.
        for ( int i=0; i<13; i++) {
            if (  ( !tmp[i].getIs_played() && tmp[i].getCard_type() == 0 && tmp[i].getCard_type() != this.koz && tmp[i].getCard_value() >= en_yuksek_karo) ||
                    ( !tmp[i].getIs_played() && tmp[i].getCard_type() == 1 && tmp[i].getCard_type() != this.koz && tmp[i].getCard_value() == en_yuksek_maca) ||
                    ( !tmp[i].getIs_played() && tmp[i].getCard_type() == 2 && tmp[i].getCard_type() != this.koz && tmp[i].getCard_value() == en_yuksek_kupa) ||
                    ( !tmp[i].getIs_played() && tmp[i].getCard_type() == 3 && tmp[i].getCard_type() != this.koz && tmp[i].getCard_value() == en_yuksek_sinek)
                    ) {
                index = i;
                break;
            }
        }

        return index;
    }


    /**
     * Same search as helper1_en_yuksek_kart_koz_haric, but koz cards may qualify too. It is used
     * for leading once a koz has been played.
     */
    public int helper2_en_yuksek_kart_koz_dahil( card[] tmp) {
        int index = -1;

        int en_yuksek_karo = 0;
        int en_yuksek_maca = 0;
        int en_yuksek_kupa = 0;
        int en_yuksek_sinek = 0;


        for ( int i=0; i<52; i++) {
            if ( ! cards_all[i].getIs_played() && cards_all[i].getCard_type() == 0) {
                if ( cards_all[i].getCard_value() > en_yuksek_karo) {
                    en_yuksek_karo = cards_all[i].getCard_value();
                }
            }
            else if ( ! cards_all[i].getIs_played() && cards_all[i].getCard_type() == 1) {
                if ( cards_all[i].getCard_value() > en_yuksek_maca) {
                    en_yuksek_maca = cards_all[i].getCard_value();
                }
            }
            else if ( ! cards_all[i].getIs_played() && cards_all[i].getCard_type() == 2) {
                if ( cards_all[i].getCard_value() > en_yuksek_kupa) {
                    en_yuksek_kupa = cards_all[i].getCard_value();
                }
            }
            else if ( ! cards_all[i].getIs_played() && cards_all[i].getCard_type() == 3) {
                if ( cards_all[i].getCard_value() > en_yuksek_sinek) {
                    en_yuksek_sinek = cards_all[i].getCard_value();
                }
            }
        }
        for ( int i=0; i<13; i++) {
            if (  ( !tmp[i].getIs_played() && tmp[i].getCard_type() == 0 && tmp[i].getCard_value() >= en_yuksek_karo) ||
                    ( !tmp[i].getIs_played() && tmp[i].getCard_type() == 1 && tmp[i].getCard_value() == en_yuksek_maca) ||
                    ( !tmp[i].getIs_played() && tmp[i].getCard_type() == 2 && tmp[i].getCard_value() == en_yuksek_kupa) ||
                    ( !tmp[i].getIs_played() && tmp[i].getCard_type() == 3 && tmp[i].getCard_value() == en_yuksek_sinek)
                    ) {
                index = i;
                break;
            }
        }

        return index;
    }

    /**
     * True when any unplayed koz remains in the hand.
     */
    public Boolean helper3_koz_varmi(card[] tmp) {
        Boolean flag = false;
        for ( int i = 0; i< 13; i++) {
            if ( ! tmp[i].getIs_played() && tmp[i].getCard_type() == this.koz) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * True when any unplayed non-koz card remains. It is false both for a fully played hand and
     * for one holding only koz.
     */
    public Boolean helper4_koz_olmayan_kart_varmi(card[] tmp) {
        Boolean flag = false;
        for ( int i = 0; i< 13; i++) {
            if ( ! tmp[i].getIs_played() && tmp[i].getCard_type() != this.koz) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * Returns the non-koz type with the fewest unplayed cards, skipping empty types; ties keep the
     * lower type. Example: counts 3, 1, 4, 1 with koz 1 become 3, 100, 4, 1, and type 3 is
     * returned.
     */
    public int helper5_enaz_sayida_olan_kart_turu(card[] tmp) {
        int en_enaz_sayida_olan_tip = 0;
        int count_karo = 0;
        int count_maca = 0;
        int count_kupa = 0;
        int count_sinek = 0;

        for ( int i=0; i< 13; i++) {
            if ( ! tmp[i].getIs_played() && tmp[i].getCard_type()==0) {
                count_karo ++;
            }
            else if ( ! tmp[i].getIs_played() && tmp[i].getCard_type()==1) {
                count_maca ++;
            }
            else if ( ! tmp[i].getIs_played() && tmp[i].getCard_type()==2) {
                count_kupa ++;
            }
            else if ( ! tmp[i].getIs_played() && tmp[i].getCard_type()==3) {
                count_sinek ++;
            }
        }

        int[] tmp_ar = new int[4];
        tmp_ar[0] = count_karo; tmp_ar[1] = count_maca; tmp_ar[2] = count_kupa; tmp_ar[3] = count_sinek;

        for ( int i=0;i<4;i++) {
            // 100 exceeds any possible count, so excluded types lose to any remaining type. When
            // every type is excluded, the default 0 is returned.
            if ( tmp_ar[i] == 0 || i == this.koz) {
                tmp_ar[i] = 100; // nai etmek icin
            }
        }

        // Starts from type 0 as the default. The strict < keeps the earliest of equal counts.
        int mini = tmp_ar[0];
        for ( int i=1;i<4;i++) {
            if ( tmp_ar[i] < mini ) {
                en_enaz_sayida_olan_tip = i;
                mini = tmp_ar[i];
            }
        }

        return en_enaz_sayida_olan_tip;
    }



    /**
     * Decides who takes a full trick and reads the first four center entries, so four must be
     * there. If all four share a type, the highest value wins. Otherwise the highest koz wins if
     * any koz is present, and failing that the highest lead-type card wins. It marks the center
     * cards played and returns the winner's player id. The center stays filled, so
     * clear_cards_at_center must follow.
     */
    public int decide_eli_alan() {
        card[] tmp_cards = new card[4];
        for ( int i =0;i<4;i++) {
            tmp_cards[i] = cards_all[this.cards_at_center.get(i)-102];
        }

        int eli_alan = -1;
        // Example with koz 3: the center (type 2, 9), (2, 13), (3, 5), (2, 14) is mixed and holds
        // a koz, so position 2 wins even against the 14.
        if (tmp_cards[0].getCard_type() == tmp_cards[1].getCard_type() && tmp_cards[0].getCard_type() == tmp_cards[2].getCard_type() && tmp_cards[0].getCard_type() == tmp_cards[3].getCard_type()) {
            int index_max = 0;
            // Values are at least 2, so the first card considered always replaces the starting 0
            // and index_max always points at a real card.
            int max_so_far = 0;
            for ( int i =0;i<4;i++) {
                if ( tmp_cards[i].getCard_value() > max_so_far) {
                    max_so_far = tmp_cards[i].getCard_value();
                    index_max = i;
                }
            }
            eli_alan = index_max;

        } else {
            Boolean flag_kozvarmi = false;
            for ( int i=0; i<4;i++) {
                if (tmp_cards[i].getCard_type() == this.koz) flag_kozvarmi = true;
            }

            if (flag_kozvarmi) {
                int index_max = 0;
                int max_so_far = 0;
                for ( int i=0; i<4; i++ ) {
                    if ( tmp_cards[i].getCard_type() == this.koz) {
                        if ( tmp_cards[i].getCard_value() > max_so_far) {
                            max_so_far = tmp_cards[i].getCard_value();
                            index_max = i;
                        }
                    }
                }
                eli_alan = index_max;
            } else {
                int index_max = 0;
                int max_so_far = 0;
                for ( int i=0; i<4; i++ ) {
                    if ( tmp_cards[i].getCard_type() == tmp_cards[0].getCard_type()) {
                        if ( tmp_cards[i].getCard_value() > max_so_far) {
                            max_so_far = tmp_cards[i].getCard_value();
                            index_max = i;
                        }
                    }
                }
                eli_alan = index_max;
            }
        }

        // Cards become played only here. Until now the helpers that scan cards_all counted them as
        // remaining.
        for ( int i=0; i<this.cards_at_center.size; i++) {
            this.cards_all[this.cards_at_center.get(i)-102].setIs_played(true);
        }

        // Converts the winning center position into a player id. Example: position 2 put down by
        // player 3 returns 3.
        return this.cards_at_center_player_ids.get(eli_alan);
    }

    /**
     * Empties both parallel arrays together so their positions keep matching in the next trick.
     */
    public void clear_cards_at_center() {
        this.cards_at_center.clear();
        this.cards_at_center_player_ids.clear();
    }






    /**
     * Shuffles ar in place with a Fisher–Yates pass: step i swaps position i with a uniformly
     * chosen position from i to the end. Math.random() stays below 1, so random_int never exceeds
     * len - 1. Example: with len 52 and i = 50, it picks 50 or 51. An empty array is left
     * unchanged.
     */
    public static void shuffle_int(int[] ar)
    {
        int len_cards = ar.length;
        int random_int = 0;
        int tmp_int;

        for (int i = 0;i < len_cards; i++) {
            random_int = (int)( Math.random() * (len_cards-i) ) + i;
            tmp_int = ar[i];
            ar[i] = ar[random_int];
            ar[random_int] = tmp_int;
        }
    }


    /**
     * Returns a value from min to max inclusive, using a new Random on each call. max must not be
     * below min, because nextInt throws IllegalArgumentException for a bound of zero or less.
     * Example: min 1 and max 3 give nextInt(3), which yields 0–2, plus 1.
     */
    public int rand_between(int min, int max) {
        int rand_number;
        Random rand = new Random();
        rand_number = rand.nextInt( max-min +1) + min ;

        return rand_number;
    }






    /**
     * Builds one text entry per hand slot: "type-value, " for an unplayed card and a masked entry
     * for a played one.
     */
    public void output_cards(card[] tmp) {
        String[] str = new String[13];
        for (int k =0; k < 13; k++) {
            if ( ! tmp[k].getIs_played()) {
                str[k] = tmp[k].getCard_type()+"-"+tmp[k].getCard_value()+", ";
            } else {
                str[k] = " xxx, ";
            }
        }
    }






}
