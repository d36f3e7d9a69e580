/*
 * Tests the launch: a full-screen window with no action bar, the libGDX view first in the layout
 * inside the content view, an ad requested and loaded, and the İhaleli screen with your 13 cards
 * and the bid dialog. AdTest also reads ads().
 */
package com.pelteto.fgs.batak.screens;

import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class StartTest extends on_phone {

    /**
     * Returns the messages ShadowLog recorded under the tag "Ads", in the order they were logged.
     */
    static List<String> ads() {
        List<String> out = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            out.add(item.msg);
        }
        return out;
    }

    @Test
    public void opens_full_screen_with_the_game_view_an_ad_and_the_ihaleli_screen() {
        start(3);
        assertTrue((p.activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertNull(p.activity.getActionBar());
        ViewGroup content = p.activity.findViewById(android.R.id.content);
        RelativeLayout layout = (RelativeLayout) content.getChildAt(0);
        // The libGDX view is the first child of the RelativeLayout, so any view added after it
        // draws on top.
        assertSame(((AndroidGraphics) p.activity.getGraphics()).getView(), layout.getChildAt(0));
        // At launch exactly one ad is requested and loaded.
        assertEquals(asList("load requested", "loaded"), ads());

        assertTrue(screen() instanceof GameScreen_ihale);
        wait_for("image0");
        // Once the deal is done, the menu icon, the game counter 1/5 and the 5 bid button show.
        assertTrue(names().containsAll(asList("setting_icon", "Oyun:1/5", "image5", "playername_bg2a_active")));
        assertEquals(13, hand().size());
    }
}
