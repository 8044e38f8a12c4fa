// Stands in for the uibk.mtk toolkit: a point drawn as a filled circle.
package uibk.mtk.draw2d.objects;

import java.awt.Graphics2D;

import uibk.mtk.draw2d.base.MathObject2D;
import uibk.mtk.draw2d.base.Scene2D;
import uibk.mtk.geom.geom2d.Punkt2D;

public class MathPoint2D extends MathObject2D {
    private double x, y;
    /** radius in pixels */
    protected int radius = 3;

    public void setX(double x) {
        this.x = x;
    }

    public void setY(double y) {
        this.y = y;
    }

    public void setCoordinates(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public Punkt2D getPunkt2D() {
        return new Punkt2D(x, y);
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    @Override
    protected void paint(Graphics2D g, Scene2D scene) {
        g.fillOval(scene.xToPixel(x) - radius, scene.yToPixel(y) - radius, 2 * radius, 2 * radius);
    }
}
