// Stands in for the uibk.mtk toolkit: the limits of a rectangle in the plane.
package uibk.mtk.geom.geom2d;

public class CoordinateRect2D {
    public double xmin, xmax, ymin, ymax;

    public CoordinateRect2D(double xmin, double xmax, double ymin, double ymax) {
        this.xmin = xmin;
        this.xmax = xmax;
        this.ymin = ymin;
        this.ymax = ymax;
    }

    public double getXRange() {
        return xmax - xmin;
    }

    public double getYRange() {
        return ymax - ymin;
    }
}
