/*
 * Root libGDX game: it keeps the ad resolver, loads the shared Resources once in create, opens
 * GameScreen_ihale, and frees those resources in dispose.
 */
package com.pelteto.fgs.batak;

import com.badlogic.gdx.Game;
import com.pelteto.fgs.batak.ads.ActionResolver;
import com.pelteto.fgs.batak.screens.GameScreen_ihale;

public class MyGdxGame extends Game {


	public MyGdxGame(ActionResolver actionResolver) {
		this.actionResolver = actionResolver;
	}


	public Resources res;
	public ActionResolver actionResolver;

	@Override
	public void create () {

		// Screens read res, so all three loaders run before setScreen.
		res = new Resources();
		res.load_other_images();
		res.load_card_images();
		res.load_sounds();

		setScreen(new GameScreen_ihale(this));// oyun başlayacak ekran.
	}

	@Override
	public void dispose () {
		res.dispose();
	}
}
