// Stands in for the uibk.mtk toolkit: x and y axis through the origin, kept at the view's edge.
package uibk.mtk.draw2d.axes2d;

import java.awt.BasicStroke;
import java.awt.Graphics2D;

import uibk.mtk.draw2d.base.MathObject2D;
import uibk.mtk.draw2d.base.Scene2D;
import uibk.mtk.math.Rounder;

public class Axes2D extends MathObject2D {
    private int styleX = 1, styleY = 1;

    /** @param style 1 the line alone, 2 the line with ticks and numbers */
    public void setStyleXAxis(int style) {
        styleX = style;
    }

    public void setStyleYAxis(int style) {
        styleY = style;
    }

    @Override
    protected void paint(Graphics2D g, Scene2D scene) {
        int left = scene.xToPixel(scene.getXmin()), right = scene.xToPixel(scene.getXmax());
        int top = scene.yToPixel(scene.getYmax()), bottom = scene.yToPixel(scene.getYmin());
        int x0 = Math.max(left, Math.min(right, scene.xToPixel(0)));
        int y0 = Math.max(top, Math.min(bottom, scene.yToPixel(0)));
        g.setStroke(new BasicStroke());
        g.drawLine(left, y0, right, y0);
        g.drawLine(x0, top, x0, bottom);
        for (double v : ticks(styleX, scene.getXmin(), scene.getXmax(), right - left)) {
            int p = scene.xToPixel(v);
            g.drawLine(p, y0 - 3, p, y0 + 3);
            g.drawString(String.valueOf(Rounder.roundNumPlaces(v, 3)), p + 2, y0 + 14);
        }
        for (double v : ticks(styleY, scene.getYmin(), scene.getYmax(), bottom - top)) {
            int p = scene.yToPixel(v);
            g.drawLine(x0 - 3, p, x0 + 3, p);
            g.drawString(String.valueOf(Rounder.roundNumPlaces(v, 3)), x0 + 5, p - 2);
        }
    }

    /** Round values between min and max, at least 40 pixels apart; none for style 1. */
    private static double[] ticks(int style, double min, double max, int pixels) {
        double least = (max - min) * 40 / Math.max(pixels, 1);
        double step = Math.pow(10, Math.floor(Math.log10(least)));
        step *= least > 5 * step ? 10 : least > 2 * step ? 5 : least > step ? 2 : 1;
        double first = Math.ceil(min / step) * step;
        int n = style == 2 ? (int) Math.floor((max - first) / step + 1e-9) + 1 : 0;
        double[] ticks = new double[Math.max(n, 0)];
        for (int i = 0; i < ticks.length; i++) {
            ticks[i] = first + i * step;
        }
        return ticks;
    }
}
