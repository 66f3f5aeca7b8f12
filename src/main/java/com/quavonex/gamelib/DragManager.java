package com.quavonex.gamelib;

import java.awt.Graphics;
import java.awt.Point;

/** carries a value dragged out of one widget to the widget it is dropped on */
public final class DragManager {

	public static DragManager instance = new DragManager();
	/** the value being dragged, or null */
	public Object dragged = null;
	private Widget source = null;
	private Point point = null;

	/** start dragging the value the source holds at this absolute point, if it holds one */
	public final void startDrag(Widget source, Point pt) {
		dragged = source.getAt(source.toLocal(pt));
		this.source = source;
		point = pt;
	}

	/** the mouse was dragged to this absolute point */
	final void drag(Point pt) {
		point = pt;
		source.onDrag(source.toLocal(pt));
	}

	/** drop the value on the widget under this absolute point and end the drag */
	final void drop(Point pt) {
		Widget target = Widget.hitTest(Game.instance.root, pt, true);
		if (target != null)
			target.onDrop(source, target.toLocal(pt), dragged);
		dragged = null;
	}

	/** draw the drag image at the pointer */
	final void draw(Graphics g) {
		if (dragged != null)
			source.drawDropTarget(g, point, dragged, Widget.hitTest(Game.instance.root, point, true) != null);
	}
}
