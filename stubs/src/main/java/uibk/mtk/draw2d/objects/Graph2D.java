// Stands in for the uibk.mtk toolkit: a polyline through the points added, filled while it is painted.
package uibk.mtk.draw2d.objects;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.util.ArrayList;
import java.util.List;

import uibk.mtk.draw2d.base.MathObject2D;
import uibk.mtk.draw2d.base.Scene2D;
import uibk.mtk.geom.geom2d.CoordinateRect2D;

public class Graph2D extends MathObject2D {
    private final List<double[]> points = new ArrayList<>();

    public synchronized void addPoint(double x, double y) {
        points.add(new double[] {x, y});
    }

    public synchronized void clear() {
        points.clear();
    }

    public synchronized int getNumberPoints() {
        return points.size();
    }

    /** A new rectangle of the points' limits at each call. */
    public synchronized CoordinateRect2D getLimits() {
        double inf = Double.POSITIVE_INFINITY;
        CoordinateRect2D limits = new CoordinateRect2D(inf, -inf, inf, -inf);
        for (double[] p : points) {
            limits.xmin = Math.min(limits.xmin, p[0]);
            limits.xmax = Math.max(limits.xmax, p[0]);
            limits.ymin = Math.min(limits.ymin, p[1]);
            limits.ymax = Math.max(limits.ymax, p[1]);
        }
        return limits;
    }

    @Override
    protected synchronized void paint(Graphics2D g, Scene2D scene) {
        Path2D path = new Path2D.Double();
        for (double[] p : points) {
            if (path.getCurrentPoint() == null) {
                path.moveTo(scene.xToPixel(p[0]), scene.yToPixel(p[1]));
            } else {
                path.lineTo(scene.xToPixel(p[0]), scene.yToPixel(p[1]));
            }
        }
        g.setStroke(new BasicStroke(1.5f));
        g.draw(path);
    }
}
