package com.pelteto.fgs.batak;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.IntArray;

import java.util.Arrays;
import java.util.Random;

public class batak_kozmaca {

    //CARDS
    card[] cards_all = new card[52];
    card[] card_player0 = new card[13];//player0=player user
    card[] card_player1 = new card[13];
    card[] card_player2 = new card[13];
    card[] card_player3 = new card[13];
    /**
     * After setup_new_game this holds a permutation of 0..51; the slices 0–12, 13–25, 26–38 and
     * 39–51 go to players 0 to 3.
     */
    int[] random_array = new int[52];

    //IHALE
    int koz = 1;
    int enyuksek_ihaleye_giren;
    int flag_eli_alan;
    int ihale_sayi;

    //GAME COURSE
    IntArray cards_at_center;//whenever a card is played, add it to cards_at_center. when el is over, clear it
    IntArray cards_at_center_player_ids;//hangi oyuncunun attigini bilmek icin
    int[] player0_allowed_cards = new int[13];//hangi kartlara izin var
    Boolean flag_koz_atildimi;

    //IHALE AI
    float[] sayi_el_tahmin = new float[4];

    public batak_kozmaca() {
        // Index i is built with id 102+i, type i/13 (0..3) and value 2+i%13 (2..14). For example,
        // i=27 gives id 129, type 2, value 3. Code elsewhere turns an id back into its card with
        // cards_all[id - 102].
        for (int i = 0; i < 52; i++) {
            if (i < 13) {
                cards_all[i] = new card(102 + i, 0, 2 + i, false);
            } else if (i < 26) {
                cards_all[i] = new card(102 + i, 1, 2 + i - 13, false);
            } else if (i < 39) {
                cards_all[i] = new card(102 + i, 2, 2 + i - 26, false);
            } else {
                cards_all[i] = new card(102 + i, 3, 2 + i - 39, false);
            }
        }
    }

    public int getKoz() {
        return koz;
    }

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
     * index is 0..12 into the sorted hand. The return value is the card id (102..153), not an
     * index into cards_all.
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
     * Returns the live list, so any change the caller makes affects later play decisions.
     */
    public IntArray getCards_at_center() {
        return cards_at_center;
    }

    public void setup_new_game() {

        //reset cards
        for (int i = 0; i < 52; i++) {
            // random_array is refilled with 0..51 before every shuffle, so each deal starts from
            // the identity order.
            random_array[i] = i;
            // Card objects are reused between deals, so the id and played flag are reset here. The
            // hands hold references to these same objects, which is why setIs_played on cards_all
            // later shows through card_player0..3.
            cards_all[i].setId(102 + i);
            cards_all[i].setIs_played(false);
        }
        //shuffle cards
        shuffle_int(random_array);

        //divide cards and sort
        int[] random_array_player0 = new int[13];
        int[] random_array_player1 = new int[13];
        int[] random_array_player2 = new int[13];
        int[] random_array_player3 = new int[13];
        // Player p receives random_array[13p .. 13p+12].
        for (int i = 0; i < 13; i++) {
            random_array_player0[i] = random_array[i];
        }
        for (int i = 0; i < 13; i++) {
            random_array_player1[i] = random_array[13 + i];
        }
        for (int i = 0; i < 13; i++) {
            random_array_player2[i] = random_array[26 + i];
        }
        for (int i = 0; i < 13; i++) {
            random_array_player3[i] = random_array[39 + i];
        }

        // Sorting the dealt indexes also sorts each hand by type, then by value, because cards_all
        // index i holds type i/13 and value 2+i%13. So a forward scan of a hand meets a type's
        // lowest card first, and a backward scan from index 12 meets the highest cards of the last
        // types first. The choosers below rely on this order.
        Arrays.sort(random_array_player0);
        Arrays.sort(random_array_player1);
        Arrays.sort(random_array_player2);
        Arrays.sort(random_array_player3);

        for (int i = 0; i < 13; i++) {
            card_player0[i] = cards_all[random_array_player0[i]];
        }
        for (int i = 0; i < 13; i++) {
            card_player1[i] = cards_all[random_array_player1[i]];
        }
        for (int i = 0; i < 13; i++) {
            card_player2[i] = cards_all[random_array_player2[i]];
        }
        for (int i = 0; i < 13; i++) {
            card_player3[i] = cards_all[random_array_player3[i]];
        }

        // The center lists are created here, not in the constructor, so every play method needs
        // setup_new_game first. Both lists grow by one entry per card and stay index-aligned:
        // entry k of the player-id list says who played entry k of the id list.
        cards_at_center = new IntArray(4);
        cards_at_center_player_ids = new IntArray(4);

        //set variables
        flag_koz_atildimi = false;
        // -1 marks that no player is recorded yet.
        flag_eli_alan = -1;
        enyuksek_ihaleye_giren = -1;
        // ihale_sayisi_belirle returns a nonzero bid only when its count beats this value, hence
        // the reset to 0. koz is not reset here; it keeps its last value until setKoz or
        // koz_belirle changes it.
        ihale_sayi = 0;
    }

