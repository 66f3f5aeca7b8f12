/*
 * Base of all units: grid position, type code, health starting at 1, and a board whose width is
 * the column step for moves and attacks. findTargets collects live, active units from another
 * board on the getReach cells and queues an AttackAnimation. move queues a UnitDropper and then
 * updates the position. typeFromCode turns level codes into type numbers, and create turns those
 * into subclasses, which override canAct, getReach, getPath and nextMove.
 */
package com.quavonex.starwave;

import com.quavonex.gamelib.GraphicsHelper;
import com.quavonex.gamelib.ResourceCache;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.util.Hashtable;
import java.util.Vector;

public abstract class Unit {

	public double health;
	public int column;
	public int row;
	public int type;
	public Board board;

	public Unit(Board board, int c, int r) {

		super();

		health = 1;
		type = -1;

		column = c;
		row = r;
		this.board = board;
	}

	/**
	 * Reach offsets are relative; e.g. reach (1,0) from column 3, row 2 covers (4,2).
	 */
	public final boolean covers(int xx, int yy) {
		Point[] reach = getReach();
		int i = 0;
		while (true) {
			if (i >= reach.length) {
				return false;
			}
			int x = reach[i].x + column;
			int y = reach[i].y + row;
			if ((x == xx) && (y == yy)) {
				return true;
			}
			i++;
		}
	}

	public final void render(Graphics g, int x, int y) {
		drawSprite(g, x, y);
		// The bar shows only below full health, along the cell's bottom 5 pixels, clamped to
		// 0..100 percent. E.g. health 0.5 gives a bar half of GRID_SIZE wide, with the green fill
		// inset 1 pixel.
		if (health < 1.0D) {
			Color background = Color.DARK_GRAY;
			Color foreground = Color.GREEN;
			int percent = (int) (health * 100.0D);
			int max = 100;
			int w = Sprites.GRID_SIZE;
			int h = 5;
			if (percent < 0) {
				percent = 0;
			}
			if (percent > max) {
				percent = max;
			}
			int width = (w * percent) / max;
			g.setColor(background);
			g.fillRect(x, y+w-h, width, h);
			g.setColor(foreground);
			g.fillRect(x+1, (y+w-h)+1, width-2, h-2);
		}
	}

	/**
	 * Picks the image by type code; SliderUnit overrides this to choose by direction.
	 */
	public void drawSprite(Graphics g, int x, int y) {
		String resource = null;
		boolean onPlayerBoard = board.width > 0;
		switch (type) {
			case 0:
				resource = "fighter.png";
				break;
			case 3:
				resource = "defender.png";
				break;
			case 4:
				resource = "wmd.png";
				break;
			case 7:
				resource = "slider-up.png";
				break;
			case 1:
				resource = "mine.png";
				break;
			case 2:
				resource = "slider.png";
				break;
			case Sprites.TYPE_ARMORED:
				resource = "armored.png";
				break;
			case Sprites.TYPE_PORTAL:
				resource = "portal.png";
				break;
		}
		g.drawImage(ResourceCache.loadImage(resource), x, y, null);
	}

	/**
	 * Each call lowers health by 1 and floors it at 0, so one call kills a unit at full health.
	 */
	protected void applyDamage(double amount) {
		health = Math.max(0, health - 1);
	}

	/**
	 * Exact comparison works because applyDamage floors health to exactly 0.
	 */
	public final boolean isDead() {
		return (health == 0);
	}

	public boolean isActive() {
		return true;
	}

	public boolean canAttack() {
		return false;
	}

	public abstract String getDescription();

	/**
	 * By default only attackers act; subclasses narrow this to an enterable next cell.
	 */
	protected boolean canAct() {
		return canAttack();
	}

	protected final boolean canEnter(int x, int y) {
		return (GameController.instance.isOnBoard(x, y)) && (!(GameController.instance.isBlockedFor(x, y, this)));
	}

	protected final void attack(Unit target) {
		target.applyDamage(1);
	}

	/**
	 * Default reach is the single cell one width step along the row.
	 */
	protected Point[] getReach() {
		return new Point[] {
			new Point(board.width, 0)
		};
	}

