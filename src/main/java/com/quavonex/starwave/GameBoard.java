package com.quavonex.starwave;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Iterator;
import java.util.Vector;

import com.quavonex.gamelib.DragManager;
import com.quavonex.gamelib.GraphicsHelper;
import com.quavonex.gamelib.ResourceCache;
import com.quavonex.gamelib.SoundPlayer;
import com.quavonex.gamelib.Widget;

/**
 * Board widget for one player's side. It lets units be dragged between cells and draws the grid,
 * pieces, units and move/attack reach. It also plays queued effects before advancing the game.
 */
public final class GameBoard extends Widget {
    // used to play animations
    public Vector animations = new Vector();
    private Vector pieces = new Vector();
    // cache last selected unit for drawing purposes
    private Unit selected = null;
    private static Vector pool = new Vector();

    /**
     * occupancy is indexed [row][column] and -1 marks an empty cell. Passing null reuses the
     * layout stored in the controller's human board; otherwise the given layout replaces it.
     */
    public GameBoard(Widget parent, Rectangle bounds, int[][] occupancy) {
        super(parent, bounds);

        Vector draggable = new Vector();

        // use the stored layout, or store the given one
        if (occupancy == null)
            occupancy = GameController.instance.humanBoard.occupancy;
        else
            GameController.instance.humanBoard.occupancy = occupancy;

        // create a unit for each occupied cell
        for (int i = 0; i < occupancy.length; i++) {
            for (int j = 0; j < occupancy[i].length; j++) {
                // Unit.create takes the column before the row, so j is passed ahead of i.
                if (occupancy[i][j] == -1) continue;
                // create unit
                Unit unit = Unit.create(occupancy[i][j], GameController.instance.humanBoard, j, i);
                // put unit on board
                GameController.instance.placeUnit(unit);
            }
        }
    }

    /**
     * A piece matching an existing one in type, column and row is ignored, even if it is a
     * different object.
     */
    public final void addPiece(Unit piece) {
        // is this piece already listed?
        for (Iterator iter = pieces.iterator(); iter.hasNext(); ) {
            Unit p = (Unit) iter.next();
            if (p.type == piece.type && p.column == piece.column && p.row == piece.row) return;
        }
        pieces.add(piece);
    }

    public final void clearPieces() {
        pieces.clear();
    }

    // converts a pixel position to a grid cell
    private Point toGridCell(Point p) {
        // Integer division, so pixel (70, 40) becomes cell (2, 1); any coordinate from -31 to 31
        // truncates to 0.
        return new Point(p.x / Sprites.GRID_SIZE, p.y / Sprites.GRID_SIZE);
    }

    private Unit pieceAt(Point p) {
        // convert to cell
        Point grid = toGridCell(p);
        // do we have a unit under this cell?
        Unit[] units = GameController.instance.unitsAt(grid.x, grid.y);
        // When several units share the cell, only the first one returned is used.
        return units.length > 0 ? units[0] : null;
    }

    private void select(Unit newSelected) {
        // make the unit used by this panel
        selected = newSelected;
        // show in status bar
        StarWaveApplet.battleScreen.status.setUnit(selected);
    }

    /**
     * Only units on the controller's human board can be grabbed, and grabbing also selects the
     * unit.
     */
    public final Object getAt(Point p) {
        Unit piece = pieceAt(p);
        // can we grab this piece?
        if (piece != null && piece.board == GameController.instance.humanBoard) {
            select(piece);
            return piece;
        }
        return null;
    }


    /**
     * A dropped unit takes the target cell if isInPanel accepts it, trading places with any unit
     * already there. The sound plays even when the cell is refused.
     */
    public final void onDrop(Widget source, Point p, Object object) {
        if (object instanceof Unit) {
            Unit piece = (Unit) object;
            // convert to cell pos
            Point newCell = toGridCell(p);
            // is this cell ours to use?
            if (GameController.instance.isInPanel(newCell)) {
                // swap any unit on that cell
                Unit[] units;
                if ((units = GameController.instance.unitsAt(newCell.x, newCell.y)).length > 0) {
                    // exchange columns/rows between the two pieces
                    int col = units[0].column, row = units[0].row;
                    // Swapping two cells is symmetric, so calling swapCells after the coordinates
                    // are exchanged still swaps the same pair.
                    units[0].column = piece.column;
                    units[0].row = piece.row;
                    piece.column = col;
                    piece.row = row;

                    // swap the "contents"
                    this.swapCells(units[0].column, units[0].row, piece.column, piece.row);
                }
                else {
                    // just move piece
                    this.swapCells(newCell.x, newCell.y, piece.column, piece.row);
                    // The swap above must use the piece's old column and row, so these updates
                    // come after it.
                    piece.column = newCell.x;
                    piece.row = newCell.y;
                }
                // re-select
                select(piece);
            }

            // make a noise
            new SoundPlayer("pop.wav").play();
        }

        // The final selection is whatever sits under the drop point, replacing the selection made
        // above.
        select(pieceAt(p));
    }

