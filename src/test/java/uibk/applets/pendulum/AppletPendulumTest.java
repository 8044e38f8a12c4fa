/*
 * Exercises a real applet through init(), driving it as a user would: button clicks, Enter in the
 * fields, and zoom commands sent to the scale panel. Some tests call the ODE solver directly to
 * check physics: the period, energy conservation and the spring coupling. The run-based tests
 * sleep for real time, so their point counts depend on the machine's speed.
 */
package uibk.applets.pendulum;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.JTextField;

import org.junit.Test;

import uibk.mtk.draw2d.base.MathPanel2D;
import uibk.mtk.draw2d.base.Scene2D;
import uibk.mtk.geom.geom2d.CoordinateRect2D;
import uibk.mtk.geom.geom2d.Punkt2D;
import uibk.mtk.math.Interval;
import uibk.mtk.math.functions.Function;

/**
 * The applet's jobs, each through an applet as init() joins it (needs a display).
 */
public class AppletPendulumTest {
    /**
     * This is the default start angle of pendulum 1, which init() gives as 30 to the first
     * PanelPendel.
     */
    private static final double W = Math.toRadians(30);

    private static AppletPendulum applet(int konfig) {
        AppletPendulum applet = new AppletPendulum() {
            @Override
            public String getParameter(String name) {
                // There is no applet stub, so konfig is supplied here; every other parameter is
                // null.
                return name.equals("konfig") ? String.valueOf(konfig) : null;
            }
        };
        applet.init();
        return applet;
    }

    private static void run(AppletPendulum a, long ms) throws InterruptedException {
        // After init() the pendulum is stopped, so the first click starts it and the second stops
        // it.
        a.control.buttonStart.doClick();
        Thread.sleep(ms);
        a.control.buttonStart.doClick();
    }

    private static void enter(JTextField feld, String text) {
        feld.setText(text);
        // This fires the field's listeners just as Enter does.
        feld.postActionEvent();
    }

    @Test
    public void eachKonfigStartsDrawnAtTheStartAngles() {
        for (int konfig = 1; konfig <= 3; konfig++) {
            AppletPendulum a = applet(konfig);
            assertEquals(konfig == 1 ? 2 : 4, a.pendel.position.length);
            assertEquals(konfig == 3, a.feder != null);
            // The length is 1, so the mass sits sin 30° = 0.5 to the right of its pivot.
            assertEquals(Math.sin(W), a.masse[0].getX() - a.basis[0].getX(), 1e-9);
            if (konfig > 1) {
                // konfig 2 hangs the second string from the first mass, konfig 3 from its own pivot
                Punkt2D aufhaengung = konfig == 2 ? a.masse[0].getPunkt2D() : a.basis[1].getPunkt2D();
                assertEquals(aufhaengung, a.schnur[1].getP1());
                // Pendulum 2 starts at 0°, so it hangs straight down by its length of 1.
                assertEquals(new Punkt2D(aufhaengung.x, aufhaengung.y - 1), a.masse[1].getPunkt2D());
            }
        }
    }

    @Test
    public void startAndStopSwingWithArrowsAtRightAngles() throws Exception {
        AppletPendulum a = applet(3);
        run(a, 400);
        assertTrue(a.pendel.isStop() && a.diagramm.isStop());
        // Pendulum 2 starts at rest at 0, so any movement of it comes through the spring.
        assertTrue(a.pendel.position[1] != 0);
        for (int i = 0; i < 2; i++) {
            Punkt2D basis = a.schnur[i].getP1(), masse = a.schnur[i].getP2();
            for (Punkt2D kopf : new Punkt2D[] { a.geschwV[i].getP2(), a.beschlV[i].getP2() }) {
                // A zero dot product with the string means both arrows are drawn at right angles
                // to the string.
                assertEquals(0, (kopf.x - masse.x) * (masse.x - basis.x) + (kopf.y - masse.y) * (masse.y - basis.y), 1e-9);
            }
            // With length 1, the speed equals |ω|, which here is the velocity arrow's length.
            assertEquals(Math.abs(a.pendel.position[2 + i]), a.geschwV[i].getP2().distance(masse), 1e-9);
            assertTrue(a.diagramm.graph[i].getNumberPoints() > 20);
        }
    }

