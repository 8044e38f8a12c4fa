// Stands in for the uibk.mtk toolkit: a function of a vector.
package uibk.mtk.math.functions;

public interface Function {
    double[] getValue(double[] x);
}
