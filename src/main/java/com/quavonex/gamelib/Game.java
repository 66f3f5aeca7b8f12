package com.quavonex.gamelib;

import java.applet.Applet;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;

import javax.swing.Timer;

/** component that runs the widget tree: ticks, paints it double buffered and routes input to it */
public class Game extends Applet implements ActionListener, MouseListener, MouseMotionListener, KeyListener {

	public static Game instance;
	public Theme theme;
	/** the screen shown */
	public Widget root;
	/** modal dialog drawn over the root, or null */
	public Widget dialog;
	/** the button under a press, or null */
	public Button pressed;

	private Timer timer = new Timer(30, this);
	private BufferedImage buffer;

	public Game() {
		instance = this;
		addMouseListener(this);
		addMouseMotionListener(this);
		addKeyListener(this);
	}

	public void start() {
		timer.start();
	}

	public void stop() {
		timer.stop();
	}

	/** detach a widget from its parent; removing the dialog closes it */
	public final void removeWidget(Widget w) {
		w.setParent(null);
		if (dialog == w)
			dialog = null;
	}

	/** tick of the run loop: lay out the screen and repaint it */
	public final void actionPerformed(ActionEvent e) {
		root.layoutAll();
		repaint();
	}

	public final void update(Graphics g) {
		paint(g);
	}

	/** the root's tree, the dialog over it, then the drag image */
	public final void paint(Graphics g) {
		if (buffer == null || buffer.getWidth() != getWidth() || buffer.getHeight() != getHeight())
			buffer = new BufferedImage(getWidth(), getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics bg = buffer.getGraphics();
		root.drawTree(bg);
		if (dialog != null)
			dialog.drawTree(bg);
		DragManager.instance.draw(bg);
		bg.dispose();
		g.drawImage(buffer, 0, 0, null);
	}

	/** the dialog takes the mouse while it is open */
	private Widget mouseTarget() {
		return (dialog != null) ? dialog : root;
	}

	public final void mousePressed(MouseEvent e) {
		mouseTarget().pressAt(e.getPoint());
	}

	public final void mouseReleased(MouseEvent e) {
		if (pressed != null)
			pressed.onRelease(pressed.toLocal(e.getPoint()));
		else if (DragManager.instance.dragged != null)
			DragManager.instance.drop(e.getPoint());
		else
			mouseTarget().releaseAt(e.getPoint());
	}

	public final void mouseDragged(MouseEvent e) {
		if (DragManager.instance.dragged != null)
			DragManager.instance.drag(e.getPoint());
	}

	public final void mouseMoved(MouseEvent e) {
	}

	public final void mouseClicked(MouseEvent e) {
	}

	public final void mouseEntered(MouseEvent e) {
	}

	public final void mouseExited(MouseEvent e) {
	}

	public final void keyPressed(KeyEvent e) {
		root.keyPressed(e);
	}

	public final void keyReleased(KeyEvent e) {
		root.keyReleased(e);
	}

	public final void keyTyped(KeyEvent e) {
		root.keyTyped(e);
	}
}
