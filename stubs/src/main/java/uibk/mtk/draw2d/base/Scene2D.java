// Stands in for the uibk.mtk toolkit: the mapping between a panel's pixels and world coordinates.
package uibk.mtk.draw2d.base;

import java.awt.Component;

import uibk.mtk.geom.geom2d.CoordinateRect2D;

public class Scene2D {
    private final Component panel;
    private double xmin = -1, xmax = 1, ymin = -1, ymax = 1;
    private int edge = 10;
    private boolean roundX = true, roundY = true, equalScale;

    Scene2D(Component panel) {
        this.panel = panel;
    }

    public double getXmin() {
        return xmin;
    }

    public double getXmax() {
        return xmax;
    }

    public double getYmin() {
        return ymin;
    }

    public double getYmax() {
        return ymax;
    }

    public double getXRange() {
        return xmax - xmin;
    }

    public double getYRange() {
        return ymax - ymin;
    }

    public CoordinateRect2D getCoordinates() {
        return new CoordinateRect2D(xmin, xmax, ymin, ymax);
    }

    public void setLimits(CoordinateRect2D r) {
        setLimits(r.xmin, r.xmax, r.ymin, r.ymax);
    }

    /** Rounded outward to a tenth of the range's power of ten where rounding is on. */
    public void setLimits(double xmin, double xmax, double ymin, double ymax) {
        double ux = roundX ? unit(xmax - xmin) : 0, uy = roundY ? unit(ymax - ymin) : 0;
        this.xmin = round(xmin, ux, -1);
        this.xmax = round(xmax, ux, 1);
        this.ymin = round(ymin, uy, -1);
        this.ymax = round(ymax, uy, 1);
    }

    private static double unit(double range) {
        return Math.pow(10, Math.floor(Math.log10(range))) / 10;
    }

    /** Rounds up for direction 1 and down for -1, to a whole number of units; unit 0 keeps the value. */
    private static double round(double value, double unit, int direction) {
        return unit == 0 ? value : direction * Math.ceil(direction * value / unit - 1e-9) * unit;
    }

    public void setEdge(int edge) {
        this.edge = edge;
    }

    public void enableRoundX(boolean round) {
        roundX = round;
    }

    public void enableRoundY(boolean round) {
        roundY = round;
    }

    /** Whether x and y get the same pixels per unit, the limits centred in the panel. */
    public void setEqualScale(boolean equal) {
        equalScale = equal;
    }

    private double scale(boolean x) {
        double sx = (panel.getWidth() - 2 * edge) / getXRange();
        double sy = (panel.getHeight() - 2 * edge) / getYRange();
        return equalScale ? Math.min(sx, sy) : x ? sx : sy;
    }

    public int xToPixel(double x) {
        return (int) Math.round(panel.getWidth() / 2.0 + (x - (xmin + xmax) / 2) * scale(true));
    }

    public int yToPixel(double y) {
        return (int) Math.round(panel.getHeight() / 2.0 - (y - (ymin + ymax) / 2) * scale(false));
    }

    public double pixelToX(int px) {
        return (xmin + xmax) / 2 + (px - panel.getWidth() / 2.0) / scale(true);
    }

    public double pixelToY(int py) {
        return (ymin + ymax) / 2 - (py - panel.getHeight() / 2.0) / scale(false);
    }
}
