package com.pelteto.fgs.batak.screens;

import android.content.Context;

import com.pelteto.fgs.batak.MyGdxGame;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import phone.phone;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

/**
 * Runs the app from AndroidLauncher on the stand-in phone, and plays it by tapping what the screen
 * shows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class on_phone {

    phone p;

    /**
     * Saves the game speed, as the menu would, and starts the app.
     */
    void start(int speed) {
        RuntimeEnvironment.getApplication().getSharedPreferences("myprefsPisti", Context.MODE_PRIVATE).edit()
                .putInt("speed", speed).commit();
        p = new phone().start();
    }

    @After
    public void close() {
        if (p != null) {
            p.close();
        }
    }

    DefaultScreen screen() {
        return (DefaultScreen) ((MyGdxGame) p.activity.getApplicationListener()).getScreen();
    }

    <T> T read(final Callable<T> value) {
        final List<T> out = new ArrayList<T>();
        p.on_render_thread(() -> {
            try {
                out.add(value.call());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        return out.get(0);
    }

    phone.shown wait_for(String name) {
        phone.shown s = p.wait_for(name, 20);
        assertNotNull(name + " should show", s);
        return s;
    }

    void tap(String name) {
        p.tap(wait_for(name));
    }

    /**
     * The names of what the screen shows, trimmed.
     */
    List<String> names() {
        List<String> names = new ArrayList<String>();
        for (phone.shown s : p.screen()) {
            names.add(s.name.trim());
        }
        return names;
    }

    /**
     * Your cards: those shown in the lower part of the screen.
     */
    List<phone.shown> hand() {
        List<phone.shown> hand = new ArrayList<phone.shown>();
        for (phone.shown s : p.screen()) {
            if (s.name.matches("k1\\d\\d") && s.y > 1300) {
                hand.add(s);
            }
        }
        return hand;
    }

    static int type(phone.shown card) {
        return (Integer.parseInt(card.name.substring(1)) - 102) / 13;
    }

    boolean your_turn() {
        final DefaultScreen s = screen();
        return read(() -> s.flag_canUserClick && !s.flag_isMenu_visible);
    }

    /**
     * Taps your cards in turn until the game takes one, and returns it.
     */
    phone.shown play_a_card() {
        for (phone.shown card : hand()) {
            p.tap(card);
            if (!your_turn()) {
                return card;
            }
        }
        fail("no card of the hand was taken");
        return null;
    }

    /**
     * Plays your turns until the score sheet shows, and returns what it shows.
     */
    List<phone.shown> play_to_sheet() {
        long end = System.nanoTime() + 120_000_000_000L;
        while (System.nanoTime() < end) {
            if (your_turn()) {
                play_a_card();
            } else if (p.find("Toplam") != null) {
                return p.screen();
            } else {
                p.pass_time(0.05);
            }
        }
        fail("the score sheet did not show");
        return null;
    }

    /**
     * Opens the İhaleli score sheet of the given game as the end of its last trick does, with seat
     * 0 as the bidder and the trick's winner.
     */
    void open_sheet(int game) {
        final GameScreen_ihale s = (GameScreen_ihale) screen();
        p.on_render_thread(() -> {
            s.counter_kacinci_oyun = game;
            s.counter_kacinci_el = 13;
            s.batak.setEnyuksek_ihaleye_giren(0);
            s.batak.setIhale_sayi(5);
            s.batak.setFlag_eli_alan(0);
            s.final_action();
        });
        wait_for("Toplam");
    }

    /**
     * The texts shown in the row of the shown actor, left to right after it.
     */
    static List<String> row(List<phone.shown> screen, String first) {
        phone.shown head = null;
        for (phone.shown s : screen) {
            if (s.name.equals(first)) {
                head = s;
            }
        }
        List<phone.shown> cells = new ArrayList<phone.shown>();
        for (phone.shown s : screen) {
            if (Math.abs(s.center_y() - head.center_y()) < 5 && s.x > head.x) {
                cells.add(s);
            }
        }
        cells.sort((a, b) -> a.x - b.x);
        List<String> row = new ArrayList<String>();
        for (phone.shown s : cells) {
            row.add(s.name);
        }
        return row;
    }
}