    /**
     * p is in absolute pixels. Returns true whenever a unit is being dragged, whether or not it is
     * over this board.
     */
    public final boolean drawDropTarget(Graphics g, Point p, Object object, boolean overDropTarget) {
        Unit piece = (Unit) object;

        if (piece != null) {
            // draw us here, at this position
            piece.drawSprite(g, p.x - 16, p.y - 16);

            // convert point to target control coordinates
            Point local = toLocal(p);

            // over this board?
            if (getAbsoluteBounds().contains(p)) {
                // convert to cell pos
                Point newCell = toGridCell(local);

                // translate to us
                GraphicsHelper.pushOrigin();
                // drawPaths and the corner marks work in board-local pixels; pushOrigin must be
                // matched by popOrigin below.
                GraphicsHelper.translate(g, getAbsoluteBounds().x, getAbsoluteBounds().y);

                // draw the paths
                this.drawPaths(g, piece, newCell.x, newCell.y);

                // mark the corners of the cell we're hovering over
                if (GameController.instance.isInPanel(newCell)) {
                    g.setColor(Color.GREEN);
                    // Two 8-pixel corner brackets, top-left and bottom-right: cell (2, 1) gives
                    // marks at (64, 32) and (96, 64).
                    int x = newCell.x * Sprites.GRID_SIZE;
                    int y = newCell.y * Sprites.GRID_SIZE;
                    g.drawLine(x, y, x + 8, y);
                    g.drawLine(x, y, x, y + 8);
                    x += Sprites.GRID_SIZE;
                    y += Sprites.GRID_SIZE;
                    g.drawLine(x, y, x - 8, y);
                    g.drawLine(x, y, x, y - 8);
                }

                // restore to previous origin
                GraphicsHelper.popOrigin(g);
            }

            return true;
        }
        return false;
    }

    /**
     * Move reach holds offsets from (atColumn, atRow), while the attack path from getPath holds
     * absolute cells. Cells off the board are skipped.
     */
    private void drawPaths(Graphics g, Unit piece, int atColumn, int atRow) {
        // draw the move reach
        Point[] points = piece.getReach();
        for (int i = 0; i < points.length; i++) {
            // Offset (1, 0) from cell (3, 2) lands on (4, 2).
            int tx = atColumn + points[i].x;
            int ty = atRow + points[i].y;
            // on this board?
            if (!GameController.instance.isOnBoard(tx, ty)) continue;
            // don't draw over the piece
            if (tx == atColumn && ty == atRow) continue;
            // draw crosshair on ground
            g.drawImage(ResourceCache.loadImage("crosshair.png"), tx * Sprites.GRID_SIZE, ty * Sprites.GRID_SIZE, null);
        }

        // draw the attack reach
        if (piece.canAttack()) {
            points = piece.getPath(atColumn, atRow);
            for (int i = 0; i < points.length; i++) {
                int tx = points[i].x;
                int ty = points[i].y;
                // dont draw past the edge of the board
                if (!GameController.instance.isOnBoard(tx, ty)) continue;
                // skip cells the piece itself covers
                if (piece.covers(tx, ty)) continue;
                // don't draw over the piece
                if (tx == piece.column && ty == piece.row) continue;
                // draw path marker on ground
                g.drawImage(ResourceCache.loadImage("path.png"), tx * Sprites.GRID_SIZE, ty * Sprites.GRID_SIZE, null);
            }
        }
    }

    public final void onDrag(Point p) {
        select(pieceAt(p));
    }

    /**
     * Presses are ignored unless the controller state is 1, the same state in which paint draws
     * the setup grid. startDrag takes absolute coordinates, so the local point is converted.
     */
    public final void onPress(Point p) {
        // pieces can only be picked up in this state
        if (GameController.instance.state != 1) return;
        // start dragging from here
        DragManager.instance.startDrag(this, this.toAbsolute(p));
    }

    public final void onRelease(Point p) {
    }