	/**
	 * Keeps only units on another board that are active, not this unit, and alive. The
	 * AttackAnimation is queued even with no targets; it then starts with countdown 0 and finishes
	 * at once.
	 */
	public Vector findTargets() {
		Vector targets = new Vector(); // Unit
		Point[] reach = getReach();
		int originx = column;
		int originy = row;
		for (int i = 0; i != reach.length; i++) {
			Unit[] units = GameController.instance.unitsAt(originx + reach[i].x, originy + reach[i].y);
			for (int idx = 0; idx < units.length; idx++) {
				if ((units[idx].board != board) && (units[idx].isActive()) && (units[idx] != this) && (!(units[idx].isDead()))) {
					targets.add(units[idx]);
				}
			}
		}
		GameController.instance.addEffect(new AttackAnimation(this, targets));
		return targets;
	}

	public boolean canAnimate() {
		return true;
	}

	/**
	 * Walks along the row one width step at a time, stopping at the first cell that isn't
	 * enterable. E.g. from column 2 with width 1, if 3 and 4 are enterable and 5 isn't, the path
	 * is (3,r), (4,r).
	 */
	public Point[] getPath(int c, int r) {
		Vector path = new Vector(); // Point
		Point current = new Point(c + board.width, r);
		while (canEnter(current.x, current.y)) {
			path.insertElementAt(current, path.size());
			current = new Point(current.x + board.width, current.y);
		}
		Point[] ret = new Point[path.size()];
		path.copyInto(ret);
		return ret;
	}

	/**
	 * Callers check canAct first, as move does, so the path has a first cell.
	 */
	protected Point nextMove() {
		return getPath(column, row)[0];
	}

	/**
	 * The dropper is queued with the destination before column and row change; a unit that can't
	 * act is dropped at its own cell.
	 */
	public final void move() {
		if (canAct()) {
			Point move = nextMove();
			GameController.instance.addEffect(new UnitDropper(this, move.x, move.y));
			column = move.x;
			row = move.y;
		} else {
			GameController.instance.addEffect(new UnitDropper(this, column, row));
		}
	}

	public boolean canAttackWith(Unit unit, Vector targets) {
		return false;
	}

	/**
	 * Alpha is pushed and popped around render so the previous composite is restored.
	 */
	public void renderDimmed(Graphics g, int x, int y) {
		GraphicsHelper.pushAlpha(g, 0.45F);
		render(g, x, y);
		GraphicsHelper.popComposite(g);
	}

	private static Hashtable typeCodes;
	/**
	 * Table is built on first use; "NON" and the empty code both map to -1, for which create
	 * returns null.
	 */
	public static int typeFromCode(String code) {
		if (typeCodes == null) {
			typeCodes = new Hashtable();
			typeCodes.put("NON", new Integer(-1));
			typeCodes.put("", new Integer(-1));
			typeCodes.put("FIG", new Integer(0));
			typeCodes.put("MIN", new Integer(1));
			typeCodes.put("SLI", new Integer(2));
			typeCodes.put("DEF", new Integer(3));
			typeCodes.put("POR", new Integer(Sprites.TYPE_PORTAL));
			typeCodes.put("PLA", new Integer(5));
			typeCodes.put("WMD", new Integer(4));
			typeCodes.put("SLU", new Integer(7));
			typeCodes.put("FIA", new Integer(Sprites.TYPE_ARMORED));
		}
		return ((Integer) typeCodes.get(code)).intValue();
	}

	/**
	 * Types without a case, including -1, give null, so callers check before placing.
	 */
	public static Unit create(int type, Board board, int c, int r) {
		Unit unit = null;
		switch (type) {
			case 0:
				unit = new FighterUnit(board, c, r);
				break;
			case Sprites.TYPE_ARMORED:
				unit = new ArmoredFighter(board, c, r);
				break;
			case Sprites.TYPE_PORTAL:
				unit = new Portal(board, c, r);
				break;
			case 3:
				unit = new Defender(board, c, r);
				break;
			case 4:
				unit = new WmdUnit(board, c, r);
				break;
			case 2:
				unit = new SliderUnit(board, c, r);
				break;
			case 7:
				unit = new UpSliderUnit(board, c, r);
				break;
			case 1:
				unit = new Mine(board, c, r);
				break;
		}
		return unit;
	}
}
