// Stands in for the uibk.mtk toolkit: a spring drawn as a zigzag between two points.
package uibk.mtk.draw2d.objects;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;

import uibk.mtk.draw2d.base.MathObject2D;
import uibk.mtk.draw2d.base.Scene2D;
import uibk.mtk.geom.geom2d.Punkt2D;

public class MathSpring2D extends MathObject2D {
    private Punkt2D a = new Punkt2D(0, 0), b = new Punkt2D(0, 0);
    private int width, stroke = 1, windings = 10;

    public void setCoordinates(Punkt2D a, Punkt2D b) {
        this.a = a;
        this.b = b;
    }

    /** Width and stroke in pixels. */
    public void setSize(int width, int stroke, int windings) {
        this.width = width;
        this.stroke = stroke;
        this.windings = windings;
    }

    @Override
    protected void paint(Graphics2D g, Scene2D scene) {
        double ax = scene.xToPixel(a.x), ay = scene.yToPixel(a.y);
        double dx = scene.xToPixel(b.x) - ax, dy = scene.yToPixel(b.y) - ay;
        double side = width / 2.0 / Math.hypot(dx, dy);
        int n = 2 * windings;
        Path2D path = new Path2D.Double();
        path.moveTo(ax, ay);
        for (int i = 1; i < n; i++, side = -side) {
            path.lineTo(ax + dx * i / n - dy * side, ay + dy * i / n + dx * side);
        }
        path.lineTo(ax + dx, ay + dy);
        g.setStroke(new BasicStroke(stroke));
        g.draw(path);
    }
}
