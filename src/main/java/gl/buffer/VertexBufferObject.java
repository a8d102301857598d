/*
 * Holds vertex data in a direct ByteBuffer with native byte order and mirrors it into a GL array
 * buffer that is created on the first bind. That bind creates the id and registers the object with
 * its BufferManager. Each bind then binds the buffer through the GlStateCache, uploads the data
 * when dirty and binds the shader's attributes. dispose frees the local buffer and queues a
 * registered buffer for deletion on the manager. delete releases the GL id directly.
 */
package gl.buffer;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.andengine.opengl.util.BufferUtils;

import app.render.GlStateCache;
import buffer.BufferManager;
import shader.ShaderState;

public abstract class VertexBufferObject
  implements GlBuffer
{
  public final ByteBuffer buffer;
  /**
   * -1 means no GL buffer exists yet. Both bind and isValid test for this value.
   */
  public int bufferId = -1;
  /**
   * Starts true so the first bind uploads. bind sets it again whenever it creates a new id.
   */
  public boolean dirty = true;
  public boolean disposed;
  public final BufferManager manager;
  public final boolean managed;
  public final int usage;
  public final VertexAttributes attributes;
  
  public VertexBufferObject(BufferManager manager, int capacity, int drawType, VertexAttributes attributes)
  {
    this.manager = manager;
    usage = GlUtils.toGlUsage(drawType);
    managed = true;
    this.attributes = attributes;
    // Allocates capacity * 4 bytes; for example, a capacity of 24 gives 96 bytes.
    buffer = BufferUtils.allocateDirectByteBuffer(capacity * 4);
    buffer.order(ByteOrder.nativeOrder());
  }
  
  @Override
  public final void finalize()
    throws Throwable
  {
    super.finalize();
    // Disposes only when not already disposed, so dispose's repeat check is not hit from here.
    if (!disposed) {
      dispose();
    }
  }
  
  @Override
  public final void bind(GlStateCache glState, ShaderState program)
  {
    if (this.bufferId == -1)
    {
      // The new id is written into the shared intScratch array, so no array is allocated per call.
      GLES20.glGenBuffers(1, glState.intScratch, 0);
      this.bufferId = glState.intScratch[0];
      dirty = true;
      BufferManager manager = this.manager;
      if (manager != null)
      {
        // Registration holds the manager's lock, which dispose also takes before moving the buffer
        // to buffersToDelete.
        synchronized (manager)
        {
          manager.loadedBuffers.add(this);
        }
      }
    }
    int bufferId = this.bufferId;
    // glState.boundBuffer records the bound id, so glBindBuffer is skipped when this buffer is
    // already bound.
    if (glState.boundBuffer != bufferId)
    {
      glState.boundBuffer = bufferId;
      GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, bufferId);
    }
    if (dirty)
    {
      // Upload runs after the bind above, so it writes into this buffer while it is bound to
      // GL_ARRAY_BUFFER.
      upload();
      dirty = false;
    }
    program.bind(glState, attributes);
  }
  
  @Override
  public final void delete(GlStateCache glState)
  {
    int bufferId = this.bufferId;
    if (glState.boundBuffer == bufferId)
    {
      // Clearing the cached id stops a later bind of a buffer that reuses this id from being
      // skipped.
      glState.boundBuffer = -1;
    }
    int[] ids = glState.intScratch;
    ids[0] = bufferId;
    GLES20.glDeleteBuffers(1, ids, 0);
    this.bufferId = -1;
  }
  
  @Override
  public final void dispose()
  {
    if (disposed)
    {
      // Disposing twice throws util.Disposable.AlreadyDisposedException.
      throw new util.Disposable.AlreadyDisposedException();
    }
    disposed = true;
    BufferManager manager = this.manager;
    if (manager != null)
    {
      synchronized (manager)
      {
        // Only a buffer that bind registered is queued for deletion.
        if (manager.loadedBuffers.remove(this))
        {
          manager.buffersToDelete.add(this);
        }
      }
    }
    BufferUtils.freeDirectByteBuffer(buffer);
  }
  
  @Override
  public final void drawTriangleStrip()
  {
    // Mode 5 is GL_TRIANGLE_STRIP: four vertices starting at index 0.
    GLES20.glDrawArrays(5, 0, 4);
  }
  
  @Override
  public final void drawTriangles(int first)
  {
    // Mode 4 is GL_TRIANGLES: six vertices starting at first, which makes two triangles.
    GLES20.glDrawArrays(4, first, 6);
  }
  
  public abstract void upload();
  
  @Override
  public final void invalidate()
  {
    // Drops the id without deleting it, so the next bind creates a new buffer and uploads again.
    bufferId = -1;
    dirty = true;
  }
  
  @Override
  public final boolean isDisposed()
  {
    return disposed;
  }
  
  @Override
  public final boolean isManaged()
  {
    return managed;
  }
  
  @Override
  public final boolean isValid()
  {
    return bufferId != -1;
  }
  
  @Override
  public final void unbind(GlStateCache glState, ShaderState program)
  {
    program.unbind();
  }
}
