package com.quavonex.gamelib;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.util.Vector;

/** base widget that handles GUI events and paints the tree */
public abstract class Widget {

	//--------------------------------------------------------------
	public Rectangle bounds = new Rectangle(0, 0, 0, 0);	// relative to *parent's* origin
	/**
	 * Children are painted and hit-tested in list order.
	 */
	protected Vector children = new Vector();
	protected Widget parent = null;
	public boolean visible = true;
	public boolean enabled = true;

	//--------------------------------------------------------------
	public Widget(Widget parent, Rectangle bounds) {
		// Fields are copied so later changes to the caller's rectangle do not move this widget.
		this.bounds.x = bounds.x;
		this.bounds.y = bounds.y;
		this.bounds.width = bounds.width;
		this.bounds.height = bounds.height;
		setParent(parent);
	}

	//--------------------------------------------------------------
	// hierarchy
	//--------------------------------------------------------------
	/** overridden - lay out this widget */
	public void layout() {}

	/** set new parent widget */
	public final void setParent(Widget newParent) {
		// Reparenting to the current parent or to itself is a no-op.
		if (newParent == parent || newParent == this)
			return;

		if (parent != null) {
			final Widget oldParent = parent;
			if (oldParent.children.contains(this)) {
				oldParent.children.remove(this);
				if (this.parent == oldParent)		// remove to indicate child tree removed
					this.parent = null;
			}
		}
		if (newParent != null && this != newParent) {
			newParent.children.add(this);
			this.parent = newParent;
		}
		// The parent always ends as newParent; null detaches the widget.
		this.parent = newParent;
	}

	//--------------------------------------------------------------
	// bounds and position
	//--------------------------------------------------------------		
	/** convert point relative to widget to absolute point in world */
	public final Point toAbsolute(Point pt) {
		// Adds this widget's offset and every ancestor's, root included.
		final Point p = new Point(pt.x, pt.y);
		Widget w = this;
		while (w != null) {
			p.x += w.bounds.x;
			p.y += w.bounds.y;
			w = w.parent;
		}
		return p;
	}

	/** convert absolute point to a point local to widget */
	public final Point toLocal(Point pt) {
		final Point p = new Point(pt.x, pt.y);
		Widget w = this;
		while (w != null) {
			p.x -= w.bounds.x;
			p.y -= w.bounds.y;
			w = w.parent;
		}
		return p;
	}

	/** return bounds rectangle local to widget */
	public final Rectangle getLocalBounds() {
		return new Rectangle(0, 0, bounds.width, bounds.height);
	}
	
	/** set widget bounds (position and size) relative to parent */
	public final void setBounds(Rectangle r) {
		bounds.x = r.x;
		bounds.y = r.y;
		bounds.width = r.width;
		bounds.height = r.height;
	}

	/** set widget location relative to parent (keep same size) */
	public final void setLocation(int x, int y) {
		setBounds(new Rectangle(x, y, bounds.width, bounds.height));
	}

	/** overridden - paint self - called each frame */
	public abstract void paint(Graphics g);

	/** absolute bounds of widget */
	public final Rectangle getAbsoluteBounds() {
		// Starts at the parent because bounds already holds this widget's own offset.
		Widget p = parent;
		Rectangle r = new Rectangle(bounds);
		for (; p != null; p = p.parent) {
			r.x += p.bounds.x;
			r.y += p.bounds.y;
		}
		return r;
	}

	//--------------------------------------------------------------
	// root
	//--------------------------------------------------------------
	/** lay out this widget and its direct children */
	final void layoutAll() {
		// Only direct children are laid out; grandchildren are not reached.
		layout();
		for (int i = 0; i < children.size(); ++i) {
			Widget w = (Widget)children.elementAt(i);
			w.layout();
		}
	}