    /**
     * Fills player0_allowed_cards so that slot i mirrors card_player0[i]: the card's id when the
     * user may play it, -1 otherwise. check_player0_click matches clicked ids against these, and
     * -1 never equals a real id because ids start at 102. The result reflects cards_at_center at
     * the time of the call, so it is stale as soon as another card is added.
     */
    public void setPlayer0_allowed_cards() {//this method sets all cards allowed each time player plays one of its cards.
        int i;
        if (cards_at_center.size == 0) {
            //her kartin transparan kopyasini cikar
            for (i = 0; i < 13; i++) {
                player0_allowed_cards[i] = -1;
            }
            if (flag_koz_atildimi || !helper4_koz_olmayan_kart_varmi(card_player0)) {//eger koz atilmissa veya bu oyuncunun sadece koz kartlari varsa -> tum kartlar oynanabilir
                for (i = 0; i < 13; i++) {
                    if (!card_player0[i].getIs_played()) player0_allowed_cards[i] = card_player0[i].getId();
                }
            } else {//koz atilmamis, ve bu oyuncunun koz olmayan kartlari var -> sadece koz olmayanlar oynanabilir.
                if (!flag_koz_atildimi) {
                    for (i = 0; i < 13; i++) {
                        if (!(card_player0[i].getCard_type() == koz)) {//eger bu kart koz degilse
                            if (!card_player0[i].getIs_played()) player0_allowed_cards[i] = card_player0[i].getId();
                        } else {//eger bu kart kozsa -> kartin transparan kopyasini cikar.
                            player0_allowed_cards[i] = -1;
                        }
                    }
                } else {
                    for (i = 0; i < 13; i++) {
                        if (!card_player0[i].getIs_played()) player0_allowed_cards[i] = card_player0[i].getId();
                    }
                }
            }

        } else if (cards_at_center.size == 1) {
            //her kartin transparan kopyasini cikar
            for (i = 0; i < 13; i++) {
                player0_allowed_cards[i] = -1;
            }
            card tempcard;
            // Center entries are ids; cards_all[id - 102] turns one back into its card, for
            // example id 129 into cards_all[27].
            tempcard = cards_all[cards_at_center.get(0) - 102];
            // The helper and the loop below apply the same test, so whenever this branch runs at
            // least one slot gets an id.
            if (helper_daha_yuksek_kart_varmi_belirli_turde(card_player0, tempcard.card_type, tempcard.card_value)) {//yerdeki kartin turunde daha yuksek kart var -> sadece onlar cikabilir
                for (i = 0; i < 13; i++) {
                    if (!card_player0[i].getIs_played() && card_player0[i].getCard_type() == tempcard.getCard_type() && card_player0[i].getCard_value() > tempcard.getCard_value()) {//kart oynanmamis, ayni turde ve yerdekinden yuksek
                        player0_allowed_cards[i] = card_player0[i].getId();
                    } else {//gecersiz kart -> transparan olarak degistir.
                        player0_allowed_cards[i] = -1;
                    }
                }
            } else {//belirli turde yuksek kart yok
                if (helper_belirli_turde_kart_varmi(card_player0, tempcard.card_type)) {//belirli turde kart varsa -> ayni turden oyna
                    for (i = 0; i < 13; i++) {
                        if (!card_player0[i].getIs_played() && card_player0[i].getCard_type() == tempcard.getCard_type()) {//kart oynanmamis ve ayni turde
                            player0_allowed_cards[i] = card_player0[i].getId();
                        } else {//gecersiz kart -> transparan olarak degistir.
                            player0_allowed_cards[i] = -1;
                        }
                    }
                } else {//belirli turde de kart yok
                    if (helper3_koz_varmi(card_player0)) {//koz varsa, oyna
                        for (i = 0; i < 13; i++) {
                            if (!card_player0[i].getIs_played() && card_player0[i].getCard_type() == koz) {//kart oynanmamis ve koz
                                player0_allowed_cards[i] = card_player0[i].getId();
                            } else {//gecersiz kart -> transparan olarak degistir.
                                player0_allowed_cards[i] = -1;
                            }
                        }
                    } else {//hic koz yoksa
                        for (i = 0; i < 13; i++) {
                            if (!card_player0[i].getIs_played()) player0_allowed_cards[i] = card_player0[i].getId();
                        }
                    }
                }
            }

        } else if (cards_at_center.size == 2) {
            //her kartin transparan kopyasini cikar
            for (i = 0; i < 13; i++) {
                player0_allowed_cards[i] = -1;
            }
            card tempcard1, tempcard2;
            tempcard1 = cards_all[cards_at_center.get(0) - 102];
            tempcard2 = cards_all[cards_at_center.get(1) - 102];


            // Larger of the two center values. It is used only in the branch where both cards
            // share a type.
            int helper_yerdeki_en_yuksek_kart;
            if (tempcard1.getCard_value() > tempcard2.getCard_value()) {
                helper_yerdeki_en_yuksek_kart = tempcard1.getCard_value();
            } else {
                helper_yerdeki_en_yuksek_kart = tempcard2.getCard_value();
            }

            // Highest koz value on the center, or 0 when none is there, so any koz in hand is
            // above it.
            int helper2_yerdeki_en_yuksek_koz = helper_yerdeki_en_yuksek_koz();

            if (tempcard1.getCard_type() == tempcard2.getCard_type()) {//ilk ikisi ayni turde ise.

                if (helper_daha_yuksek_kart_varmi_belirli_turde(card_player0, tempcard1.card_type, helper_yerdeki_en_yuksek_kart)) {//yerdeki kartlarin turunde daha yuksek kart var -> sadece onlar cikabilir
                    for (i = 0; i < 13; i++) {
                        if (!card_player0[i].getIs_played() && card_player0[i].getCard_type() == tempcard1.getCard_type() && card_player0[i].getCard_value() > helper_yerdeki_en_yuksek_kart) {//kart oynanmamis, ayni turde ve yerdekinden yuksek
                            player0_allowed_cards[i] = card_player0[i].getId();
                        } else {//gecersiz kart -> transparan olarak degistir.
                            player0_allowed_cards[i] = -1;
                        }
                    }
                } else {//belirli turde yuksek kart yok
                    if (helper_belirli_turde_kart_varmi(card_player0, tempcard1.card_type)) {//belirli turde kart varsa -> ayni turden oyna
                        for (i = 0; i < 13; i++) {
                            if (!card_player0[i].getIs_played() && card_player0[i].getCard_type() == tempcard1.getCard_type()) {//kart oynanmamis ve ayni turde
                                player0_allowed_cards[i] = card_player0[i].getId();
                            } else {//gecersiz kart -> transparan olarak degistir.
                                player0_allowed_cards[i] = -1;
                            }
                        }
                    } else {//belirli turde de kart yok
                        if (helper3_koz_varmi(card_player0)) {//koz varsa, oyna
                            for (i = 0; i < 13; i++) {
                                if (!card_player0[i].getIs_played() && card_player0[i].getCard_type() == koz) {//kart oynanmamis ve koz
                                    player0_allowed_cards[i] = card_player0[i].getId();
                                } else {//gecersiz kart -> transparan olarak degistir.
                                    player0_allowed_cards[i] = -1;
                                }
                            }
                        } else {//hic koz yoksa
                            for (i = 0; i < 13; i++) {
                                if (!card_player0[i].getIs_played()) player0_allowed_cards[i] = card_player0[i].getId();
                            }
                        }
                    }
                }

            } else if (tempcard1.getCard_type() != tempcard2.getCard_type() && tempcard2.getCard_type() == koz) {//ikinci kart ilk kartin turunde degil ve koz

                if (helper_belirli_turde_kart_varmi(card_player0, tempcard1.card_type)) {//belirli turde kart varsa -> ayni turden oyna
                    for (i = 0; i < 13; i++) {
                        if (!card_player0[i].getIs_played() && card_player0[i].getCard_type() == tempcard1.getCard_type()) {//kart oynanmamis ve ayni turde
                            player0_allowed_cards[i] = card_player0[i].getId();
                        } else {//gecersiz kart -> transparan olarak degistir.
                            player0_allowed_cards[i] = -1;
                        }
                    }
                } else {//belirli turde de kart yok
                    if (helper_yerden_daha_yuksek_koz_varmi(card_player0)) {//yerdeki kozdan yuksek koz var -> sadece onlar cikabilir
                        for (i = 0; i < 13; i++) {
                            if (!card_player0[i].getIs_played() && card_player0[i].getCard_type() == koz && card_player0[i].getCard_value() > helper2_yerdeki_en_yuksek_koz) {//kart oynanmamis, koz ve yerdeki kozdan yuksek
                                player0_allowed_cards[i] = card_player0[i].getId();
                            } else {//gecersiz kart -> transparan olarak degistir.
                                player0_allowed_cards[i] = -1;
                            }
                        }
                    } else {
                        if (helper3_koz_varmi(card_player0)) {//koz varsa, oyna
                            for (i = 0; i < 13; i++) {
                                if (!card_player0[i].getIs_played() && card_player0[i].getCard_type() == koz) {//kart oynanmamis ve koz
                                    player0_allowed_cards[i] = card_player0[i].getId();
                                } else {//gecersiz kart -> transparan olarak degistir.
                                    player0_allowed_cards[i] = -1;
                                }
                            }
                        } else {//hic koz yoksa
                            for (i = 0; i < 13; i++) {
                                if (!card_player0[i].getIs_played()) player0_allowed_cards[i] = card_player0[i].getId();
                            }
                        }
                    }

                }

            } else if (tempcard1.getCard_type() != tempcard2.getCard_type() && tempcard2.getCard_type() != koz) {//ikinci kart ilk kartin turunde degil ve koz de degil

                if (helper_daha_yuksek_kart_varmi_belirli_turde(card_player0, tempcard1.card_type, tempcard1.getCard_value())) {//ilk kartin turunde daha yuksek kart var -> sadece onlar cikabilir
                    for (i = 0; i < 13; i++) {
                        if (!card_player0[i].getIs_played() && card_player0[i].getCard_type() == tempcard1.getCard_type() && card_player0[i].getCard_value() > tempcard1.getCard_value()) {//kart oynanmamis, ayni turde ve ilk karttan yuksek
                            player0_allowed_cards[i] = card_player0[i].getId();
                        } else {//gecersiz kart -> transparan olarak degistir.
                            player0_allowed_cards[i] = -1;
                        }
                    }
                } else {//belirli turde yuksek kart yok
                    if (helper_belirli_turde_kart_varmi(card_player0, tempcard1.card_type)) {//belirli turde kart varsa -> ayni turden oyna
                        for (i = 0; i < 13; i++) {
                            if (!card_player0[i].getIs_played() && card_player0[i].getCard_type() == tempcard1.getCard_type()) {//kart oynanmamis ve ayni turde
                                player0_allowed_cards[i] = card_player0[i].getId();
                            } else {//gecersiz kart -> transparan olarak degistir.
                                player0_allowed_cards[i] = -1;
                            }
                        }
                    } else {//belirli turde de kart yok
                        if (helper3_koz_varmi(card_player0)) {//koz varsa, oyna
                            for (i = 0; i < 13; i++) {
                                if (!card_player0[i].getIs_played() && card_player0[i].getCard_type() == koz) {//kart oynanmamis ve koz
                                    player0_allowed_cards[i] = card_player0[i].getId();
                                } else {//gecersiz kart -> transparan olarak degistir.
                                    player0_allowed_cards[i] = -1;
                                }
                            }
                        } else {//hic koz yoksa
                            for (i = 0; i < 13; i++) {
                                if (!card_player0[i].getIs_played()) player0_allowed_cards[i] = card_player0[i].getId();
                            }
                        }
                    }
                }

            }


        } else {

            //her kartin transparan kopyasini cikar
            for (i = 0; i < 13; i++) {
                player0_allowed_cards[i] = -1;
            }
            card tempcard1, tempcard2, tempcard3;
            tempcard1 = cards_all[cards_at_center.get(0) - 102];
            tempcard2 = cards_all[cards_at_center.get(1) - 102];
            tempcard3 = cards_all[cards_at_center.get(2) - 102];

            int helper2_yerdeki_en_yuksek_koz = helper_yerdeki_en_yuksek_koz();

            if (tempcard1.getCard_type() == tempcard2.getCard_type() && tempcard1.getCard_type() == tempcard3.getCard_type()) {//eger ilk uc kart ayni turde ise

                int helper_yerdeki_en_yuksek_kart;
                helper_yerdeki_en_yuksek_kart = tempcard1.getCard_value();
                if (tempcard2.getCard_value() > helper_yerdeki_en_yuksek_kart) {
                    helper_yerdeki_en_yuksek_kart = tempcard2.getCard_value();
                }
                if (tempcard3.getCard_value() > helper_yerdeki_en_yuksek_kart) {
                    helper_yerdeki_en_yuksek_kart = tempcard3.getCard_value();
                }

                if (helper_daha_yuksek_kart_varmi_belirli_turde(card_player0, tempcard1.card_type, helper_yerdeki_en_yuksek_kart)) {//yerdeki kartlarin turunde daha yuksek kart var -> sadece onlar cikabilir
                    for (i = 0; i < 13; i++) {
                        if (!card_player0[i].getIs_played()&&card_player0[i].getCard_type()==tempcard1.getCard_type()&&card_player0[i].getCard_value()>helper_yerdeki_en_yuksek_kart)  {//kart oynanmamis, ayni turde ve yerdekinden yuksek
                            player0_allowed_cards[i]=card_player0[i].getId();
                        }else{//gecersiz kart -> transparan olarak degistir.
                            player0_allowed_cards[i]=-1;
                        }
                    }
                } else {//belirli turde yuksek kart yok
                    if (helper_belirli_turde_kart_varmi(card_player0, tempcard1.card_type)) {//belirli turde kart varsa -> ayni turden oyna
                        for (i = 0; i < 13; i++) {
                            if (!card_player0[i].getIs_played() && card_player0[i].getCard_type() == tempcard1.getCard_type()) {//kart oynanmamis ve ayni turde
                                player0_allowed_cards[i] = card_player0[i].getId();
                            } else {//gecersiz kart -> transparan olarak degistir.
                                player0_allowed_cards[i] = -1;
                            }
                        }
                    } else {//belirli turde de kart yok
                        if (helper3_koz_varmi(card_player0)) {//koz varsa, oyna
                            for (i = 0; i < 13; i++) {
                                if (!card_player0[i].getIs_played() && card_player0[i].getCard_type() == koz) {//kart oynanmamis ve koz
                                    player0_allowed_cards[i] = card_player0[i].getId();
                                } else {//gecersiz kart -> transparan olarak degistir.
                                    player0_allowed_cards[i] = -1;
                                }
                            }
                        } else {//hic koz yoksa
                            for (i = 0; i < 13; i++) {
                                if (!card_player0[i].getIs_played()) player0_allowed_cards[i] = card_player0[i].getId();
                            }
                        }
                    }
                }


            } else if (tempcard1.getCard_type() == koz || (tempcard2.getCard_type() != koz && tempcard3.getCard_type() != koz)) {//kartlar ayni turde degil; ilk kart koz ya da 2. ile 3. kart koz degil
                if (tempcard2.getCard_type() != koz || tempcard3.getCard_type() != koz) {

                    // Only cards of the led type raise the bar, so an off-type card never counts.
                    // For example, a led 9, then a 12 of another type, then an 11 of the led type
                    // give a bar of 11.
                    int helper_yerdeki_en_yuksek_kart;
                    helper_yerdeki_en_yuksek_kart = tempcard1.getCard_value();
                    if ((tempcard2.getCard_type() == tempcard1.getCard_type()) && tempcard2.getCard_value() > helper_yerdeki_en_yuksek_kart) {
                        helper_yerdeki_en_yuksek_kart = tempcard2.getCard_value();
                    }
                    if (tempcard3.getCard_type() == tempcard1.getCard_type() && tempcard3.getCard_value() > helper_yerdeki_en_yuksek_kart) {
                        helper_yerdeki_en_yuksek_kart = tempcard3.getCard_value();
                    }

                    if (helper_daha_yuksek_kart_varmi_belirli_turde(card_player0, tempcard1.card_type, helper_yerdeki_en_yuksek_kart)) {//ilk kartin turunde yerdekinden yuksek kart var -> sadece onlar cikabilir
                        for (i = 0; i < 13; i++) {
                            if (!card_player0[i].getIs_played() && card_player0[i].getCard_type() == tempcard1.getCard_type() && card_player0[i].getCard_value() > helper_yerdeki_en_yuksek_kart) {//kart oynanmamis, ayni turde ve yerdekinden yuksek
                                player0_allowed_cards[i] = card_player0[i].getId();
                            } else {//gecersiz kart -> transparan olarak degistir.
                                player0_allowed_cards[i] = -1;
                            }
                        }
                    } else {//belirli turde yuksek kart yok
                        if (helper_belirli_turde_kart_varmi(card_player0, tempcard1.card_type)) {//belirli turde kart varsa -> ayni turden oyna
                            for (i = 0; i < 13; i++) {
                                if (!card_player0[i].getIs_played() && card_player0[i].getCard_type() == tempcard1.getCard_type()) {//kart oynanmamis ve ayni turde
                                    player0_allowed_cards[i] = card_player0[i].getId();
                                } else {//gecersiz kart -> transparan olarak degistir.
                                    player0_allowed_cards[i] = -1;
                                }
                            }
                        } else {//belirli turde de kart yok
                            if (helper3_koz_varmi(card_player0)) {//koz varsa, oyna
                                for (i = 0; i < 13; i++) {
                                    if (!card_player0[i].getIs_played() && card_player0[i].getCard_type() == koz) {//kart oynanmamis ve koz
                                        player0_allowed_cards[i] = card_player0[i].getId();
                                    } else {//gecersiz kart -> transparan olarak degistir.
                                        player0_allowed_cards[i] = -1;
                                    }
                                }
                            } else {//hic koz yoksa
                                for (i = 0; i < 13; i++) {
                                    if (!card_player0[i].getIs_played()) player0_allowed_cards[i] = card_player0[i].getId();
                                }
                            }
                        }
                    }
                }


            } else {//koz olmayan ilk kartin ustune 2. veya 3. kart koz
                if (helper_belirli_turde_kart_varmi(card_player0, tempcard1.card_type)) {//belirli turde kart varsa -> ayni turden oyna
                    for (i = 0; i < 13; i++) {
                        if (!card_player0[i].getIs_played() && card_player0[i].getCard_type() == tempcard1.getCard_type()) {//kart oynanmamis ve ayni turde
                            player0_allowed_cards[i] = card_player0[i].getId();
                        } else {//gecersiz kart -> transparan olarak degistir.
                            player0_allowed_cards[i] = -1;
                        }
                    }
                } else {//belirli turde de kart yok
                    if (helper_yerden_daha_yuksek_koz_varmi(card_player0)) {//yerdeki kozdan yuksek koz var -> sadece onlar cikabilir
                        for (i = 0; i < 13; i++) {
                            if (!card_player0[i].getIs_played() && card_player0[i].getCard_type() == koz && card_player0[i].getCard_value() > helper2_yerdeki_en_yuksek_koz) {//kart oynanmamis, koz ve yerdeki kozdan yuksek
                                player0_allowed_cards[i] = card_player0[i].getId();
                            } else {//gecersiz kart -> transparan olarak degistir.
                                player0_allowed_cards[i] = -1;
                            }
                        }
                    } else {
                        if (helper3_koz_varmi(card_player0)) {//koz varsa, oyna
                            for (i = 0; i < 13; i++) {
                                if (!card_player0[i].getIs_played() && card_player0[i].getCard_type() == koz) {//kart oynanmamis ve koz
                                    player0_allowed_cards[i] = card_player0[i].getId();
                                } else {//gecersiz kart -> transparan olarak degistir.
                                    player0_allowed_cards[i] = -1;
                                }
                            }
                        } else {//hic koz yoksa
                            for (i = 0; i < 13; i++) {
                                if (!card_player0[i].getIs_played()) player0_allowed_cards[i] = card_player0[i].getId();
                            }
                        }
                    }

                }
            }


        }

    }

