/*
 * Base screen that lays out a card table from the display size at construction. set_dimens derives
 * card size, margins, spacing and center; read_settings loads speed, sound and yanbatma and turns
 * speed into animation timings. The skins, four seat name backgrounds and 52 hidden card actors
 * are then built from those sizes. Its Screen callbacks are empty except dispose. show_menu and
 * hide_menu keep table1_menu visibility and flag_isMenu_visible in step.
 */
package com.pelteto.fgs.batak.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.pelteto.fgs.batak.MyGdxGame;
import com.pelteto.fgs.batak.cardActor1;
import com.pelteto.fgs.batak.graph.Background;
import com.pelteto.fgs.batak.imageActor;
import com.pelteto.fgs.batak.prefs;
import com.pelteto.fgs.batak.tools;

public class DefaultScreen implements Screen {

    protected MyGdxGame game;
    public SpriteBatch batch;
    int screen_w, screen_h;
    public Background bg;
    Skin skin2, skin3;//skin2 player name bg text size, skin3 score bg text size
    int card_w, card_h, card_margin_x, card_margin_x2, card_margin_y, card_spacing, card_spacing2;//card_margin_y top player card margin top
    int player_cards_bottom_h; //player card bottom y position
    int pc_cards_bottom_h;
    int center_x, center_y;
    Image bottom_image;
    Label label_note;
    Table table1_menu, table4_results;
    /**
     * One actor per card image, indexed 0 to 51 in the order of game.res.card_images_n.
     */
    cardActor1[] cardActors2 = new cardActor1[52];
    Label[] label_score = new Label[4];
    Label[] label_name = new Label[4];
    imageActor imageView_koz;  //KOZ
    float duration_move_to_center;
    float duration_move_out;
    int counter_kacinci_oyun;
    imageActor menuToggleButton;
    int menu_button_width;

    int flag_player_to_start = 0;
    Boolean flag_canUserClick = false;
    Boolean flag_isMenu_visible = false;
    /**
     * setGameSpeed assigns delay in every branch during construction, so this initial value never
     * survives the constructor.
     */
    float delay = 0.3f;
    int counter_atilan_kart_sayisi = 0;
    MoveToAction moveAction;
    SequenceAction sequence;
    tools tool = new tools();
    /**
     * Seat-indexed: 0 bottom, 1 right, 2 top, 3 left, as positioned in the constructor.
     */
    Image[] playername_bg = new Image[4];
    int flag_player_to_move;
    TextButton[] menuButtons = new TextButton[7];


    Boolean setting_game_sound;
    int setting_game_speed;
    int setting_game_yanbatma;
    prefs pref;

    /**
     * Order matters: set_dimens fills card_w, card_h, center_x and center_y. The skins, name
     * backgrounds and card actors all read them, and would see zeros if built first.
     */
    DefaultScreen(MyGdxGame g) {
        game = g;
        batch = new SpriteBatch();
        screen_w = Gdx.graphics.getWidth();
        screen_h = Gdx.graphics.getHeight();
        bg = new Background();
        set_dimens();
        read_settings();
        skin2 = tool.setupSkin(card_w / 5);
        skin3 = tool.setupSkin(card_w / 4);


        //player name backgroud image bottom
        playername_bg[0] = new Image();
        playername_bg[0].setWidth(card_w);
        playername_bg[0].setHeight(card_w / 3);
        // With card_w 270 and card_h 337, integer math gives y = 589 - 18 = 571, just above the
        // bottom hand.
        playername_bg[0].setPosition(center_x - card_w / 2, card_h * 7 / 4 - card_w / 15);
        playername_bg[0].setDrawable(new TextureRegionDrawable(game.res.playername_bg_texture));

        playername_bg[2] = new Image();
        playername_bg[2].setWidth(card_w);
        playername_bg[2].setHeight(card_w / 2);
        playername_bg[2].setPosition(center_x - card_w / 2, screen_h - card_w / 2 + card_w / 5);
        playername_bg[2].setDrawable(new TextureRegionDrawable(game.res.playername_bg_texture));

        playername_bg[1] = new Image();
        playername_bg[1].setWidth(card_w / 2);
        playername_bg[1].setHeight(card_w);
        // Side seats use the rotated texture with width and height swapped. The x value starts
        // card_w*3/10 inside the right edge, so part of the image lies past it.
        playername_bg[1].setPosition((screen_w - card_w / 2) + card_w / 5, center_y - card_w / 2 + card_w / 4);
        playername_bg[1].setDrawable(new TextureRegionDrawable(game.res.playername_bg_texture2));

        playername_bg[3] = new Image();
        playername_bg[3].setWidth(card_w / 2);
        playername_bg[3].setHeight(card_w);
        playername_bg[3].setPosition(-card_w / 5, center_y - card_w / 2 + card_w / 4);
        playername_bg[3].setDrawable(new TextureRegionDrawable(game.res.playername_bg_texture2));
        set_cardActors();

    }

