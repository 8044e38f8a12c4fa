/*
 * Gives the derivative of the pendulum state for the ODE solver. konfig 1 uses a single pendulum
 * with state [angle, angular velocity]. konfig 3 uses two such pendulums joined by a spring, and
 * any other konfig uses the double pendulum, with state [a0, a1, w0, w1]. Masses, lengths and the
 * spring position are read from the panels on each call.
 */
package uibk.applets.pendulum;

import uibk.mtk.math.functions.Function;

/**
 * Equations of motion of the pendulums: the derivative of the state [angles...,
 * angular velocities...], the angles taken from the vertical.
 */
public class PendelDGL implements Function {
    private static final double G = 9.81;

    /**
     * spring constant in N/m (konfig 3)
     */
    private static final double K = 100;

    private final AppletPendulum main;
    private final int konfig;

    PendelDGL(AppletPendulum main, int konfig) {
        this.main = main;
        this.konfig = konfig;
    }

    public double[] getValue(double[] y) {
        double m0 = main.panelPendel[0].masse, l0 = main.panelPendel[0].laenge;
        if (konfig == 1) {
            // For the single pendulum, angle'' = -g/l·sin(angle), and the mass drops out.
            return new double[] { y[1], -G / l0 * Math.sin(y[0]) };
        }
        double m1 = main.panelPendel[1].masse, l1 = main.panelPendel[1].laenge;
        double a0 = y[0], a1 = y[1], w0 = y[2], w1 = y[3];
        if (konfig == 3) {
            double r = main.panelFeder.federPos;
            // kraft is the spring's stretch r(sin a1 − sin a0) times K times the lever arm r; it
            // is then taken with cos a and divided by m·l², the moment of inertia. For example, a0
            // = 0, a1 = 0.1, r = 0.5 and m = 20 give 100·0.25·sin(0.1)/20 ≈ 0.125 for w0'.
            double kraft = K * r * r * (Math.sin(a1) - Math.sin(a0));
            return new double[] { w0, w1,
                    -G / l0 * Math.sin(a0) + kraft * Math.cos(a0) / (m0 * l0 * l0),
                    -G / l1 * Math.sin(a1) - kraft * Math.cos(a1) / (m1 * l1 * l1) };
        }
        // double pendulum
        double d = a0 - a1, nenner = 2 * m0 + m1 - m1 * Math.cos(2 * d);
        // nenner is at least 2·m0, since cos(2d) ≤ 1, so it cannot reach zero while PanelPendel
        // keeps the masses positive.
        return new double[] { w0, w1,
                (-G * (2 * m0 + m1) * Math.sin(a0) - m1 * G * Math.sin(a0 - 2 * a1)
                        - 2 * Math.sin(d) * m1 * (w1 * w1 * l1 + w0 * w0 * l0 * Math.cos(d))) / (l0 * nenner),
                2 * Math.sin(d) * (w0 * w0 * l0 * (m0 + m1) + G * (m0 + m1) * Math.cos(a0)
                        + w1 * w1 * l1 * m1 * Math.cos(d)) / (l1 * nenner) };
    }
}