    /**
     * Sets koz to the type with the most cards in the chosen hand, with ties going to the lower
     * type number. Ids other than 1 and 2 select card_player3.
     */
    public void koz_belirle(int player_id) {//bu oyuncunun en fazla kartinin oldugu tur koz olur
        //first of all, determine the array of this player
        card[] tempcard;
        if (player_id == 1) {
            tempcard = card_player1;
        } else if (player_id == 2) {
            tempcard = card_player2;
        } else {
            tempcard = card_player3;
        }
        koz = helper_en_fazla_sayida_olan_kart_turu(tempcard);
    }


    /**
     * Counts each ace, plus the king of the same type, plus the queen when that king is held, plus
     * the jack when that queen is held.
     * Returns 5 only when the count is at least 5 and above ihale_sayi; any other hand gives 0.
     */
    public int ihale_sayisi_belirle(int player_id) {//player_id = ihaleyi belirleyecek oyuncu
        card[] tempcard;
        if (player_id == 0) {
            tempcard = card_player0;
        } else if (player_id == 1) {
            tempcard = card_player1;
        } else if (player_id == 2) {
            tempcard = card_player2;
        } else {
            tempcard = card_player3;
        }
        int helper1_ihale_sayisi = 0;
        int counter_number_of_tuz_of_type = 0;
        for (int i = 0; i < 13; i++) {
            if (tempcard[i].getCard_value() == 14) {
                counter_number_of_tuz_of_type++; //counter icin 1 arttir
                int helper2_tur_number = tempcard[i].getCard_type(); //tur numberini al

                for (int j = 0; j < 13; j++) {
                    if (tempcard[j].getCard_type() == helper2_tur_number && tempcard[j].getCard_value() == 13) {
                        counter_number_of_tuz_of_type++; //counter icin 1 arttir

                        for (int k = 0; k < 13; k++) {
                            if (tempcard[k].getCard_type() == helper2_tur_number && tempcard[k].getCard_value() == 12) {
                                counter_number_of_tuz_of_type++; //counter icin 1 arttir

                                for (int l = 0; l < 13; l++) {
                                    if (tempcard[l].getCard_type() == helper2_tur_number && tempcard[l].getCard_value() == 11) {
                                        counter_number_of_tuz_of_type++; //counter icin 1 arttir
                                    }
                                }
                            }
                        }
                    }
                }

            }
        }
        if (counter_number_of_tuz_of_type > ihale_sayi) {
            if (counter_number_of_tuz_of_type >= 5) {
                helper1_ihale_sayisi = 5;
            }
        }

        return helper1_ihale_sayisi;
    }

    /**
     * Reads the scaled estimate stored by ihale_sayisi_belirle2_hepsi and rounds it to the nearest
     * whole number, so 4.93 gives 5. Before that method has run the array holds 0s and the result
     * is 0.
     */
    public int ihale_sayisi_belirle2x(int player_id) {//player_id = ihaleyi belirleyecek oyuncu
        //this function only works after ihale_sayisi_belirle2_hepsi
        int round=MathUtils.round(sayi_el_tahmin[player_id]);

        return round;
    }

    /**
     * Raw strengths from ihale_sayisi_belirle4 are scaled so the four estimates add up to the 13
     * tricks of a deal. With koz in 0..3 and all 52 cards dealt, the raw total is always 14.5:
     * four koz above 10 at 1 each, nine lower koz at 0.7, and six non-koz kings and aces at 0.7.
     * The division therefore never sees zero. A hand scoring 5.5 becomes 5.5 / 14.5 * 13 ≈ 4.93.
     */
    public void ihale_sayisi_belirle2_hepsi() {
        float total_tum_oyunculardan_alinan_degerlerin_toplami = 0;
        for (int i = 0; i < 4; i++) {
            sayi_el_tahmin[i] = ihale_sayisi_belirle4(i);
            total_tum_oyunculardan_alinan_degerlerin_toplami += sayi_el_tahmin[i];
        }
        for (int i = 0; i < 4; i++) {
            sayi_el_tahmin[i] = (sayi_el_tahmin[i]/total_tum_oyunculardan_alinan_degerlerin_toplami)*13;
        }
    }

    /**
     * Scores a hand as expected tricks: the non-koz share, plus twice the koz share, plus one per
     * ace. 104 is the value total of one type (2+3+…+14) and 312 that of three types. Each share
     * is therefore the hand's fraction of those values scaled to 13, then capped by the cards that
     * can take a trick: non-koz cards above 11, and all koz cards.
     */
    public float ihale_sayisi_belirle2(int player_id) {
        card[] tempcard;
        if (player_id == 0) {
            tempcard = card_player0;
        } else if (player_id == 1) {
            tempcard = card_player1;
        } else if (player_id == 2) {
            tempcard = card_player2;
        } else {
            tempcard = card_player3;
        }
        float toplam_normal_turden_yuksek_kart_degerleri = 0;
        float adet_onbir_ve_ustu_degerdeki_normal_kartlar = 0;
        float toplam_koz_kart_degerleri = 0;
        float adet_koz_kartlar = 0;
        float adet_as_1_varken = 0;

        for (int i = 0; i < 13; i++) {

            if (tempcard[i].getCard_value() == 14) {
                adet_as_1_varken++;
            }

            // A koz-type card feeds only the koz share and every other card only the non-koz
            // share; aces are counted on top of either.
            if (tempcard[i].getCard_type() == koz) {
                toplam_koz_kart_degerleri += (tempcard[i].getCard_value());
                adet_koz_kartlar++;
            } else {
                toplam_normal_turden_yuksek_kart_degerleri += tempcard[i].getCard_value();
                // Values 12 to 14 qualify; this count caps the non-koz share below.
                if (tempcard[i].getCard_value() > 11) {
                    adet_onbir_ve_ustu_degerdeki_normal_kartlar++;
                }
            }
        }

        // For example, non-koz values summing to 96 give 96 / 312 * 13 = 4.0; if only three
        // non-koz cards are above 11, the cap below cuts this to 3.
        float helper_normal_kart_degerlerindeki_yuksekligi_agirlklariyla_kac_tane_eli_alabilecegini_uc_olarak__karsilastirir = (toplam_normal_turden_yuksek_kart_degerleri / 312) * 13;

        if (helper_normal_kart_degerlerindeki_yuksekligi_agirlklariyla_kac_tane_eli_alabilecegini_uc_olarak__karsilastirir > adet_onbir_ve_ustu_degerdeki_normal_kartlar) {
            helper_normal_kart_degerlerindeki_yuksekligi_agirlklariyla_kac_tane_eli_alabilecegini_uc_olarak__karsilastirir = adet_onbir_ve_ustu_degerdeki_normal_kartlar;
        }

        float helper_koz_kart_degerlerindeki_yuksekligi_agirlklariyla_kac_tane_eli_alabilecegini_uc_olarak__karsilastirir = (toplam_koz_kart_degerleri / 104) * 13;

        if (helper_koz_kart_degerlerindeki_yuksekligi_agirlklariyla_kac_tane_eli_alabilecegini_uc_olarak__karsilastirir > adet_koz_kartlar) {
            helper_koz_kart_degerlerindeki_yuksekligi_agirlklariyla_kac_tane_eli_alabilecegini_uc_olarak__karsilastirir = adet_koz_kartlar;
        }

        // Aces are added on top of the shares, so a koz ace counts both in the koz share and in
        // this term.
        float result = helper_normal_kart_degerlerindeki_yuksekligi_agirlklariyla_kac_tane_eli_alabilecegini_uc_olarak__karsilastirir + (2 * helper_koz_kart_degerlerindeki_yuksekligi_agirlklariyla_kac_tane_eli_alabilecegini_uc_olarak__karsilastirir) + adet_as_1_varken;
        return result;
    }

    /**
     * Integer estimate: 1 per ace, plus 1 for the king of its type, plus 1 for the queen when that
     * king is held. Koz below 10 add half their count, rounded down by integer division. For
     * example, A-K-Q of one type and five koz under 10 give 3 + 5/2 = 5. The result is capped at
     * 10.
     */
    public int ihale_sayisi_belirle3(int player_id) {//player_id = ihaleyi alacak playerin ID'si.
        card[] tempcard; //AI bu array kartlarini alacak.
        if (player_id == 0) {
            tempcard = card_player0;
        } else if (player_id == 1) {
            tempcard = card_player1;
        } else if (player_id == 2) {
            tempcard = card_player2;
        } else {
            tempcard = card_player3;
        }
        int helper1_ihale_sayisi = 0;


        int helper_uc_seri_arttirici = 0;
        for (int k = 0; k < 13; k++) {
            if (tempcard[k].getCard_value() == 14) {
                int helper2_tur_number = tempcard[k].getCard_type(); //tur numberini al
                helper_uc_seri_arttirici++;
                for (int j = 0; j < 13; j++) {
                    if (tempcard[j].getCard_type() == helper2_tur_number && tempcard[j].getCard_value() == 13) {
                        helper_uc_seri_arttirici++;
                        for (int l = 0; l < 13; l++) {
                            if (tempcard[l].getCard_type() == helper2_tur_number && tempcard[l].getCard_value() == 12) {
                                helper_uc_seri_arttirici++;
                            }
                        }
                    }
                }
            }
        }

        int helper_koz_arttirici = 0;
        for (int m = 0; m < 13; m++) {
            if (tempcard[m].getCard_type() == koz) {
                if (tempcard[m].getCard_value() < 10) {
                    helper_koz_arttirici++;
                }
            }
        }

        helper1_ihale_sayisi = helper_uc_seri_arttirici + helper_koz_arttirici / 2;

        if (helper1_ihale_sayisi > 10) {
            helper1_ihale_sayisi = 10;
        }


        return helper1_ihale_sayisi;
    }