    public void show_menu() {
        table1_menu.setVisible(true);
        // Moves the menu toward the front of its parent's children so other actors do not cover
        // it.
        table1_menu.setZIndex(1001);
        flag_isMenu_visible = true;
    }

    public void hide_menu() {
        table1_menu.setVisible(false);
        flag_isMenu_visible = false;
    }

    @Override
    public void show() {

    }

    @Override
    public void render(float f) {

    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {

    }

    /**
     * Frees only what this class created; the card and name textures come from game.res and are
     * not disposed here.
     */
    @Override
    public void dispose() {
        batch.dispose();
        skin2.dispose();
        skin3.dispose();
    }

    public void read_settings() {
        // A new prefs is created on each call, and the stored speed is applied through
        // setGameSpeed.
        pref = new prefs();
        setting_game_speed = pref.getSpeed();
        setting_game_sound = pref.isSoundEffectsEnabled();
        setting_game_yanbatma = pref.getYanbatma();
        setGameSpeed(setting_game_speed);
    }


    private void set_dimens() {
        density = Math.max(1, Gdx.graphics.getDensity());//never below 1
        // For example, a 1080x2340 screen has 2340 > 1944, so card_w = 216 + 54 = 270 and card_h =
        // 337. That gives center_x = 540 and center_y = 1170 + 168 + 90 = 1428.
        if (screen_h > screen_w * 1.8) { //very tall screen
            card_w = screen_w / 5 + screen_w / 20;
            card_h = card_w * 5 / 4;
        } else if (screen_h > screen_w * 1.5) { //tall screen
            card_w = screen_w / 5 + screen_w / 30;
            card_h = card_w * 5 / 4;
        } else {
            if (screen_h > screen_w) {
                card_w = screen_w / 5;
                card_h = card_w * 5 / 4;
            } else {
                card_h = screen_h / 5;
                card_w = card_h * 4 / 5;
            }
        }
        center_x = screen_w / 2;
        center_y = screen_h / 2 + card_h / 2 + card_w / 3;

        card_margin_x = card_w / 4;
        card_margin_x2 = card_margin_x / 2;
        // card_spacing fits six cards between the margins (five gaps); card_spacing2 fits seven
        // within the halved margins (six gaps).
        card_spacing = (screen_w - (card_margin_x * 2) - card_w) / 5;
        card_spacing2 = (screen_w - (card_margin_x2 * 2) - card_w) / 6;
        // On wide screens the gap is capped at 3/5 of card_w and both rows are re-centred. At
        // 1920x1080, card_w is 172 and spacing 332 exceeds 103. So card_spacing = card_spacing2 =
        // 103, card_margin_x = (1920 - 687) / 2 = 616 and card_margin_x2 = (1920 - 790) / 2 = 565.
        if (card_spacing > (card_w * 3 / 5)) {
            card_spacing = card_w * 3 / 5;
            card_margin_x2 = (screen_w - (card_spacing * 6 + card_w)) / 2;
            card_spacing2 = card_spacing;
            card_margin_x = (screen_w - (card_spacing * 5 + card_w)) / 2;
        }
        card_margin_y = card_w / 5;
        player_cards_bottom_h = card_margin_y;
        // Bottom y of the top row, so its upper edge sits card_margin_y below the screen top.
        pc_cards_bottom_h = screen_h - card_h - card_margin_y;
        menu_button_width = (int) (card_h * 1.2);
    }

    float density;

    /**
     * Speeds 2 and 1 give slower 0.4 and 0.6 moves. Any other value, including 0 or an unknown
     * stored one, falls to the fastest 0.3 timings.
     */
    public void setGameSpeed(int speed) {
        if (speed == 2) {
            duration_move_to_center = 0.4f;
            duration_move_out = 0.4f;
            delay = 0.4f;
        } else if (speed == 1) {
            duration_move_to_center = 0.6f;
            duration_move_out = 0.6f;
            delay = 0.5f;
        } else {
            duration_move_to_center = 0.3f;
            duration_move_out = 0.3f;
            delay = 0.3f;
        }
    }

    private void set_cardActors() {
        for (int i = 0; i < 52; i++) {
            // Each actor gets its image, the computed size and a distinct value from 102 to 153,
            // and starts hidden and unclickable.
            cardActors2[i] = new cardActor1(game.res.card_images_n[i], card_w, card_h, 102 + i);
            cardActors2[i].setVisible(false);
            cardActors2[i].setClikable(false);
        }
    }

}
