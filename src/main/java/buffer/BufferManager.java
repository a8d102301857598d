package buffer;

import java.util.ArrayList;

/**
 * Keeps the vertex buffers that live on the GPU (b) and those disposed but not yet deleted (c).
 */
public final class BufferManager {
    public final ArrayList<Object> b = new ArrayList<>();
    public final ArrayList<Object> c = new ArrayList<>();
}