    @Test
    public void onePendulumSwingsWithItsPeriod() {
        AppletPendulum a = applet(1);
        // A small angle of 0.01 rad swings with period 2π√(l/g); with l = 1 the angle is back at
        // 0.01 after one period.
        a.odeSolver.setInitialCondition(0, new double[] { 0.01, 0 });
        a.odeSolver.setIntegrationInvervall(new Interval(0, 2 * Math.PI / Math.sqrt(9.81)));
        assertEquals(0.01, ((double[]) a.odeSolver.solve(null).lastElement())[0], 1e-6);
    }

    @Test
    public void doublePendulumKeepsItsEnergy() {
        AppletPendulum a = applet(2);
        // This sets mass 2 to 5, the value that energie assumes.
        enter(a.panelPendel[1].felder[0], "5");
        double[] start = { 1, -0.5, 0, 2 };
        a.odeSolver.setInitialCondition(0, start);
        a.odeSolver.setIntegrationInvervall(new Interval(0, 3));
        assertEquals(energie(start), energie((double[]) a.odeSolver.solve(null).lastElement()), 1e-6);
    }

    /** masses 20 and 5, lengths 1 */
    private static double energie(double[] y) {
        // Kinetic terms ½(m0+m1)w0² = 12.5·w0², ½·m1·w1² = 2.5·w1² and m1·w0·w1·cos(a0−a1) = 5·…,
        // then potentials −(m0+m1)g·cos a0 and −m1·g·cos a1.
        return 12.5 * y[2] * y[2] + 2.5 * y[3] * y[3] + 5 * y[2] * y[3] * Math.cos(y[0] - y[1])
                - 25 * 9.81 * Math.cos(y[0]) - 5 * 9.81 * Math.cos(y[1]);
    }

    @Test
    public void resetStartsFromTheEnteredValuesAndWrongEntriesAreRefused() {
        AppletPendulum a = applet(1);
        PanelPendel panel = a.panelPendel[0];
        enter(panel.felder[1], "2");
        enter(panel.felder[2], "90");
        // "abc" and then "-1" are refused: the mass stays 20 and the length field shows the
        // accepted 2.0 again.
        enter(panel.felder[0], "abc");
        enter(panel.felder[1], "-1");
        assertEquals(20, panel.masse, 0);
        assertEquals("2.0", panel.felder[1].getText());
        a.control.buttonReset.doClick();
        // At 90° with length 2, the mass lies at (2, 0), level with its pivot.
        assertEquals(0, a.masse[0].getPunkt2D().distance(2, 0), 1e-9);
    }

    @Test
    public void springPositionSetsTheCoupling() {
        AppletPendulum a = applet(3);
        Function dgl = a.odeSolver.getDGL();
        double[] y = { 0, 0.1, 0, 0 };
        // k r^2 sin(0.1) / (m l^2) with k 100, r 0.5, m 20, l 1
        assertEquals(100 * 0.25 * Math.sin(0.1) / 20, dgl.getValue(y)[2], 1e-12);
        enter(a.panelFeder.feld, "1");
        // With r = 1 the coupling is four times as strong.
        assertEquals(100 * Math.sin(0.1) / 20, dgl.getValue(y)[2], 1e-12);
        assertEquals(-9.81 * Math.sin(0.1) - 100 * Math.sin(0.1) * Math.cos(0.1) / 20, dgl.getValue(y)[3], 1e-12);
    }

    @Test
    public void resolutionSetsTheStepOfTheDiagramPoints() throws Exception {
        AppletPendulum a = applet(1);
        assertTrue(punkteJeSekunde(a, 0) > 1.5 * punkteJeSekunde(a, 2));
    }

