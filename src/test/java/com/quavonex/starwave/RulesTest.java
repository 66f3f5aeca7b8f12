/*
 * Checks game rules without the mouse. It covers the order UnitComparator puts units in, what each
 * loaded wave may hold, and a slider's path and limits.
 */
package com.quavonex.starwave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

import org.junit.Test;

public class RulesTest {

	@Test
	public void unitsFurthestAlongTheirOwnDirectionMoveFirstThenByRow() {
		Board own = new Board(1);
		Board invaders = new Spacer(-1);
		// The expected order holds if the progress keys (column times board width) come out as 3,
		// 1, -5, -5 and -8, that is own width 1 and invader width -1; the tie at -5 then goes to
		// row 1 before row 4.
		Unit ownFront = new FighterUnit(own, 3, 2);
		Unit ownBack = new FighterUnit(own, 1, 0);
		Unit invaderFrontBottom = new FighterUnit(invaders, 5, 4);
		Unit invaderFrontTop = new FighterUnit(invaders, 5, 1);
		Unit invaderBack = new FighterUnit(invaders, 8, 0);
		// The input is shuffled, so the expected order can only come from the comparator.
		Vector units = new Vector(Arrays.asList(invaderBack, ownBack, invaderFrontBottom, ownFront, invaderFrontTop));
		Collections.sort(units, new UnitComparator());
		assertEquals(Arrays.asList(ownFront, ownBack, invaderFrontTop, invaderFrontBottom, invaderBack), units);
	}

	@Test
	public void everyWaveHoldsOnlyWhatABattleCanFinishWithAndAllTypesAppear() {
		// Building a GameDriver clears the static level list and loads it again, so the count
		// below is not inflated by earlier tests.
		new GameDriver();
		assertEquals(3, LevelLoader2.getLevelCount());
		HashSet types = new HashSet();
		for (int wave = 0; wave < LevelLoader2.getLevelCount(); wave++) {
			GameController controller = new GameController(wave);
			int portals = 0;
			for (int row = 0; row < 5; row++)
				for (int column = 0; column < 4; column++) {
					// occupancy is indexed [row][column]: 5 rows by the player's 4 columns.
					int type = controller.humanBoard.occupancy[row][column];
					types.add(Integer.valueOf(type));
					// Types 2, 7 and 5 must never be preset on the player's board.
					assertFalse(type == 2 || type == 7 || type == 5);
					if (type == 6)
						portals++;
				}
			// Type 6 cells must come in pairs within each wave.
			assertEquals(0, portals % 2);
			for (Iterator i = controller.units.iterator(); i.hasNext();) {
				Unit invader = (Unit) i.next();
				types.add(Integer.valueOf(invader.type));
				// invaders must move, and a slider cannot set out from the last column
				assertTrue(Arrays.asList(0, 2, 4, 7, 8).contains(invader.type));
				assertFalse(invader instanceof SliderUnit && invader.column == 8);
			}
		}
		// Board cells and invaders across all waves, taken together, must cover each of these
		// eight types.
		assertTrue(types.containsAll(Arrays.asList(0, 1, 2, 3, 4, 6, 7, 8)));
	}

	@Test
	public void aSliderZigzagsToTheFarEdgeFromAnyColumnAndStaysAtTheEdge() {
		new GameDriver();
		SliderUnit own = new SliderUnit(GameController.instance.humanBoard, 1, 3);
		// Read as x = column and y = row: from column 1, row 3, each step advances one column and
		// one row, bouncing at rows 4 and 0. The path ends at column 8, row 2 after seven steps.
		assertEquals(Arrays.asList(new Point(2, 4), new Point(3, 3), new Point(4, 2), new Point(5, 1), new Point(6, 0), new Point(7, 1), new Point(8, 2)), Arrays.asList(own.getPath(1, 3)));
		assertEquals(new Point(1, 1), own.getReach()[0]);
		// An invader slider already at column 8 reports that it cannot act.
		assertFalse(new SliderUnit(GameController.instance.invaderBoard, 8, 2).canAct());
	}
}