    /**
     * Raw strength: 1 per koz above 10, 0.7 per koz of 10 or less, 0.7 per non-koz king or ace.
     * For example, two high koz, three lower koz and two non-koz aces give 2 + 2.1 + 1.4 = 5.5.
     */
    public float ihale_sayisi_belirle4(int player_id) {//player_id = ihaleyi alacak playerin ID'si.
        card[] tempcard; //AI bu array kartlarini alacak.
        if (player_id == 0) {
            tempcard = card_player0;
        } else if (player_id == 1) {
            tempcard = card_player1;
        } else if (player_id == 2) {
            tempcard = card_player2;
        } else {
            tempcard = card_player3;
        }

        int helper_koz_arttirici = 0;
        int helper_koz_arttirici_yarim = 0;
        int helper_normal_arttirici_buyuk = 0;
        for (int m = 0; m < 13; m++) {
            if (tempcard[m].getCard_type() == koz) {
                if (tempcard[m].getCard_value() > 10) {
                    helper_koz_arttirici++;
                } else {
                    helper_koz_arttirici_yarim++;
                }
            } else {
                if (tempcard[m].getCard_type() != koz) {
                    if (tempcard[m].getCard_value() > 12) {//as ve papaz
                        helper_normal_arttirici_buyuk++;
                    }
                }
            }
        }

        float helper1_ihale_sayisi_float = helper_koz_arttirici + helper_koz_arttirici_yarim*0.7f + helper_normal_arttirici_buyuk*0.7f;
        return helper1_ihale_sayisi_float;
    }

    /**
     * Precondition: setPlayer0_allowed_cards has run for the current center. A match appends the
     * id with player id 0 and may set the koz flag. The card is not marked played until
     * decide_eli_alan runs. A rejected id leaves all state unchanged.
     */
    public Boolean check_player0_click(int id_of_card_to_check)//player0 bir karta dokundugunda cagrilir. -- kart gecerliyse ortaya ekler ve true doner; gecersizse false doner.
    {
        Boolean result = false;

        for (int i = 0; i < 13; i++) {
            if (id_of_card_to_check == player0_allowed_cards[i]) {
                result = true;
                break;
            }
        }
        if (result) {
            cards_at_center.add(id_of_card_to_check);
            cards_at_center_player_ids.add(0);//player id is 0
            if (cards_all[id_of_card_to_check - 102].getCard_type() == koz) {//oynanan kartin turu koz ise
                flag_koz_atildimi = true;
            }
        }

        return result;
    }

    /**
     * Simpler chooser that never looks for the highest card still in play. Returns the index in
     * the player's hand, appends the card's id and player id to the center, and sets the koz flag
     * when a koz goes out. Same precondition as decide_which_card_to_play: 0 to 3 cards at the
     * center and an unplayed card in hand, or result stays -1 and the final indexing throws.
     */
    public int decide_which_card_to_play2(int player_id) { //player_id indicates which player called this function. returns index of card.
        card[] tempcard;
        if (player_id == 0) {
            tempcard = card_player0;
        } else if (player_id == 1) {
            tempcard = card_player1;
        } else if (player_id == 2) {
            tempcard = card_player2;
        } else {
            tempcard = card_player3;
        }

        int i, result = -1, helper1_en_dusuk_card = 14;

        if (cards_at_center.size == 0 && !flag_koz_atildimi) {// yer bos ve koz henuz atilmamis

            Boolean helper_hem_kozlu_hem_kozsuz_kartlara_sahip_mi = helper3_koz_varmi(tempcard) && helper4_koz_olmayan_kart_varmi(tempcard);

            int helper2_en_az_kartin_oldugu_turdeki_kart = -1;
            if (helper_hem_kozlu_hem_kozsuz_kartlara_sahip_mi) {//hem koz hem kozsuz kart var -> en az kartin oldugu turden at

                helper2_en_az_kartin_oldugu_turdeki_kart = helper5_enaz_sayida_olan_kart_turu(tempcard);
                for (i = 0; i < 13; i++) {
                    if (!tempcard[i].getIs_played() && tempcard[i].getCard_type() == helper2_en_az_kartin_oldugu_turdeki_kart) {//secmeye calistigimiz kart gecerliyse ve onu secmek istiyorsak.
                        result = i;
                        break;
                    }
                }
            }
            if (result == -1) {
                //en dusuk kartlardan birini at.
                helper1_en_dusuk_card = 14;
                // Starting from 14 with a strict < means an ace is never picked here. A hand of
                // only aces leaves result at -1 for the loop below. Among equal low values the
                // earliest index wins.
                for (i = 0; i < 13; i++) {
                    if (!tempcard[i].getIs_played()) {
                        if (tempcard[i].getCard_value() < helper1_en_dusuk_card) {
                            helper1_en_dusuk_card = tempcard[i].getCard_value();
                            result = i;
                        }
                    }
                }
                //dusuk kartlar bitti.
                if (result == -1)//kalan oynanmamis ilk kart
                {
                    for (i = 0; i < 13; i++) {
                        if (!tempcard[i].getIs_played()) {
                            result = i;
                            break;
                        }
                    }
                }
            }
        } else if (cards_at_center.size != 0 || !flag_koz_atildimi) {//yerde kart var

            if (cards_at_center.size == 1) {//yerde 1 kart var

                card tempcard1;
                tempcard1 = cards_all[cards_at_center.get(0) - 102];

                // Hands are sorted by value within a type, so the first hit is the lowest card
                // that still beats the led card.
                for (i = 0; i < 13; i++) {
                    if (!tempcard[i].getIs_played()) {
                        if (tempcard[i].getCard_type() == tempcard1.getCard_type() && tempcard[i].getCard_value() > tempcard1.getCard_value()) {//ayni turde daha yuksek kart
                            result = i;
                            break;
                        }
                    }
                }
                if (result == -1) {//yuksek kart yok, ayni turden dus
                    for (i = 0; i < 13; i++) {
                        if (!tempcard[i].getIs_played()) {
                            if (tempcard[i].getCard_type() == tempcard1.getCard_type()) {
                                result = i;
                                break;
                            }
                        }
                    }
                }
                if (result == -1) {//ayni tur yok, koz at (sondan basa)

                    // Scanning from index 12 down meets the highest koz first, because a hand is
                    // sorted by type, then value.
                    for (i = 12; i >= 0 ; i--) {
                        if (!tempcard[i].getIs_played()) {
                            if (tempcard[i].getCard_type() == koz) {
                                result = i;
                                break;
                            }
                        }
                    }

                }
                if (result == -1) {//koz da yok, en dusuk karti at

                    helper1_en_dusuk_card = 14;
                    for (i = 0; i < 13; i++) {
                        if (!tempcard[i].getIs_played()) {
                            if (tempcard[i].getCard_value() < helper1_en_dusuk_card) {
                                helper1_en_dusuk_card = tempcard[i].getCard_value();
                                result = i;
                            }
                        }
                    }
                    //dusuk kartlar bitti.
                }
                if (result == -1) {//kalan oynanmamis ilk kart
                    for (i = 0; i < 13; i++) {
                        if (!tempcard[i].getIs_played()) {
                            result = i;
                            break;
                        }
                    }
                }
            } else if (cards_at_center.size == 2) {//yerde 2 kart var

                card tempcard1, tempcard2;
                tempcard1 = cards_all[cards_at_center.get(0) - 102];
                tempcard2 = cards_all[cards_at_center.get(1) - 102];

                if (tempcard1.getCard_type() == tempcard2.getCard_type()) {//ilk ikisi ayni turde

                    for (i = 0; i < 13; i++) {
                        if (!tempcard[i].getIs_played()) {
                            if (tempcard[i].getCard_type() == tempcard1.getCard_type() && tempcard[i].getCard_value() > tempcard1.getCard_value() && tempcard[i].getCard_value() > tempcard2.getCard_value()) {//ayni turde ikisinden de yuksek kart
                                result = i;
                                break;
                            }
                        }
                    }
                    if (result == -1) {//yuksek kart yok, ayni turden dus
                        for (i = 0; i < 13; i++) {
                            if (!tempcard[i].getIs_played()) {
                                if (tempcard[i].getCard_type() == tempcard1.getCard_type()) {
                                    result = i;
                                    break;
                                }
                            }
                        }
                    }
                    if (result == -1) {//ayni tur yok, koz at (sondan basa)

                        for (i = 12; i >= 0 ; i--) {
                            if (!tempcard[i].getIs_played()) {
                                if (tempcard[i].getCard_type() == koz) {
                                    result = i;
                                    break;
                                }
                            }
                        }

                    }
                    if (result == -1) {//koz da yok, en dusuk karti at

                        helper1_en_dusuk_card = 14;
                        for (i = 0; i < 13; i++) {
                            if (!tempcard[i].getIs_played()) {
                                if (tempcard[i].getCard_value() < helper1_en_dusuk_card) {
                                    helper1_en_dusuk_card = tempcard[i].getCard_value();
                                    result = i;
                                }
                            }
                        }
                        //dusuk kartlar bitti.
                    }
                    if (result == -1) {//kalan oynanmamis ilk kart
                        for (i = 0; i < 13; i++) {
                            if (!tempcard[i].getIs_played()) {
                                result = i;
                                break;
                            }
                        }
                    }


                } else if (tempcard1.getCard_type() != tempcard2.getCard_type() && tempcard2.getCard_type() == koz) {//ikinci kart ilk kartin turunde degil ve koz

                    //ayni turden dus (sondan basa)
                    for (i = 12; i >= 0; i--) {
                        if (!tempcard[i].getIs_played()) {
                            if (tempcard[i].getCard_type() == tempcard1.getCard_type()) {
                                result = i;
                                break;
                            }
                        }
                    }

                    // The forward scan gives the lowest koz that still beats the one on the
                    // center.
                    if (result == -1) {//ayni tur yok, yerdeki kozdan yuksek koz at
                        for (i = 0; i < 13; i++) {
                            if (!tempcard[i].getIs_played()) {
                                if (tempcard[i].getCard_type() == koz && tempcard[i].getCard_value() > tempcard2.getCard_value()) {
                                    result = i;
                                    break;
                                }
                            }
                        }
                    }

                    if (result == -1) {//yuksek koz yok, herhangi bir koz at
                        for (i = 0; i < 13; i++) {
                            if (!tempcard[i].getIs_played()) {
                                if (tempcard[i].getCard_type() == koz) {
                                    result = i;
                                    break;
                                }
                            }
                        }
                    }

                    if(result==-1){
                        //koz da yok, en dusuk kartlardan birini at (sondan basa).
                        helper1_en_dusuk_card = 14;
                        // A backward scan with strict < keeps the last lowest it meets, so among
                        // equal low values the highest index wins. An all-aces hand still leaves
                        // -1.
                        for (i = 12; i >= 0; i--) {
                            if (!tempcard[i].getIs_played()) {
                                if (tempcard[i].getCard_value() < helper1_en_dusuk_card) {
                                    helper1_en_dusuk_card = tempcard[i].getCard_value();
                                    result = i;
                                }
                            }
                        }
                        //dusuk kartlar bitti.
                    }
                    if (result == -1) {//kalan oynanmamis ilk kart
                        for (i = 0; i < 13; i++) {
                            if (!tempcard[i].getIs_played()) {
                                result = i;
                                break;
                            }
                        }
                    }

                } else if (tempcard1.getCard_type() != tempcard2.getCard_type() && tempcard2.getCard_type() != koz) {//ikinci kart ilk kartin turunde degil ve koz de degil

                    for (i = 0; i < 13; i++) {
                        if (!tempcard[i].getIs_played()) {
                            if (tempcard[i].getCard_type() == tempcard1.getCard_type() && tempcard[i].getCard_value() > tempcard1.getCard_value()) {//ayni turde ilk karttan yuksek kart
                                result = i;
                                break;
                            }
                        }
                    }
                    if (result == -1) {
                        for (i = 0; i < 13; i++) {
                            if (!tempcard[i].getIs_played()) {
                                if (tempcard[i].getCard_type() == tempcard1.getCard_type()) {
                                    result = i;
                                    break;
                                }
                            }
                        }
                    }
                    if (result == -1) {
                        for (i = 0; i < 13; i++) {
                            if (!tempcard[i].getIs_played()) {
                                if (tempcard[i].getCard_type() == koz) {
                                    result = i;
                                    break;
                                }
                            }
                        }
                    }
                    if (result == -1) {//en dusuk karti at (sondan basa)
                        helper1_en_dusuk_card = 14;
                        for (i = 12; i >= 0; i--) {
                            if (!tempcard[i].getIs_played()) {
                                if (tempcard[i].getCard_value() < helper1_en_dusuk_card) {
                                    helper1_en_dusuk_card = tempcard[i].getCard_value();
                                    result = i;
                                }
                            }
                        }
                        //dusuk kartlar bitti.
                    }
                    if (result == -1) {
                        for (i = 0; i < 13; i++) {
                            if (!tempcard[i].getIs_played()) {
                                result = i;
                                break;
                            }
                        }
                    }
                }


            } else if (cards_at_center.size == 3) {//yerde 3 kart var

                card tempcard1, tempcard2, tempcard3;
                tempcard1 = cards_all[cards_at_center.get(0) - 102];
                tempcard2 = cards_all[cards_at_center.get(1) - 102];
                tempcard3 = cards_all[cards_at_center.get(2) - 102];
                if ((tempcard1.getCard_type() == tempcard2.getCard_type()) && (tempcard1.getCard_type() == tempcard3.getCard_type())) {//ilk uclusu ayni turde

                    for (i = 0; i < 13; i++) {
                        if (!tempcard[i].getIs_played()) {
                            if (tempcard[i].getCard_type() == tempcard1.getCard_type() && tempcard[i].getCard_value() > tempcard1.getCard_value() && tempcard[i].getCard_value() > tempcard2.getCard_value() && tempcard[i].getCard_value() > tempcard3.getCard_value()) {//ayni turde ucunden de yuksek kart
                                result = i;
                                break;
                            }
                        }
                    }
                    if (result == -1) {//yuksek kart yok, ayni turden dus
                        for (i = 0; i < 13; i++) {
                            if (!tempcard[i].getIs_played()) {
                                if (tempcard[i].getCard_type() == tempcard1.getCard_type()) {
                                    result = i;
                                    break;
                                }
                            }
                        }
                    }
                    if (result == -1) {//ayni tur yok, koz at

                        for (i = 0; i < 13; i++) {
                            if (!tempcard[i].getIs_played()) {
                                if (tempcard[i].getCard_type() == koz) {
                                    result = i;
                                    break;
                                }
                            }
                        }

                    }
                    if (result == -1) {//koz da yok, en dusuk karti at

                        helper1_en_dusuk_card = 14;
                        for (i = 0; i < 13; i++) {
                            if (!tempcard[i].getIs_played()) {
                                if (tempcard[i].getCard_value() < helper1_en_dusuk_card) {
                                    helper1_en_dusuk_card = tempcard[i].getCard_value();
                                    result = i;
                                }
                            }
                        }
                        //dusuk kartlar bitti.
                    }
                    if (result == -1) {
                        for (i = 0; i < 13; i++) {
                            if (!tempcard[i].getIs_played()) {
                                result = i;
                                break;
                            }
                        }
                    }

                } else if (tempcard1.getCard_type() == koz || (tempcard2.getCard_type() != koz && tempcard3.getCard_type() != koz)) {//ilk kart koz ya da ikisi de koz degilse.
                    if (tempcard2.getCard_type() == koz && tempcard3.getCard_type() == koz) {//2'si de koz ise
                        //bir sey yapmayalim,
                    } else {
                        // The bar is the highest led-type value on the center, so an off-type card
                        // never raises it.
                        int helper_yerdeki_en_yuksek_kart_1_tur = helper_yerdeki_en_yuksek_kart_belirli_turde(tempcard1.getCard_type());
                        for (i = 0; i < 13; i++) {
                            if (!tempcard[i].getIs_played()) {
                                if (tempcard[i].getCard_type() == tempcard1.getCard_type() && tempcard[i].getCard_value() > helper_yerdeki_en_yuksek_kart_1_tur) {
                                    result = i;
                                    break;
                                }
                            }
                        }
                        if (result == -1) {
                            for (i = 0; i < 13; i++) {
                                if (!tempcard[i].getIs_played()) {
                                    if (tempcard[i].getCard_type() == tempcard1.getCard_type()) {
                                        result = i;
                                        break;
                                    }
                                }
                            }
                        }
                        if (result == -1) {
                            for (i = 0; i < 13; i++) {
                                if (!tempcard[i].getIs_played()) {
                                    if (tempcard[i].getCard_type() == koz) {
                                        result = i;
                                        break;
                                    }
                                }
                            }
                        }
                        if (result == -1) {
                            helper1_en_dusuk_card = 14;
                            for (i = 0; i < 13; i++) {
                                if (!tempcard[i].getIs_played()) {
                                    if (tempcard[i].getCard_value() < helper1_en_dusuk_card) {
                                        helper1_en_dusuk_card = tempcard[i].getCard_value();
                                        result = i;
                                    }
                                }
                            }
                            //dusuk kartlar bitti.
                        }

                        if (result == -1) {
                            for (i = 0; i < 13; i++) {
                                if (!tempcard[i].getIs_played()) {
                                    result = i;
                                    break;
                                }
                            }
                        }
                    }
                } else {//koz olmayan ilk kartin ustune 2. veya 3. kart koz

                    // Any card of the led type may follow here, because the koz already down beats
                    // it whatever its value; the forward scan gives the lowest.
                    for (i = 0; i < 13; i++) {
                        if (!tempcard[i].getIs_played()) {
                            if (tempcard[i].getCard_type() == tempcard1.getCard_type()) {//ayni turden dus
                                result = i;
                                break;
                            }
                        }
                    }

                    if (result == -1) {//ayni tur yok, yerdeki en yuksek kozdan yuksek koz at
                        // This branch runs only when card 2 or 3 is a koz, so the bar is at least
                        // 2.
                        int helper1_yerdeki_en_yuksek_koz = helper_yerdeki_en_yuksek_koz();
                        for (i = 0; i < 13; i++) {
                            if (!tempcard[i].getIs_played()) {
                                if (tempcard[i].getCard_type() == koz && tempcard[i].getCard_value() > helper1_yerdeki_en_yuksek_koz) {
                                    result = i;
                                    break;
                                }
                            }
                        }

                    }


                    if (result == -1) {//yuksek koz yok, herhangi bir koz at
                        for (i = 0; i < 13; i++) {
                            if (!tempcard[i].getIs_played()) {
                                if (tempcard[i].getCard_type() == koz) {
                                    result = i;
                                    break;
                                }
                            }
                        }
                    }
                    if (result == -1) {
                        helper1_en_dusuk_card = 14;
                        for (i = 0; i < 13; i++) {
                            if (!tempcard[i].getIs_played()) {
                                if (tempcard[i].getCard_value() < helper1_en_dusuk_card) {
                                    helper1_en_dusuk_card = tempcard[i].getCard_value();
                                    result = i;
                                }
                            }
                        }
                        //dusuk kartlar bitti.
                    }
                    if (result == -1) {
                        for (i = 0; i < 13; i++) {
                            if (!tempcard[i].getIs_played()) {
                                result = i;
                                break;
                            }
                        }
                    }

                }

            }

        } else {// yer bos ve koz atilmis

            // Lead after a koz has been played; the choice is the same as in the first branch:
            // shortest non-koz type first, then the lowest card.
            Boolean helper_hem_kozlu_hem_kozsuz_kartlara_sahip_mi = helper3_koz_varmi(tempcard) && helper4_koz_olmayan_kart_varmi(tempcard);

            int helper2_en_az_kartin_oldugu_turdeki_kart = -1;
            if (helper_hem_kozlu_hem_kozsuz_kartlara_sahip_mi) {//hem koz hem kozsuz kart var -> en az kartin oldugu turden at

                helper2_en_az_kartin_oldugu_turdeki_kart = helper5_enaz_sayida_olan_kart_turu(tempcard);
                for (i = 0; i < 13; i++) {
                    if (!tempcard[i].getIs_played() && tempcard[i].getCard_type() == helper2_en_az_kartin_oldugu_turdeki_kart) {
                        result = i;
                        break;
                    }
                }
            }
            if (result == -1) {
                //en dusuk kartlardan birini at.
                helper1_en_dusuk_card = 14;
                for (i = 0; i < 13; i++) {
                    if (!tempcard[i].getIs_played()) {
                        if (tempcard[i].getCard_value() < helper1_en_dusuk_card) {
                            helper1_en_dusuk_card = tempcard[i].getCard_value();
                            result = i;
                        }
                    }
                }
                //dusuk kartlar bitti.
                if (result == -1)//kalan oynanmamis ilk kart
                {
                    for (i = 0; i < 13; i++) {
                        if (!tempcard[i].getIs_played()) {
                            result = i;
                            break;
                        }
                    }
                }
            }
        }
        // Every branch has to leave result at a valid hand index; this is where the chosen card
        // joins the center.
        cards_at_center.add(tempcard[result].getId());
        cards_at_center_player_ids.add(player_id);//player id is player_id
        // From here on, empty-center leads may use koz, both for the user and for the choosers.
        if (tempcard[result].getCard_type() == koz) {
            flag_koz_atildimi = true;
        }
        return result;
    }

