/*
 * Slider variant, type 7, whose first diagonal step goes toward lower rows.
 */
package com.quavonex.starwave;

public final class UpSliderUnit extends SliderUnit {

	public UpSliderUnit(Board board, int c, int r) {
		super(board, c, r);
		type = 7;
		direction = -1;
	}
}
