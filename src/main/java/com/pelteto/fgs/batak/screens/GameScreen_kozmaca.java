/*
 * Runs a four-seat trick-taking card game on a libGDX stage, where seat 0 is played by touch and
 * seats 1 to 3 are chosen by the batak_kozmaca engine. A deal flows from new_game through
 * ihale_loop_before (computer bids up to seat 0), the bid dialog and ihale_loop_after (the
 * remaining bids, then the starting seat leads). Play then runs through move_card_toCenter, which
 * chains the seats in order, and deal_action after the fourth card. move_out and final_action
 * follow, and final_action starts the next trick or, after thirteen, scores the deal and shows the
 * sheet. The steps hand off through Timer tasks and finished stage actions rather than a loop, so
 * the shared counters and flags stay consistent only through this order of calls. Five games make
 * a series, and a pause menu changes settings, restarts the series, switches to GameScreen_ihale
 * or exits.
 */
package com.pelteto.fgs.batak.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.pelteto.fgs.batak.MyGdxGame;
import com.pelteto.fgs.batak.batak_kozmaca;
import com.pelteto.fgs.batak.cardActor1;
import com.pelteto.fgs.batak.imageActor;
import com.pelteto.fgs.batak.imageActor2;
import com.pelteto.fgs.batak.player;

/**
 * The fields below hold the state of the running deal. The screen sizes, skins, card actors,
 * labels, menu widgets, settings and delay values used throughout are inherited.
 */
public class GameScreen_kozmaca extends DefaultScreen {
    public Stage stage;

    /**
     * Text buttons for the bid choices; only create_ihale_dialog fills them, and the constructor
     * builds the icon dialog instead.
     */
    TextButton[] buttons_ihale_dialog = new TextButton[14];

    /**
     * Cards in the current trick, 0 to 4: move_card_toCenter raises it, the action after the move
     * calls deal_action at 4, and deal_action puts it back to 0.
     */
    int counter_ortaya_atilan_kart_sayisi = 0;

    /**
     * Seat that bids first and then leads the first trick of the deal. new_game(-1) and
     * new_game(0) set it to 0, and each following game moves it one seat on, from 3 back to 0.
     */
    int flag_player_to_start_ihale = 0;
    /**
     * Trick number, 1 at the start of each deal. final_action raises it right after scheduling its
     * delayed task, so that task sees the value for the next trick.
     */
    int counter_kacinci_el = 0;

    /**
     * Engine that deals the hands, keeps the center cards, checks seat 0's plays, picks the
     * computer plays and bids, and names each trick's winner.
     */
    batak_kozmaca batak = new batak_kozmaca();

    /**
     * Each seat holds its bid (setTahmin), its tricks in the deal (getPuan, which puan_hesapla
     * later turns into points) and its running total.
     */
    player[] player = new player[4];

    /**
     * Touchable bid icons: index k stands for a bid of k + 1 for k below 13, and index 13 for no
     * tricks.
     */
    imageActor2[] ihale_icons_actor = new imageActor2[14];

    imageActor2 menu_logo_image;

    Table table2_ihale_dialog;