    /**
     * Picks a card for player_id and plays it to the center. In each position it first looks for a
     * card that is already the highest unplayed card of the type in question. Returns the index in
     * that player's hand. Callers must invoke it with 0 to 3 cards at the center and at least one
     * unplayed card in the hand; otherwise result stays -1, and indexing tempcard with it at the
     * end throws.
     */
    public int decide_which_card_to_play(int player_id) { //player_id indicates which player called this function. returns index of card.
        card[] tempcard;
        if (player_id == 0) {
            tempcard = card_player0;
        } else if (player_id == 1) {
            tempcard = card_player1;
        } else if (player_id == 2) {
            tempcard = card_player2;
        } else {
            tempcard = card_player3;
        }

        int i, result = -1, helper1_en_dusuk_card = 14;

        if (cards_at_center.size == 0 && !flag_koz_atildimi) {// yer bos ve koz henuz atilmamis
            // Leading before any koz is out: first try a non-koz card that no unplayed card of its
            // type can beat.
            result = helper1_en_yuksek_kart_koz_haric(tempcard);
            if (result <= -1) {
                result = -1;
            }
            if (result == -1) {

                Boolean helper_hem_kozlu_hem_kozsuz_kartlara_sahip_mi = helper3_koz_varmi(tempcard) && helper4_koz_olmayan_kart_varmi(tempcard);

                int helper2_en_az_kartin_oldugu_turdeki_kart = -1;
                if (helper_hem_kozlu_hem_kozsuz_kartlara_sahip_mi) {//hem koz hem kozsuz kart var -> en az kartin oldugu turden at
                    helper2_en_az_kartin_oldugu_turdeki_kart = helper5_enaz_sayida_olan_kart_turu(tempcard);
                    for (i = 0; i < 13; i++) {
                        if (!tempcard[i].getIs_played()) {//secmeye calistigimiz kart gecerliyse
                            if (tempcard[i].getCard_type() == helper2_en_az_kartin_oldugu_turdeki_kart) {//bu kart en az kartin oldugu turdense
                                result = i;
                                break;
                            }
                        }
                    }
                }
            }
            if (result == -1) {
                //en dusuk kartlardan birini at.
                helper1_en_dusuk_card = 14;
                for (i = 0; i < 13; i++) {
                    if (!tempcard[i].getIs_played()) {
                        if (tempcard[i].getCard_value() < helper1_en_dusuk_card) {
                            helper1_en_dusuk_card = tempcard[i].getCard_value();
                            result = i;
                        }
                    }
                }
                //dusuk kartlar bitti.
            }
            if (result == -1)//kalan oynanmamis ilk kart
            {
                for (i = 0; i < 13; i++) {
                    if (!tempcard[i].getIs_played()) {//secmeye calistigimiz kart gecerliyse
                        result = i;
                        break;
                    }
                }
            }

        } else if (cards_at_center.size == 0 && flag_koz_atildimi) {// yer bos ve koz atilmis
            // After a koz has been played, the same search also lets koz cards qualify.
            result = helper2_en_yuksek_kart_koz_dahil(tempcard);
            if (result <= -1) {
                result = -1;
            }
            if (result == -1) {

                Boolean helper_hem_kozlu_hem_kozsuz_kartlara_sahip_mi = helper3_koz_varmi(tempcard) && helper4_koz_olmayan_kart_varmi(tempcard);

                int helper2_en_az_kartin_oldugu_turdeki_kart = -1;
                if (helper_hem_kozlu_hem_kozsuz_kartlara_sahip_mi) {//hem koz hem kozsuz kart var -> en az kartin oldugu turden at
                    helper2_en_az_kartin_oldugu_turdeki_kart = helper5_enaz_sayida_olan_kart_turu(tempcard);
                    for (i = 0; i < 13; i++) {
                        if (!tempcard[i].getIs_played()) {//secmeye calistigimiz kart gecerliyse
                            if (tempcard[i].getCard_type() == helper2_en_az_kartin_oldugu_turdeki_kart) {//bu kart en az kartin oldugu turdense
                                result = i;
                                break;
                            }

                        }
                    }
                }
            }
            if (result == -1) {
                //en dusuk kartlardan birini at.
                helper1_en_dusuk_card = 14;
                for (i = 0; i < 13; i++) {
                    if (!tempcard[i].getIs_played()) {
                        if (tempcard[i].getCard_value() < helper1_en_dusuk_card) {
                            helper1_en_dusuk_card = tempcard[i].getCard_value();
                            result = i;
                        }
                    }
                }
                //dusuk kartlar bitti.
            }
            if (result == -1)//kalan oynanmamis ilk kart
            {
                for (i = 0; i < 13; i++) {
                    if (!tempcard[i].getIs_played()) {//secmeye calistigimiz kart gecerliyse
                        result = i;
                        break;
                    }
                }
            }

        } else if (cards_at_center.size == 1) {

            card tempcard1;
            tempcard1 = cards_all[cards_at_center.get(0) - 102];
            //ayni turde oyundaki en yuksek kart elimizdeyse onu at
            result = helper6_en_yuksek_kart_belirli_turde(tempcard, tempcard1.getCard_type());

            // helper6 also counts the led card as unplayed, so a hand card qualifies only if it is
            // higher than the led card and every other unplayed card of that type.
            if (result <= -1) {
                result = -1;
            }
            if (result == -1) {
                for (i = 0; i < 13; i++) {
                    if (!tempcard[i].getIs_played()) {//secilecek kart gecerliyse
                        if (tempcard[i].getCard_type() == tempcard1.getCard_type() && tempcard[i].getCard_value() > tempcard1.getCard_value()) {//ayni turde ve yerdekinden buyukse
                            result = i;
                            break;
                        }
                    }
                }
            }
            if (result == -1) {//yerdekinden buyuk kart yok, ayni turden dus
                for (i = 0; i < 13; i++) {
                    if (!tempcard[i].getIs_played()) {//secilecek kart gecerliyse
                        if (tempcard[i].getCard_type() == tempcard1.getCard_type()) {//yerdekiyle ayni tur
                            result = i;
                            break;
                        }
                    }
                }
            }

            // The forward scan plays the lowest koz, while decide_which_card_to_play2 plays the
            // highest one at this point.
            if (result == -1) {//ayni tur yok, koz at
                for (i = 0; i < 13; i++) {
                    if (!tempcard[i].getIs_played()) {//secilecek kart gecerliyse
                        if (tempcard[i].getCard_type() == koz) {//kozlardan bak
                            result = i;
                            break;
                        }
                    }
                }

            }

            // helper1_en_dusuk_card still holds its starting 14, because only one lowest-card
            // search runs per call.
            if (result == -1) {//koz da yok
                //en dusuk kart atiyoruz
                for (i = 0; i < 13; i++) {
                    if (!tempcard[i].getIs_played()) {
                        //dusuk kartlardan birini al.
                        if (tempcard[i].getCard_value() < helper1_en_dusuk_card) {
                            helper1_en_dusuk_card = tempcard[i].getCard_value();
                            result = i;
                        }
                    }
                }
                //dusuk kartlar bitti.

            }
            if (result == -1) {//kalan oynanmamis ilk kart
                for (i = 0; i < 13; i++) {
                    if (!tempcard[i].getIs_played()) {
                        result = i;
                        break;
                    }
                }
            }

        } else if (cards_at_center.size == 2) {//yerde 2 kart var

            card tempcard1, tempcard2;
            tempcard1 = cards_all[cards_at_center.get(0) - 102];
            tempcard2 = cards_all[cards_at_center.get(1) - 102];
            if (tempcard1.getCard_type() == tempcard2.getCard_type()) {//ilk ikisi ayni turde

                //once ayni turde oyundaki en yuksek kart elimizdeyse onu at
                result = helper6_en_yuksek_kart_belirli_turde(tempcard, tempcard1.getCard_type());

                if (result <= -1) {
                    result = -1;
                }
                if (result == -1) {
                    for (i = 0; i < 13; i++) {
                        if (!tempcard[i].getIs_played()) {//secilecek kart gecerliyse
                            if (tempcard[i].getCard_type() == tempcard1.getCard_type() && tempcard[i].getCard_value() > tempcard1.getCard_value() && tempcard[i].getCard_value() > tempcard2.getCard_value()) {//ayni turde ve yerdekilerden buyukse
                                result = i;
                                break;
                            }
                        }
                    }
                }
                if (result == -1) {
                    for (i = 0; i < 13; i++) {
                        if (!tempcard[i].getIs_played()) {//secilecek kart gecerliyse
                            if (tempcard[i].getCard_type() == tempcard1.getCard_type()) {//ayni turde
                                result = i;
                                break;
                            }
                        }
                    }
                }
                if (result == -1) {

                    for (i = 0; i < 13; i++) {
                        if (!tempcard[i].getIs_played()) {//secilecek kart gecerliyse
                            if (tempcard[i].getCard_type() == koz) {//kozlardan bak
                                result = i;
                                break;
                            }
                        }
                    }

                }


                if (result == -1) {
                    //en dusuk kart atiyoruz
                    for (i = 0; i < 13; i++) {
                        if (!tempcard[i].getIs_played()) {
                            //dusuk kartlardan birini al.
                            if (tempcard[i].getCard_value() < helper1_en_dusuk_card) {
                                helper1_en_dusuk_card = tempcard[i].getCard_value();
                                result = i;
                            }
                        }
                    }
                    //dusuk kartlar bitti.

                }
                if (result == -1) {//kalan oynanmamis ilk kart

                    for (i = 0; i < 13; i++) {
                        if (!tempcard[i].getIs_played()) {
                            result = i;
                            break;
                        }
                    }
                }

            } else if (tempcard1.getCard_type() != tempcard2.getCard_type() && tempcard2.getCard_type() == koz) {//ikinci kart ilk kartin turunde degil ve koz

                for (i = 0; i < 13; i++) {
                    if (!tempcard[i].getIs_played()) {//secilecek kart gecerliyse
                        if (tempcard[i].getCard_type() == tempcard1.getCard_type()) {//ayni turden dus
                            result = i;
                            break;
                        }
                    }
                }

                // The forward scan picks the lowest koz that beats the one already down.
                if (result == -1) {//yerdeki kozdan yuksek koz
                    for (i = 0; i < 13; i++) {
                        if (!tempcard[i].getIs_played()) {//secilecek kart gecerliyse
                            if (tempcard[i].getCard_type() == koz && tempcard[i].getCard_value() > tempcard2.getCard_value()) {//daha yuksek kozumuz varsa
                                result = i;
                                break;
                            }
                        }
                    }
                }

                // Any koz reached here is below the one on the center, so it cannot take the
                // trick; the first one found is the hand's lowest.
                if (result == -1) {//yuksek koz yok, herhangi bir koz at
                    for (i = 0; i < 13; i++) {
                        if (!tempcard[i].getIs_played()) {//secilecek kart gecerliyse
                            if (tempcard[i].getCard_type() == koz) {
                                result = i;
                                break;
                            }
                        }
                    }
                }


                if (result == -1) {
                    //en dusuk kart atiyoruz
                    for (i = 0; i < 13; i++) {
                        if (!tempcard[i].getIs_played()) {
                            //dusuk kartlardan birini al.
                            if (tempcard[i].getCard_value() < helper1_en_dusuk_card) {
                                helper1_en_dusuk_card = tempcard[i].getCard_value();
                                result = i;
                            }
                        }
                    }
                    //dusuk kartlar bitti.

                }
                if (result == -1) {//kalan oynanmamis ilk kart

                    for (i = 0; i < 13; i++) {
                        if (!tempcard[i].getIs_played()) {
                            result = i;
                            break;
                        }
                    }
                }


            } else if (tempcard1.getCard_type() != tempcard2.getCard_type() && tempcard2.getCard_type() != koz) {//ikinci kart ilk kartin turunde degil ve koz de degil
                //once ayni turde oyundaki en yuksek kart elimizdeyse onu at
                result = helper6_en_yuksek_kart_belirli_turde(tempcard, tempcard1.getCard_type());

                if (result <= -1) {
                    result = -1;
                }
                if (result == -1) {
                    for (i = 0; i < 13; i++) {
                        if (!tempcard[i].getIs_played()) {//secilecek kart gecerliyse
                            if (tempcard[i].getCard_type() == tempcard1.getCard_type() && tempcard[i].getCard_value() > tempcard1.getCard_value()) {//ayni turde ve ilk karttan buyukse
                                result = i;
                                break;
                            }
                        }
                    }
                }
                if (result == -1) {
                    for (i = 0; i < 13; i++) {
                        if (!tempcard[i].getIs_played()) {//secilecek kart gecerliyse
                            if (tempcard[i].getCard_type() == tempcard1.getCard_type()) {//ayni turde
                                result = i;
                                break;
                            }
                        }
                    }
                }
                if (result == -1) {

                    for (i = 0; i < 13; i++) {
                        if (!tempcard[i].getIs_played()) {//secilecek kart gecerliyse
                            if (tempcard[i].getCard_type() == koz) {//kozlardan bak
                                result = i;
                                break;
                            }
                        }
                    }

                }


                if (result == -1) {
                    //en dusuk kart atiyoruz
                    for (i = 0; i < 13; i++) {
                        if (!tempcard[i].getIs_played()) {
                            //dusuk kartlardan birini al.
                            if (tempcard[i].getCard_value() < helper1_en_dusuk_card) {
                                helper1_en_dusuk_card = tempcard[i].getCard_value();
                                result = i;
                            }
                        }
                    }
                    //dusuk kartlar bitti.

                }
                if (result == -1) {//kalan oynanmamis ilk kart

                    for (i = 0; i < 13; i++) {
                        if (!tempcard[i].getIs_played()) {
                            result = i;
                            break;
                        }
                    }
                }


            }


        } else if (cards_at_center.size == 3)//3 cards at center
        {
            card tempcard1, tempcard2, tempcard3;
            tempcard1 = cards_all[cards_at_center.get(0) - 102];
            tempcard2 = cards_all[cards_at_center.get(1) - 102];
            tempcard3 = cards_all[cards_at_center.get(2) - 102];

            if (tempcard1.getCard_type() == tempcard2.getCard_type() && tempcard1.getCard_type() == tempcard3.getCard_type()) {//ilk uclusu ayni turde

                for (i = 0; i < 13; i++) {
                    if (!tempcard[i].getIs_played()) {//secilecek kart gecerliyse
                        if (tempcard[i].getCard_type() == tempcard1.getCard_type() && tempcard[i].getCard_value() > tempcard1.getCard_value() && tempcard[i].getCard_value() > tempcard2.getCard_value() && tempcard[i].getCard_value() > tempcard3.getCard_value()) {//ayni turde ve yerdekilerden buyukse
                            result = i;
                            break;
                        }
                    }
                }
                if (result == -1) {
                    for (i = 0; i < 13; i++) {
                        if (!tempcard[i].getIs_played()) {//secilecek kart gecerliyse
                            if (tempcard[i].getCard_type() == tempcard1.getCard_type()) {//ayni turde
                                result = i;
                                break;
                            }
                        }
                    }
                }
                if (result == -1) {

                    for (i = 0; i < 13; i++) {
                        if (!tempcard[i].getIs_played()) {//secilecek kart gecerliyse
                            if (tempcard[i].getCard_type() == koz) {//kozlardan bak
                                result = i;
                                break;
                            }
                        }
                    }

                }


                if (result == -1) {
                    //en dusuk kart atiyoruz
                    for (i = 0; i < 13; i++) {
                        if (!tempcard[i].getIs_played()) {
                            //dusuk kartlardan birini al.
                            if (tempcard[i].getCard_value() < helper1_en_dusuk_card) {
                                helper1_en_dusuk_card = tempcard[i].getCard_value();
                                result = i;
                            }
                        }
                    }
                    //dusuk kartlar bitti.

                }
                if (result == -1) {//kalan oynanmamis ilk kart

                    for (i = 0; i < 13; i++) {
                        if (!tempcard[i].getIs_played()) {
                            result = i;
                            break;
                        }
                    }
                }
            } else if (tempcard1.getCard_type() == koz || (tempcard2.getCard_type() != koz && tempcard3.getCard_type() != koz)) {//ilk kart koz ya da ikisi de koz degilse.
                if (tempcard2.getCard_type() == koz && tempcard3.getCard_type() == koz) {//2'si de koz ise
                    //bir sey yapmayalim,
                } else {

                    //once yerdekinden buyuk, yoksa ayni turden, yoksa koz, yoksa en kucugu


                    int helper_yerdeki_en_yuksek_kart_1_tur = helper_yerdeki_en_yuksek_kart_belirli_turde(tempcard1.getCard_type());
                    // The bar is the highest led-type value on the center; off-type cards there
                    // are ignored.
                    for (i = 0; i < 13; i++) {
                        if (!tempcard[i].getIs_played()) {
                            if (tempcard[i].getCard_type() == tempcard1.getCard_type() && tempcard[i].getCard_value() > helper_yerdeki_en_yuksek_kart_1_tur) {//ayni turde ve yerdekinden buyuk
                                result = i;
                                break;
                            }
                        }
                    }
                    if (result == -1) {
                        for (i = 0; i < 13; i++) {
                            if (!tempcard[i].getIs_played()) {
                                if (tempcard[i].getCard_type() == tempcard1.getCard_type()) {//ayni turde
                                    result = i;
                                    break;
                                }
                            }
                        }
                    }
                    if (result == -1) {
                        for (i = 0; i < 13; i++) {
                            if (!tempcard[i].getIs_played()) {
                                if (tempcard[i].getCard_type() == koz) {//kozlardan bak
                                    result = i;
                                    break;
                                }
                            }
                        }
                    }
                    if (result == -1) {
                        //en dusuk kart atiyoruz
                        for (i = 0; i < 13; i++) {
                            if (!tempcard[i].getIs_played()) {
                                //dusuk kartlardan birini al.
                                if (tempcard[i].getCard_value() < helper1_en_dusuk_card) {
                                    helper1_en_dusuk_card = tempcard[i].getCard_value();
                                    result = i;
                                }
                            }
                        }
                        //dusuk kartlar bitti.

                    }
                    if (result == -1) {//kalan oynanmamis ilk kart
                        for (i = 0; i < 13; i++) {
                            if (!tempcard[i].getIs_played()) {
                                result = i;
                                break;
                            }
                        }
                    }
                }
            } else {//koz olmayan ilk kartin ustune 2. veya 3. kart koz
                for (i = 0; i < 13; i++) {
                    if (!tempcard[i].getIs_played()) {//secilecek kart gecerliyse
                        if (tempcard[i].getCard_type() == tempcard1.getCard_type()) {//ayni turden dus
                            result = i;
                            break;
                        }
                    }
                }

                if (result == -1) {//yerdeki en yuksek kozdan yuksek koz
                    // This branch runs only when card 2 or 3 is a koz, so the bar is at least 2.
                    int helper1_yerdeki_en_yuksek_koz = helper_yerdeki_en_yuksek_koz();
                    for (i = 0; i < 13; i++) {
                        if (!tempcard[i].getIs_played()) {//secilecek kart gecerliyse
                            if (tempcard[i].getCard_type() == koz && tempcard[i].getCard_value() > helper1_yerdeki_en_yuksek_koz) {//daha yuksek kozumuz varsa
                                result = i;
                                break;
                            }
                        }
                    }
                }

                if (result == -1) {//yuksek koz yok, herhangi bir koz at
                    for (i = 0; i < 13; i++) {
                        if (!tempcard[i].getIs_played()) {//secilecek kart gecerliyse
                            if (tempcard[i].getCard_type() == koz) {
                                result = i;
                                break;
                            }
                        }
                    }
                }

                if (result == -1) {
                    //en dusuk kart atiyoruz
                    for (i = 0; i < 13; i++) {
                        if (!tempcard[i].getIs_played()) {
                            //dusuk kartlardan birini al.
                            if (tempcard[i].getCard_value() < helper1_en_dusuk_card) {
                                helper1_en_dusuk_card = tempcard[i].getCard_value();
                                result = i;
                            }
                        }
                    }
                    //dusuk kartlar bitti.

                }
                if (result == -1) {//kalan oynanmamis ilk kart

                    for (i = 0; i < 13; i++) {
                        if (!tempcard[i].getIs_played()) {
                            result = i;
                            break;
                        }
                    }
                }

            }
        }
        // Same hand-off as in decide_which_card_to_play2: id and player id are appended together,
        // and the koz flag is set when a koz goes out.
        cards_at_center.add(tempcard[result].getId());
        cards_at_center_player_ids.add(player_id);//player id is player_id
        if (tempcard[result].getCard_type() == koz) {
            flag_koz_atildimi = true;
        }
        return result;
    }

