/*
 * Stores the four fixed coefficients of one cubic and evaluates it at a local parameter t; it
 * keeps no other state.
 */
package com.quaronia.accurate.weather.widget;

/**
 * One cubic piece a + b·t + c·t² + d·t³ of a spline, running from one knot at t = 0 to the next
 * at t = 1.
 */
public class SplineSegment {
    private final float a;
    private final float b;
    private final float c;
    private final float d;

    public SplineSegment(float a, float b, float c, float d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    /**
     * Values of t outside 0 to 1 extend the same cubic beyond the knots.
     */
    public float evaluate(float t) {
        // This nesting needs only three multiplications. With a=1, b=2, c=0, d=1 and t=2 it gives
        // ((1·2+0)·2+2)·2+1 = 13.
        return ((d * t + c) * t + b) * t + a;
    }
}
