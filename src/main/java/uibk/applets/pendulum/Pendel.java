package uibk.applets.pendulum;

import java.awt.BasicStroke;
import java.util.Vector;

import uibk.mtk.draw2d.base.Scene2D;
import uibk.mtk.draw2d.objects.MathLine2D;
import uibk.mtk.geom.geom2d.Punkt2D;
import uibk.mtk.lang.Animation;
import uibk.mtk.math.Interval;
import uibk.mtk.math.functions.Function;

/**
 * This class is the calculation and painting engine for physical models of
 * pendulums. Which model is calculated and which diagrams are shown depends on
 * parameters (e.g. number of pendulums) in the parent class
 * {@link AppletPendulum}.
 */
public class Pendel extends Animation {

    private AppletPendulum main;

    private int konfig = 1;

    /**
     * State of the 1 to 2 pendulums (angles followed by velocities)
     */
    public double[] position;

    /**
     * number of pendulums, 1 or 2
     */
    public int anzPendel = 1;

    /**
     * Total simulated time, used as the time value of each diagram point.
     */
    private double runTime = 0;

    /**
     * Resolution of solutions for ODE's
     */
    private double aufloes = 0.01;

    /**
     * Save the solutions in this vector.
     */
    Vector sol = null;

    /**
     * Create new instance of calculations for pendulums.
     * 
     * @param main
     *            GUI elements etc
     */
    public Pendel(AppletPendulum main, InteractionControl control, int konfig) {
        super();
        this.main = main;
        this.konfig = konfig;

    }

    /**
     * set the resolution the scales depend on
     * 
     * @param aufloesung
     *            new resolution
     */
    public void setAufloesung(double aufloesung) {
        this.aufloes = aufloesung;
        // Resolution is in seconds and delays are in milliseconds: 0.01 gives 10 ms per frame and
        // 20 ms for the diagram.
        main.pendel.setDelay((int) (aufloesung * 1000));
        main.diagramm.setDelay((int) (aufloesung * 1000 * 2));
    }

    /**
     * One calculation and painting cycle of the animation thread.
     * <p>
     * Calculate the ODE using the numerical method, then paint all graphics
     * using the results.
     */
    @Override
    protected void compute() {

        // size unit in pixels, derived from the panel width
        Scene2D scene = main.mathpanel2D.getScene2d();
        double xmin = scene.getXmin();
        double xmax = scene.getXmax();
        // Base size in pixels, one fifteenth of the panel width, e.g. 600 px gives 40.
        int size = Math.abs((scene.xToPixel(xmax) - scene.xToPixel(xmin)) / 15);

        for (int i = 0; i < anzPendel; i++) {
            // calculate the diameter of a pendulum mass to paint
            int sizeMasse = (int) (main.panelPendel[i].masse * Math.pow(
                    size * 10, 0.2));
            if (sizeMasse < size) {
                sizeMasse = size;
            } else if (sizeMasse > size * 3) {
                sizeMasse = size * 3;
            }

            // scale the radius of every pendulum mass by pendulum mass
            main.masse[i].setRadius(sizeMasse / 4);
        }

        // calculate steps
        double time = getTime();
        double tmpTime;
        boolean run = true;
        // The elapsed time is split into steps of at most aufloes, and the last step takes the
        // rest. For example, 0.025 with aufloes 0.01 runs 0.01, 0.01 and 0.005. Each step adds one
        // diagram point per pendulum.
        while (true) {

            if (time > aufloes) {
                tmpTime = aufloes;
                time -= aufloes;
            } else {
                tmpTime = time;
                run = false;
            }
            runTime += tmpTime;

            position = solveDGL(position, tmpTime);

            double x = 0, y = 0;

            for (int i = 0; i < anzPendel; i++) {
                // zwei Punkte zum berechnen der Winkel der Pendel
                Punkt2D basis = new Punkt2D(main.basis[i].getPunkt2D());
                // Only konfig 3 resets x and y for later pendulums. Otherwise the previous mass's
                // offset carries over, and in konfig 2 the string also starts at the previous
                // mass.
                if (konfig == 2 && i > 0) {
                    basis.setLocation(main.masse[i - 1].getPunkt2D());
                } else if (konfig == 3 && i > 0) {
                    x = 0;
                    y = 0;
                }

                main.basis[i].setSize(size);

                x += main.panelPendel[i].laenge * Math.sin(position[i])
                        + main.basis[i].getX();
                y += -main.panelPendel[i].laenge * Math.cos(position[i])
                        + main.basis[i].getY();

                main.masse[i].setCoordinates(x, y);

                // setzen Path
                main.schnur[i].setStroke(new BasicStroke(size / 30f));
                main.schnur[i].setP1(basis);
                main.schnur[i].setP2(main.masse[i].getPunkt2D());

                // Geschwindigkeit
                double v = geschwSet(basis.x, basis.y, x, y, i);
                main.geschwV[i].setStroke(new BasicStroke(size / 20f));

                // Beschleunigung
                double accel = beschlSet(basis.x, basis.y, x, y, i);
                main.beschlV[i].setStroke(new BasicStroke(size / 20f));

                main.diagramm.addPunkt(runTime, position[i], x, y, v, accel, i);

            }
            if (!run) {
                break;
            }
        }

        // set start point of the spring
        if (konfig == 3) {

            // Spring ends sit federPos along each string from its basis, e.g. basis (0,0), mass
            // (0,-2) and federPos 0.5 give (0,-0.5). This always uses two pendulums.
            Punkt2D[] p = new Punkt2D[2];
            for (int i = 0; i < 2; i++) {
                double x = main.masse[i].getX() - main.basis[i].getX();
                double y = main.masse[i].getY() - main.basis[i].getY();

                double r = main.panelFeder.federPos;
                double norm = Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2));

                // berechnen basis
                x = main.basis[i].getX() + r * x / norm;
                y = main.basis[i].getY() + r * y / norm;

                p[i] = new Punkt2D(x, y);
            }

