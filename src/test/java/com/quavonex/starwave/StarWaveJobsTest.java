/*
 * Plays the game end to end through GameDriver: the intro, dragging units on the player's board,
 * status texts, battles won and lost, retry, next wave, victory and the skip key. Each wave opens
 * with its intro dialog, so most tests first call start() to close it. Battle states are compared
 * by number. These tests use 1 after start or retry, 2 for the move phase, 7 after a loss and 8
 * after a win.
 */
package com.quavonex.starwave;

import static com.quavonex.starwave.GameDriver.cell;
import static com.quavonex.starwave.GameDriver.unitAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.util.HashSet;
import java.util.Iterator;

import org.junit.Test;

import com.quavonex.gamelib.DragManager;

public class StarWaveJobsTest {

	/**
	 * JUnit makes a new instance for each test, so each test gets its own applet and a freshly
	 * loaded level list.
	 */
	private final GameDriver driver = new GameDriver();

	/**
	 * Read on every call because each startLevel replaces the static battle screen; a cached
	 * reference would go stale after retry or next.
	 */
	private static BattleScreen screen() {
		return StarWaveApplet.battleScreen;
	}

	@Test
	public void startShowsWaveOneWithItsIntro() {
		assertSame(screen(), driver.game.root);
		assertTrue(driver.game.dialog instanceof MessageDialog);
		assertTrue(GameController.instance.level.name.startsWith("Invaders are coming for our planet!\nDrag"));
		// The status bar shows this exact spacing while the intro is open.
		assertEquals("Wave   1  of  3", driver.statusMessage());
	}

	@Test
	public void startButtonClosesTheIntroAndTheBoardTakesInput() {
		// While the intro dialog is open it takes the mouse, so pressing a unit's cell starts no
		// drag.
		driver.click(cell(3, 1));
		assertNull(DragManager.instance.dragged);
		driver.start();
		assertNull(driver.game.dialog);
		driver.press(cell(3, 1));
		// With the dialog closed, a press on a board cell starts dragging the unit in it.
		assertSame(unitAt(3, 1), DragManager.instance.dragged);
		driver.release(cell(3, 1));
	}

	@Test
	public void dropMovesToAnEmptyCellSwapsWithAUnitAndOutsideOwnColumnsLeavesAll() {
		driver.start();
		Unit fighter = unitAt(3, 1);
		Unit mine = unitAt(2, 2);
		// A drop on an empty cell moves the unit there and empties its old cell.
		driver.drag(cell(3, 1), cell(0, 0));
		assertSame(fighter, unitAt(0, 0));
		assertNull(unitAt(3, 1));
		// A drop on an occupied cell swaps the two units.
		driver.drag(cell(0, 0), cell(2, 2));
		assertSame(fighter, unitAt(2, 2));
		assertSame(mine, unitAt(0, 0));
		// Column 5 is past the player's four columns; the check below shows the drop changed
		// nothing.
		driver.drag(cell(2, 2), cell(5, 2));
		// A drop far off the board also leaves the unit in place, and the dragged value is cleared
		// either way.
		driver.drag(cell(2, 2), new Point(10, 10));
		assertSame(fighter, unitAt(2, 2));
		assertNull(DragManager.instance.dragged);
		// occupancy records type numbers: 0 where the fighter now stands, 1 where the mine moved
		// to, and -1 in the cell the fighter first left.
		int[][] occupancy = GameController.instance.humanBoard.occupancy;
		assertEquals(0, occupancy[2][2]);
		assertEquals(1, occupancy[0][0]);
		assertEquals(-1, occupancy[1][3]);
	}

	@Test
	public void pressingOrDraggingOverAUnitShowsItsDescription() {
		driver.start();
		driver.press(cell(2, 2));
		// Pressing a unit shows its description in the status bar.
		assertEquals("Mine destroys anything that bumps into it", screen().status.text);
		driver.dragTo(cell(3, 3));
		// Dragging over another unit shows that unit's description instead.
		assertEquals("Fighter moves and attacks forward", screen().status.text);
		driver.release(cell(2, 2));
		driver.click(screen().readyButton);
		// Pressing ready clears the status text.
		assertNull(screen().status.text);
	}

	@Test
	public void aPressReleasedOffAButtonIsNoClick() {
		driver.start();
		// Pressed at the bottom centre of the 353 by 241 game area, where the test expects the
		// ready button, then released far above it; state 1 and the visible button show that no
		// click happened.
		driver.press(new Point(176, 225));
		driver.release(new Point(176, 20));
		assertEquals(1, GameController.instance.state);
		assertTrue(screen().readyButton.visible);
	}

