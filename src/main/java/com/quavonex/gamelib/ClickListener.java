package com.quavonex.gamelib;

/** interface to pass click event back */
public interface ClickListener {
	/**
	 * Called by Button when a press on it is released inside its bounds.
	 */
	public void onClick(Button button);
}
