/*
 * Runs a bidding variant of Batak on a libGDX scene2d stage, with a human at seat 0 and three
 * computer seats, over a match of five deals. new_game sets up a deal through batak, lays out the
 * cards and starts bidding. Timer tasks and the bid dialog take one bid from each seat, beginning
 * at the rotating start seat. koz_loop then fixes trump and lets the declarer lead. Each played
 * card animates to the center, and the animation's end callback passes the turn on until four
 * cards trigger deal_action, move_out and final_action. The batak object, the player array and the
 * shared counters hold the state, so these timer and action callbacks must keep their order.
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
import com.badlogic.gdx.utils.Timer.Task;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.pelteto.fgs.batak.MyGdxGame;
import com.pelteto.fgs.batak.batak_ihale;
import com.pelteto.fgs.batak.imageActor;
import com.pelteto.fgs.batak.imageActor2;
import com.pelteto.fgs.batak.player;

/**
 * One screen for a whole five-deal match. It reads and writes layout sizes, settings and the
 * shared card actors (cardActors2), which it indexes by card value minus 102.
 */
public class GameScreen_ihale extends DefaultScreen {
	public Stage stage;

	Table table2_ihale_dialog;

	Table table3_koz_dialog;

	imageActor2 menu_logo_image;

	/**
	 * Four trump (koz) suit icons for the human's trump choice; the array index is the suit number
	 * given to batak.setKoz.
	 */
	imageActor2[] koz_icons_actor = new imageActor2[4];
	/**
	 * Cards played in the current trick, from 0 to 4. When it reaches 4, the move callback settles
	 * the trick instead of passing the turn on.
	 */
	int counter_ortaya_atilan_kart_sayisi = 0;
	/**
	 * Seat that bids first in this deal. It is 0 for a new match and moves on by one seat for each
	 * later deal, wrapping after 3.
	 */
	int flag_player_to_start_ihale = 0;
	/**
	 * Trick number within the deal. It starts at 1, and final_action raises it to 14 after the
	 * thirteenth trick, which triggers the results.
	 */
	int counter_kacinci_el = 0;
	batak_ihale batak = new batak_ihale();
	/**
	 * Seat-indexed players that keep each seat's tricks for this deal (puan), per-deal scores and
	 * the running total.
	 */
	player[] player = new player[4];

	/**
	 * Text buttons used only by the older text-button bid dialog.
	 */
	TextButton[] buttons_ihale_dialog = new TextButton[10];

	/**
	 * Bid icons: indexes 0 to 8 stand for bids 5 to 13 and index 9 for pass. The dialog grid lays
	 * them out in that order.
	 */
	imageActor2[] ihale_icons_actor = new imageActor2[10];



