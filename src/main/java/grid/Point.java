/*
 * A mutable pair of float values.
 */
package grid;

public final class Point {
    public float first;
    public float second;

    public Point(float first, float second) {
        this.first = first;
        this.second = second;
    }
}