    /**
     * Counts all 13 cards, played or not. Each later type must be strictly larger to replace the
     * current one, so ties go to the lowest type number; counts 4,4,3,2 give type 0.
     */
    public int helper_en_fazla_sayida_olan_kart_turu(card[] tempcard)//hangi turde en fazla kartin oldugu output. bos olup olmadigini kontrol etmedim. bos olmamali. bossa 0 output veriyor fonksiyon.
    {
        int helper1_en_fazla_kart = 0;
        int i;

        int helper_karo2 = 0, helper_maca2 = 0, helper_kupa2 = 0, helper_sinek2 = 0;
        for (i = 0; i < 13; i++) {
            if (tempcard[i].getCard_type() == 0) {
                helper_karo2++;
            }
        }
        for (i = 0; i < 13; i++) {
            if (tempcard[i].getCard_type() == 1) {
                helper_maca2++;
            }
        }
        for (i = 0; i < 13; i++) {
            if (tempcard[i].getCard_type() == 2) {
                helper_kupa2++;
            }
        }
        for (i = 0; i < 13; i++) {
            if (tempcard[i].getCard_type() == 3) {
                helper_sinek2++;
            }
        }
        //en fazla kart sayisini ve turunu ayri tut
        int helper_en_fazla_adet = helper_karo2;
        helper1_en_fazla_kart = 0;
        if ((helper_maca2) > helper_en_fazla_adet) {
            helper_en_fazla_adet = helper_maca2;
            helper1_en_fazla_kart = 1;
        }
        if ((helper_kupa2) > helper_en_fazla_adet) {
            helper_en_fazla_adet = helper_kupa2;
            helper1_en_fazla_kart = 2;
        }
        if ((helper_sinek2) > helper_en_fazla_adet) {
            helper1_en_fazla_kart = 3;
        }


        return helper1_en_fazla_kart;
    }