	/**
	 * Builds every actor, adds the overlays to the stage, and starts the first deal through
	 * new_game(-1) before it routes input to the stage.
	 */
	public GameScreen_ihale(final MyGdxGame game) {

		super(game);
		ScreenViewport viewport = new ScreenViewport();

		stage = new Stage(viewport);


		for (int i = 0; i < 4; i++) {
			// The icon images come from texture_koz in suit order, so that tapping icon i chooses
			// suit i.
			koz_icons_actor[i] = new imageActor2(game.res.texture_koz[i], card_w / 2, card_w / 2, i);
			final int final_i = i;
			koz_icons_actor[i].addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					koz_dialog_action(final_i);

					return true;
				}
			});
		}
		for (int i = 0; i < 10; i++) {
			// Bid icons use texture_ihale starting at offset 4, so the first four textures there
			// are not used for bid buttons.
			ihale_icons_actor[i] = new imageActor2(game.res.texture_ihale[i + 4], card_w / 3, card_w / 3, i);
			ihale_icons_actor[i].setClikable(true);
			final int final_i = i;
			ihale_icons_actor[i].addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

					ihale_dialog_action2(final_i);

					return true;
				}
			});
		}

		// The dialog builders must run after the icon arrays are filled, because they place those
		// actors into their tables.
		create_menu_button();
		create_menu_table2();
		create_ihale_dialog2();
		create_koz_dialog2();
		create_and_add_labels();


		stage.addActor(menuToggleButton);
		stage.addActor(table1_menu);
		stage.addActor(table2_ihale_dialog);
		stage.addActor(table3_koz_dialog);
		stage.addActor(imageView_koz);
		// Adding these actors after the labels and name backgrounds places the overlays later in
		// draw order, so they are drawn on top.
		stage.addActor(label_note);

		// The trick-play start seat resets to 0; the bidding start seat is set separately inside
		// new_game.
		flag_player_to_start = 0; // sıra player0'da
		new_game(-1);

		// Input is routed to the stage only after the first deal is set up, so card and dialog
		// listeners already exist when input arrives.
		Gdx.input.setInputProcessor(stage);

	}


	public void test(){
		Gdx.app.log("deneme", "xxxx");
	}

	/**
	 * Clears the frame to the green table color, then advances and draws the stage, which runs all
	 * pending move actions and their callbacks.
	 */
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, (float) 128 / 255, (float) 1 / 255, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();

	}

	@Override
	public void resize(int width, int height) {

	}

	/**
	 * Clears every pending libGDX Timer task, so that scheduled bids, blinks and trick moves never
	 * run against a disposed stage. Input is detached first.
	 */
	@Override
	public void dispose() {
		Gdx.input.setInputProcessor(null);
		Timer.instance().clear();
		stage.dispose();
		super.dispose();

	}


	/**
	 * Builds the pause menu. Its width is the card height plus half a card width plus four pads,
	 * and its height fits the logo and six buttons. For example, with card_w 120 and card_h 180,
	 * min width is 240, pad 8, logo 96, button 40 and full width 272.
	 */
	private void create_menu_table2() {
		int table_full_min_w = card_h + card_w / 2;
		int menu_button_height = card_w / 3;
		int pad = card_w / 15;
		int logo_h = table_full_min_w * 2 / 5;
		int table_full_w = pad * 4 + table_full_min_w;
		int table_full_h = pad + logo_h + pad + menu_button_height * 6 + pad * 11 + pad;
		menu_logo_image = new imageActor2(game.res.textureRegion_logo_at_menu, table_full_min_w, logo_h, 5);

		// Tapping the logo acts like "Devam" (action 4) and hides the menu.
		menu_logo_image.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				menuButton_action(4);

				return true;
			}
		});

		String[] menuButton_texts = new String[6];
		menuButton_texts[0] = "İhaleli";
		menuButton_texts[1] = "Kozmaça";
		menuButton_texts[2] = "Ses: Açık";
		menuButton_texts[3] = "Oyun Hızı: 1/3";
		menuButton_texts[4] = "Devam";
		menuButton_texts[5] = "Çıkış";


		// The sound and speed captions start from the current settings, so the menu agrees with
		// the stored preferences.
		if (setting_game_sound == false) {
			menuButton_texts[2] = "Ses: Kapalı";
		}
		if (setting_game_speed == 2) {
			menuButton_texts[3] = "Oyun Hızı: 2/3";
		} else if (setting_game_speed == 3) {
			menuButton_texts[3] = "Oyun Hızı: 3/3";
		}

		for (int i = 0; i < 6; i++) {
			menuButtons[i] = new TextButton(menuButton_texts[i], skin2);
			final int final_i = i;
			menuButtons[i].addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					menuButton_action(final_i);
					return true;
				}
			});
		}

		table1_menu = new Table(skin2);
		// The menu is centered horizontally and raised by one card width above vertical center.
		table1_menu.setBounds(screen_w / 2 - table_full_w / 2, screen_h / 2 - table_full_h / 2 + card_w,
				table_full_w, table_full_h);
		table1_menu.setBackground(new TextureRegionDrawable(game.res.textureRegion_table_bg2b));
		table1_menu.add(menu_logo_image).padBottom(pad * 2).width(table_full_min_w).height(logo_h);
		table1_menu.row();

		for (int i = 0; i < 6; i++) {
			table1_menu.add(menuButtons[i]).padTop(pad).width(table_full_min_w).height(menu_button_height);
			table1_menu.row();
		}

		table1_menu.setVisible(false);
		// A high z-index keeps the menu above the other stage actors when it is shown.
		table1_menu.setZIndex(100);
	}

	/**
	 * Older layout of the same six-button menu with fixed sizes from card_w and no logo. It fills
	 * the same table1_menu and menuButtons fields.
	 */
	private void create_menu_table() {

		String[] menuButton_texts = new String[6];
		menuButton_texts[0] = "İhaleli Batak";
		menuButton_texts[1] = "Kozmaça";
		menuButton_texts[2] = "Ses: Açık";
		menuButton_texts[3] = "Oyun Hızı: 1/3";
		menuButton_texts[4] = "Devam";
		menuButton_texts[5] = "Çıkış";

		if (setting_game_sound == false) {
			menuButton_texts[2] = "Ses: Kapalı";
		}
		if (setting_game_speed == 2) {
			menuButton_texts[3] = "Oyun Hızı: 2/3";
		} else if (setting_game_speed == 3) {
			menuButton_texts[3] = "Oyun Hızı: 3/3";
		}

		for (int i = 0; i < 6; i++) {
			menuButtons[i] = new TextButton(menuButton_texts[i], skin2);
			final int final_i = i;
			menuButtons[i].addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					menuButton_action(final_i);
					return true;
				}
			});
		}

		table1_menu = new Table(skin2);
		table1_menu.setBounds(screen_w / 2 - card_w - card_w / 8, screen_h / 2 - card_w / 2, card_w * 2 + card_w / 4,
				card_w * 2 + card_w);
		table1_menu.setBackground(new TextureRegionDrawable(game.res.textureRegion_table_bg2b));



		for (int i = 0; i < 6; i++) {
			table1_menu.add(menuButtons[i]).minWidth(menu_button_width).pad(card_w / 10);
			table1_menu.row();
		}

		table1_menu.setVisible(false);
		table1_menu.setZIndex(100);
	}

	/**
	 * Handles the menu buttons by index: 0 restarts the match, 1 switches to the kozmaça screen, 2
	 * toggles sound, 3 cycles speed, 4 hides the menu, and any other value exits the app.
	 */
	public void menuButton_action(int i) {

		if (i == 0) {// ihaleli
			// The old deal's bids and moves still on the timer would run on the new deal.
			Timer.instance().clear();
			new_game(0);
			hide_menu();
		} else if (i == 1) {// kozmaça
			// Disposal clears the timers and detaches input before the next screen is set, so no
			// scheduled task of this screen runs after the switch.
			dispose();
			game.setScreen(new GameScreen_kozmaca(game));
		} else if (i == 2) {// sesAç/Kapa
			if (setting_game_sound) {
				setting_game_sound = false;
				menuButtons[i].setText("Ses: Kapalı");
			} else {
				setting_game_sound = true;
				menuButtons[i].setText("Ses: Açık");
			}
			// Each toggle is saved to preferences right away, so it lasts beyond this screen.
			pref.setSoundEffectsEnabled(setting_game_sound);
		} else if (i == 3) {// oyun hızı
			// Speed cycles 1 to 2 to 3 and back to 1. Any other stored value leaves the setting
			// unchanged, but it is still applied and saved.
			if (setting_game_speed == 1) {
				setting_game_speed = 2;
				menuButtons[i].setText("Oyun Hızı: 2/3");
			} else if (setting_game_speed == 2) {
				setting_game_speed = 3;
				menuButtons[i].setText("Oyun Hızı: 3/3");
			} else if (setting_game_speed == 3) {
				setting_game_speed = 1;
				menuButtons[i].setText("Oyun Hızı: 1/3");
			}
			setGameSpeed(setting_game_speed);
			pref.setSpeed(setting_game_speed);
		} else if (i == 4) {// gizle
			hide_menu();
		} else { // cıkıs
			Gdx.app.exit();
		}
	}

	/**
	 * Creates the settings gear at the top-right, which toggles the menu, and the trump indicator
	 * at the top-left. The indicator stays hidden until a trump is fixed.
	 */
	private void create_menu_button() {
		menuToggleButton = new imageActor(game.res.textureRegion_setting_icon, screen_w - card_w / 4 - card_w / 3,
				screen_h - card_w / 4 - card_w / 3, card_w / 4, card_w / 4);
		menuToggleButton.setZIndex(1000);
		menuToggleButton.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (table1_menu.isVisible()) {
					hide_menu();
				} else {
					show_menu();
				}
				return true;
			}
		});

		imageView_koz = new imageActor(game.res.texture_koz[0], card_w / 4, screen_h - card_w / 4 - card_w / 3,
				card_w / 4, card_w / 4);
		imageView_koz.setZIndex(1000);

		imageView_koz.setVisible(false);
	}

	/**
	 * Builds the bid dialog as a 3x3 grid of bids 5 to 13, with the pass icon under it spanning
	 * all three columns. Each cell has pad on both sides. With card_w 120, but_w is 60 and pad is
	 * 6, so each row is 3*(60+12)=216, which equals tablo_w. The pass row is 204+12, also 216.
	 */
	private void create_ihale_dialog2() {
		int but_w = card_w / 2;
		int pad = card_w / 20;
		int tablo_w1 = 3 * but_w + 4 * pad;
		int tablo_w = pad + tablo_w1 + pad;
		table2_ihale_dialog = new Table(skin3);

		// The dialog's bottom edge sits at vertical center, so the dialog fills the space above
		// the center of the table.
		table2_ihale_dialog.setBounds(screen_w / 2 - tablo_w / 2, screen_h / 2, tablo_w, 4 * but_w + 8 * pad);
		table2_ihale_dialog.setBackground(new TextureRegionDrawable(game.res.textureRegion_table_bg2b));

		for (int i = 0; i < 9; i++) {
			table2_ihale_dialog.add(ihale_icons_actor[i]).pad(pad).width(but_w).height(but_w);

			if (i % 3 == 2) {
				table2_ihale_dialog.row();
			}
		}
		table2_ihale_dialog.add(ihale_icons_actor[9]).pad(pad).width(tablo_w1).height(but_w).colspan(3);

		table2_ihale_dialog.setVisible(false);
		table2_ihale_dialog.setZIndex(100);
	}

	/**
	 * Records the human's bid from icon i, but only if that icon is still clickable. Index 3 keeps
	 * the default n of 8, and index 9 is a pass with n 0. A bid counts only if it beats the
	 * current highest, so a pass or an equal bid leaves the declarer unchanged. The remaining
	 * computer seats then bid through ihale_loop_after.
	 */
	private void ihale_dialog_action2(int i) {
		if (ihale_icons_actor[i].getClikable()) {
			int n = 8;
			if (i == 0) {
				label_score[0].setText("5");
				n = 5;
			} else if (i == 1) {
				label_score[0].setText("6");
				n = 6;
			} else if (i == 2) {
				label_score[0].setText("7");
				n = 7;
			} else if (i == 3) {
				label_score[0].setText("8");
			} else if (i == 4) {
				n = 9;
				label_score[0].setText("9");
			} else if (i == 5) {
				n = 10;
				label_score[0].setText("10");
			} else if (i == 6) {
				n = 11;
				label_score[0].setText("11");
			} else if (i == 7) {
				n = 12;
				label_score[0].setText("12");
			} else if (i == 8) {
				n = 13;
				label_score[0].setText("13");
			} else {
				label_score[0].setText("PAS");
				n = 0;
			}

			// A strict greater-than check means a human bid equal to the current highest does not
			// take the contract.
			if (n > batak.getIhale_sayi()) {
				batak.setIhale_sayi(n);
				batak.setEnyuksek_ihaleye_giren(0);
			}
			table2_ihale_dialog.setVisible(false);
			// flag_player_to_start_ihale tells ihale_loop_after which computer seats have not yet
			// bid in this round.
			ihale_loop_after(flag_player_to_start_ihale);

		}
	}

	/**
	 * Older bid dialog built from text buttons with the same 3x3 plus pass layout. Its buttons
	 * call ihale_dialog_action.
	 */
	private void create_ihale_dialog() {
		int tablo_w1 = card_w / 2 * 3 + card_w / 10 * 4;

		String[] labels = new String[10];
		labels[0] = "5";
		labels[1] = "6";
		labels[2] = "7";
		labels[3] = "8";
		labels[4] = "9";
		labels[5] = "10";
		labels[6] = "11";
		labels[7] = "12";
		labels[8] = "13";
		labels[9] = "PAS";

		for (int i = 0; i < 10; i++) {
			buttons_ihale_dialog[i] = new TextButton(labels[i], skin3);
			final int final_i = i;
			buttons_ihale_dialog[i].addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					ihale_dialog_action(final_i);
					return true;
				}
			});
		}

		table2_ihale_dialog = new Table(skin3);
		table2_ihale_dialog.setBounds(screen_w / 2 - card_w - card_w / 8, screen_h / 2 - card_w / 2,
				card_w * 2 + card_w / 4, card_w * 2 + card_w / 4);
		table2_ihale_dialog.setBackground(new TextureRegionDrawable(game.res.textureRegion_table_bg2b));

		for (int i = 0; i < 9; i++) {
			table2_ihale_dialog.add(buttons_ihale_dialog[i]).minWidth(card_w / 2).pad(card_w / 10);

			if (i % 3 == 2) {
				table2_ihale_dialog.row();
			}
		}
		table2_ihale_dialog.add(buttons_ihale_dialog[9]).minWidth(tablo_w1).pad(card_w / 10).colspan(3);

		table2_ihale_dialog.setVisible(false);
		table2_ihale_dialog.setZIndex(100);
	}

	/**
	 * Same bid mapping as ihale_dialog_action2. It is gated by the text button's disabled state
	 * instead of the icon's clickable flag.
	 */
	private void ihale_dialog_action(int i) {
		if (buttons_ihale_dialog[i].isDisabled() == false) {

			int n = 8;
			if (i == 0) {
				label_score[0].setText("5");
				n = 5;
			} else if (i == 1) {
				label_score[0].setText("6");
				n = 6;
			} else if (i == 2) {
				label_score[0].setText("7");
				n = 7;
			} else if (i == 3) {
				label_score[0].setText("8");
			} else if (i == 4) {
				n = 9;
				label_score[0].setText("9");
			} else if (i == 5) {
				n = 10;
				label_score[0].setText("10");
			} else if (i == 6) {
				n = 11;
				label_score[0].setText("11");
			} else if (i == 7) {
				n = 12;
				label_score[0].setText("12");
			} else if (i == 8) {
				n = 13;
				label_score[0].setText("13");
			} else {
				label_score[0].setText("PAS");
				n = 0;
			}

			if (n > batak.getIhale_sayi()) {
				batak.setIhale_sayi(n);
				batak.setEnyuksek_ihaleye_giren(0);
			}
			table2_ihale_dialog.setVisible(false);
			ihale_loop_after(flag_player_to_start_ihale);

		}
	}

	/**
	 * One row of four suit icons. The width 4*but_w+8*pad covers each icon plus its pad on both
	 * sides.
	 */
	private void create_koz_dialog2() {
		int but_w = card_w / 2;
		int pad = card_w / 20;
		int tablo_w = 4 * but_w + 8 * pad;
		table3_koz_dialog = new Table(skin3);

		table3_koz_dialog.setBounds(screen_w / 2 - tablo_w / 2, screen_h / 2, tablo_w, pad * 2 + but_w);
		table3_koz_dialog.setBackground(new TextureRegionDrawable(game.res.textureRegion_table_bg2a));

		for (int i = 0; i < 4; i++) {
			table3_koz_dialog.add(koz_icons_actor[i]).pad(pad).width(but_w).height(but_w);
		}

		table3_koz_dialog.setVisible(false);
		table3_koz_dialog.setZIndex(100);
	}

	/**
	 * Older trump dialog sized from card_h, with padding only around each icon.
	 */
	private void create_koz_dialog() {

		table3_koz_dialog = new Table(skin3);

		table3_koz_dialog.setBounds(screen_w / 2 - card_h, screen_h / 2 - card_h / 4 + card_h / 3, card_h * 2,
				card_h / 2);
		table3_koz_dialog.setBackground(new TextureRegionDrawable(game.res.textureRegion_table_bg2a));

		for (int i = 0; i < 4; i++) {
			table3_koz_dialog.add(koz_icons_actor[i]).pad(card_w / 10);
		}

		table3_koz_dialog.setVisible(false);
		table3_koz_dialog.setZIndex(100);
	}

	/**
	 * Applies the human's trump choice, shows the matching suit on the indicator and lets the
	 * human lead, since only the declarer reaches this dialog.
	 */
	private void koz_dialog_action(int i) {

		if (i == 0) {
			batak.setKoz(0);
			imageView_koz.setDrawable(new TextureRegionDrawable(game.res.texture_koz[0]));
		} else if (i == 1) {
			batak.setKoz(1);
			imageView_koz.setDrawable(new TextureRegionDrawable(game.res.texture_koz[1]));
		} else if (i == 2) {
			batak.setKoz(2);
			imageView_koz.setDrawable(new TextureRegionDrawable(game.res.texture_koz[2]));
		} else if (i == 3) {
			batak.setKoz(3);
			imageView_koz.setDrawable(new TextureRegionDrawable(game.res.texture_koz[3]));
		}
		blink_koz_icon();

		// The game note moves right by card_w/3 to make room for the trump indicator, which is now
		// visible at the top-left.
		label_note.setPosition(card_w / 4 + card_w / 3, screen_h - card_w / 3 - card_w / 3);

		table3_koz_dialog.setVisible(false);
		player0_ready_to_play();
	}

	/**
	 * Scores the finished deal through puan_hesapla, then builds the five-row match table from
	 * stored per-deal scores. Deals 1, 3 and 5 sit in striped sub-tables, and deals 2 and 4 are
	 * plain rows. Score labels for deals not yet played stay null, so those cells show nothing.
	 */
	private void create_and_display_results_table2() {
		// From the third deal on, an interstitial is requested when the random value in 1..9 is 8
		// or 9, a chance of two in nine.
		int ran = MathUtils.random(1, 9);
		if (counter_kacinci_oyun > 2 && ran > 7) {
			game.actionResolver.showOrLoadInterstital();
		}
		int nameRotated_h = card_w / 3 + card_w / 10; // y
		int name_w = card_w / 2 + card_w / 6; // x
		int table1_h = card_w / 3; // y
		int table2_w = card_w; // x
		int blank_w = card_w / 5; // x

		// The width is the name column plus four score columns of rotated-name width. For example,
		// with card_w 120, that gives 52*4+80=288.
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

		puan_hesapla();

		int n = 0;
		for (int i = 0; i < 5; i++) {
			n++;

			label_kacinci_oyun[i] = new Label(n + ". Oyun", skin2);
			if (i == 0) {
				label_name[i] = new Label(" ", skin2);
			} else {
				label_name[i] = new Label(player[i - 1].getName(), skin2);
			}
			name_containers[i] = new Container<Label>(label_name[i]);
			name_containers[i].setTransform(true);
			// Each name label is rotated 90 degrees about its top-left corner, so the names stand
			// upright above the score columns.
			name_containers[i].setOrigin(0, name_containers[i].getPrefHeight());
			name_containers[i].setRotation(90);
		}

		// get_oyun_puanlari is 1-based by deal while the label arrays are 0-based, so deal i+1
		// fills row i.
		for (int i = 0; i < counter_kacinci_oyun; i++) {
			label_score1[i] = new Label("" + player[0].get_oyun_puanlari(i + 1), skin2);
			label_score2[i] = new Label("" + player[1].get_oyun_puanlari(i + 1), skin2);
			label_score3[i] = new Label("" + player[2].get_oyun_puanlari(i + 1), skin2);
			label_score4[i] = new Label("" + player[3].get_oyun_puanlari(i + 1), skin2);
		}

		TextButton button = new TextButton("Devam", skin2);
		// After the fifth deal the button starts a new match with new_game(0), which sets up new
		// players. Otherwise new_game(1) deals the next round and keeps the totals.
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
		} else { // devam et
			button.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					new_game(1);
					table4_results.setVisible(false);
					return true;
				}
			});
		}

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

		table4_results = new Table(skin2);
		table4_results.setBounds(screen_w / 2 - table1_w / 2, screen_h / 2 - table_full_h / 2, table1_w,
				table_full_h);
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
		for (int i = 0; i < 5; i++) {
			table4_results.add(name_containers[i]);
		}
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
		table4_results.add(label_total).padLeft(blank_w);

		for (int i = 0; i < 4; i++) {
			label_total_score[i] = new Label("" + player[i].getToplam_puan(), skin2, "blue");
			table4_results.add(label_total_score[i]);
		}

		table4_results.row();
		table4_results.add(button).colspan(5).center().width(card_w).height(table1_h).padTop(blank_w);

		stage.addActor(table4_results);
		table4_results.setVisible(true);
		// The results sit just below the dialogs' and menu's z-index of 100, so the menu can still
		// be opened above them.
		table4_results.setZIndex(99);

	}

	/**
	 * Older results view showing only this deal's score and the running total for each player in a
	 * fixed-size table.
	 */
	private void create_and_display_results_table() {
		Label label_1 = new Label(" ", skin2);
		Label label_puan = new Label("Puan", skin2, "blue");
		Label label_total = new Label("Toplam", skin2, "blue");
		Label[] label_name = new Label[4];
		Label[] label_puan_number = new Label[4];
		Label[] label_total_puan = new Label[4];

		puan_hesapla();

		for (int i = 0; i < 4; i++) {
			label_name[i] = new Label(player[i].getName(), skin2);
			label_puan_number[i] = new Label("" + player[i].get_oyun_puanlari(counter_kacinci_oyun), skin2);
			label_total_puan[i] = new Label("" + player[i].getToplam_puan(), skin2);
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
		} else { // devam et
			button.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					new_game(1);
					table4_results.setVisible(false);
					return true;
				}
			});
		}

		table4_results = new Table(skin2);
		table4_results.setBounds(screen_w / 2 - card_w - card_w / 8, screen_h / 2 - card_w / 2,
				card_w * 2 + card_w / 4, card_w * 2 + card_w / 4);
		table4_results.setBackground(new TextureRegionDrawable(game.res.textureRegion_table_bg2b));

		table4_results.add(label_1).pad(card_w / 10);
		table4_results.add(label_puan).pad(card_w / 10);
		table4_results.add(label_total).pad(card_w / 10);
		table4_results.row();
		for (int i = 0; i < 4; i++) {
			table4_results.add(label_name[i]).left();
			table4_results.add(label_puan_number[i]);
			table4_results.add(label_total_puan[i]);
			table4_results.row();
		}

		table4_results.add(button).minWidth(card_h).colspan(3).center().pad(card_w / 8);

		table4_results.setVisible(true);
		table4_results.setZIndex(99);

	}

	/**
	 * Turns this deal's trick counts into scores. A declarer who takes fewer tricks than the bid
	 * gets minus the bid. Any player with zero tricks also gets minus the bid. Everyone else
	 * scores the tricks taken. Scores are multiplied by ten, added to the total and stored for
	 * this deal number. For example, with a bid of 7, a declarer taking 5 tricks scores -70, a
	 * defender taking 3 scores 30, and a defender taking none scores -70.
	 */
	public void puan_hesapla() {

		// A declarer who makes the bid is not capped: taking 9 tricks on a bid of 7 scores 90.
		if (player[batak.getEnyuksek_ihaleye_giren()].getPuan() < batak.getIhale_sayi()) {
			player[batak.getEnyuksek_ihaleye_giren()].setPuan(batak.getIhale_sayi() * -1);
		}
		for (int i = 0; i < 4; i++) {
			if (player[i].getPuan() == 0) {
				player[i].setPuan(batak.getIhale_sayi() * -1);
			}

		}

		for (int i = 0; i < 4; i++) {
			player[i].toplam_puan_artir(player[i].getPuan() * 10);

			player[i].set_oyun_puanlari(counter_kacinci_oyun, player[i].getPuan() * 10);

		}
	}

	/**
	 * Creates the seat name and score labels and places them around the table. The left and right
	 * names sit in rotated containers so they read along the screen edges. The name texts are only
	 * placeholders until new_game sets each player's name.
	 */
	public void create_and_add_labels() {

		label_name[0] = new Label("Siz", skin2);
		label_name[1] = new Label("11111", skin2);
		label_name[2] = new Label("22222", skin2);
		label_name[3] = new Label("33333", skin2);

		for (int i = 0; i < 4; i++)
			label_score[i] = new Label(i + "", skin2, "white");

		label_note = new Label(" ", skin2, "white");

		for (int i = 0; i < 4; i++)
			label_name[i].setWidth(card_w);

		for (int i = 0; i < 4; i++)
			label_score[i].setWidth(card_w);

		label_note.setWidth(card_w);
		label_note.setHeight(card_w / 3);
		label_note.setAlignment(Align.topLeft);

		label_name[0].setPosition(center_x - card_w / 2, card_h * 7 / 4);
		label_name[2].setPosition(center_x - card_w / 2, screen_h - card_w / 4 - card_w / 20);

		// The note starts at the top-left corner. Once the trump indicator takes that corner, the
		// note moves right.
		label_note.setPosition(card_w / 4, screen_h - card_w / 3 - card_w / 3);

		label_name[0].setAlignment(Align.center);
		label_name[2].setAlignment(Align.center);

		label_score[0].setPosition(center_x - card_w / 2, card_h * 7 / 4 + card_w / 2);
		label_score[1].setPosition(screen_w - card_w - card_w / 6, center_y + card_w / 8);
		label_score[2].setPosition(center_x - card_w / 2, screen_h - card_w / 4 - card_w / 2);
		label_score[3].setPosition(card_w / 6, center_y + card_w / 8);


		for (int i = 0; i < 4; i++) {
			label_score[i].setAlignment(Align.center);
		}

		Container name1 = new Container<Label>(label_name[1]);
		name1.setTransform(true);
		name1.setOrigin(name1.getPrefWidth() / 2, name1.getPrefHeight() / 2);
		name1.setRotation(-90);
		name1.setPosition(screen_w - card_w / 5, center_y - card_w / 10);

		Container name3 = new Container<Label>(label_name[3]);
		name3.setTransform(true);
		name3.setOrigin(name3.getPrefWidth() / 2, name3.getPrefHeight() / 2);
		name3.setRotation(90);
		name3.setPosition(-card_w / 5, center_y + card_w / 4 + card_w / 10);

		// The name backgrounds are added before the labels so that the labels are drawn on top of
		// them.
		for (int i = 0; i < 4; i++) {
			stage.addActor(playername_bg[i]);
			stage.addActor(label_score[i]);

		}

		stage.addActor(name1);
		stage.addActor(name3);

		stage.addActor(label_name[0]);
		stage.addActor(label_name[2]);


	}

	/**
	 * Seat 0 is always " Siz ". The three computer names are consecutive entries from a random
	 * start of 0 to 20 inclusive, so the highest index read is 22, which is inside the 26-name
	 * list.
	 */
	public void init_players() {
		String[] names;
		int i;
		String[] players = { " Ali ", " Ahmet ", " Mehmet ", " Ercan ", " Arif ", " Berkay ", " Cenk ", " Orhan ",
				" Semih ", " Arda ", " Can ", " Cemil ", " Emre ", " Alp ", " Alican ", " Bora ", " Erdal ", " Doruk ",
				" Halit ", " Hasan ", " Erdal ", " Kerim ", " Mesut ", " Emrah ", " Levent ", " Sedat " };

		i = MathUtils.random(0, 20);
		names = new String[4];
		names[0] = " Siz ";
		names[1] = players[i];
		names[2] = players[i + 1];
		names[3] = players[i + 2];

		player[0] = new player(names[0], 0, 0);
		player[1] = new player(names[1], 0, 0);
		player[2] = new player(names[2], 0, 0);
		player[3] = new player(names[3], 0, 0);

	}

	/**
	 * Starts a deal. i is -1 for the very first deal, where no cards are on stage yet, 0 for a new
	 * match and any positive value for the next deal of the same match. The case decides whether
	 * card actors are reset, counters and start seat are restarted, and players are created again
	 * or only their trick counts zeroed. It always ends by starting the bidding round.
	 */
	public void new_game(int i) {

		// Re-enables the bid-5 icon that display_ihale_dialog may have greyed out in the previous
		// deal.
		ihale_icons_actor[0].setClikable(true);
		ihale_icons_actor[0].addAction(Actions.alpha(1, 0.01f));

		flag_canUserClick = false;

		counter_ortaya_atilan_kart_sayisi = 0;

		if (i == -1) {
			flag_player_to_start_ihale = 0;
			counter_kacinci_el = 1;
			counter_kacinci_oyun = 1;
		} else if (i == 0) {
			for (int n = 0; n < 52; n++) {
				cardActors2[n].setRotation(0);
				// Removing and clearing each card actor drops the previous deal's listeners and
				// pending moves, so old click handlers never fire on the new deal.
				cardActors2[n].remove();
				cardActors2[n].clear();
				cardActors2[n].setClikable(false);
				cardActors2[n].setVisible(false);
			}
			table2_ihale_dialog.setVisible(false);
			table3_koz_dialog.setVisible(false);
			imageView_koz.setVisible(false);

			flag_player_to_start_ihale = 0;
			counter_kacinci_el = 1;
			counter_kacinci_oyun = 1;
		} else {
			for (int n = 0; n < 52; n++) {
				cardActors2[n].setRotation(0);
				cardActors2[n].remove();
				cardActors2[n].clear();
				cardActors2[n].setClikable(false);
				cardActors2[n].setVisible(false);
			}

			counter_kacinci_el = 1;
			counter_kacinci_oyun++;

			// The bidding start seat rotates each deal, 0 to 1 to 2 to 3 and back to 0.
			flag_player_to_start_ihale++;
			if (flag_player_to_start_ihale > 3) {
				flag_player_to_start_ihale = 0;
			}
		}

		label_note.setText("Oyun:" + counter_kacinci_oyun + "/" + 5);

		batak.setup_new_game();
		// A declarer of -1 marks "no bid yet", and koz_loop checks for it.
		batak.setEnyuksek_ihaleye_giren(-1);
		batak.setIhale_sayi(0);

		if (setting_game_sound) {
			game.res.sound_opening.play();

		}

		// Each listener re-reads the card by hand index when tapped. Card values offset by 102
		// give the index into cardActors2.
		for (int n = 0; n < 13; n++) {
			cardActors2[batak.getCard_player0(n) - 102].setClikable(true);
			final int finalK = n;
			cardActors2[batak.getCard_player0(n) - 102].addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

					player0_action(batak.getCard_player0(finalK));

					return true;

				}
			});
		}

		// player0's hand: first row of 6 cards, second row of the remaining 7
		for (int n = 0; n < 13; n++) {
			// Cards are placed from hand index 12 down to 0. The first six in that order go in the
			// upper row and the other seven in the lower row, which sits below the bottom edge by
			// 0.8 times the row height.
			cardActors2[batak.getCard_player0(12 - n) - 102].setVisible(true);

			if (n < 6)
				cardActors2[batak.getCard_player0(12 - n) - 102].setPosition(card_margin_x + card_spacing * n,
						player_cards_bottom_h * 4);

			else
				cardActors2[batak.getCard_player0(12 - n) - 102].setPosition(
						card_margin_x2 + card_spacing2 * (n - 6), player_cards_bottom_h * -0.8f);
			stage.addActor(cardActors2[batak.getCard_player0(12 - n) - 102]);
		}


		for (int n = 0; n < 13; n++) {
			cardActors2[batak.getCard_player1(n) - 102].setVisible(true);

			// The computer hands are stacked off-screen beside their seats: right for seat 1, top
			// for seat 2, left for seat 3. Each card slides in from there when played.
			cardActors2[batak.getCard_player1(n) - 102].setPosition(screen_w + card_w / 2, center_y);

			stage.addActor(cardActors2[batak.getCard_player1(n) - 102]);

		}

		for (int n = 0; n < 13; n++) {
			cardActors2[batak.getCard_player2(n) - 102].setVisible(true);

			cardActors2[batak.getCard_player2(n) - 102].setPosition(center_x, screen_h + card_w / 2);

			stage.addActor(cardActors2[batak.getCard_player2(n) - 102]);
		}

		for (int n = 0; n < 13; n++) {
			cardActors2[batak.getCard_player3(n) - 102].setVisible(true);

			cardActors2[batak.getCard_player3(n) - 102].setPosition(-card_h, center_y);

			stage.addActor(cardActors2[batak.getCard_player3(n) - 102]);

		}

		// The -1 and 0 cases create new players and so also reset totals. A continuing match only
		// clears the tricks taken in the last deal.
		if (i <= 0) {
			init_players();
		} else {
			for (int n = 0; n < 4; n++)
				player[n].setPuan(0);
		}

		for (int n = 0; n < 4; n++) {
			label_name[n].setText(player[n].getName());
			label_score[n].setText("0");
		}

		ihale_loop_before(flag_player_to_start_ihale);

	}

	public void new_game2() {
		for (int n = 0; n < 52; n++) {
			cardActors2[n].setRotation(0);
			cardActors2[n].remove();
			cardActors2[n].clear();
			cardActors2[n].setClikable(false);
			cardActors2[n].setVisible(false);
		}
		flag_canUserClick = false;

		counter_kacinci_oyun = 0;
		counter_atilan_kart_sayisi = 0;
		flag_player_to_start = 0;
		batak = new batak_ihale();

		new_game(-1);

		reset_scores();

	}

	/**
	 * Gives the turn to the human. It turns off the seat 3 highlight left from the previous move,
	 * enables clicks, and has batak compute which cards are legal.
	 */
	public void player0_ready_to_play() {
		playername_bg[3].setDrawable(new TextureRegionDrawable(game.res.playername_bg_texture2));
		playername_bg[0].setDrawable(new TextureRegionDrawable(game.res.playername_bg_texture_active));

		flag_player_to_move = 0;
		flag_canUserClick = true;
		batak.setPlayer0_allowed_cards();
	}

	/**
	 * Handles a tap on one of the human's cards. It is ignored while it is not the human's turn or
	 * while the menu is open. A legal card is played and clicks are locked at once, so a second
	 * tap cannot play twice. An illegal card only blinks.
	 */
	public void player0_action(int card) {
		if (flag_canUserClick && flag_isMenu_visible == false) {

			boolean b = batak.check_player0_click(card);

			if (b) {
				move_card_toCenter(0, card);
				flag_canUserClick = false;
			} else {
				blink(card);
			}

		}

	}

	/**
	 * Signals an illegal card by hiding it for a tenth of a second, with a sound if sound is on.
	 */
	public void blink(final int i) {

		if (setting_game_sound) {
			game.res.sound_yanlis_kart3.play();
		}

		cardActors2[i - 102].setVisible(false);

		Timer.schedule(new Task() {
			@Override
			public void run() {
				cardActors2[i - 102].setVisible(true);
			}
		}, 0.1f);

	}

	/**
	 * The computer seats ask batak for an index into their hand, then play the actor at that card
	 * value.
	 */
	public void player1_action() {

		int card = batak.decide_which_card_to_play(1);

		flag_player_to_move = 1;
		// Before playing, this turns off the previous seat's highlight and turns on its own; seats
		// 1 and 3 use the side textures.
		playername_bg[0].setDrawable(new TextureRegionDrawable(game.res.playername_bg_texture));
		playername_bg[1].setDrawable(new TextureRegionDrawable(game.res.playername_bg_texture_active2));

		move_card_toCenter(1, cardActors2[batak.getCard_player1(card) - 102].getId());

	}

	public void player2_action() {

		int card = batak.decide_which_card_to_play(2);

		flag_player_to_move = 2;
		playername_bg[1].setDrawable(new TextureRegionDrawable(game.res.playername_bg_texture2));
		playername_bg[2].setDrawable(new TextureRegionDrawable(game.res.playername_bg_texture_active));

		move_card_toCenter(2, cardActors2[batak.getCard_player2(card) - 102].getId());

	}

	public void player3_action() {
		int card = batak.decide_which_card_to_play(3);

		flag_player_to_move = 3;
		playername_bg[2].setDrawable(new TextureRegionDrawable(game.res.playername_bg_texture));
		playername_bg[3].setDrawable(new TextureRegionDrawable(game.res.playername_bg_texture_active2));

		move_card_toCenter(3, cardActors2[batak.getCard_player3(card) - 102].getId());

	}

	/**
	 * Settles a full trick. batak picks the winner, whose trick count goes up, and the winner
	 * becomes the next leader. After a delay the four cards slide toward the winner. The center
	 * count is reset here, before the next trick starts.
	 */
	public void deal_action() {

		final int winner = batak.decide_eli_alan();
		player[winner].puan_artir();
		batak.setFlag_eli_alan(winner);

		playername_bg[0].setDrawable(new TextureRegionDrawable(game.res.playername_bg_texture));
		playername_bg[1].setDrawable(new TextureRegionDrawable(game.res.playername_bg_texture2));
		playername_bg[2].setDrawable(new TextureRegionDrawable(game.res.playername_bg_texture));
		playername_bg[3].setDrawable(new TextureRegionDrawable(game.res.playername_bg_texture2));
		if (winner == 0 || winner == 2) {
			playername_bg[winner].setDrawable(new TextureRegionDrawable(game.res.playername_bg_texture_active));
		} else {
			playername_bg[winner].setDrawable(new TextureRegionDrawable(game.res.playername_bg_texture_active2));
		}

		Timer.schedule(new Task() {
			@Override
			public void run() {
				move_out(winner);
			}
		}, delay);

		counter_ortaya_atilan_kart_sayisi = 0;

	}

	/**
	 * Updates the trick winner's score label, as "bid : tricks" for the declarer and as the plain
	 * trick count for anyone else. After a delay the winner leads the next trick, or the results
	 * open after the last trick.
	 */
	public void final_action() {
		int x = batak.getFlag_eli_alan();
		if (x == batak.getEnyuksek_ihaleye_giren()) {
			label_score[x].setText(String.valueOf(batak.getIhale_sayi()) + " : " + String.valueOf(player[x].getPuan()));
		} else {
			label_score[x].setText(String.valueOf(player[x].getPuan()));
		}
		Timer.schedule(new Task() {
			@Override
			public void run() {
				// The counter is raised after this task is scheduled but before it runs, so the
				// thirteenth trick raises it from 13 to 14 and this branch opens the results.
				if (counter_kacinci_el == 14) {

					create_and_display_results_table2();

					// The results table is already on the stage at this point, and adding it again
					// keeps it on the same stage.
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
	 * Plays a card for a seat. It counts the card, slides it to a spot offset from center toward
	 * that seat, and when the move ends, either settles the trick or passes the turn on. For
	 * example, with card_w 120 the offset is 30, so seat 0's card lands 15 left and 60 below the
	 * centered spot.
	 */
	public void move_card_toCenter(final int flag_player_to_move, final int card) {

		counter_ortaya_atilan_kart_sayisi += 1;

		if (setting_game_sound) {
			game.res.sound_play_card.play();
		}

		int teta_x;
		int teta_y;
		final int ofset = card_w / 4;

		teta_x = center_x - card_w / 2;
		teta_y = center_y - card_h / 2;

		if (flag_player_to_move == 0) {
			teta_x -= ofset / 2;
			teta_y -= ofset * 2;
		}

		else if (flag_player_to_move == 1) {
			teta_x += ofset;
			teta_y -= ofset / 2;
		}

		else if (flag_player_to_move == 2) {
			teta_y += ofset;
		}

		else {
			teta_x -= ofset;
			teta_y -= ofset / 2;
		}

		// The mover is stored in the field, because the end callback reads it later to pick the
		// next seat.
		this.flag_player_to_move = flag_player_to_move;

		counter_atilan_kart_sayisi += 1;

		// The played card is brought to the front so it covers earlier cards in the trick. The
		// menu, if open, is then put just above it.
		cardActors2[card - 102].toFront();

		if (table1_menu.isVisible()) {
			int i = cardActors2[card - 102].getZIndex();
			table1_menu.setZIndex(i + 1);
		}

		cardActors2[card - 102].setClikable(false);

		moveAction = new MoveToAction();
		moveAction.setPosition(teta_x, teta_y);
		moveAction.setDuration(duration_move_to_center);

		sequence = new SequenceAction(moveAction, new Action() {

			@Override
			public boolean act(float delta) {
				// Turn order goes 0, 1, 2, 3 and back to 0. The callback returns true so it runs
				// only once after the move.
				if (counter_ortaya_atilan_kart_sayisi == 4) {
					deal_action();
				} else {

					if (GameScreen_ihale.this.flag_player_to_move == 0) {
						player1_action();
					} else if (GameScreen_ihale.this.flag_player_to_move == 1) {
						player2_action();
					} else if (GameScreen_ihale.this.flag_player_to_move == 2) {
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
	 * Slides every card in the center off-screen toward the winner's seat. Only the card at index
	 * 0 carries the callback to final_action, so the next step starts once, when that slide ends.
	 */
	public void move_out(int flag_eli_alan) {
		int a = 0;
		int b = 0;
		if (flag_eli_alan == 0) {
			a = center_x;
			b = 0 - card_h - card_w;
		} else if (flag_eli_alan == 1) {
			a = screen_w + card_w;
			b = center_y- card_w / 2;
		} else if (flag_eli_alan == 2) {
			a = center_x ;
			b = screen_h + card_h + card_w;
		} else {
			a = 0 - card_h - card_w;
			b = center_y - card_w / 2;
		}

		// Starting at 1 skips the first center card, which gets the sequence with the callback
		// below.
		for (int t = 1; t < batak.getCards_at_center().size; t++) {
			moveAction = new MoveToAction();
			moveAction.setPosition(a, b);
			moveAction.setDuration(duration_move_out);

			cardActors2[batak.getCards_at_center().get(t) - 102].addAction(moveAction);

		}

		moveAction = new MoveToAction();
		moveAction.setPosition(a, b);
		moveAction.setDuration(duration_move_out);

		sequence = new SequenceAction(moveAction, new Action() {

			@Override
			public boolean act(float delta) {
				final_action();
				return true;
			}
		});

		cardActors2[batak.getCards_at_center().get(0) - 102].addAction(sequence);


		// The center list is cleared only after every actor has been found and given its action,
		// so the next trick starts with an empty center.
		batak.clear_cards_at_center();

	}

	/**
	 * Runs the bidding for seats that come before the human in this round. Seats from the start
	 * seat up to 3 bid one delay apart, then the human's dialog opens. With start seat 2, seats 2
	 * and 3 bid at 1x and 2x delay and the dialog opens at 3x.
	 */
	public void ihale_loop_before(int i) {

		if (i == 0) {
			Timer.schedule(new Task() {
				@Override
				public void run() {
					display_ihale_dialog();
				}
			}, delay);

		}

		else if (i == 1) {
			Timer.schedule(new Task() {
				@Override
				public void run() {
					ihale_belirle(1);
				}
			}, delay);

			Timer.schedule(new Task() {
				@Override
				public void run() {
					ihale_belirle(2);
				}
			}, delay * 2);

			Timer.schedule(new Task() {
				@Override
				public void run() {
					ihale_belirle(3);
				}
			}, delay * 3);

			Timer.schedule(new Task() {
				@Override
				public void run() {
					display_ihale_dialog();
				}
			}, delay * 4);

		} else if (i == 2) {

			Timer.schedule(new Task() {
				@Override
				public void run() {
					ihale_belirle(2);
				}
			}, delay);

			Timer.schedule(new Task() {
				@Override
				public void run() {
					ihale_belirle(3);
				}
			}, delay * 2);

			Timer.schedule(new Task() {
				@Override
				public void run() {
					display_ihale_dialog();
				}
			}, delay * 3);

		} else
		{

			Timer.schedule(new Task() {
				@Override
				public void run() {
					ihale_belirle(3);
				}
			}, delay);

			Timer.schedule(new Task() {
				@Override
				public void run() {
					display_ihale_dialog();
				}
			}, delay * 2);

		}

	}

	/**
	 * Opens the bid dialog for the human. If the current highest bid is exactly 5, the bid-5 icon
	 * is greyed out and made unclickable. Seat 0 is highlighted and the other seats are turned
	 * off.
	 */
	private void display_ihale_dialog() {
		table2_ihale_dialog.setVisible(true);
		table2_ihale_dialog.setZIndex(99);

		if (batak.getIhale_sayi() == 5) {
			ihale_icons_actor[0].setClikable(false);
			ihale_icons_actor[0].addAction(Actions.alpha(0.5f,0.01f));
		}

		// The menu, if open, is put above the dialog, so the dialog cannot cover it.
		if (table1_menu.isVisible()) {
			int i = table2_ihale_dialog.getZIndex();
			table1_menu.setZIndex(i + 1);
		}

		playername_bg[1].setDrawable(new TextureRegionDrawable(game.res.playername_bg_texture2));
		playername_bg[2].setDrawable(new TextureRegionDrawable(game.res.playername_bg_texture));
		playername_bg[3].setDrawable(new TextureRegionDrawable(game.res.playername_bg_texture2));
		playername_bg[0].setDrawable(new TextureRegionDrawable(game.res.playername_bg_texture_active));
	}

	private void display_koz_dialog() {
		table3_koz_dialog.setVisible(true);
		table3_koz_dialog.setZIndex(99);
		if (table1_menu.isVisible()) {
			int i = table3_koz_dialog.getZIndex();
			table1_menu.setZIndex(i + 1);
		}

		playername_bg[0].setDrawable(new TextureRegionDrawable(game.res.playername_bg_texture_active));
	}

	/**
	 * Asks batak for a computer seat's bid. It raises the highest bid and declarer only if that
	 * bid is strictly higher, and shows either the number or "PAS". All seat highlights are reset
	 * first, so only the bidding seat is lit.
	 */
	public void ihale_belirle(int player) {
		int n = batak.ihale_sayisi_belirle(player);

		playername_bg[0].setDrawable(new TextureRegionDrawable(game.res.playername_bg_texture));
		playername_bg[1].setDrawable(new TextureRegionDrawable(game.res.playername_bg_texture2));
		playername_bg[2].setDrawable(new TextureRegionDrawable(game.res.playername_bg_texture));
		playername_bg[3].setDrawable(new TextureRegionDrawable(game.res.playername_bg_texture2));

		if (n > batak.getIhale_sayi()) {
			batak.setIhale_sayi(n);
			batak.setEnyuksek_ihaleye_giren(player);
			label_score[player].setText("" + n);
		} else {
			label_score[player].setText("PAS");

		}
		if (player == 0 || player == 2) {
			playername_bg[player].setDrawable(new TextureRegionDrawable(game.res.playername_bg_texture_active));
		} else {
			playername_bg[player].setDrawable(new TextureRegionDrawable(game.res.playername_bg_texture_active2));
		}

		if (n > batak.getIhale_sayi()) {
			batak.setIhale_sayi(n);
			batak.setEnyuksek_ihaleye_giren(player);
		}
	}

	/**
	 * Finishes the bidding round after the human has bid. Seats after 0 that have not bid yet,
	 * from 1 up to the start seat minus one, bid one delay apart, then koz_loop runs. With start
	 * seat 1, every computer seat has already bid, so koz_loop runs at once.
	 */
	public void ihale_loop_after(final int i) {

		if (i == 0) {

			Timer.schedule(new Task() {
				@Override
				public void run() {
					ihale_belirle(1);
				}
			}, delay);
			Timer.schedule(new Task() {
				@Override
				public void run() {
					ihale_belirle(2);
				}
			}, delay * 2);
			Timer.schedule(new Task() {
				@Override
				public void run() {
					ihale_belirle(3);
				}
			}, delay * 3);

			Timer.schedule(new Task() {
				@Override
				public void run() {
					koz_loop();
				}
			}, delay * 4);

		} else {
			if (i == 1) {
				koz_loop();
			} else if (i == 2) {

				Timer.schedule(new Task() {
					@Override
					public void run() {
						ihale_belirle(1);
					}
				}, delay);

				Timer.schedule(new Task() {
					@Override
					public void run() {
						koz_loop();
					}
				}, delay * 2);

			} else {

				Timer.schedule(new Task() {
					@Override
					public void run() {
						ihale_belirle(1);
					}
				}, delay);

				Timer.schedule(new Task() {
					@Override
					public void run() {
						ihale_belirle(2);
					}
				}, delay * 2);
				Timer.schedule(new Task() {
					@Override
					public void run() {
						koz_loop();
					}
				}, delay * 3);

			}

		}

	}

	/**
	 * Ends the bidding. If nobody bid, the start seat becomes declarer with a bid of 4. A human
	 * declarer gets the trump dialog. A computer declarer has batak choose a trump, shows it, and
	 * leads the first trick. The declarer's label shows "bid : 0" until tricks are won.
	 */
	public void koz_loop() {
		for (int k = 0; k < 4; k++) {
			label_score[k].setText("0");
		}
		playername_bg[0].setDrawable(new TextureRegionDrawable(game.res.playername_bg_texture));
		playername_bg[1].setDrawable(new TextureRegionDrawable(game.res.playername_bg_texture2));
		playername_bg[2].setDrawable(new TextureRegionDrawable(game.res.playername_bg_texture));
		playername_bg[3].setDrawable(new TextureRegionDrawable(game.res.playername_bg_texture2));

		// A declarer of -1 remains only when every seat passed, since any valid bid is higher than
		// the 0 set in new_game.
		if (batak.getEnyuksek_ihaleye_giren() == -1) {
			batak.setEnyuksek_ihaleye_giren(flag_player_to_start_ihale);
			batak.setIhale_sayi(4);
		}

		if (batak.getEnyuksek_ihaleye_giren() == 0) {
			display_koz_dialog();

			for (int k = 1; k < 4; k++) {
				label_score[k].setText("0");
			}
			label_score[0].setText(batak.getIhale_sayi() + " : " + 0);

		} else {
			batak.koz_belirle(batak.getEnyuksek_ihaleye_giren());

			imageView_koz.setDrawable(new TextureRegionDrawable(game.res.texture_koz[batak.getKoz()]));

			blink_koz_icon();
			label_note.setPosition(card_w / 4 + card_w / 3, screen_h - card_w / 3 - card_w / 3);

			if (batak.getEnyuksek_ihaleye_giren() == 1) {
				label_score[1].setText(batak.getIhale_sayi() + " : " + 0);
				player1_action();
			} else if (batak.getEnyuksek_ihaleye_giren() == 2) {
				label_score[2].setText(batak.getIhale_sayi() + " : " + 0);
				player2_action();
			} else if (batak.getEnyuksek_ihaleye_giren() == 3) {
				label_score[3].setText(batak.getIhale_sayi() + " : " + 0);
				player3_action();
			}


		}

	}

	/**
	 * Shows the trump indicator. Callers set its suit image first.
	 */
	public void blink_koz_icon() {
		imageView_koz.setVisible(true);
	}

	public void reset_scores() {

	}


}