	/** draw self and all children if visible == true */
	final void drawTree(Graphics g) {
		// draw current widget and all children
		final boolean root = this == Game.instance.root;
		// Only the root paints the overlay, and only while a dialog other than the root is set.
		final boolean renderDialog = root && Game.instance.dialog != this && Game.instance.dialog != null;
		if (visible) {
			GraphicsHelper.pushOrigin();
			// Translate before clipping so the clip rectangle is in this widget's local space.
			GraphicsHelper.translate(g, bounds.x, bounds.y);
			GraphicsHelper.pushClip(g);
			g.setClip(0, 0, bounds.width, bounds.height);
			paint(g);	// standard paints self
			// Rechecked because paint() may hide the widget; children are then skipped.
			if (visible)
				for (int i = 0; i < children.size(); ++i) {
					Widget w = (Widget)children.elementAt(i);
					// The dialog is skipped here so the overlay can darken everything else.
					if (w != Game.instance.dialog)	// the dialog is not drawn as part of the tree
						w.drawTree(g);
				}
			if (renderDialog) {
				// draw overlay
				GraphicsHelper.pushAlpha(g, 0.5f);
				g.setColor(Color.BLACK);
				g.fillRect(0, 0, bounds.width, bounds.height);
				GraphicsHelper.popComposite(g);
			}
			// Restore in reverse order of the pushes above.
			GraphicsHelper.popClip(g);
			GraphicsHelper.popOrigin(g);
		}
	}

	//--------------------------------------------------------------
	// events
	//--------------------------------------------------------------
	final Widget pressAt(Point pt) {
		// pt is in the coordinate space of this widget's parent.
		Widget w = hitTest(this, pt, true);		// fire event if mouse down within widget
		if (w != null) {		
			// Handlers receive points local to the hit widget.
			Point p = w.toLocal(pt);
			w.onPress(p);
			return w;
		}
		return null;
	}

	final Widget releaseAt(Point pt) {
		Widget w = hitTest(this, pt, true);		// fire event if mouse up within widget
		if (w != null) {
			Point p = w.toLocal(pt);
			w.onRelease(p);
			return w;
		}
		return null;
	}	

	/** overridden - user pressed mouse button at this point */
	public void onPress(Point pt) {
	}

	/** overridden - user released mouse button at this point */
	public void onRelease(Point pt) {
	}

	//--------------------------------------------------------------
	// events - dragging
	//--------------------------------------------------------------
	/** overridden - user is dragging at this location */
	public void onDrag(Point pt) {
	}

	/** overridden - get drag value at point */
	public Object getAt(Point pt) {
		return null;
	}

	/** overridden - drop value at current point */
	public void onDrop(Widget from, Point pt, Object value) {
	}

	/** overridden - return true to draw drag image to the screen */
	public boolean drawDropTarget(Graphics g, Point pt, Object dragObject, boolean overDropTarget) {
		return false;
	}

	//--------------------------------------------------------------
	// keyboard events
	//--------------------------------------------------------------
	/** override to detect key presses */
	public void keyPressed(KeyEvent e) {
	}

	/** override to detect key releases */
	public void keyReleased(KeyEvent e) {
	}

	/** override to detect key typing */
	public void keyTyped(KeyEvent e) {
	}

	//--------------------------------------------------------------
	// hit testing
	//--------------------------------------------------------------
	public static Widget hitTest(Widget w, Point pt, boolean focusable) {
		// A disabled or hidden widget also hides its whole subtree from hits.
		if (focusable && (!w.enabled || !w.visible))
			return null;
		
		// pt is relative to w's parent, matching bounds.
		if (w.bounds.contains(pt)) {
			Widget r = null;
			// The first child in list order that is hit wins.
			for (int i = 0; i < w.children.size() && r == null; ++i) {
				Widget c = (Widget)w.children.elementAt(i);
				// Convert into w's local space before testing its children.
				r = hitTest(c, new Point(pt.x-w.bounds.x, pt.y-w.bounds.y), focusable);
			}

			// No child was hit, so w itself is the target.
			if (r == null) {
				return w;
			} else { 
				return r;
			}
		}		
		return null;
	}
	
	/** overridden - update any state at the tick of the run loop */
	public void update() {
	}	
}
