package uibk.applets.pendulum;

import uibk.mtk.draw2d.axes2d.Axes2D;
import uibk.mtk.draw2d.base.MathPanel2D;
import uibk.mtk.draw2d.base.Scene2D;
import uibk.mtk.draw2d.objects.Graph2D;
import uibk.mtk.lang.Animation;

/**
 * Diagram of the motion, one graph a pendulum: angle, velocity or acceleration
 * over time (modus 0 to 2), or the path, y over x (modus 3).
 */
public class Diagramm extends Animation {
    /**
     * default y limits of the time modes
     */
    private static final double[] GRENZE = { 1, 5, 10 };

    final MathPanel2D mathPanel2D = new MathPanel2D();
    final Graph2D[] graph;
    private volatile int modus;

    /**
     * time of the last point
     */
    private volatile double zeit;

    Diagramm(int anzPendel) {
        Axes2D axes = new Axes2D();
        axes.setStyleXAxis(2);
        axes.setStyleYAxis(2);
        mathPanel2D.add(axes);
        graph = new Graph2D[anzPendel];
        for (int i = 0; i < anzPendel; i++) {
            graph[i] = new Graph2D();
            graph[i].setColor(AppletPendulum.FARBEN[i]);
            mathPanel2D.add(graph[i]);
        }
    }

    /**
     * Set the quantity shown, with its default limits, and clear the graphs.
     */
    void setModus(int modus) {
        this.modus = modus;
        if (modus == 3) {
            mathPanel2D.getScene2d().setLimits(-3, 3, -3, 1);
        } else {
            mathPanel2D.getScene2d().setLimits(zeit, zeit + 10, -GRENZE[modus], GRENZE[modus]);
        }
        clear();
    }

    void addPunkt(double t, double winkel, double x, double y, double v, double a, int i) {
        zeit = t;
        if (modus == 3) {
            graph[i].addPoint(x, y);
        } else {
            graph[i].addPoint(t, new double[] { winkel, v, a }[modus]);
        }
    }

    void clear() {
        for (Graph2D g : graph) {
            g.clear();
        }
        mathPanel2D.repaint();
    }

    /**
     * Move the time axis on by its range when the time passes its right limit.
     */
    @Override
    protected void compute() {
        Scene2D scene = mathPanel2D.getScene2d();
        if (modus < 3 && zeit > scene.getXmax()) {
            scene.setLimits(scene.getXmax(), scene.getXmax() + scene.getXRange(), scene.getYmin(), scene.getYmax());
        }
        mathPanel2D.repaint();
    }
}
