/*
 * Tests when the interstitial ad shows on the İhaleli score sheet, by reading the ad log collected
 * by StartTest.ads(). Before each sheet the sheet's draw is forced above 7, so only the game
 * number decides whether an ad shows.
 */
package com.pelteto.fgs.batak.screens;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.RandomXS128;

import org.junit.Test;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class AdTest extends on_phone {

    /**
     * Makes the sheet's draw of 1 to 9 come out above 7.
     */
    void draw_above_7() {
        long seed = 0;
        RandomXS128 random = new RandomXS128(seed);
        // Tries seeds from 0 upward until the first nextInt(9) + 1 of a RandomXS128 is above 7.
        while (random.nextInt(9) + 1 <= 7) {
            random.setSeed(++seed);
        }
        final long above_7 = seed;
        // MathUtils.random takes the found seed on the render thread, where the sheet makes its
        // draw.
        p.on_render_thread(() -> MathUtils.random.setSeed(above_7));
    }

    @Test
    public void from_game_three_the_sheet_shows_a_loaded_ad_and_the_next_one_loads() {
        start(3);
        assertEquals(asList("load requested", "loaded"), StartTest.ads());
        draw_above_7();
        open_sheet(2);
        p.pass_time(0.1);
        // In game 2 no ad shows even with the draw above 7; pass_time first lets any pending ad
        // work run.
        assertEquals(asList("load requested", "loaded"), StartTest.ads());
        tap("Devam");
        // Devam closes the sheet before the next one opens.
        assertNull(p.find("Toplam"));

        draw_above_7();
        open_sheet(3);
        p.pass_time(0.1);
        // In game 3 the ad loaded at launch shows and the next ad is requested at once.
        assertEquals(asList("load requested", "loaded", "shown", "load requested", "loaded"), StartTest.ads());

        // Shown again at once: the next is still loading, so the second call only loads.
        p.activity.showOrLoadInterstital();
        p.activity.showOrLoadInterstital();
        p.pass_time(0.1);
        // The first call shows the ad and requests a new one; the second finds nothing loaded, so
        // it only requests; then both loads finish.
        assertEquals(asList("load requested", "loaded", "shown", "load requested", "loaded", "shown", "load requested",
                "load requested", "loaded", "loaded"), StartTest.ads());
    }
}
