/*
 * Runs a battle as a numbered state machine over one shared list holding the units of both boards.
 * advanceState picks the next state and enterState sets it up. State 1 enables placement, 2 moves
 * every unit in sorted order, 9 animates collisions recorded during the moves, and 3 resolves
 * attacks. After that, dead units are removed and the battle either succeeds (8), fails because an
 * invaderBoard unit reached column 0 (6, then 7), or loops back to 2. The constructor stores
 * itself in the static instance that the other classes read.
 */
package com.quavonex.starwave;

import java.awt.Image;
import java.awt.Point;
import java.util.Collections;
import java.util.Iterator;
import java.util.Vector;

import com.quavonex.gamelib.GraphicsHelper;
import com.quavonex.gamelib.SoundPlayer;

public final class GameController
{
	public static boolean paused = false;
	public static GameController instance;
	public Vector units = new Vector();
	public int state = 1;
	public Board humanBoard;
	public Spacer invaderBoard;
	/**
	 * queued collects the effects that canAttackWith adds during moves, and blockers collects the
	 * units that attacked in a collision. Both are replaced with new vectors on entering state 2.
	 */
	private Vector queued, blockers;
	/**
	 * Set when any collision in moveUnit produces an attack; state 9 uses it to choose between
	 * animating and advancing at once.
	 */
	private boolean dirty = false;
	public LevelLoader level;

	final void addEffect(Effect effect)
	{
		StarWaveApplet.battleScreen.board.animations.add(effect);
	}

	/**
	 * Scans every unit and returns a new array of those on the cell; the array is empty when the
	 * cell is free.
	 */
	public final Unit[] unitsAt(int column, int row)
	{
		Vector units = new Vector();

		for (int i = 0; i < this.units.size(); i++)
		{
			Unit unit = (Unit)this.units.elementAt(i);

			if (unit.column == column && unit.row == row)
			{
				units.add(unit);
			}
		}

		Unit[] array = new Unit[units.size()];
		units.copyInto(array);

		return array;
	}

	GameController(int index)
	{
		instance = this;
		invaderBoard = new Spacer(-1);
		humanBoard = new Board(1);
		level = LevelLoader.load(humanBoard, invaderBoard, index);
	}

	public final boolean isInPanel(Point point)
	{
		return (point.x >= 0 && point.x < 4);
	}

	private void enterState(int state)
	{
		this.state = state;
		switch (state)
		{
			case 1:
				StarWaveApplet.battleScreen.readyButton.visible = true;
				StarWaveApplet.battleScreen.retryButton.visible = false;
				StarWaveApplet.battleScreen.nextButton.visible = false;
				StarWaveApplet.battleScreen.board.clearPieces();
				StarWaveApplet.battleScreen.board.enabled = true;
				break;

			case 6:
				Image planet = Sprites.getPlanetImage(StarWaveApplet.battleScreen.leftSidebar.board.width);
				Point pt = GraphicsHelper.centerPoint(new Point(planet.getWidth(null), planet.getHeight(null)), StarWaveApplet.battleScreen.leftSidebar.getLocalBounds());
				StarWaveApplet.battleScreen.leftSidebar.overlay = new ExplosionEffect2(pt.x, pt.y);

				(new SoundPlayer("blow.wav")).play();

				break;

			case 2:
				StarWaveApplet.battleScreen.readyButton.visible = false;
				StarWaveApplet.battleScreen.board.enabled = false;
				// the selection's description gives way to the state messages
				StarWaveApplet.battleScreen.board.update();
				// The units are sorted with UnitComparator before moving, and queued and blockers
				// are emptied first, because moveUnit appends to them.
				Collections.sort(units, new UnitComparator());
				dirty = false;
				queued = new Vector();
				blockers = new Vector();
				for (int i = 0; i < units.size(); i++)
				{
					Unit unit = (Unit)units.elementAt(i);
					unit.move();
				}
				break;

			case 3:
				StarWaveApplet.battleScreen.board.animations.clear();
				// foundTarget turns true when any living unit's findTargets is non-empty. With no
				// targets the state advances at once to the removal and win checks; otherwise the
				// board's animations are ordered with TargetOrder.
				boolean foundTarget = false;
				for (int i = 0; i < units.size(); i++)
				{
					Unit unit = (Unit)units.elementAt(i);
					if (!unit.isDead() && !unit.findTargets().isEmpty())
					{
						foundTarget = true;
					}
				}
				if (!foundTarget)
				{
					StarWaveApplet.battleScreen.board.animations.clear();
					advanceState();
				}
				else
				{
					Collections.sort(StarWaveApplet.battleScreen.board.animations, new TargetOrder(StarWaveApplet.battleScreen.board.animations));
				}
				break;

			case 7:
				StarWaveApplet.battleScreen.readyButton.visible = false;
				StarWaveApplet.battleScreen.retryButton.visible = true;
				break;

			case 8:
				StarWaveApplet.battleScreen.readyButton.visible = false;
				StarWaveApplet.battleScreen.nextButton.visible = true;
				break;

			case 9:
				StarWaveApplet.battleScreen.board.animations.clear();
				// With no attacking collision, state 9 moves on to 3 immediately. Otherwise every
				// unit not in blockers is drawn static, followed by the queued effects.
				if (!dirty)
				{
					advanceState();
				}
				else
				{
					for (Iterator i = units.iterator(); i.hasNext(); )
					{
						Unit unit = (Unit)i.next();
						if (!blockers.contains(unit)) StarWaveApplet.battleScreen.board.animations.add(new StaticUnitEffect(unit));
					}
					StarWaveApplet.battleScreen.board.animations.addAll(queued);
				}
				break;
		}
	}