    /**
     * Layering: background and grid, then pieces, then either the effect queue or the units with
     * the selected unit's paths.
     */
    public final void paint(Graphics g) {
        if (GameController.instance.state == 1) {
            // darken the right part
            GraphicsHelper.pushAlpha(g, 0.5f);
            g.setColor(Color.BLACK);
            // Darkens 160 pixels from GRID_X, i.e. x 128 to 288, five cells wide.
            g.fillRect(Sprites.GRID_X, 0, 160, bounds.height - 1);
            GraphicsHelper.popComposite(g);

            // draw grid
            g.setColor(Sprites.gridColor);
            // Lines at y = 0, 32, ..., 160 and x = 0, 32, ..., 288 outline 5 rows by 9 columns.
            for (int y = 0; y != 6; y++) {
                g.drawLine(0, y << Sprites.GRID_POWER, 288, y << Sprites.GRID_POWER);
                for (int x = 0; x != 10; x++)
                    g.drawLine(x << Sprites.GRID_POWER, 0, x << Sprites.GRID_POWER, 160);
            }

            // outline the left part
            g.setColor(Color.WHITE);
            g.drawRect(0, 0, Sprites.GRID_X, bounds.height - 1);
        }
        else {
            // exterior border
            g.setColor(Sprites.gridColor);
            g.drawRect(0, 0, bounds.width - 1, bounds.height - 1);
        }

        // draw all the pieces
        for (int i = 0; i < pieces.size(); i++) {
            Unit piece = (Unit) pieces.elementAt(i);
            // Shifting by GRID_POWER multiplies by GRID_SIZE: column 3 is drawn at x = 96.
            piece.renderDimmed(g, piece.column << Sprites.GRID_POWER, piece.row << Sprites.GRID_POWER);
        }

        // animation or normal drawing?
        if (!animations.isEmpty()) {
            // keep track of if we're done animating
            boolean done = true;
            // While any effect is queued, units are not drawn here. Only the first unfinished
            // AttackAnimation is held back and drawn after the loop so it appears on top; the rest
            // draw in queue order.
            Effect attack = null;
            // redraw and animate
            for (int i = 0; i < animations.size(); i++) {
                Effect effect = (Effect) animations.elementAt(i);
                // active "attack" animation?
                if (!effect.isFinished() && effect instanceof AttackAnimation && attack == null) {
                    // save for later so that it draws on top
                    attack = effect;
                    attack.start();
                    done = false;
                }
                else {
                    // draw the animation
                    effect.update();
                    effect.draw(g);
                    // done stays true only if every effect is finished. Then the queue is emptied
                    // and advanceState runs once, so the next paint draws units again.
                    if (!effect.isFinished()) done = false;
                }
            }
            if (attack != null) {
                attack.update();
                attack.draw(g);
            }
            // animation done?
            if (done) {
                // clear animation queue
                animations.clear();
                // advance game
                GameController.instance.advanceState();
            }
        }
        else {
            // draw all units
            for (int i = 0; i < GameController.instance.units.size(); i++) {
                // The selected own unit is shifted one pixel up and left, and drawn at half alpha
                // while it is being dragged.
                Unit unit = (Unit) GameController.instance.units.elementAt(i);
                // our selected unit is drawn slightly offset
                if (unit == selected && unit.board == GameController.instance.humanBoard) {
                    // being dragged: draw translucent
                    if (unit == DragManager.instance.dragged) {
                        GraphicsHelper.pushAlpha(g, 0.5f);
                        unit.render(g, (unit.column << Sprites.GRID_POWER) - 1, (unit.row << Sprites.GRID_POWER) - 1);
                        GraphicsHelper.popComposite(g);
                    }
                    else {
                        unit.render(g, (unit.column << Sprites.GRID_POWER) - 1, (unit.row << Sprites.GRID_POWER) - 1);
                    }
                }
                // draw sprite
                else unit.render(g, unit.column << Sprites.GRID_POWER, unit.row << Sprites.GRID_POWER);
            }

            // draw path of the current one
            if (selected != null && DragManager.instance.dragged == null) {
                // While dragging, drawDropTarget draws the paths at the hover cell instead.
                this.drawPaths(g, selected, selected.column, selected.row);
            }
        }
    }

    /**
     * Clears the selection and the unit shown in the status bar.
     */
    public final void update() {
        select( null );
    }

    /**
     * occupancy is indexed [row][column]. Swapping a cell with itself leaves it unchanged, and
     * coordinates outside the array throw ArrayIndexOutOfBoundsException.
     */
    private void swapCells(int columnA, int rowA, int columnB, int rowB) {
        int temp = GameController.instance.humanBoard.occupancy[ rowA ][ columnA ];
        GameController.instance.humanBoard.occupancy[ rowA ][ columnA ] = GameController.instance.humanBoard.occupancy[ rowB ][ columnB ];
        GameController.instance.humanBoard.occupancy[ rowB ][ columnB ] = temp;
    }
}
