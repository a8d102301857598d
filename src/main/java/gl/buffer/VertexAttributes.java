/*
 * Describes interleaved float vertices; ShaderState turns sizes into byte offsets at four bytes
 * per float, and stride is in bytes.
 */
package gl.buffer;

/**
 * How a vertex is laid out: the float count of each attribute (attribute i at location i) and
 * the bytes from one vertex to the next.
 */
public final class VertexAttributes {
    public final int stride;
    public final int[] sizes;

    public VertexAttributes(int stride, int... sizes) {
        this.stride = stride;
        this.sizes = sizes;
    }
}