            main.feder.setCoordinates(p[0], p[1]);
            main.feder.setSize(size / 5, size / 30, 10);
        }

        main.mathpanel2D.repaint();
    }

    /**
     * Solve DGL
     */
    private double[] solveDGL(double[] pos, double time) {
        // Integrates from t = 0 with the current state over the step length and keeps the last
        // sample. On an exception or an empty result the state stays unchanged.
        Interval zeit = new Interval(0, time);

        main.odeSolver.setInitialCondition(0.0, pos);
        main.odeSolver.setIntegrationInvervall(zeit);

        try {
            sol = main.odeSolver.solve(null);
        } catch (Exception ex) {
            // handle setup exceptions
            main.mathpanel2D.reportError(ex);
            return pos;
        }

        if (sol.size() == 0) {
            return pos;
        }

        return (double[]) sol.lastElement();
    }

    /**
     * set the velocity vector
     * 
     * @param x1
     *            X-Pos of the pendulum basis
     * @param y1
     *            Y-Pos of the pendulum basis
     * @param x2
     *            X-Pos of the pendulum mass
     * @param y2
     *            Y-Pos of the pendulum mass
     * @param i
     *            which pendulum is this (first, second, ...)
     * 
     * @return the velocity of the pendulum
     */
    private double geschwSet(double x1, double y1, double x2, double y2, int i) {
        // Velocities follow the angles, so the velocity of pendulum i sits at index anzPendel + i,
        // e.g. [a0, a1, v0, v1] for two pendulums.
        int j = 1;
        if (anzPendel == 2) {
            j = 2;
        }

        MathLine2D line = normalVektor(x1, y1, x2, y2, position[j + i]);

        main.geschwV[i].setBase(line.getP1());
        main.geschwV[i].setHead(line.getP2());

        return position[j + i];
    }

    /**
     * set the acceleration vector, see {@link #geschwSet(double, double, double, double, int)}
     * @see #geschwSet(double, double, double, double, int) 
     */
    private double beschlSet(double x1, double y1, double x2, double y2, int i) {
        int j = 1;
        if (anzPendel == 2) {
            j = 2;
        }

        // Right-hand side of the ODE at the current state; its velocity entries are the angular
        // accelerations.
        Function dgl = main.odeSolver.getDGL();
        double[] pos = dgl.getValue(position);

        MathLine2D line = normalVektor(x1, y1, x2, y2, pos[j + i]);

        main.beschlV[i].setBase(line.getP1());
        main.beschlV[i].setHead(line.getP2());

        return pos[j + i];
    }

    // Funktion to find the normal vector to a given vector
    // -> return a line of the given length (derivation of the diagram)
    // and with a angle of 90Grad to the pendulum

    private MathLine2D normalVektor(double x1, double y1, double x2, double y2,
            double length) {
        // Line from the mass perpendicular to the string, with signed length, along the
        // string direction turned by 90 degrees. Basis (0,0), mass (0,-1) and length 2 give head
        // (2,-1). The two points must differ, because the direction is divided by their distance.
        MathLine2D line = new MathLine2D(x2, y2, x2, y2);

        line.setP2(new Punkt2D(
                -(y2 - y1)
                        / Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1)
                                * (y2 - y1)) * length + x2,
                ((x2 - x1) / Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1)
                        * (y2 - y1))) * length + y2));

        return line;
    }
}
