package com.pelteto.fgs.batak.screens;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;

public class ScoreTest extends on_phone {

    /**
     * Scores one İhaleli game of the given bidder and bid from each seat's tricks.
     */
    int[] ihaleli(final int bidder, final int bid, final int... tricks) {
        final GameScreen_ihale s = (GameScreen_ihale) screen();
        return read(() -> {
            s.counter_kacinci_oyun = 1;
            s.batak.setEnyuksek_ihaleye_giren(bidder);
            s.batak.setIhale_sayi(bid);
            for (int i = 0; i < 4; i++) {
                s.player[i].setPuan(tricks[i]);
            }
            s.puan_hesapla();
            int[] points = new int[4];
            for (int i = 0; i < 4; i++) {
                points[i] = s.player[i].get_oyun_puanlari(1);
            }
            return points;
        });
    }

    /**
     * Scores one Kozmaça game with the given Yan Batma limit (0 for none) from each seat's bid and
     * tricks, written bid, tricks, bid, tricks...
     */
    int[] kozmaca(final int yan_batma, final int... bids_and_tricks) {
        final GameScreen_kozmaca s = (GameScreen_kozmaca) screen();
        return read(() -> {
            s.counter_kacinci_oyun = 1;
            s.setting_game_yanbatma = yan_batma;
            for (int i = 0; i < 4; i++) {
                s.player[i].setTahmin(bids_and_tricks[2 * i]);
                s.player[i].setPuan(bids_and_tricks[2 * i + 1]);
            }
            s.puan_hesapla();
            int[] points = new int[4];
            for (int i = 0; i < 4; i++) {
                points[i] = s.player[i].get_oyun_puanlari(1);
            }
            return points;
        });
    }

    @Test
    public void ihaleli_and_kozmaca_scores() {
        start(3);
        // Made: tricks x 10; a seat with no trick: -bid x 10.
        assertArrayEquals(new int[] {40, 70, -60, 20}, ihaleli(1, 6, 4, 7, 0, 2));
        // Short: -bid x 10 for the bidder.
        assertArrayEquals(new int[] {-70, 30, 50, 30}, ihaleli(0, 7, 5, 3, 5, 3));

        tap("setting_icon");
        tap("Kozmaça");
        wait_for("image_elalmaz");
        // Made, short, El Almaz without and with a trick.
        assertArrayEquals(new int[] {40, -50, 50, -50}, kozmaca(3, 4, 4, 5, 3, 0, 0, 0, 2));
        // Over the bid: the extra tricks count until the limit is reached.
        assertArrayEquals(new int[] {42, -70, 41, -60}, kozmaca(3, 4, 6, 4, 7, 4, 5, 3, 6));
        assertArrayEquals(new int[] {41, -60, 10, -20}, kozmaca(2, 4, 5, 4, 6, 1, 1, 2, 1));
        assertArrayEquals(new int[] {31, 52, -50, 50}, kozmaca(0, 2, 13, 5, 7, 0, 1, 0, 0));
    }
}