    /**
     * Builds every widget once, then starts the first deal before taking input. The labels must
     * exist before new_game runs, since it writes into label_note, label_name and label_score.
     */
    public GameScreen_kozmaca(final MyGdxGame game) {
        super(game);
        ScreenViewport viewport = new ScreenViewport();
        stage = new Stage(viewport);

        for (int k = 0; k < 14; k++) {
            // Actor 13 is the no-tricks choice and takes bid texture 14; every other actor takes
            // the texture with its own index.
            if (k == 13)
                ihale_icons_actor[k] = new imageActor2(this.game.res.texture_ihale[14], card_w / 3, card_w / 3, k);
            else
                ihale_icons_actor[k] = new imageActor2(this.game.res.texture_ihale[k], card_w / 3, card_w / 3, k);
            ihale_icons_actor[k].setClikable(true);
            final int final_k = k;
            // final_k keeps the loop value for the listener, which runs later, so each icon passes
            // its own index to ihale_dialog_action.
            ihale_icons_actor[k].addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    ihale_dialog_action(final_k);
                    return true;
                }
            });
        }

        create_menu_button();

        create_menu_table();


        create_ihale_dialog2();

        create_and_add_labels();

        // Actors added later draw over earlier ones; the card actors that new_game adds come after
        // all of these.
        stage.addActor(menuToggleButton);
        stage.addActor(table1_menu);
        stage.addActor(table2_ihale_dialog);
        stage.addActor(imageView_koz);
        stage.addActor(label_note);

        // flag_player_to_start is reset here and in new_game2, but the deal itself runs from
        // flag_player_to_start_ihale.
        flag_player_to_start = 0;
        new_game(-1);

        // The stage gets input only once the first deal is set up, so no touch reaches a widget
        // before that.
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        // Each frame clears to solid green, advances all actor actions by the frame time and
        // draws. The card moves, and the game steps that follow them, are driven from here.
        Gdx.gl.glClearColor(0, 128 / 255f, 1 / 255f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void dispose() {
        // The input processor is unset first so that no event reaches the stage after it is
        // disposed. The timer's tasks would still run on this screen, so they go too.
        Gdx.input.setInputProcessor(null);
        Timer.instance().clear();
        stage.dispose();
        super.dispose();
    }

    /**
     * Builds the hidden pause menu: the logo and seven buttons in one column, sized from card_w
     * and card_h so it scales with the card size.
     */
    private void create_menu_table() {
        int logo_w = card_h + card_w / 2;
        int button_h = card_w / 3;
        int pad = card_w / 15;
        int logo_h = logo_w * 2 / 5;
        int table_w = pad * 4 + logo_w;
        // Height leaves room for seven buttons, the logo and sixteen pads. The cells use nine of
        // the pads: one above each button and two below the logo.
        int table_h = button_h * 7 + logo_h + pad * 16;


        // The logo acts as button 5, which only closes the menu.
        menu_logo_image = new imageActor2(game.res.textureRegion_logo_at_menu, logo_w, logo_h, 5);
        menu_logo_image.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                menuButton_action(5);
                return true;
            }
        });
        // The default texts match sound on, speed 1 and a limit of 3, and the checks below switch
        // them to the stored settings so the menu shows these from the start. A limit other than 2
        // or 0 shows as 3.
        String[] menu_labels = new String[7];
        menu_labels[0] = "İhaleli";
        menu_labels[1] = "Kozmaça";
        menu_labels[2] = "Ses: Açık";
        menu_labels[3] = "Oyun Hızı: 1/3";
        menu_labels[4] = "Yan Batma: 3";
        menu_labels[5] = "Devam";
        menu_labels[6] = "Çıkış";
        if (!setting_game_sound)
            menu_labels[2] = "Ses: Kapalı";
        if (setting_game_speed == 2)
            menu_labels[3] = "Oyun Hızı: 2/3";
        else if (setting_game_speed == 3)
            menu_labels[3] = "Oyun Hızı: 3/3";
        if (setting_game_yanbatma == 2)
            menu_labels[4] = "Yan Batma: 2";
        else if (setting_game_yanbatma == 0)
            menu_labels[4] = "Yan Batma: (yok)";

        // Index k in menuButtons is the value menuButton_action receives, so the order of
        // menu_labels decides what each button does.
        for (int k = 0; k < 7; k++) {
            menuButtons[k] = new TextButton(menu_labels[k], skin2);
            final int final_k = k;
            menuButtons[k].addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    menuButton_action(final_k);
                    return true;
                }
            });
        }
        table1_menu = new Table(skin2);
        // Centered horizontally and raised card_w above the vertical center.
        table1_menu.setBounds(screen_w / 2 - table_w / 2, screen_h / 2 - table_h / 2 + card_w, table_w, table_h);
        table1_menu.setBackground(new TextureRegionDrawable(game.res.textureRegion_table_bg2b));
        table1_menu.add(menu_logo_image).width(logo_w).height(logo_h).padBottom(pad * 2);
        table1_menu.row();

        for (int k = 0; k < 7; k++) {
            table1_menu.add(menuButtons[k]).width(logo_w).height(button_h).padTop(pad);
            table1_menu.row();
        }
        // Starts hidden; the gear icon toggles it.
        table1_menu.setVisible(false);
        table1_menu.setZIndex(100);
    }

    /**
     * Handles menu button k in the order create_menu_table built them: 0 switches screens, 1
     * restarts the series, 2 to 4 cycle settings, 5 closes the menu and 6 exits.
     */
    public void menuButton_action(int k) {

        // This screen is disposed before the switch, and disposing also clears the shared timer,
        // so no task of this deal runs on the new screen.
        if (k == 0) {
            dispose();
            game.setScreen(new GameScreen_ihale(game));
        } else if (k == 1) {
            // The old deal's bids and moves still on the timer would run on the new deal.
            Timer.instance().clear();
            // Starts a new five-game series with new computer players.
            new_game(0);
            hide_menu();
        } else if (k == 2) {
            // Flips sound and saves the choice. Each sound checks the flag just before it plays,
            // so the change holds from the next sound.
            if (setting_game_sound) {
                setting_game_sound = false;
                menuButtons[k].setText("Ses: Kapalı");
            } else {
                setting_game_sound = true;
                menuButtons[k].setText("Ses: Açık");
            }
            pref.setSoundEffectsEnabled(setting_game_sound);
        } else if (k == 3) {
            // Speed cycles 1, 2, 3, 1. A value outside 1 to 3 keeps its text but is still applied
            // and saved below.
            if (setting_game_speed == 1) {
                setting_game_speed = 2;
                menuButtons[k].setText("Oyun Hızı: 2/3");
            } else if (setting_game_speed == 2) {
                setting_game_speed = 3;
                menuButtons[k].setText("Oyun Hızı: 3/3");

            } else if (setting_game_speed == 3) {
                setting_game_speed = 1;
                menuButtons[k].setText("Oyun Hızı: 1/3");

            }
            // The new speed is applied through setGameSpeed and then stored with pref.
            setGameSpeed(setting_game_speed);
            pref.setSpeed(setting_game_speed);
        } else if (k == 4) {
            // The limit cycles 0, 2, 3, 0, and any value other than 0 or 2 falls to the last
            // branch and becomes 0. puan_hesapla reads the limit when the deal is scored, so a
            // change also counts for the deal in progress.
            if (setting_game_yanbatma == 0) {
                setting_game_yanbatma = 2;

                menuButtons[k].setText("Yan Batma: 2");

            } else if (setting_game_yanbatma == 2) {
                setting_game_yanbatma = 3;

                menuButtons[k].setText("Yan Batma: 3");

            } else {
                setting_game_yanbatma = 0;
                menuButtons[k].setText("Yan Batma: (yok)");

            }
            pref.setYanbatma(setting_game_yanbatma);
        } else if (k == 5) {
            hide_menu();

        } else if (k == 6) {
            // Ends the whole application, not only this screen.
            Gdx.app.exit();
        }

    }

    /**
     * Places a gear icon a quarter card wide near the top right corner; the trump icon below sits
     * at the same height near the top left.
     */
    private void create_menu_button() {
        menuToggleButton = new imageActor(game.res.textureRegion_setting_icon, screen_w - card_w / 4 - card_w / 3, screen_h - card_w / 4 - card_w / 3,
                card_w / 4, card_w / 4);

        menuToggleButton.setZIndex(1000);
        menuToggleButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The toggle follows the menu table's own visibility rather than a separate flag.
                if (table1_menu.isVisible())
                    hide_menu();
                else
                    show_menu();
                return true;
            }
        });

        // The trump icon uses texture_koz[1], and nothing in this class changes it.
        imageView_koz = new imageActor(game.res.texture_koz[1], card_w / 4, screen_h - card_w / 4 - card_w / 3,
                card_w / 4, card_w / 4);
        imageView_koz.setZIndex(1000);
        imageView_koz.setVisible(true);
    }


    /**
     * Four icons per row give rows of 4, 4 and 4, then icon 12 alone with the no-tricks icon
     * spanning the other three columns. Each cell has small_pad on both sides, so tablo_w is four
     * icons plus eight pads. tablo_w1 is three icons plus the six pads of three cells, minus its own
     * two. With card_w 200: icon_w 80, small_pad 10, tablo_w1 280, tablo_w 400.
     */
    private void create_ihale_dialog2() {
        int icon_w = card_w / 5 * 2;
        int small_pad = card_w / 20;
        int tablo_w1 = icon_w * 3 + small_pad * 4;
        int tablo_w = icon_w * 4 + small_pad * 8;
        table2_ihale_dialog = new Table(skin3);
        // The dialog is centered horizontally, and its bottom edge sits at the vertical middle of
        // the screen, so it fills the upper middle.
        table2_ihale_dialog.setBounds(screen_w / 2 - tablo_w / 2, screen_h / 2, tablo_w, tablo_w);
        table2_ihale_dialog.setBackground(new TextureRegionDrawable(game.res.textureRegion_table_bg2b));
        for (int k = 0; k < 13; k++) {
            table2_ihale_dialog.add(ihale_icons_actor[k]).width(icon_w).height(icon_w).pad(small_pad);
            // A row ends after icons 3, 7 and 11, so icon 12 opens the fourth row.
            if (k % 4 == 3)
                table2_ihale_dialog.row();
        }
        // colspan(3) lets the wide no-tricks icon fill the three cells left in the last row.
        table2_ihale_dialog.add(ihale_icons_actor[13]).width(tablo_w1).height(icon_w).pad(small_pad)
                .colspan(3);
        table2_ihale_dialog.setVisible(false);
        table2_ihale_dialog.setZIndex(100);
    }

    /**
     * Builds a text-button version of the bid dialog in the same layout: three rows of four, then
     * button 12 and a wide button across three columns. It assigns table2_ihale_dialog and the
     * entries of buttons_ihale_dialog.
     */
    private void create_ihale_dialog() {
        // Width of the wide last button: three half-card cells and four pads. With card_w 200,
        // that is 300 + 40 = 340.
        int min_w = card_w / 2 * 3 + card_w / 20 * 4;
        String[] labels = new String[14];
        labels[0] = "1";
        labels[1] = "2";
        labels[2] = "3";
        labels[3] = "4";
        labels[4] = "5";
        labels[5] = "6";
        labels[6] = "7";
        labels[7] = "8";
        labels[8] = "9";
        labels[9] = "10";
        labels[10] = "11";
        labels[11] = "12";
        labels[12] = "13";
        labels[13] = "EL ALMAZ";
        for (int k = 0; k < 14; k++) {
            buttons_ihale_dialog[k] = new TextButton(labels[k], skin3);
            final int final_k = k;
            buttons_ihale_dialog[k].addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    ihale_dialog_action(final_k);
                    return true;
                }
            });
        }
        // The table is 2.5 card widths wide, centered horizontally, and a little over two card
        // widths high.
        table2_ihale_dialog = new Table(skin3);
        table2_ihale_dialog.setBounds(screen_w / 2 - card_w - card_w / 4, screen_h / 2 - card_w / 8,
                card_w * 2 + card_w / 2, card_w * 2 + card_w / 8);
        table2_ihale_dialog.setBackground(new TextureRegionDrawable(game.res.textureRegion_table_bg2d));
        for (int k = 0; k < 13; k++) {
            table2_ihale_dialog.add(buttons_ihale_dialog[k]).minWidth(card_w / 2).pad(card_w / 20);
            if (k % 4 == 3)
                table2_ihale_dialog.row();
        }
        table2_ihale_dialog.add(buttons_ihale_dialog[13]).minWidth(min_w).pad(card_w / 20)
                .colspan(3);
        table2_ihale_dialog.setVisible(false);
        table2_ihale_dialog.setZIndex(100);
    }

    //Dialog table
    private void ihale_dialog_action(int k) {
        // Maps icon k to a bid of k + 1 for k from 0 to 12. Index 13, or any other value, leaves
        // 0, which means taking no tricks and shows as (El Almaz).
        int ihale = 0;
        if (k == 0)
            ihale = 1;
        else if (k == 1)
            ihale = 2;
        else if (k == 2)
            ihale = 3;
        else if (k == 3)
            ihale = 4;
        else if (k == 4)
            ihale = 5;
        else if (k == 5)
            ihale = 6;
        else if (k == 6)
            ihale = 7;
        else if (k == 7)
            ihale = 8;
        else if (k == 8)
            ihale = 9;
        else if (k == 9)
            ihale = 10;
        else if (k == 10)
            ihale = 11;
        else if (k == 11)
            ihale = 12;
        else if (k == 12)
            ihale = 13;
        if (ihale > 0)
            label_score[0].setText("(" + ihale + ")");
        else
            label_score[0].setText("(El Almaz)");

        // Seat 0's bid is stored so puan_hesapla and the score labels can read it later.
        player[0].setTahmin(ihale);
        table2_ihale_dialog.setVisible(false);

        // Hands over to the rest of the bidding from the same starting seat that ihale_loop_before
        // used.
        ihale_loop_after(flag_player_to_start_ihale);

    }

    /**
     * Scores the finished deal, then builds and shows the five-game score sheet as a new
     * table4_results, which it adds to the stage.
     */
    private void create_and_display_results_table2() {
        // From game 3 on, random(1, 9) above 7 asks for an interstitial, which is a chance of 2 in
        // 9.
        int ran = MathUtils.random(1, 9);
        if (counter_kacinci_oyun > 2 && ran > 7)
            game.actionResolver.showOrLoadInterstital();
        // Column widths come from card_w: name_w for the row titles and nameRotated_h for each of
        // the four player columns.
        int nameRotated_h = card_w / 3 + card_w / 10;
        int name_w = card_w / 2 + card_w / 6;
        int table1_h = card_w / 3;
        int table2_w = card_w;
        int blank_w = card_w / 5;
        // With card_w 200: nameRotated_h is 86, name_w is 133, table1_w is 4 * 86 + 133 = 477 and
        // table1_w2 is 457.
        int table1_w = nameRotated_h * 4 + name_w;
        int table1_w2 = table1_w - blank_w / 2;
        int table_full_h = table1_h * 6 + table2_w + card_w / 2;
        Label[] label_kacinci_oyun = new Label[5];
        Label[] label_name = new Label[5];
        Label[] label_score1 = new Label[5];
        Label[] label_score2 = new Label[5];
        Label[] label_score3 = new Label[5];
        Label[] label_score4 = new Label[5];
        Label label_total = new Label("Toplam", skin2, "blue");
        Label[] label_total_score = new Label[4];
        Container[] name_containers = new Container[5];
        // Scoring comes first, so this game's score and the new totals are in the player objects
        // when the labels read them.
        puan_hesapla();
        int n = 0;
        // Column titles: index 0 is blank over the row titles, and index k names player k - 1.
        // Each sits in a transformed Container turned 90 degrees about its top left corner,
        // because a plain Label does not draw rotated.
        for (int k = 0; k < 5; k++) {
            n++;
            label_kacinci_oyun[k] = new Label(n + ". Oyun", skin2);
            if (k == 0)
                label_name[k] = new Label(" ", skin2);
            else
                label_name[k] = new Label(player[k - 1].getName(), skin2);
            name_containers[k] = new Container<Label>(label_name[k]);
            name_containers[k].setTransform(true);
            name_containers[k].setOrigin(0, name_containers[k].getPrefHeight());
            name_containers[k].setRotation(90);//here just set the rotation

        }
        // Only games played so far get score labels, read as get_oyun_puanlari(1) up to the
        // current game. Later slots stay null, and their cells are added empty.
        for (int k = 0; k < counter_kacinci_oyun; k++) {
            label_score1[k] = new Label("" + player[0].get_oyun_puanlari(k + 1), skin2);
            label_score2[k] = new Label("" + player[1].get_oyun_puanlari(k + 1), skin2);
            label_score3[k] = new Label("" + player[2].get_oyun_puanlari(k + 1), skin2);
            label_score4[k] = new Label("" + player[3].get_oyun_puanlari(k + 1), skin2);
        }

        TextButton button = new TextButton("Devam", skin2);
        // After the fifth game the button starts a new series with new_game(0). Before that it
        // deals the next game with new_game(1), keeping the totals.
        if (counter_kacinci_oyun == 5) {
            button.setText("Yeni Oyun");
            button.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    new_game(0);
                    table4_results.setVisible(false);
                    return true;
                }
            });
        } else {
            button.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    new_game(1);
                    table4_results.setVisible(false);
                    return true;
                }
            });
        }

        // Games 1, 3 and 5 go in their own tables with another background, so the rows alternate
        // in shading; games 2 and 4 are plain cells of the outer table.
        Table table2 = new Table(skin2);
        table2.setBackground(new TextureRegionDrawable(game.res.textureRegion_table_bg2c));
        table2.row();
        table2.add(label_kacinci_oyun[0]).padLeft(blank_w).width(name_w);
        table2.add(label_score1[0]).width(nameRotated_h);
        table2.add(label_score2[0]).width(nameRotated_h);
        table2.add(label_score3[0]).width(nameRotated_h);
        table2.add(label_score4[0]).width(nameRotated_h);

        Table table3 = new Table(skin2);
        table3.setBackground(new TextureRegionDrawable(game.res.textureRegion_table_bg2c));
        table3.row();
        table3.add(label_kacinci_oyun[2]).padLeft(blank_w).width(name_w);
        table3.add(label_score1[2]).width(nameRotated_h);
        table3.add(label_score2[2]).width(nameRotated_h);
        table3.add(label_score3[2]).width(nameRotated_h);
        table3.add(label_score4[2]).width(nameRotated_h);

        Table table4 = new Table(skin2);
        table4.setBackground(new TextureRegionDrawable(game.res.textureRegion_table_bg2c));
        table4.row();
        table4.add(label_kacinci_oyun[4]).padLeft(blank_w).width(name_w);
        table4.add(label_score1[4]).width(nameRotated_h);
        table4.add(label_score2[4]).width(nameRotated_h);
        table4.add(label_score3[4]).width(nameRotated_h);
        table4.add(label_score4[4]).width(nameRotated_h);


        // The outer table is centered on screen. The column defaults below fix the five column
        // widths so the plain rows line up with the rotated names above them.
        table4_results = new Table(skin2);
        table4_results.setBounds(screen_w / 2 - table1_w / 2, screen_h / 2 - table_full_h / 2, table1_w, table_full_h);
        table4_results.setBackground(new TextureRegionDrawable(game.res.textureRegion_table_bg2b));
        table4_results.row().height(table1_h);
        table4_results.add(" ");
        table4_results.row();
        table4_results.columnDefaults(0).width(name_w);
        table4_results.columnDefaults(1).width(nameRotated_h);
        table4_results.columnDefaults(2).width(nameRotated_h);
        table4_results.columnDefaults(3).width(nameRotated_h);
        table4_results.columnDefaults(4).width(nameRotated_h);
        table4_results.row().height(table1_h);
        for (int k = 0; k < 5; k++) {
            table4_results.add(name_containers[k]);
        }

        // Each inner row table spans all five columns at table1_w2, which is half of blank_w
        // narrower than the full width.
        table4_results.row().height(table1_h);
        table4_results.add(table2).colspan(5).width(table1_w2);
        table4_results.row().height(table1_h);
        table4_results.add(label_kacinci_oyun[1]).padLeft(blank_w);
        table4_results.add(label_score1[1]);
        table4_results.add(label_score2[1]);
        table4_results.add(label_score3[1]);
        table4_results.add(label_score4[1]);
        table4_results.row().height(table1_h);
        table4_results.add(table3).colspan(5).width(table1_w2);
        table4_results.row().height(table1_h);
        table4_results.add(label_kacinci_oyun[3]).padLeft(blank_w);
        table4_results.add(label_score1[3]).align(Align.right);
        table4_results.add(label_score2[3]);
        table4_results.add(label_score3[3]);
        table4_results.add(label_score4[3]);
        table4_results.row().height(table1_h);
        table4_results.add(table4).colspan(5).width(table1_w2);
        table4_results.row().height(table1_h);
        // The totals row reads getToplam_puan, which puan_hesapla has already raised for this
        // game.
        table4_results.add(label_total).padLeft(blank_w);
        for (int k = 0; k < 4; k++) {
            label_total_score[k] = new Label("" + player[k].getToplam_puan(), skin2, "blue");
            table4_results.add(label_total_score[k]);
        }
        table4_results.row();
        table4_results.add(button).colspan(5).center().width(card_w).height(table1_h).padTop(blank_w);

        // Visibility and z index are set after addActor, since a z index only takes effect once
        // the table has a parent.
        stage.addActor(table4_results);
        table4_results.setVisible(true);
        table4_results.setZIndex(99);
    }

    /**
     * Builds a smaller score table with each player's points for this deal and their total, in
     * three columns. It scores the deal through puan_hesapla and leaves adding table4_results to
     * the stage to the caller.
     */
    private void create_and_display_results_table() {
        Label label_1 = new Label(" ", skin2);
        Label label_puan = new Label("Puan", skin2, "blue");
        Label label_total = new Label("Toplam", skin2, "blue");

        Label[] label_name = new Label[4];
        Label[] label_puan_number = new Label[4];
        Label[] label_total_puan = new Label[4];
        puan_hesapla();
        for (int k = 0; k < 4; k++) {
            label_name[k] = new Label(player[k].getName(), skin2);
            label_puan_number[k] = new Label("" + player[k].getPuan(), skin2);
            label_total_puan[k] = new Label("" + player[k].getToplam_puan(), skin2);
        }
        TextButton button = new TextButton("Devam", skin2);
        if (counter_kacinci_oyun == 5) {
            button.setText("Yeni Oyun");
            button.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    new_game(0);
                    table4_results.setVisible(false);
                    return true;
                }
            });
        } else {
            button.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    new_game(1);
                    table4_results.setVisible(false);
                    return true;
                }
            });
        }
        // Fixed size of 2.25 card widths square, centered horizontally and placed half a card
        // below the vertical middle.
        table4_results = new Table(skin2);
        table4_results.setBounds(screen_w / 2 - card_w - card_w / 8, screen_h / 2 - card_w / 2,
                card_w * 2 + card_w / 4, card_w * 2 + card_w / 4);
        table4_results.setBackground(new TextureRegionDrawable(game.res.textureRegion_table_bg2b));
        table4_results.add(label_1).pad(card_w / 10);
        table4_results.add(label_puan).pad(card_w / 10);
        table4_results.add(label_total).pad(card_w / 10);
        table4_results.row();
        for (int k = 0; k < 4; k++) {
            table4_results.add(label_name[k]).left();
            table4_results.add(label_puan_number[k]);
            table4_results.add(label_total_puan[k]);
            table4_results.row();
        }
        table4_results.add(button).minWidth(card_h).colspan(3).center().pad(card_w / 8);

        table4_results.setVisible(true);
        table4_results.setZIndex(99);
    }

    /**
     * Turns each seat's trick count for the deal, held in puan, into points. It then adds them to
     * the total and stores them as the score of game counter_kacinci_oyun. Each call adds again,
     * so it belongs once per deal.
     */
    public void puan_hesapla() {
        // A setting of 0 uses 20 as the limit; otherwise the setting itself is the limit.
        int yan_batma_limit = 0;
        if (setting_game_yanbatma == 0) {
            yan_batma_limit = 20;

        } else {
            yan_batma_limit = setting_game_yanbatma;
        }
        for (int k = 0; k < 4; k++) {
            // Branches are checked in order. With a bid of 0, no tricks gives 50 and any trick
            // gives -50. Otherwise an exact count gives tricks x 10 and too few gives -bid x 10.
            // Too many but below bid + limit gives bid x 10 plus one per extra trick, and at or
            // past the limit gives -tricks x 10. With bid 4 and limit 3: 4 tricks 40, 3 tricks
            // -40, 6 tricks 42, 7 tricks -70.
            if (player[k].getTahmin() == 0 && player[k].getPuan() == 0)
                player[k].setPuan(50);
            else if (player[k].getTahmin() == 0 && player[k].getPuan() > 0)
                player[k].setPuan(-50);
            else if (player[k].getPuan() == player[k].getTahmin())
                player[k].setPuan(player[k].getPuan() * 10);
            else if (player[k].getPuan() < player[k].getTahmin())
                player[k].setPuan(player[k].getTahmin() * (-10));
            else if (player[k].getPuan() > player[k].getTahmin() &&
                    player[k].getPuan() < player[k].getTahmin() + yan_batma_limit)
                player[k].setPuan(player[k].getTahmin() * 10 + player[k].getPuan() - player[k].getTahmin());
            else if (player[k].getPuan() >= player[k].getTahmin() + yan_batma_limit)
                player[k].setPuan(player[k].getPuan() * (-10));// ALLAH KORUSUN BURAYA DUSMESIN
        }
        // Per-game scores are kept by game number, 1 to 5, which the results sheet reads back with
        // get_oyun_puanlari(k + 1).
        for (int k = 0; k < 4; k++) {
            player[k].toplam_puan_artir(player[k].getPuan());
            player[k].set_oyun_puanlari(counter_kacinci_oyun, player[k].getPuan());
        }

    }

    /**
     * Creates and places the name and score labels for the four seats: seat 0 at the bottom above
     * its cards, seat 2 at the top, and seats 1 and 3 on the right and left. The texts here are
     * placeholders that new_game overwrites at each deal.
     */
    public void create_and_add_labels() {
        label_name[0] = new Label("Siz", skin2);
        label_name[1] = new Label("11111", skin2);
        label_name[2] = new Label("22222", skin2);
        label_name[3] = new Label("33333", skin2);

        for (int k = 0; k < 4; k++)
            label_score[k] = new Label("" + k, skin2,"white");

        // The note at the top left shows the game number once new_game runs.
        label_note = new Label(" ", skin2,"white");

        for (int k = 0; k < 4; k++)
            label_name[k].setWidth(card_w);

        for (int k = 0; k < 4; k++)
            label_score[k].setWidth(card_w);

        label_note.setWidth(card_w);
        label_note.setHeight(card_w/3);
        label_note.setAlignment(Align.topLeft);
        label_name[0].setPosition(center_x - card_w / 2, card_h * 7 / 4);
        label_name[2].setPosition(center_x - card_w / 2, screen_h - card_w / 4 - card_w / 20);
        label_note.setPosition(card_w/4 + card_w/3, screen_h - card_w / 3 - card_w / 3);


        label_name[0].setAlignment(Align.center);
        label_name[2].setAlignment(Align.center);

        // Score labels sit under or beside each name: seat 0 half a card above its name, seats 1
        // and 3 just above the vertical center at the screen edges.
        label_score[0].setPosition(center_x - card_w / 2, card_h * 7 / 4 + card_w / 2);
        label_score[1].setPosition(screen_w - card_w - card_w / 6, center_y + card_w / 8);
        label_score[2].setPosition(center_x - card_w / 2, screen_h - card_w / 4 - card_w / 2);
        label_score[3].setPosition(card_w / 6, center_y + card_w / 8);
        for (int k = 0; k < 4; k++) {
            label_score[k].setAlignment(Align.center);
        }


        // Seat 1's name turns -90 degrees about its middle to run along the right edge; seat 3's
        // below turns 90 degrees for the left edge.
        Container name1 = new Container<Label>(label_name[1]);
        name1.setTransform(true);
        name1.setOrigin(name1.getPrefWidth() / 2, name1.getPrefHeight() / 2);//the origin is the middle of the label part
        name1.setRotation(-90);//here just set the rotation
        name1.setPosition(screen_w - card_w / 5, center_y - card_w / 10);


        Container name3 = new Container<Label>(label_name[3]);
        name3.setTransform(true);
        name3.setOrigin(name3.getPrefWidth() / 2, name3.getPrefHeight() / 2);//the origin is the middle of the label part
        name3.setRotation(90);//here just set the rotation
        name3.setPosition(-card_w / 5, center_y + card_w / 4 + card_w / 10);


        // Backgrounds go in before the score labels, so each label draws over its background; the
        // names go in last.
        for (int k = 0; k < 4; k++) {
            stage.addActor(playername_bg[k]);
            stage.addActor(label_score[k]);
        }
        stage.addActor(name1);
        stage.addActor(name3);
        stage.addActor(label_name[0]);
        stage.addActor(label_name[2]);
    }

    /**
     * random(0, 20) is inclusive, so i + 2 is at most 22, and the three AI names are
     * consecutive entries of the list.
     */
    public void init_players() {
        String[] players = {" Ali ", " Ahmet ", " Mehmet ", " Ercan ", " Arif ", " Berkay ", " Cenk ", " Orhan ", " Semih ", " Arda ", " Can ", " Cemil ",
                " Emre ", " Alp ", " Alican ", " Bora ", " Erdal ", " Doruk ", " Halit ", " Hasan ", " Erdal ", " Kerim ", " Mesut ", " Emrah ", " Levent ", " Sedat "};


        int i = MathUtils.random(0, 20);
        player[0] = new player(" Siz ", 0, 0);
        player[1] = new player(players[i], 0, 0);
        player[2] = new player(players[i + 1], 0, 0);
        player[3] = new player(players[i + 2], 0, 0);

    }

    /**
     * i = -1 is the first start from the constructor, before the card actors are on the stage. 0
     * starts a new five-game series with new random players. Any other value deals the next game
     * of the series: totals are kept and the first bidder moves one seat on, wrapping after seat
     * 3.
     */
    public void new_game(int i) {

        // Card touches stay blocked until bidding is done; player0_ready_to_play opens them again.
        flag_canUserClick = false;
        counter_ortaya_atilan_kart_sayisi = 0;
        // The first start only sets the counters, because no card actor is on the stage yet.
        if (i == -1) {
            flag_player_to_start_ihale = 0;
            counter_kacinci_el = 1;
            counter_kacinci_oyun = 1;
        } else if (i == 0) {
            // clear() drops each actor's actions and listeners, so the listeners added below do
            // not pile up across deals. remove() takes the cards off the stage before they are
            // placed again.
            for (int k = 0; k < 52; k++) {
                cardActors2[k].setRotation(0);
                cardActors2[k].remove();
                cardActors2[k].clear();
                cardActors2[k].setClikable(false);
                cardActors2[k].setVisible(false);
            }
            // Hides a bid dialog that may still be open when the series is restarted from the
            // menu.
            table2_ihale_dialog.setVisible(false);
            flag_player_to_start_ihale = 0;
            counter_kacinci_el = 1;
            counter_kacinci_oyun = 1;
        } else {
            for (int k = 0; k < 52; k++) {
                cardActors2[k].setRotation(0);
                cardActors2[k].remove();
                cardActors2[k].clear();
                cardActors2[k].setClikable(false);
                cardActors2[k].setVisible(false);
            }
            // The next game of the series: the game number rises, and the starting seat moves on
            // as described above.
            counter_kacinci_el = 1;
            counter_kacinci_oyun++;
            flag_player_to_start_ihale++;
            if (flag_player_to_start_ihale > 3)
                flag_player_to_start_ihale = 0;
        }
        label_note.setText("Oyun:" +counter_kacinci_oyun+"/5" );

        // The engine sets up the new hands and its bid state before any hand is read below; the
        // top bidder goes back to -1 and the bid count to 0.
        batak.setup_new_game();
        batak.ihale_sayisi_belirle2_hepsi();
        batak.setEnyuksek_ihaleye_giren(-1);
        batak.setIhale_sayi(0);

        if (setting_game_sound)
            game.res.sound_opening.play();

        // Card codes map to actors by subtracting 102. Each of seat 0's cards gets a touch
        // listener that passes, at touch time, the card held at the engine's hand slot final_k.
        for (int k = 0; k < 13; k++) {
            cardActors2[batak.getCard_player0(k) - 102].setClikable(true);
            final int final_k = k;
            cardActors2[batak.getCard_player0(k) - 102].addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    player0_action(batak.getCard_player0(final_k));
                    return true;
                }
            });
        }

        // Seat 0's hand is laid out from slot 12 down. The first six go in an upper row at
        // player_cards_bottom_h * 4, and the other seven in a lower row at a negative height.
        for (int k = 0; k < 13; k++) {
            cardActors2[batak.getCard_player0(12 - k) - 102].setVisible(true);
            if (k < 6)
                cardActors2[batak.getCard_player0(12 - k) - 102].setPosition(card_margin_x + card_spacing * k, player_cards_bottom_h * 4);
            else
                cardActors2[batak.getCard_player0(12 - k) - 102].setPosition(card_margin_x2 + card_spacing2 * (k - 6), player_cards_bottom_h * (-.8f));
            stage.addActor(cardActors2[batak.getCard_player0(12 - k) - 102]);
        }

        // The other seats' cards start stacked off screen on their own side, right for seat 1, top
        // for seat 2 and left for seat 3, so their played cards fly in from there.
        for (int k = 0; k < 13; k++) {
            cardActors2[batak.getCard_player1(k) - 102].setVisible(true);
            cardActors2[batak.getCard_player1(k) - 102].setPosition(screen_w + card_w / 2, center_y);
            stage.addActor(cardActors2[batak.getCard_player1(k) - 102]);
        }
        for (int k = 0; k < 13; k++) {
            cardActors2[batak.getCard_player2(k) - 102].setVisible(true);
            cardActors2[batak.getCard_player2(k) - 102].setPosition(center_x, screen_h + card_w / 2);
            stage.addActor(cardActors2[batak.getCard_player2(k) - 102]);
        }
        for (int k = 0; k < 13; k++) {
            cardActors2[batak.getCard_player3(k) - 102].setVisible(true);
            cardActors2[batak.getCard_player3(k) - 102].setPosition(-card_h, center_y);
            stage.addActor(cardActors2[batak.getCard_player3(k) - 102]);
        }

        // An i of -1 or 0 picks new players, whose scores start at zero. A following game keeps
        // the players and only resets the trick count for the deal.
        if (i <= 0)
            init_players();
        else
            for (int k = 0; k < 4; k++)
                player[k].setPuan(0);

        // Score labels restart at "0", and the bids shown by ihale_belirle and ihale_dialog_action
        // then replace them.
        for (int k = 0; k < 4; k++) {
            label_name[k].setText(player[k].getName());
            label_score[k].setText("0");
        }
        ihale_loop_before(flag_player_to_start_ihale);

    }

    /**
     * Clears all card actors, zeroes the counters and makes a new engine, then restarts through
     * new_game(-1). That call sets the game number back to 1 after it was set to 0 here, and
     * reset_scores then overwrites the note new_game wrote.
     */
    public void new_game2() {
        for (int k = 0; k < 52; k++) {
            cardActors2[k].setRotation(0);
            cardActors2[k].remove();
            cardActors2[k].clear();
            cardActors2[k].setClikable(false);
            cardActors2[k].setVisible(false);
        }
        flag_canUserClick = false;
        counter_kacinci_oyun = 0;
        counter_atilan_kart_sayisi = 0;
        flag_player_to_start = 0;
        batak = new batak_kozmaca();
        new_game(-1);
        reset_scores();
    }

    public void reset_scores() {
        label_note.setText("El: 1/6");
    }

    /**
     * Seat 0's turn: seat 3's highlight goes off and seat 0's goes on, touches open, and the
     * engine sets seat 0's allowed cards for check_player0_click.
     */
    public void player0_ready_to_play() {
        playername_bg[3].setDrawable(new TextureRegionDrawable(game.res.playername_bg_texture2));
        playername_bg[0].setDrawable(new TextureRegionDrawable(game.res.playername_bg_texture_active));
        flag_player_to_move = 0;
        flag_canUserClick = true;
        batak.setPlayer0_allowed_cards();
    }

    public void player0_action(int card) {
        // Touches count only while it is seat 0's turn and the menu flag is off.
        if(!flag_canUserClick||flag_isMenu_visible)
            return;

        // A legal card moves to the center and locks further touches; an illegal card only blinks.
        if (batak.check_player0_click(card)) {
            move_card_toCenter(0, card);
            flag_canUserClick = false;
        } else
            blink(card);
    }

    /**
     * Plays the wrong-card sound if enabled and hides the card for 0.1 seconds through the shared
     * timer.
     */
    public void blink(final int card) {
        if (setting_game_sound)
            game.res.sound_yanlis_kart3.play();
        cardActors2[card - 102].setVisible(false);
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                cardActors2[card - 102].setVisible(true);
            }
        }, 0.1f);
    }

    /**
     * Picks a card for seat 1: decide_which_card_to_play2 once its tricks reach its bid, and
     * decide_which_card_to_play otherwise. The result is a slot in seat 1's hand; the card there
     * selects the actor, whose id is passed on as the card code.
     */
    public void player1_action() {
        int card = 0;
        if (player[1].getPuan() >= player[1].getTahmin()) {
            card = batak.decide_which_card_to_play2(1);
        } else {
            card = batak.decide_which_card_to_play(1);
        }
        flag_player_to_move = 1;
        playername_bg[0].setDrawable(new TextureRegionDrawable(game.res.playername_bg_texture));
        playername_bg[1].setDrawable(new TextureRegionDrawable(game.res.playername_bg_texture_active2));
        move_card_toCenter(1, cardActors2[batak.getCard_player1(card) - 102].getId());

    }

    /**
     * Same as player1_action for seat 2, with the highlight moving from seat 1 to seat 2.
     */
    public void player2_action() {
        int card = 0;
        if (player[2].getPuan() >= player[2].getTahmin()) {
            card = batak.decide_which_card_to_play2(2);
        } else {
            card = batak.decide_which_card_to_play(2);
        }
        flag_player_to_move = 2;
        playername_bg[1].setDrawable(new TextureRegionDrawable(game.res.playername_bg_texture2));
        playername_bg[2].setDrawable(new TextureRegionDrawable(game.res.playername_bg_texture_active));
        move_card_toCenter(2, cardActors2[batak.getCard_player2(card) - 102].getId());
    }

    /**
     * Same as player1_action for seat 3, with the highlight moving from seat 2 to seat 3.
     */
    public void player3_action() {
        int card = 0;
        if (player[3].getPuan() >= player[3].getTahmin()) {
            card = batak.decide_which_card_to_play2(3);
        } else {
            card = batak.decide_which_card_to_play(3);
        }
        flag_player_to_move = 3;
        playername_bg[2].setDrawable(new TextureRegionDrawable(game.res.playername_bg_texture));
        playername_bg[3].setDrawable(new TextureRegionDrawable(game.res.playername_bg_texture_active2));
        move_card_toCenter(3, cardActors2[batak.getCard_player3(card) - 102].getId());
    }

    /**
     * Ends a trick: the engine names the winner, puan_artir raises that seat's trick count, and
     * the winner is stored as the next leader. Only the winner stays highlighted, and after delay
     * the four cards fly to the winner's side.
     */
    public void deal_action() {
        final int winner = batak.decide_eli_alan();
        player[winner].puan_artir();
        batak.setFlag_eli_alan(winner);
        playername_bg[0].setDrawable(new TextureRegionDrawable(game.res.playername_bg_texture));
        playername_bg[1].setDrawable(new TextureRegionDrawable(game.res.playername_bg_texture2));
        playername_bg[2].setDrawable(new TextureRegionDrawable(game.res.playername_bg_texture));
        playername_bg[3].setDrawable(new TextureRegionDrawable(game.res.playername_bg_texture2));
        // Seats 0 and 2 use one active background and seats 1 and 3 the other, matching the reset
        // just above.
        if (winner == 0 || winner == 2)
            playername_bg[winner].setDrawable(new TextureRegionDrawable(game.res.playername_bg_texture_active));
        else
            playername_bg[winner].setDrawable(new TextureRegionDrawable(game.res.playername_bg_texture_active2));

        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                move_out(winner);
            }
        }, delay);
        // Reset at once, before move_out runs, so the next trick's count starts from 0.
        counter_ortaya_atilan_kart_sayisi = 0;
    }

    /**
     * Runs once per trick, after the center cards have left, and sets the winner's label to tricks
     * won and bid.
     */
    public void final_action() {
        int x = batak.getFlag_eli_alan();

        if (player[x].getTahmin() > 0)
            label_score[x].setText(player[x].getPuan() + " " + "(" + player[x].getTahmin() + ")");
        else
            label_score[x].setText(player[x].getPuan() + " " + "(El almaz)");
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                // The task runs after the increment below. After trick 13 the counter is already
                // 14, so the sheet shows; otherwise the winner leads the next trick. For example,
                // trick 1 schedules the task, the counter moves to 2, and the task sees 2.
                if (counter_kacinci_el == 14) {
                    create_and_display_results_table2();
                    stage.addActor(table4_results);
                } else {
                    if (batak.getFlag_eli_alan() == 0) {
                        player0_ready_to_play();
                    } else if (batak.getFlag_eli_alan() == 1) {
                        player1_action();
                    } else if (batak.getFlag_eli_alan() == 2) {
                        player2_action();
                    } else if (batak.getFlag_eli_alan() == 3) {
                        player3_action();
                    }
                }
            }
        }, delay);
        counter_kacinci_el++;
    }

    /**
     * Moves a card to its seat's spot in the middle. When the move ends, it either closes the
     * trick after the fourth card or starts the next seat in the order 0, 1, 2, 3, with seat 3
     * handing back to seat 0.
     */
    public void move_card_toCenter(int player_id, int card) {
        counter_ortaya_atilan_kart_sayisi++;
        if (setting_game_sound)
            game.res.sound_play_card.play();

        int teta_x = center_x - card_w / 2;
        int teta_y = center_y - card_h / 2;
        int ofset = card_w / 4;
        // Each seat's card lands offset toward its own side so the four cards of a trick do not
        // cover each other. With card_w 200, ofset is 50 and seat 0 lands 25 left of and 100 below
        // the centered spot.
        if (player_id == 0) {
            teta_x -= ofset / 2;
            teta_y = teta_y - ofset * 2;
        } else if (player_id == 1) {
            teta_x += ofset;
            teta_y = teta_y - ofset / 2;
        } else if (player_id == 2) {
            teta_y += ofset;
        } else {
            teta_x -= ofset;
            teta_y = teta_y - ofset / 2;
        }
        flag_player_to_move = player_id;
        counter_atilan_kart_sayisi++;
        // The newest card is brought to the front to cover earlier ones; if the menu is open, it
        // is put one z index above the card so it stays on top.
        cardActors2[card - 102].toFront();
        if (table1_menu.isVisible()) {
            int i = cardActors2[card - 102].getZIndex();
            table1_menu.setZIndex(i + 1);
        }
        cardActors2[card - 102].setClikable(false);
        // moveAction and sequence are inherited fields. Each move gets new objects, so actions
        // still running on other cards keep their own.
        moveAction = new MoveToAction();
        moveAction.setPosition(teta_x, teta_y);
        moveAction.setDuration(duration_move_to_center);
        // The custom action runs once when the move completes, since returning true ends it. It
        // reads flag_player_to_move, set to this seat above, so the next player follows the seat
        // that just played.
        sequence = new SequenceAction(moveAction, new Action() {
            public boolean act(float delta) {
                if (counter_ortaya_atilan_kart_sayisi == 4) {
                    deal_action();
                } else {
                    if (flag_player_to_move == 0) {
                        player1_action();
                    } else if (flag_player_to_move == 1) {
                        player2_action();
                    } else if (flag_player_to_move == 2) {
                        player3_action();
                    } else {
                        player0_ready_to_play();
                    }
                }
                return true;
            }
        });
        cardActors2[card - 102].addAction(sequence);
        cardActors2[card - 102].setClikable(false);
    }

    /**
     * Sends all center cards off screen toward the winner: below for seat 0, right for seat 1,
     * above for seat 2 and left for seat 3.
     */
    public void move_out(int flag_eli_alan) {
        int x = 0, y = 0;
        if (flag_eli_alan == 0) {
            x = center_x;
            y = 0 - card_h - card_w;
        } else if (flag_eli_alan == 1) {
            x = screen_w + card_w;
            y = center_y - card_w / 2;
        } else if (flag_eli_alan == 2) {
            x = center_x;
            y = screen_h + card_h + card_w;
        } else {
            x = 0 - card_h - card_w;
            y = center_y - card_w / 2;
        }

        // Cards from index 1 on get a plain move. Only card 0 carries the sequence, so
        // final_action runs once per trick rather than once per card.
        for (int k = 1; k < batak.getCards_at_center().size; k++) {
            moveAction = new MoveToAction();
            moveAction.setPosition(x, y);
            moveAction.setDuration(duration_move_out);
            cardActors2[batak.getCards_at_center().get(k) - 102].addAction(moveAction);
        }
        moveAction = new MoveToAction();
        moveAction.setPosition(x, y);
        moveAction.setDuration(duration_move_out);
        sequence = new SequenceAction(moveAction, new Action() {
            public boolean act(float delta) {
                final_action();
                return true;
            }
        });
        cardActors2[batak.getCards_at_center().get(0) - 102].addAction(sequence);

        // The center list is cleared now that its actors hold their actions; the moves carry on
        // without it.
        batak.clear_cards_at_center();
    }

    /**
     * Runs the computer bids that come before seat 0, from seat flag up to 3, one delay apart,
     * then opens the dialog for seat 0. With flag 2, seat 2 bids after delay, seat 3 after 2 x
     * delay, and the dialog opens at 3 x delay. ihale_loop_after covers seats 1 up to flag - 1.
     */
    public void ihale_loop_before(int flag) {
        // Seat 0 starts, so the dialog opens after one delay with no computer bid first.
        if (flag == 0) {
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    display_ihale_dialog();
                    return;
                }
            }, delay);

        } else if (flag == 1) {
            // Seat 1 starts, so all three computer seats bid before the dialog opens at 4 x delay.
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    ihale_belirle(1);
                    return;
                }
            }, delay);
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    ihale_belirle(2);
                    return;
                }
            }, delay * 2);
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    ihale_belirle(3);
                    return;
                }
            }, delay * 3);
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    display_ihale_dialog();
                    return;
                }
            }, delay * 4);
        } else if (flag == 2) {
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    ihale_belirle(2);
                    return;
                }
            }, delay);
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    ihale_belirle(3);
                    return;
                }
            }, delay * 2);
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    display_ihale_dialog();
                    return;
                }
            }, delay * 3);
        } else {
            // Any other flag, in use 3, has only seat 3 bid before the dialog.
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    ihale_belirle(3);
                    return;
                }
            }, delay);
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    display_ihale_dialog();
                    return;
                }
            }, delay * 2);
        }

    }

    /**
     * Shows the bid dialog and highlights only seat 0; if the menu is open, it is kept one z index
     * above the dialog.
     */
    private void display_ihale_dialog() {

        table2_ihale_dialog.setVisible(true);
        table2_ihale_dialog.setZIndex(99);

        if (batak.getIhale_sayi() == 5) {
            buttons_ihale_dialog[0].addAction(Actions.alpha(0.5f, 0.01f));
            buttons_ihale_dialog[0].setDisabled(true);
        }
        if (table1_menu.isVisible()) {
            int i = table2_ihale_dialog.getZIndex();
            table1_menu.setZIndex(i + 1);
        }

        playername_bg[1].setDrawable(new TextureRegionDrawable(game.res.playername_bg_texture2));
        playername_bg[2].setDrawable(new TextureRegionDrawable(game.res.playername_bg_texture));
        playername_bg[3].setDrawable(new TextureRegionDrawable(game.res.playername_bg_texture2));
        playername_bg[0].setDrawable(new TextureRegionDrawable(game.res.playername_bg_texture_active));

    }

    /**
     * Takes the engine's bid for seat player_id, shows it under the name and highlights only that
     * seat.
     */
    public void ihale_belirle(int player_id) {

        // The engine supplies the bid for this seat. The player object and the label get the same
        // value, so puan_hesapla scores what the screen shows.
        int ihale = batak.ihale_sayisi_belirle2x(player_id);
        player[player_id].setTahmin(ihale);

        playername_bg[0].setDrawable(new TextureRegionDrawable(game.res.playername_bg_texture));
        playername_bg[1].setDrawable(new TextureRegionDrawable(game.res.playername_bg_texture2));
        playername_bg[2].setDrawable(new TextureRegionDrawable(game.res.playername_bg_texture));
        playername_bg[3].setDrawable(new TextureRegionDrawable(game.res.playername_bg_texture2));

        if (ihale == 0)
            label_score[player_id].setText("(El almaz)");
        else
            label_score[player_id].setText("(" + ihale + ")");

        // Seats 0 and 2 take one active background and seats 1 and 3 the other.
        if (player_id == 0 || player_id == 2)
            playername_bg[player_id].setDrawable(new TextureRegionDrawable(game.res.playername_bg_texture_active));
        else
            playername_bg[player_id].setDrawable(new TextureRegionDrawable(game.res.playername_bg_texture_active2));
    }

    /**
     * Finishes the bidding after seat 0 has chosen, then starts the first trick from the starting
     * seat. With flag 0 seats 1 to 3 bid and seat 0 leads, and with flag 1 seat 1 leads at once.
     * With flag 2 seat 1 bids and seat 2 leads; otherwise seats 1 and 2 bid and seat 3 leads.
     */
    public void ihale_loop_after(int flag) {
        if (flag == 0) {
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    ihale_belirle(1);
                    return;
                }
            }, delay);
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    ihale_belirle(2);
                    return;
                }
            }, delay * 2);
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    ihale_belirle(3);
                    return;
                }
            }, delay * 3);

            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    player0_ready_to_play();
                    return;
                }
            }, delay * 4);


        } else if (flag == 1) {
            // Every seat already bid in ihale_loop_before or the dialog, so seat 1 plays without
            // waiting.
            player1_action();
        } else if (flag == 2) {
            // Seats 2 and 3 bid before seat 0, so only seat 1 is left before seat 2 leads.
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    ihale_belirle(1);
                    return;
                }
            }, delay);
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    player2_action();
                    return;
                }
            }, delay * 2);

        } else {
            // Only seat 3 bid before seat 0, so seats 1 and 2 bid here, then seat 3 leads at 3 x
            // delay.
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    ihale_belirle(1);
                    return;
                }
            }, delay);
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    ihale_belirle(2);
                    return;
                }
            }, delay * 2);
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    player3_action();
                    return;
                }
            }, delay * 3);
        }
    }
}
