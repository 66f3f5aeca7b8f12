package com.quavonex.starwave;

public final class LevelLoader {

	private String[][] rows;
	public String name;

	public LevelLoader(String[][] rows, String name) {
		super();
		this.rows = rows;
		this.name = name;
	}

	/**
	 * In each level row, columns 0-3 become the human board's occupancy, column 4 is skipped, and
	 * columns 5-8 become invader units at those same columns. For example, rows[2][6] becomes
	 * units[2][1], a unit placed at column 6, row 2. The grids hold 5 rows by 4 columns.
	 */
	public static LevelLoader load(Board human, Spacer invaders, int index) {
		LevelLoader level = (LevelLoader) LevelLoader2.levels.elementAt(index);
		String[][] rows = level.rows;
		int[][] occupy = new int[5][4];
		int[][] units = new int[5][4];
		for (int y = 0; y < rows.length; y++) {
			for (int x = 0; x < rows[0].length; x++) {
				String code = rows[y][x];
				if (x < 4) {
					occupy[y][x] = Unit.typeFromCode(code);
				} else if (x > 4) {
					units[y][x - 4 - 1] = Unit.typeFromCode(code);
				}
			}
		}
		human.occupancy = occupy;
		for (int y = 0; y != units.length; y++) {
			for (int x = 0; x != units[0].length; x++) {
				Unit unit = Unit.create(units[y][x], invaders, 5 + x, y);
				if (unit != null) {
					GameController.instance.placeUnit(unit);
				}
			}
		}
		return level;
	}
}
