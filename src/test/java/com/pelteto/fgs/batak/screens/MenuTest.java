/*
 * Drives the menu opened from setting_icon. It checks that the sound, speed and Yan Batma settings
 * are saved and read back after the app restarts, that Çıkış closes the activity, that card taps
 * are held while the menu is open, and that restarting a game from the menu drops the computer
 * moves the old deal had scheduled.
 */
package com.pelteto.fgs.batak.screens;

import org.junit.Test;

import java.util.List;

import phone.phone;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MenuTest extends on_phone {

    @Test
    public void settings_are_saved_and_read_back_and_cikis_closes_the_app() {
        start(3);
        tap("setting_icon");
        // Each tap changes a setting in place; the speed goes from 3/3 to 1/3.
        tap("Ses: Açık");
        tap("Oyun Hızı: 3/3");
        wait_for("Ses: Kapalı");
        wait_for("Oyun Hızı: 1/3");
        // Tapping logo2 closes the menu.
        tap("logo2");
        assertNull(p.find("Çıkış"));

        tap("setting_icon");
        tap("Kozmaça");
        wait_for("image_elalmaz");
        tap("setting_icon");
        tap("Yan Batma: 3");
        wait_for("Yan Batma: (yok)");
        tap("Devam");
        assertNull(p.find("Çıkış"));
        tap("setting_icon");
        // Çıkış stops the app and destroys the activity.
        tap("Çıkış");
        p.pass_time(0.2);
        assertFalse(p.is_running());
        assertTrue(p.activity.isDestroyed());

        // start() is not used here, because it would write speed 3 and hide the saved 1/3.
        p = new phone().start();
        tap("setting_icon");
        wait_for("Ses: Kapalı");
        wait_for("Oyun Hızı: 1/3");
        // The Yan Batma and sound values are also read back on the Kozmaça screen.
        tap("Kozmaça");
        tap("setting_icon");
        wait_for("Yan Batma: (yok)");
        wait_for("Ses: Kapalı");
        tap("İhaleli");
        wait_for("image0");
        assertTrue(screen() instanceof GameScreen_ihale);
    }

    @Test
    public void card_taps_wait_while_the_menu_is_open_and_a_game_restarts_from_its_button() {
        start(3);
        tap("setting_icon");
        tap("İhaleli");
        assertNull(p.find("Çıkış"));
        tap("image13");
        // Chooses the type of your first card as trump, so you hold at least one trump.
        tap(IhaleliTest.SUITS[type(hand().get(0))]);
        while (!your_turn()) {
            p.pass_time(0.05);
        }
        tap("setting_icon");
        // With the menu open, none of these taps takes a card.
        for (phone.shown card : hand()) {
            p.tap(card);
        }
        assertEquals(13, hand().size());
        // A second tap on setting_icon closes the menu; after that a card is taken, and one second
        // later 12 cards remain.
        tap("setting_icon");
        play_a_card();
        p.pass_time(1);
        assertEquals(12, hand().size());
    }

    @Test
    public void a_restart_drops_what_the_old_deal_had_scheduled() {
        // The game runs at speed 1 and you bid 6; then İhaleli restarts, and three seconds give
        // any bid or trump left from the old deal time to show.
        start(1);
        tap("image6");
        tap("setting_icon");
        tap("İhaleli");
        p.pass_time(3);
        List<String> names = names();
        assertTrue(names.contains("image0"));
        assertFalse("no bids from the old deal", names.contains("PAS"));
        // No suit name shows, so no trump dialog or icon is left from the old deal.
        assertFalse("no trump from the old deal", names.stream().anyMatch(asList(IhaleliTest.SUITS)::contains));

        tap("setting_icon");
        tap("Kozmaça");
        // The same check for Kozmaça: after bidding 2 and restarting, no bid label shows and it is
        // not your turn.
        tap("image2");
        tap("setting_icon");
        tap("Kozmaça");
        p.pass_time(3);
        assertTrue(names().contains("image_elalmaz"));
        assertFalse("no bids from the old deal", names().stream().anyMatch(n -> n.matches("\\((\\d+|El almaz)\\)")));
        assertFalse(your_turn());
    }
}
