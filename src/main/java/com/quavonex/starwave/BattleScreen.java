/*
 * Builds the battle screen: a status bar above a row made of the left sidebar, the game board and
 * the right sidebar, with the ready button below, all placed by the grid layout helper. Retry and
 * next buttons are then stacked, hidden, on the ready button's spot. Every button click goes to
 * GameController.instance.advanceState(), and showResult either loads the next level or restarts
 * the current one. The constructor reads GameController.instance, so the controller must be
 * created before this screen.
 */
package com.quavonex.starwave;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;

import com.quavonex.gamelib.Button;
import com.quavonex.gamelib.ClickListener;
import com.quavonex.gamelib.Game;
import com.quavonex.gamelib.GridLayout;
import com.quavonex.gamelib.MenuPanel;
import com.quavonex.gamelib.ResourceCache;
import com.quavonex.gamelib.Widget;

public final class BattleScreen extends Widget
	implements ClickListener
{
	public GameBoard board;
	public BoardView leftSidebar;
	private BoardView rightSidebar;
	public Button readyButton;
	public Button retryButton;
	public Button nextButton;
	public StatusBar status;
	private MessageDialog introDialog;
	public static boolean skipIntro = false;

	public BattleScreen(Widget parent, Rectangle bounds, int[][] levelDef, boolean showIntro)
	{
		super(null, bounds);
		status = new StatusBar(this, new Rectangle(0, 0, super.bounds.width, 40));
		board = new GameBoard(this, new Rectangle(0, 0, 289, 161), levelDef);
		leftSidebar = new BoardView(this, new Rectangle(0, 0, 32, 161), GameController.instance.humanBoard);
		rightSidebar = new BoardView(this, new Rectangle(0, 0, 32, 161), GameController.instance.invaderBoard);
		readyButton = new Button(this, new Rectangle(leftSidebar.bounds.width, 0, 289, 30), "Ready!", this);
		GridLayout.layoutGrid(new Widget[][]
		{
			{status},
			{leftSidebar, board, rightSidebar},
			{readyButton},
		}, 0, 5, 0, 0);

		// The ready button's absolute bounds are read after the grid layout has placed it, so both
		// buttons cover exactly its spot; GameController.enterState switches which of the three is
		// visible.
		retryButton = new Button(this, readyButton.getAbsoluteBounds(), "Try Again", this);
		retryButton.visible = false;
		nextButton = new Button(this, readyButton.getAbsoluteBounds(), "Next...", this);
		nextButton.visible = false;

		// The intro dialog is shown only when requested and the level has a name; installing it as
		// Game.instance.dialog makes it the active dialog.
		if (showIntro && GameController.instance.level.name != null)
		{
			introDialog = new MessageDialog(this, GameController.instance.level.name, "Start", this);
			Game.instance.dialog = introDialog;
		}
	}

	public final void keyReleased(KeyEvent e) {}
	public final void keyTyped(KeyEvent e) {}
	public final void keyPressed(KeyEvent e)
	{
		// Pressing 'c' goes straight to the win path and loads the next level.
		if (e.getKeyChar() == 'c') showResult(true);
	}

	public final void layout() {}

	public final void paint(Graphics g)
	{
		g.drawImage(ResourceCache.loadImage("background.png"), 0, 0, null);
	}

	/**
	 * All three buttons call advanceState, and the controller's state decides the result. Ready in
	 * state 1 starts the moves, retry in state 7 calls showResult(false), and next in state 8
	 * calls showResult(true).
	 */
	public final void onClick(Button button)
	{
		if (button == readyButton)
		{
			GameController.instance.advanceState();
		}
		else if (button == retryButton)
		{
			GameController.instance.advanceState();
		}
		else if (button == nextButton)
		{
			GameController.instance.advanceState();
		}
	}

	public final void showResult(boolean isWin)
	{
		if (isWin)
		{
			StarWaveApplet.game.nextLevel();
		}
		else
		{
			// A loss restarts the level with the human board's current occupancy.
			StarWaveApplet.game.startLevel(false, GameController.instance.humanBoard.occupancy);
		}
	}

	public final void onDialogClosed(MenuPanel menu)
	{
		if (menu == null)
		{
			StarWaveApplet.game.nextLevel();
		}
	}
}
