// Stands in for the uibk.mtk toolkit: rounding to decimal places.
package uibk.mtk.math;

public class Rounder {
    public static double roundNumPlaces(double x, int places) {
        double p = Math.pow(10, places);
        return Math.round(x * p) / p;
    }
}
