// Stands in for the uibk.mtk toolkit: an arrow from its base to its head.
package uibk.mtk.draw2d.objects;

import java.awt.Graphics2D;

import uibk.mtk.draw2d.base.Scene2D;
import uibk.mtk.geom.geom2d.Punkt2D;

public class MathVector2D extends MathLine2D {
    public MathVector2D() {
        super(0, 0, 0, 0);
    }

    public void setBase(Punkt2D base) {
        setP1(base);
    }

    public void setHead(Punkt2D head) {
        setP2(head);
    }

    @Override
    protected void paint(Graphics2D g, Scene2D scene) {
        super.paint(g, scene);
        int x = scene.xToPixel(getP2().x), y = scene.yToPixel(getP2().y);
        double angle = Math.atan2(y - scene.yToPixel(getP1().y), x - scene.xToPixel(getP1().x));
        for (double side = -0.4; side < 1; side += 0.8) {
            g.drawLine(x, y, (int) (x - 10 * Math.cos(angle + side)), (int) (y - 10 * Math.sin(angle + side)));
        }
    }
}
