package w2;

/**
 * How a vertex is laid out: the float count of each attribute (attribute i at location i) and
 * the bytes from one vertex to the next.
 */
public final class mj1 {
    public final int stride;
    public final int[] sizes;

    public mj1(int stride, int... sizes) {
        this.stride = stride;
        this.sizes = sizes;
    }
}
