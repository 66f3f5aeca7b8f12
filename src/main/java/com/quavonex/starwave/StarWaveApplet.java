package com.quavonex.starwave;

import java.awt.Rectangle;

import com.quavonex.gamelib.GameApplet;
import com.quavonex.gamelib.ResourceCache;

/** the applet that plays the waves of levels.xml one after another, then the victory screen */
public final class StarWaveApplet extends GameApplet {

	public static StarWaveApplet game;
	public static BattleScreen battleScreen;
	/** the wave being played, from 0 */
	public int waveIndex = 0;

	public StarWaveApplet() {
		game = this;
	}

	public final void init() {
		ResourceCache.init(this, "/");
		theme = new UiTheme();
		LevelLoader2.loadLevels();
		startLevel(true, null);
	}

	/** start the current wave on the given layout, or on the level's own for null */
	public final void startLevel(boolean showIntro, int[][] levelDef) {
		new GameController(waveIndex);
		dialog = null;
		battleScreen = new BattleScreen(null, new Rectangle(0, 0, getWidth(), getHeight()), levelDef, showIntro);
		root = battleScreen;
	}

	/** go on to the next wave with its intro, or to the victory screen after the last one */
	public final void nextLevel() {
		waveIndex++;
		if (LevelLoader2.isPastEnd(waveIndex)) {
			dialog = null;
			root = new VictoryScreen(null);
		} else {
			startLevel(true, null);
		}
	}
}
