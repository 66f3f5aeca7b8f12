package com.quavonex.gamelib;

import java.awt.AlphaComposite;
import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.io.IOException;
import java.io.InputStream;
import java.text.AttributedCharacterIterator;
import java.text.AttributedString;
import java.util.Stack;
import java.util.StringTokenizer;

/** helper routines for graphics manipulation */
public final class GraphicsHelper {

	/**
	 * Shared by all drawing; each push must be paired with its pop, in reverse order.
	 */
	private static Stack originStack = new Stack();
	private static Stack clipStack = new Stack();
	private static int originX;
	private static int originY;
	private static Stack compositeStack = new Stack();

	/** save the current clipping region - default is the game's bounds */
	public static void pushClip(Graphics g) {
		Rectangle r = g.getClipBounds();
		// With no clip set, the whole game area becomes the clip so popClip has a rectangle to
		// restore.
		if (r == null) {
			g.setClip(0, 0, Game.instance.getWidth(), Game.instance.getHeight());
			r = g.getClipBounds();
		}
		clipStack.push(r);
	}

	/** pop and restore the last clipping region */
	public static void popClip(Graphics g) {
		// Popping more than was pushed throws EmptyStackException.
		Rectangle r = (Rectangle) clipStack.pop();
		g.setClip(r.x, r.y, r.width, r.height);
	}
	
	/** push an alpha blending level to draw with */
	public static void pushAlpha(Graphics g, float a) {
		Graphics2D g2d = (Graphics2D) g;
		// Saved so popComposite can restore it; it must be an AlphaComposite for that cast to
		// succeed.
		compositeStack.push(g2d.getComposite());
		g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, a));
	}
	
	/** pop an alpha blending level */
	public final static void popComposite(Graphics g) {
		((Graphics2D) g).setComposite((AlphaComposite) compositeStack.pop());
	}

	/** push the current origin for drawing and zero it */
	public static void pushOrigin() {
		originStack.push(new Point(originX, originY));
		// Origin restarts at zero so popOrigin undoes only translations made after this push.
		originX = originY = 0;
	}

	/** translate drawing origin */
	public static void translate(Graphics g, int x, int y) {
		originX += x;
		originY += y;
		g.translate(x, y);		
	}
	
	/** pop the last drawing origin */
	public static void popOrigin(Graphics g) {
		Point p = (Point) originStack.pop();
		// Reverse every translate() since the matching push, then restore the saved totals.
		g.translate(-originX, -originY);		// un-translate
		originX = p.x;
		originY = p.y;
	}

	/** return top left origin to draw so that image appears centered in rect */
	public static Point centerPoint(Point imageDimensions, Rectangle containerBounds) {
		// A 20-wide image in a rect at x 10, width 100, starts at 10 + 80/2 = 50.
		int x = containerBounds.x + (containerBounds.width - imageDimensions.x) / 2;
		int y = containerBounds.y + (containerBounds.height - imageDimensions.y) / 2;		
		return new Point(x, y);
	}

	/** returns x = width, y = height */
	public static Point measureText(Font font, String text) {
		FontMetrics fm = Game.instance.getFontMetrics(font);
		return new Point(fm.stringWidth(text), fm.getHeight());
	}

	/** draw text wrapped to the given width */
	public static void drawWrappedText(Graphics g, String s, int wrapWidth, int x, int y) {		
		if (s == null || s.length() == 0)
			return;
		
		Graphics2D g2d = (Graphics2D)g;
		
		// Newlines, returns and tabs all start a new paragraph; runs of them produce no blank
		// lines.
		StringTokenizer st = new StringTokenizer(s, "\n\r\t");
		while (st.hasMoreTokens()) {
			// draw line
			String line = st.nextToken();
			AttributedString as = new AttributedString(line);
			as.addAttribute(TextAttribute.FONT, g.getFont());
			AttributedCharacterIterator aci = as.getIterator();
			FontRenderContext frc = g2d.getFontRenderContext();
			LineBreakMeasurer lbm = new LineBreakMeasurer(aci, frc);
			while (lbm.getPosition() < aci.getEndIndex()) {
				TextLayout layout = lbm.nextLayout(wrapWidth);
				// y is the top of the line here; adding the ascent moves it to the baseline.
				y += layout.getAscent();
				layout.draw(g2d, x, y);
				// Descent plus leading moves y to the top of the next line.
				y += layout.getDescent() + layout.getLeading();
			}
		}
	}

	/** draw text in centre of rectangle */
	public static void drawCentered(Graphics g, String text, Rectangle where) {
		int cx = where.x + where.width / 2;
		int cy = where.y + where.height / 2;
		// Distance from the top of a text line down to its baseline.
		int baselineY = g.getFontMetrics().getHeight() - g.getFontMetrics().getDescent();
		// Shift left by half the width and up by half the height, then down to the baseline.
		g.drawString(text, cx - measureText(g.getFont(), text).x/2, cy - measureText(g.getFont(), text).y/2 + baselineY);
	}
	
	/** draw text vertically centred on y */
	public static void drawBaselineCentered(Graphics g, String text, int x, int y) {
		FontMetrics fm = g.getFontMetrics();
		int ascent = fm.getMaxAscent();
		// Offsets y by half the max ascent minus half the max descent so the glyphs straddle y.
		g.drawString(text, x, y -fm.getMaxDescent()/2 + ascent/2-1);
	}

	/** load font from a class resource and return Font instance */
	public static Font loadFont(String filename) throws FontFormatException, IOException {
		final Class cls = GameApplet.applet.getClass();
		// Resolved against the applet class's resources.
		InputStream is = cls.getResourceAsStream(filename);
		Font f = Font.createFont(Font.TRUETYPE_FONT, is);
		is.close();
		return f;
	}
}
