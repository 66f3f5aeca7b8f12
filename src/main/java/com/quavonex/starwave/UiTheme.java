/*
 * Theme with fixed colors and fonts. The constructor first sets a bold 14-point Tahoma as font. It
 * then derives bold, body and small fonts and replaces font with an 18-point plain face loaded
 * from /fonts.ttf. Panels draw as grey rounded rectangles with a white border. Buttons draw as
 * grey 3D rectangles, raised unless pressed.
 */
package com.quavonex.starwave;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;

import com.quavonex.gamelib.GraphicsHelper;
import com.quavonex.gamelib.Theme;

public final class UiTheme extends Theme {
    public Font boldFont, bodyFont, smallFont;

    public UiTheme() {
        font = new Font("Tahoma", Font.BOLD, 14);

        // If loading fails, the stack trace is printed and font stays bold 14-point Tahoma.
        // bodyFont and smallFont then stay null.
        try {
            boldFont = font.deriveFont(Font.BOLD, 14f);

            Font base = GraphicsHelper.loadFont("/fonts.ttf");
            bodyFont = base.deriveFont(Font.PLAIN, 14f);
            font = base.deriveFont(Font.PLAIN, 18f);
            smallFont = base.deriveFont(Font.PLAIN, 13f);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void drawPanel(Graphics g, Rectangle bounds) {
        g.setColor(getFillColor());
        g.fillRoundRect(0, 0, bounds.width, bounds.height, 10, 10);
        g.setColor(getBorderColor());
        // The border is inset by one pixel so that its right and bottom edges stay inside the
        // bounds.
        g.drawRoundRect(0, 0, bounds.width - 1, bounds.height - 1, 10, 10);
    }

    public final Color getTextColor() {
        return new Color(0xfaab19);
    }

    public final Color getBorderColor() {
        return Color.WHITE;
    }

    public final Color getFillColor() {
        return new Color(100, 100, 100);
    }

    public final void drawButton(Graphics g, Rectangle bounds, boolean pressed) {
        g.setColor(new Color(100, 100, 100));
        g.fill3DRect(0, 0, bounds.width - 1, bounds.height - 1, !pressed);
    }
}