    /**
     * With no koz on the center the bar is 0, so any unplayed koz counts.
     */
    public Boolean helper_yerden_daha_yuksek_koz_varmi(card[] tempcard) {
        //yerdeki en buyuk kozdan daha buyuk koz varmi?
        Boolean result = false;
        int helper1_buyuk_kart = helper_yerdeki_en_yuksek_koz();
        for (int i = 0; i < 13; i++) {
            if (!tempcard[i].getIs_played()) {//kart oynanmamis
                if (tempcard[i].getCard_type() == koz) {
                    if (tempcard[i].getCard_value() > helper1_buyuk_kart) {
                        result = true;
                        break;
                    }
                }
            }
        }
        return result;
    }

    public Boolean helper_belirli_turde_kart_varmi(card[] tempcard, int tur) {
        //oynanmamis kartlar arasinda bu turde kart var mi?
        Boolean result = false;
        for (int i = 0; i < 13; i++) {
            if (!tempcard[i].getIs_played()) {//kart oynanmamis
                if (tempcard[i].getCard_type() == tur) {//kart istenen turde
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    public Boolean helper_daha_yuksek_kart_varmi_belirli_turde(card[] tempcard, int tur, int value) {
        //oynanmamis kartlar arasinda bu turde value'dan yuksek kart var mi?
        Boolean result = false;
        for (int i = 0; i < 13; i++) {
            if (!tempcard[i].getIs_played()) {//kart oynanmamis
                if (tempcard[i].getCard_type() == tur) {//kart belirtilen turde
                    if (tempcard[i].getCard_value() > value) {//ve verilen degerden yuksek
                        result = true;
                        break;
                    }
                }
            }
        }

        return result;
    }

    /**
     * Returns 0 when no card of that type is on the center; real values start at 2, so 0 is below
     * every card.
     */
    public int helper_yerdeki_en_yuksek_kart_belirli_turde(int tur) {

        int helper1_buyuk_kart = 0;
        for (int i = 0; i < cards_at_center.size; i++) {
            if (cards_all[cards_at_center.get(i) - 102].getCard_type() == tur) {//belirtilen turde
                if (cards_all[cards_at_center.get(i) - 102].getCard_value() > helper1_buyuk_kart) {//en buyugumuz
                    helper1_buyuk_kart = cards_all[cards_at_center.get(i) - 102].getCard_value();
                }
            }
        }
        return helper1_buyuk_kart;
    }

    /**
     * Returns 0 when no koz is on the center, which every koz value exceeds.
     */
    public int helper_yerdeki_en_yuksek_koz() {
        int helper1_buyuk_kart = 0;
        for (int i = 0; i < cards_at_center.size; i++) {
            if (cards_all[cards_at_center.get(i) - 102].getCard_type() == koz) {//koz
                if (cards_all[cards_at_center.get(i) - 102].getCard_value() > helper1_buyuk_kart) {//en buyugumuz
                    helper1_buyuk_kart = cards_all[cards_at_center.get(i) - 102].getCard_value();
                }
            }
        }
        return helper1_buyuk_kart;

    }

    /**
     * The maximum is taken over every unplayed card in cards_all, including this hand and any card
     * still on the center. A hand card reaches it only by being that highest card itself. A led
     * ace therefore makes this return -1 for the other players.
     */
    public int helper6_en_yuksek_kart_belirli_turde(card[] tempcard1, int tur) //oyunda kalan kartlara gore bu turdeki en yuksek kart eldeyse indexini verir, yoksa -1.
    {
        int helper1_buyuk_kart = 0;
        //once oynanmamis tum kartlar arasinda en buyugu bul
        for (int i = 0; i < 52; i++) {
            if (!cards_all[i].getIs_played()) {//kart daha oynanmamis
                if (cards_all[i].getCard_type() == tur) {//belirtilen turde
                    if (cards_all[i].getCard_value() > helper1_buyuk_kart) {//en buyugumuz
                        helper1_buyuk_kart = cards_all[i].getCard_value();
                    }
                }
            }
        }
        for (int i = 0; i < 13; i++) {
            if (!tempcard1[i].getIs_played()) {//kart daha oynanmamis
                if (tempcard1[i].getCard_type() == tur) {//belirtilen turde
                    if (tempcard1[i].getCard_value() >= helper1_buyuk_kart) {//oyundaki en buyuk kart bizde
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Per type, the same test as helper6 but skipping koz. Because the maxima come from all
     * unplayed cards, this hand included, each test matches only the card holding its type's
     * maximum. The first such card in hand order is returned.
     */
    public int helper1_en_yuksek_kart_koz_haric(card[] tempcard)//elde, kendi turunde oyunda kalan en yuksek kart olan koz olmayan kartin indexi, yoksa -1.
    {
        int i;
        int helper1_karo_en_buyuk = 0, helper1_maca_en_buyuk = 0, helper1_kupa_en_buyuk = 0, helper1_sinek_en_buyuk = 0;

        for (i = 0; i < 52; i++) {
            if (!cards_all[i].getIs_played()) {//kart daha oynanmamis
                if (cards_all[i].getCard_type() == 0) {
                    if (cards_all[i].getCard_value() > helper1_karo_en_buyuk) {
                        helper1_karo_en_buyuk = cards_all[i].getCard_value();
                    }
                } else if (cards_all[i].getCard_type() == 1) {
                    if (cards_all[i].getCard_value() > helper1_maca_en_buyuk) {
                        helper1_maca_en_buyuk = cards_all[i].getCard_value();
                    }
                } else if (cards_all[i].getCard_type() == 2) {
                    if (cards_all[i].getCard_value() > helper1_kupa_en_buyuk) {
                        helper1_kupa_en_buyuk = cards_all[i].getCard_value();
                    }
                } else if (cards_all[i].getCard_type() == 3) {
                    if (cards_all[i].getCard_value() > helper1_sinek_en_buyuk) {
                        helper1_sinek_en_buyuk = cards_all[i].getCard_value();
                    }
                }
            }
        }

        for (i = 0; i < 13; i++) {
            if (!tempcard[i].getIs_played()) {//kart daha oynanmamis
                if ((tempcard[i].getCard_type() == 0 && tempcard[i].getCard_type() != koz && tempcard[i].getCard_value() >= helper1_karo_en_buyuk) || (tempcard[i].getCard_type() == 1 && tempcard[i].getCard_type() != koz && tempcard[i].getCard_value() == helper1_maca_en_buyuk) || (tempcard[i].getCard_type() == 2 && tempcard[i].getCard_type() != koz && tempcard[i].getCard_value() == helper1_kupa_en_buyuk) || (tempcard[i].getCard_type() == 3 && tempcard[i].getCard_type() != koz && tempcard[i].getCard_value() == helper1_sinek_en_buyuk)) {//kart benim elimde ve koz degil ve ayni zamanda oyundaki en buyuk turdeki kart
                    return i;
                }
            }
        }

        return -1;
    }

    /**
     * Like helper1_en_yuksek_kart_koz_haric, but koz cards qualify too. Hand order means the
     * lowest type that has such a card is returned.
     */
    public int helper2_en_yuksek_kart_koz_dahil(card[] tempcard) {
        int i;
        int helper1_karo_en_buyuk = 0, helper1_maca_en_buyuk = 0, helper1_kupa_en_buyuk = 0, helper1_sinek_en_buyuk = 0;

        for (i = 0; i < 52; i++) {
            if (!cards_all[i].getIs_played()) {//kart daha oynanmamis
                if (cards_all[i].getCard_type() == 0) {
                    if (cards_all[i].getCard_value() > helper1_karo_en_buyuk) {
                        helper1_karo_en_buyuk = cards_all[i].getCard_value();
                    }
                } else if (cards_all[i].getCard_type() == 1) {
                    if (cards_all[i].getCard_value() > helper1_maca_en_buyuk) {
                        helper1_maca_en_buyuk = cards_all[i].getCard_value();
                    }
                } else if (cards_all[i].getCard_type() == 2) {
                    if (cards_all[i].getCard_value() > helper1_kupa_en_buyuk) {
                        helper1_kupa_en_buyuk = cards_all[i].getCard_value();
                    }
                } else if (cards_all[i].getCard_type() == 3) {
                    if (cards_all[i].getCard_value() > helper1_sinek_en_buyuk) {
                        helper1_sinek_en_buyuk = cards_all[i].getCard_value();
                    }
                }
            }
        }

        for (i = 0; i < 13; i++) {
            if (!tempcard[i].getIs_played()) {//kart daha oynanmamis
                if ((tempcard[i].getCard_type() == 0 && tempcard[i].getCard_value() >= helper1_karo_en_buyuk) || (tempcard[i].getCard_type() == 1 && tempcard[i].getCard_value() == helper1_maca_en_buyuk) || (tempcard[i].getCard_type() == 2 && tempcard[i].getCard_value() == helper1_kupa_en_buyuk) || (tempcard[i].getCard_type() == 3 && tempcard[i].getCard_value() == helper1_sinek_en_buyuk)) {//kart benim elimde ve oyundaki en buyuk turdeki kart
                    return i;
                }
            }
        }
        return -1;
    }

    public Boolean helper3_koz_varmi(card[] tempcard) {
        //oynanmamis kartlar arasinda koz var mi?
        Boolean result = false;
        for (int i = 0; i < 13; i++) {
            if (!tempcard[i].getIs_played()) {//kart oynanmamis
                if (tempcard[i].getCard_type() == koz) {//kart koz
                    result = true;
                    break;
                }
            }
        }

        return result;
    }

    public Boolean helper4_koz_olmayan_kart_varmi(card[] tempcard) {
        //oynanmamis kartlar arasinda koz olmayan kart var mi?
        Boolean result = false;
        for (int i = 0; i < 13; i++) {
            if (!tempcard[i].getIs_played()) {//kart oynanmamis
                if (tempcard[i].getCard_type() != koz) {//kart koz degil
                    result = true;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Only unplayed cards are counted. Koz and empty types are set to 100 so they can never be the
     * minimum, and ties go to the lower type. For example, counts 3,0,5,3 with koz 2 become
     * 3,100,100,3 and give 0.
     */
    public int helper5_enaz_sayida_olan_kart_turu(card[] tempcard1)//hangi turde en AZ kartin oldugu output (koz ve bos turler haric). boyle tur yoksa 0 verir.

    {
        int helper_en_az_adet = 100;
        int i, output = 0;

        int helper_karo2 = 0, helper_maca2 = 0, helper_kupa2 = 0, helper_sinek2 = 0;
        for (i = 0; i < 13; i++) {
            if (!tempcard1[i].getIs_played() && tempcard1[i].getCard_type() == 0) {
                helper_karo2++;
            } else if (!tempcard1[i].getIs_played() && tempcard1[i].getCard_type() == 1) {
                helper_maca2++;
            } else if (!tempcard1[i].getIs_played() && tempcard1[i].getCard_type() == 2) {
                helper_kupa2++;
            } else if (!tempcard1[i].getIs_played() && tempcard1[i].getCard_type() == 3) {
                helper_sinek2++;
            }
        }
        int[] inttemp = new int[4];
        inttemp[0] = helper_karo2;
        inttemp[1] = helper_maca2;
        inttemp[2] = helper_kupa2;
        inttemp[3] = helper_sinek2;
        for (i = 0; i < 4; i++) {
            if (inttemp[i] == 0 || i == koz) {
                inttemp[i] = 100;
            }
        }
        helper_en_az_adet = inttemp[0];
        output = 0;
        for (i = 1; i < 4; i++) {
            if (inttemp[i] < helper_en_az_adet) {
                helper_en_az_adet = inttemp[i];
                output = i;
            }
        }

        return output;
    }

    /**
     * Needs exactly four entries at the center, since get(3) is read. If any koz is down, the
     * highest koz wins; otherwise the highest card of the led type wins. The all-same-type case is
     * that same rule with nothing off-type. Returns a player id, not a center position. The center
     * is left in place, so clear_cards_at_center has to run before the next trick is played.
     */
    public int decide_eli_alan() {//yerdeki dort kart oynandi; eli alan oyuncuyu bulur ve kartlari oynanmis olarak isaretler.

        card[] tempcard = new card[4];
        // Center values are 2..14, so starting each maximum at 0 guarantees the first candidate is
        // taken. result 0 stands for the first card played.
        int result = 0;
        int i;
        //declare temporary array
        for (i = 0; i < 4; i++) {
            tempcard[i] = cards_all[cards_at_center.get(i) - 102];
        }

        if (tempcard[0].getCard_type() == tempcard[1].getCard_type() && tempcard[0].getCard_type() == tempcard[2].getCard_type() && tempcard[0].getCard_type() == tempcard[3].getCard_type()) {//yerdeki dort kart ayni turde.
            //en buyuk degeri bul.
            int helper1_en_buyuk = 0;
            for (i = 0; i < 4; i++) {
                if (tempcard[i].getCard_value() > helper1_en_buyuk) {
                    helper1_en_buyuk = tempcard[i].getCard_value();
                    result = i;//result is index of cards at center
                }
            }
        } else {//yerdeki dort kart ayni turde degil.
            //once, yerde koz var mi, bulalim
            Boolean koz_cikmismi = false;
            for (i = 0; i < 4; i++) {
                if (tempcard[i].getCard_type() == koz) {//koz cikmis
                    koz_cikmismi = true;
                }
            }
            if (koz_cikmismi) {//eger koz cikmissa en buyuk koz alir
                int helper1_en_buyuk_koz = 0;
                for (i = 0; i < 4; i++) {
                    if (tempcard[i].getCard_type() == koz && tempcard[i].getCard_value() > helper1_en_buyuk_koz) {
                        helper1_en_buyuk_koz = tempcard[i].getCard_value();
                        result = i;
                    }
                }

            } else {//koz cikmamis, ilk kartin turunde en yuksek kart alir
                int helper1_en_buyuk_ilk_tur_kart_value = 0;
                for (i = 0; i < 4; i++) {
                    // Off-type cards are skipped, so in a trick without koz only the led type can
                    // win.
                    if ((tempcard[i].getCard_type() == tempcard[0].getCard_type()) && tempcard[i].getCard_value() > helper1_en_buyuk_ilk_tur_kart_value) {
                        helper1_en_buyuk_ilk_tur_kart_value = tempcard[i].getCard_value();
                        result = i;
                    }
                }
            }
        }

        // Only here do the four center cards become played. Until then, both the hand scans and
        // the cards_all scans still treat them as available.
        for (i = 0; i < cards_at_center.size; i++) {
            cards_all[cards_at_center.get(i) - 102].setIs_played(true);
        }
        // result is the center position of the winning card, and the parallel list turns it into
        // the player who played it.
        return cards_at_center_player_ids.get(result);
    }

    /**
     * Both lists are cleared together so their entries stay aligned for the next trick.
     */
    public void clear_cards_at_center() {
        cards_at_center.clear();
        cards_at_center_player_ids.clear();
    }

    public static void shuffle_int(int[] a) {
        int n = a.length;
        for (int i = 0; i < n; i++) {
            // Fisher–Yates step. Math.random() is below 1, so r lies in i..n-1, and each slot
            // swaps only with itself or a later slot.
            int r = i + (int) (Math.random() * (n - i));
            int swap = a[r];
            a[r] = a[i];
            a[i] = swap;
        }
    }

    /**
     * Inclusive on both ends, so rand_between(1, 6) returns 1 to 6. A new Random is built on every
     * call.
     */
    public int rand_between(int lowest_number, int highest_number) {
        Random rand = new Random();
        return rand.nextInt((highest_number - lowest_number) + 1) + lowest_number;
    }

    public void output_cards(card[] print_cards) {
        int i;
        String[] string_temp = new String[13];
        for (i = 0; i < 13; i++) {
            if (!print_cards[i].getIs_played()) {
                string_temp[i] = print_cards[i].getCard_type() + "-" + print_cards[i].getCard_value() + ", ";
            } else {
                string_temp[i] = " xxx, "; //kart oynanmis.
            }
        }

    }

}
