/*
 * Android entry activity that hosts the libGDX game full screen and acts as the ActionResolver
 * handed to it, so game code can reach interstitial ads. onCreate sets the window flags, wraps the
 * game view in a RelativeLayout, then initializes AdMob and starts loading the first interstitial.
 * The interstitial is shared state between the ad listener, which reloads it after each close, and
 * showOrLoadInterstital, which either shows a ready ad or requests another.
 */
package com.pelteto.fgs.batak;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.pelteto.fgs.batak.ads.ActionResolver;

public class AndroidLauncher extends AndroidApplication implements ActionResolver {

	/**
	 * Set by createGameView to the view libGDX renders into.
	 */
	protected View gameView;



	private InterstitialAd interstitialAd;
	private static final String AD_UNIT_ID_INTERSTITIAL ="ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";



	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();


		// Android requires window features to be requested before setContentView below, or it
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);


		RelativeLayout layout = new RelativeLayout(this);
		RelativeLayout.LayoutParams layoutParams =
				new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.MATCH_PARENT);
		layout.setLayoutParams(layoutParams);
		// The returned view is added as a child so the layout rules set in createGameView position
		// it inside the full-size parent.
		View gameView = createGameView(config);
		layout.addView(gameView);


		setContentView(layout);

		// AdMob
			MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId(AD_UNIT_ID_INTERSTITIAL);

			// Reloading after each close keeps an ad ready for the next showOrLoadInterstital
			// call.
			interstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
				}

				@Override
				public void onAdClosed() {
					requestNewInterstitial();
				}
			});

			// First load at startup, so an ad can be ready by the first show request.
			requestNewInterstitial();


	}

	 private View createGameView(AndroidApplicationConfiguration config) {
		 // MyGdxGame receives this activity as its ActionResolver, which is how game code reaches
		 // the ad methods here.
		 gameView = initializeForView(new MyGdxGame(this), config);

		 RelativeLayout.LayoutParams layoutParams =
				 new RelativeLayout.LayoutParams(
						 RelativeLayout.LayoutParams.MATCH_PARENT,
						 RelativeLayout.LayoutParams.WRAP_CONTENT);

		// Full width, wrapped height, pinned to the parent's bottom edge and centered
		// horizontally.
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

		 gameView.setLayoutParams(layoutParams);
		 return gameView;
	 }



	 public void requestNewInterstitial() {
		 AdRequest adRequest = new AdRequest.Builder().build();

		interstitialAd.loadAd(adRequest);

	}

	public void showOrLoadInterstital() {
		try {
			// Ad show and load calls are posted to the Android UI thread, so the method can be
			// called from the libGDX render thread.
			runOnUiThread(new Runnable() {
				public void run() {
					// If no ad has finished loading, nothing is shown and a new load starts, so a
					// later call may show it.
					if (interstitialAd.isLoaded())
						{interstitialAd.show();}
					else
						{requestNewInterstitial();}
					}
			});
		}
		catch (Exception e) {

		}
	}


	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}





}
