/*
 * Panel with a planet picture, a bold message and one button, centered over its parent at 330 by
 * 220. Clicking the button first tells the owning BattleScreen the dialog closed, then removes the
 * dialog from the game.
 */
package com.quavonex.starwave;

import com.quavonex.gamelib.Button;
import com.quavonex.gamelib.ClickListener;
import com.quavonex.gamelib.Game;
import com.quavonex.gamelib.GraphicsHelper;
import com.quavonex.gamelib.GridLayout;
import com.quavonex.gamelib.MenuPanel;
import com.quavonex.gamelib.TextLabel;
import com.quavonex.gamelib.Widget;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

public final class MessageDialog extends MenuPanel implements ClickListener {

	private BattleScreen owner;

	public MessageDialog(Widget parent, String message, String buttonText, BattleScreen owner) {
		super(parent, new Rectangle());
		this.owner = owner;
		Widget planet = new PlanetView(this, "planet.png", 320);
		// The label's height is 155 minus the planet widget's height, so a taller image leaves
		// less room for text.
		TextLabel info = new TextLabel(this, new Rectangle(0, 0, 325, (155 - planet.bounds.height)), message, ((UiTheme) Game.instance.theme).boldFont);
		Button ok = new Button(this, new Rectangle(5, 0, 320, 25), buttonText, this);
		// Only planet and label go in this grid; the button is placed later by arrangeItems.
		GridLayout.layoutGridDefault(new Widget[][] {
			{
				planet
			},
			{
				info
			}
		}, 5, 5, 5);
		// Bounds are set only after the children exist, since super received an empty rectangle.
		Point ps = new Point(330, 220);
		Point center = GraphicsHelper.centerPoint(ps, parent.bounds);
		setBounds(new Rectangle(center.x, center.y, 330, 220));
		arrangeItems(new Widget[] {
			ok
		});
	}

	public final void paint(Graphics g) {
		Game.instance.theme.drawPanel(g, new Rectangle(0, 0, super.bounds.width, super.bounds.height));
	}

	public final void onClick(Button button) {
		// The owner is notified before removal, while the dialog is still on screen.
		owner.onDialogClosed(this);
		Game.instance.removeWidget(this);
	}
}
