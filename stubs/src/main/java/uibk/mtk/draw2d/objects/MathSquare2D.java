// Stands in for the uibk.mtk toolkit: a point drawn as a filled square.
package uibk.mtk.draw2d.objects;

import java.awt.Graphics2D;

import uibk.mtk.draw2d.base.Scene2D;

public class MathSquare2D extends MathPoint2D {
    /** @param size side in pixels */
    public void setSize(int size) {
        radius = size / 2;
    }

    @Override
    protected void paint(Graphics2D g, Scene2D scene) {
        g.fillRect(scene.xToPixel(getX()) - radius, scene.yToPixel(getY()) - radius, 2 * radius, 2 * radius);
    }
}
