/*
 * Paints one status message. A selected unit's description is wrapped from a 5 pixel margin. With
 * no unit set, a centered message is chosen from GameController.instance.state: the wave count in
 * the small font in state 1, a failure line in states 6 and 7, or a success line in state 8. Other
 * states draw nothing.
 */
package com.quavonex.starwave;

import java.awt.Graphics;
import java.awt.Rectangle;

import com.quavonex.gamelib.Game;
import com.quavonex.gamelib.GraphicsHelper;
import com.quavonex.gamelib.Widget;

public final class StatusBar extends Widget
{
	Unit unit;
	String text = null;

	public StatusBar(Widget parent, Rectangle bounds)
	{
		super(parent, bounds);
	}

	/** show the unit's description, or the state messages again for null */
	public final void setUnit(Unit unit)
	{
		this.unit = unit;
		text = (unit == null) ? null : unit.getDescription();
	}

	public final void paint(Graphics g)
	{
		String text = this.text;
		boolean center = false;
		boolean smallFont = false;
		if (this.text == null)
		{
			if (GameController.instance.state == 1)
			{
				if (text == null)
				{
					// rem counts the waves after the current one. With 5 levels and waveIndex 3,
					// rem is 1 and the text is "Wave 4 of 5"; with waveIndex 4, rem is 0 and the
					// text is "Last wave!".
					int rem = LevelLoader2.getLevelCount() - StarWaveApplet.game.waveIndex - 1;
					if (rem > 0)
					{
						text = "Wave   " + (StarWaveApplet.game.waveIndex + 1) + "  of  " + LevelLoader2.getLevelCount();
					}
					else
					{
						text = "Last wave!";
					}
					center = true;
					smallFont = true;
				}
			}
			else if (GameController.instance.state == 7 || GameController.instance.state == 6)
			{
				text = "This defense didn't work!";
				center = true;
			}
			else if (GameController.instance.state == 8)
			{
				text = "Success !!";
				center = true;
			}
		}

		if (text != null)
		{
			g.setFont(((UiTheme)Game.instance.theme).bodyFont);

			// The body font is always set first, and the small font replaces it only for the wave
			// count.
			if (smallFont) g.setFont(((UiTheme)Game.instance.theme).smallFont);

			g.setColor(Game.instance.theme.getTextColor());
			if(center)
			{
				GraphicsHelper.drawCentered(g, text, getLocalBounds());
			}
			else
			{
				GraphicsHelper.drawWrappedText(g, text, bounds.width - 10, 5, 5);
			}
		}
	}
}
