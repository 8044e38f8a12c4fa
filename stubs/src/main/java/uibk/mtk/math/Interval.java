// Stands in for the uibk.mtk toolkit: the interval from a to b.
package uibk.mtk.math;

public class Interval {
    public final double a, b;

    public Interval(double a, double b) {
        this.a = a;
        this.b = b;
    }
}
