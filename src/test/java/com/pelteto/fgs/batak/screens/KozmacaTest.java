/*
 * Switches to Kozmaça from the menu and plays one game up to the score sheet. With a bid of 2 and
 * Yan Batma 3, it checks your first-game score against the tricks shown under your name.
 */
package com.pelteto.fgs.batak.screens;

import org.junit.Test;

import java.util.List;

import phone.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class KozmacaTest extends on_phone {

    @Test
    public void game_to_score_sheet() {
        start(3);
        tap("setting_icon");
        tap("Kozmaça");
        wait_for("image_elalmaz");
        // The menu's Kozmaça opens GameScreen_kozmaca with its bid dialog.
        assertTrue(screen() instanceof GameScreen_kozmaca);
        phone.shown trump = p.find("maca");
        assertTrue("maça shows as trump, top left", trump.x < 300 && trump.y < 300);
        for (int bid = 1; bid <= 13; bid++) {
            assertTrue(names().contains("image" + bid));
        }
        tap("image2");
        wait_for("(2)");
        // The other seats bid, then you lead.
        while (!your_turn()) {
            p.pass_time(0.05);
        }
        // Every seat shows its bid in parentheses, either a number or El almaz.
        assertEquals(4, names().stream().filter(n -> n.matches("\\((\\d+|El almaz)\\)")).count());

        List<phone.shown> sheet = play_to_sheet();
        int tricks = 0;
        for (phone.shown s : sheet) {
            // The condition y > 1000 picks your label, "N (2)", from the lower part of the screen.
            if (s.name.matches("\\d+ \\(2\\)") && s.y > 1000) {
                tricks = Integer.parseInt(s.name.split(" ")[0]);
            }
        }
        // Your tricks show under your name; bid 2 with Yan Batma 3.
        int points = tricks == 2 ? 20 : tricks < 2 ? -20 : tricks < 5 ? 20 + tricks - 2 : -10 * tricks;
        assertEquals(String.valueOf(points), row(sheet, "1. Oyun").get(0));
    }
}