	@Test
	public void readyFightsTheWaveWithBeamsAndArmorUntilAllInvadersAreGone() {
		// The battle is fought on the second wave, reached with the skip key.
		driver.key('c');
		driver.start();
		driver.click(screen().readyButton);
		assertFalse(screen().readyButton.visible);
		boolean beamed = false;
		// the boards whose armored fighter survived a hit: each side's explosions must last the recoil
		HashSet struckArmor = new HashSet();
		// Runs at most 5000 ticks, watching for beam effects and for armored fighters left with
		// one health during the move phase.
		for (int tick = 0; tick < 5000 && GameController.instance.state != 8; tick++) {
			driver.tick();
			for (Iterator i = screen().board.animations.iterator(); i.hasNext();)
				if (i.next() instanceof BeamEffect)
					beamed = true;
			// in the move phase the last attacks are over and the dead are gone
			for (Iterator i = GameController.instance.units.iterator(); i.hasNext();) {
				Unit unit = (Unit) i.next();
				if (GameController.instance.state == 2 && unit instanceof ArmoredFighter && unit.health == 1)
					struckArmor.add(unit.board);
			}
		}
		assertTrue(beamed);
		// An armored fighter on each of the two boards must have survived a hit.
		assertEquals(2, struckArmor.size());
		// Only the player's units may remain once the wave is won.
		for (Iterator i = GameController.instance.units.iterator(); i.hasNext();)
			assertSame(GameController.instance.humanBoard, ((Unit) i.next()).board);
		assertEquals(8, GameController.instance.state);
	}

	@Test
	public void aLostWaveExplodesThePlanetAndTryAgainKeepsTheArrangement() {
		driver.start();
		Unit fighter = unitAt(3, 1);
		// With the fighter moved from column 3 row 1 to column 3 row 0, the first wave is lost.
		driver.drag(cell(3, 1), cell(3, 0));
		driver.click(screen().readyButton);
		driver.playUntil(7);
		assertTrue(screen().leftSidebar.overlay instanceof ExplosionEffect2);
		// By the time state 7 is reached, the planet's explosion on the left sidebar has finished.
		assertTrue(screen().leftSidebar.overlay.isFinished());
		assertEquals("This defense didn't work!", driver.statusMessage());
		// Retry replays the same wave without its intro. The new battle keeps the moved
		// arrangement: a unit of the fighter's type at column 3 row 0, and row 1 empty.
		driver.click(screen().retryButton);
		assertEquals(1, GameController.instance.state);
		assertEquals(0, driver.game.waveIndex);
		assertNull(driver.game.dialog);
		assertEquals(fighter.type, unitAt(3, 0).type);
		assertNull(unitAt(3, 1));
	}

	@Test
	public void aWonWaveSaysSuccessAndNextStartsTheNextWithItsIntro() {
		driver.start();
		driver.click(screen().readyButton);
		driver.playUntil(8);
		// A won wave leaves no units at all.
		assertTrue(GameController.instance.units.isEmpty());
		assertEquals("Success !!", driver.statusMessage());
		driver.click(screen().nextButton);
		assertEquals(1, driver.game.waveIndex);
		assertTrue(driver.game.dialog instanceof MessageDialog);
		// Next raises the wave index and shows that wave's intro with its own status text.
		assertEquals("Wave   2  of  3", driver.statusMessage());
	}

	@Test
	public void winningTheLastWaveShowsTheVictoryScreenWhereAClickRestarts() {
		// Two skips reach the third and last wave, whose intro says so.
		driver.key('c');
		driver.key('c');
		driver.start();
		assertEquals("Last wave!", driver.statusMessage());
		// Only after this one move does the third wave end in a win.
		driver.drag(cell(1, 1), cell(2, 1));
		driver.click(screen().readyButton);
		driver.playUntil(8);
		driver.click(screen().nextButton);
		assertTrue(driver.game.root instanceof VictoryScreen);
		// One tick lays out and paints the new victory root before it gets the click.
		driver.tick();
		driver.click(new Point(100, 100));
		// A click on the victory screen starts over from the first wave, with a new battle screen
		// and its intro.
		assertSame(screen(), driver.game.root);
		assertEquals(0, driver.game.waveIndex);
		assertTrue(driver.game.dialog instanceof MessageDialog);
	}

	@Test
	public void keyCSkipsToTheNextWaveAndAfterTheLastToVictory() {
		driver.key('c');
		assertEquals(1, driver.game.waveIndex);
		assertTrue(GameController.instance.level.name.startsWith("Sliders"));
		assertTrue(driver.game.dialog instanceof MessageDialog);
		driver.key('c');
		// A skip past the last wave goes straight to the victory screen and closes the dialog.
		driver.key('c');
		assertTrue(driver.game.root instanceof VictoryScreen);
		assertNull(driver.game.dialog);
	}
}
