// Stands in for the uibk.mtk toolkit: a line from P1 to P2.
package uibk.mtk.draw2d.objects;

import java.awt.BasicStroke;
import java.awt.Graphics2D;

import uibk.mtk.draw2d.base.MathObject2D;
import uibk.mtk.draw2d.base.Scene2D;
import uibk.mtk.geom.geom2d.Punkt2D;

public class MathLine2D extends MathObject2D {
    private Punkt2D p1, p2;
    private BasicStroke stroke = new BasicStroke();

    public MathLine2D(double x1, double y1, double x2, double y2) {
        p1 = new Punkt2D(x1, y1);
        p2 = new Punkt2D(x2, y2);
    }

    public void setP1(Punkt2D p1) {
        this.p1 = p1;
    }

    public void setP2(Punkt2D p2) {
        this.p2 = p2;
    }

    public Punkt2D getP1() {
        return p1;
    }

    public Punkt2D getP2() {
        return p2;
    }

    public void setStroke(BasicStroke stroke) {
        this.stroke = stroke;
    }

    @Override
    protected void paint(Graphics2D g, Scene2D scene) {
        g.setStroke(stroke);
        g.drawLine(scene.xToPixel(p1.x), scene.yToPixel(p1.y), scene.xToPixel(p2.x), scene.yToPixel(p2.y));
    }
}
