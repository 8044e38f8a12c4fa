// Stands in for the uibk.mtk toolkit: a point in the plane.
package uibk.mtk.geom.geom2d;

import java.awt.geom.Point2D;

public class Punkt2D extends Point2D.Double {
    public Punkt2D(double x, double y) {
        super(x, y);
    }

    public Punkt2D(Punkt2D p) {
        super(p.x, p.y);
    }
}
