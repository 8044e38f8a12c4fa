// Stands in for the uibk.mtk toolkit: solves y' = dgl(y) with commons-math3's classical Runge-Kutta method.
package uibk.mtk.math.ode;

import java.util.Vector;

import org.apache.commons.math3.ode.FirstOrderDifferentialEquations;
import org.apache.commons.math3.ode.nonstiff.ClassicalRungeKuttaIntegrator;

import uibk.mtk.math.Interval;
import uibk.mtk.math.functions.Function;

public class ODESolver {
    private final Function dgl;
    private double[] y0;
    private Interval intervall;

    public ODESolver(Function dgl) {
        this.dgl = dgl;
    }

    public Function getDGL() {
        return dgl;
    }

    /** The system is autonomous, so the start time t0 does not change the solution. */
    public void setInitialCondition(double t0, double[] y0) {
        this.y0 = y0.clone();
    }

    public void setIntegrationInvervall(Interval intervall) {
        this.intervall = intervall;
    }

    /** The state at the interval's end as the only element; empty for an interval of length 0. */
    public Vector<double[]> solve(Object listener) {
        Vector<double[]> sol = new Vector<>();
        if (intervall.b != intervall.a) {
            double[] y = new double[y0.length];
            new ClassicalRungeKuttaIntegrator(0.001).integrate(new FirstOrderDifferentialEquations() {
                public int getDimension() {
                    return y0.length;
                }

                public void computeDerivatives(double t, double[] y, double[] yDot) {
                    System.arraycopy(dgl.getValue(y), 0, yDot, 0, yDot.length);
                }
            }, intervall.a, y0, intervall.b, y);
            sol.add(y);
        }
        return sol;
    }
}