	/**
	 * Transitions: 1→2, 2→9, 9→3, 3→8, 6 or 2, and 6→7. States 7 and 8 hand off to showResult. Any
	 * other state value does nothing.
	 */
	public final void advanceState()
	{
		switch (state)
		{
			case 9:
				enterState(3);
				break;

			case 1:
				enterState(2);
				break;

			case 2:
				enterState(9);
				break;

			case 6:
				enterState(7);
				break;

			case 7:
				StarWaveApplet.battleScreen.showResult(false);
				break;

			case 8:
				StarWaveApplet.battleScreen.showResult(true);
				break;

			case 3:
				// removed units shift the rest down, so only advance past survivors
				for (int i = 0; i < units.size(); )
				{
					Unit unit = (Unit)units.elementAt(i);

					if (unit.isDead())
					{
						units.removeElementAt(i);
						StarWaveApplet.battleScreen.board.addPiece(unit);
					}
					else i++;
				}

				// check for extinction
				boolean good = false;
				for (int i = 0; i < units.size(); i++)
				{
					Unit theUnit = (Unit)units.elementAt(i);
					if (theUnit.board == invaderBoard) good = true;
				}
				// No unit left on invaderBoard ends in state 8. This is checked before
				// colonization, so it wins a tie.
				if (!good)
				{
					enterState(8);
					break;
				}

				// check for colonization
				boolean wasColonized = false;
				for (int i = 0; i < units.size(); i++)
				{
					Unit theUnit = (Unit)units.elementAt(i);
					// Any invaderBoard unit standing in column 0 sends the battle to state 6.
					if (theUnit.board == invaderBoard && theUnit.column == 0) wasColonized = true;
				}
				if (wasColonized)
				{
					enterState(6);
					break;
				}

				enterState(2);

				break;
		}
	}

	/**
	 * A cell is blocked by any active unit from another board, or by any active unit at all when
	 * unit is null. Mines are never active, so a cell holding only a mine is never blocked.
	 */
	public final boolean isBlockedFor(int column, int row, Unit unit)
	{
		Unit[] checkUnits = unitsAt(column, row);
		for (int i = 0; i < checkUnits.length; i++)
		{
			if (!checkUnits[i].isActive()) continue;
			if (unit == null || unit.board != checkUnits[i].board)
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Placement succeeds only on an empty cell; an occupied cell leaves the list unchanged and
	 * returns false.
	 */
	public final boolean placeUnit(Unit unit)
	{
		if (unitsAt(unit.column, unit.row).length == 0)
		{
			units.add(unit);
			return true;
		}
		return false;
	}

	/**
	 * Occupants are looked up before the unit's cell changes, and the unit itself is skipped if it
	 * was already there. Both canAttackWith calls always run, so each side's effects happen even
	 * when the first call returns true. Each true result sets dirty and adds the attacker to
	 * blockers.
	 */
	public final void moveUnit(Unit unit, int column, int row)
	{
		Unit[] pieces = unitsAt(column, row);
		unit.column = column;
		unit.row = row;

		if (pieces.length > 0)
		{
			boolean attMe, meAtt;

			for (int i = 0; i < pieces.length; i++)
			{
				if(pieces[i] != unit)
				{
					attMe = unit.canAttackWith(pieces[i], queued);
					meAtt = pieces[i].canAttackWith(unit, queued);
					dirty = attMe || meAtt || dirty;
					if (attMe) blockers.add(unit);
					if (meAtt) blockers.add(pieces[i]);
				}
			}
		}
	}

	/**
	 * The grid is fixed at 9 columns by 5 rows. For example, (8,4) is on the board and (9,0) is
	 * off it.
	 */
	public final boolean isOnBoard(int column, int row)
	{
		return column >= 0 && column < 9 && row >= 0 && row < 5;
	}
}