    private static double punkteJeSekunde(AppletPendulum a, int aufloesung) throws Exception {
        a.control.aufloesung.setSelectedIndex(aufloesung);
        a.control.buttonReset.doClick();
        run(a, 500);
        // Points minus one, divided by the simulated time the graph spans, gives points per unit
        // of time; the step 0.005 (index 0) should give more than the step 0.02 (index 2).
        return (a.diagramm.graph[0].getNumberPoints() - 1) / a.diagramm.graph[0].getLimits().getXRange();
    }

    @Test
    public void eachDiagramModePlotsItsQuantity() {
        AppletPendulum a = applet(1);
        // Values at the reset state for length 1: angle W, velocity 0, acceleration −g·sin W, and
        // for the path y = −cos W.
        double[] werte = { W, 0, -9.81 * Math.sin(W), -Math.cos(W) };
        for (int modus = 0; modus < 4; modus++) {
            a.control.diagrammWahl.setSelectedIndex(modus);
            a.control.buttonReset.doClick();
            CoordinateRect2D punkt = a.diagramm.graph[0].getLimits();
            assertEquals(werte[modus], punkt.ymax, 1e-9);
            // The single point lies at the diagram's left time limit, or at x = sin W in path
            // mode.
            assertEquals(modus == 3 ? Math.sin(W) : a.diagramm.mathPanel2D.getScene2d().getXmin(), punkt.xmax, 1e-9);
        }
    }

    @Test
    public void zoomPanelMovesAndScalesTheDiagram() throws Exception {
        AppletPendulum a = applet(1);
        Scene2D scene = a.diagramm.mathPanel2D.getScene2d();
        // These expectations start from the angle mode's limits, 0 to 10 and −1 to 1.
        zoom(a, "bothzoomout");
        assertEquals(10, scene.getXRange(), 1e-9);
        assertEquals(2.6, scene.getYRange(), 1e-9);

        a.control.diagrammWahl.setSelectedIndex(3);
        zoom(a, "setCenter");
        assertArrayEquals(new double[] { -3, 3, -2, 2 },
                new double[] { scene.getXmin(), scene.getXmax(), scene.getYmin(), scene.getYmax() }, 1e-9);
        zoom(a, "bothzoomin");
        assertEquals(4.8, scene.getXRange(), 1e-9);
        assertEquals(3.2, scene.getYRange(), 1e-9);
        zoom(a, "all");
        assertEquals(4.8, scene.getXRange(), 1e-9);

        MathPanel2D klickfeld = (MathPanel2D) ((Container) a.panelSkale.getComponent(0)).getComponent(0);
        // The click view is sized here so that its pixel mapping is defined for the click below.
        klickfeld.setSize(150, 130);
        double x = klickfeld.getScene2d().pixelToX(30), y = klickfeld.getScene2d().pixelToY(100);
        // A click at pixel (30, 100) should centre the diagram on the point under it, within 0.1.
        klickfeld.dispatchEvent(new MouseEvent(klickfeld, MouseEvent.MOUSE_CLICKED, 0, 0, 30, 100, 1, false));
        assertEquals(x, (scene.getXmin() + scene.getXmax()) / 2, 0.1);
        assertEquals(y, (scene.getYmin() + scene.getYmax()) / 2, 0.1);

        run(a, 300);
        // After a run, "all" must fit the whole graph inside the view.
        zoom(a, "all");
        CoordinateRect2D graph = a.diagramm.graph[0].getLimits();
        assertTrue(scene.getXmin() <= graph.xmin && graph.xmax <= scene.getXmax());
        assertTrue(scene.getYmin() <= graph.ymin && graph.ymax <= scene.getYmax());
        zoom(a, "loeschen");
        assertEquals(0, a.diagramm.graph[0].getNumberPoints());
    }

    private static void zoom(AppletPendulum a, String command) {
        // The command goes straight to actionPerformed, with the applet as the event's source.
        a.panelSkale.actionPerformed(new ActionEvent(a, 0, command));
    }
}
