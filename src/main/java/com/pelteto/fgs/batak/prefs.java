/*
 * Thin wrapper over libGDX Preferences for the sound, speed and yanbatma settings. The Preferences
 * object is fetched lazily on first use and then reused, and every setter flushes at once so the
 * value persists immediately.
 */
package com.pelteto.fgs.batak;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class prefs {



	private static final String PREFS_NAME = "myprefsPisti";
	private static final String PREF_SPEED = "speed";
	private static final String PREF_SOUND_ENABLED = "sound.enabled";
	private static final String PREF_KOZMACA_YANBATMA = "yanbatma";

	private Preferences preferences;

	/**
	 * The lazy fetch goes through Gdx.app, so calls must come after the libGDX application exists.
	 */
	protected Preferences getPrefs() {
		if (preferences == null) {
			preferences = Gdx.app.getPreferences(PREFS_NAME);
		}
		return preferences;
	}
	public boolean isSoundEffectsEnabled() {
		return getPrefs().getBoolean(PREF_SOUND_ENABLED, true);
	}
	public void setSoundEffectsEnabled(boolean soundEffectsEnabled) {
		getPrefs().putBoolean(PREF_SOUND_ENABLED, soundEffectsEnabled);
		getPrefs().flush();
	}

	public int getSpeed() {
			// Returns 2 when no speed has been stored; the other getters default likewise, sound
			// to true and yanbatma to 3.
			return getPrefs().getInteger(PREF_SPEED, 2);
		}
	public void setSpeed(int speed) {
			getPrefs().putInteger(PREF_SPEED,speed);
			getPrefs().flush();
		}

	public int getYanbatma() {
		return getPrefs().getInteger(PREF_KOZMACA_YANBATMA, 3);
	}
	public void setYanbatma(int yanbatma) {
		getPrefs().putInteger(PREF_KOZMACA_YANBATMA,yanbatma);
		getPrefs().flush();
	}
}
