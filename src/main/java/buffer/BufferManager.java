/*
 * Two buffer lists; Engine casts each buffersToDelete entry to GlBuffer, deletes it and empties
 * the list while holding this object's lock.
 */
package buffer;

import java.util.ArrayList;

/**
 * Keeps the vertex buffers that live on the GPU and those disposed but not yet deleted.
 */
public final class BufferManager {
    public final ArrayList<Object> loadedBuffers = new ArrayList<>();
    public final ArrayList<Object> buffersToDelete = new ArrayList<>();
}
