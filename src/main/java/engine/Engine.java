/*
 * Owns the managers the game shares and runs a daemon update thread that ticks, without pause, the
 * update handlers and then the scene. Each tick, handler registration, touch delivery and the
 * frame pass all hold the engine's own lock, so these never overlap. A frame first deletes the
 * buffers queued in bufferManager, then sets the projection from the camera's bounds and draws the
 * scene.
 */
package engine;

import android.opengl.Matrix;

import app.audio.SoundPoolManager;
import app.render.GlStateCache;
import buffer.BufferManager;
import gl.buffer.GlBuffer;
import input.TouchEvent;
import scene.Scene;
import settings.EngineSettings;
import texture.TextureManager;
import util.HandlerList;
import viewport.LayoutHost;

/**
 * Runs the game: once started, its update thread ticks the update handlers and the current scene;
 * touches and frames reach the scene under the same lock.
 */
public class Engine implements Runnable {
    public final LayoutHost camera;
    public final BufferManager bufferManager = new BufferManager();
    public final TextureManager textureManager = new TextureManager();
    public final SoundPoolManager soundManager = new SoundPoolManager();
    public final GlStateCache glState = new GlStateCache();
    public final HandlerList updateHandlers = new HandlerList(8);
    /**
     * The current root scene; when it is null, ticks run only the handlers, touches return false
     * and frames draw nothing.
     */
    public Scene scene;
    public Thread thread;

    public Engine(EngineSettings settings) {
        camera = settings.camera;
    }

    public final SoundPoolManager getSoundManager() {
        return soundManager;
    }

    public final synchronized void registerUpdateHandler(util.UpdateHandler handler) {
        updateHandlers.add(handler);
    }

    public final synchronized void unregisterUpdateHandler(util.UpdateHandler handler) {
        updateHandlers.remove(handler);
    }

    /** Starts the update thread; a started engine stays as it is. */
    public final synchronized void start() {
        if (thread == null) {
            thread = new Thread(this, "UpdateThread");
            thread.setDaemon(true);
            thread.start();
        }
    }

    @Override
    public final void run() {
        try {
            long last = System.nanoTime();
            while (true) {
                // elapsed runs from the end of one tick to the start of the next, so the time a
                // tick itself takes is not counted.
                onTickUpdate(System.nanoTime() - last);
                last = System.nanoTime();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** One tick: elapsed nanoseconds have passed since the last one. */
    public void onTickUpdate(long elapsed) throws InterruptedException {
        // Converts nanoseconds to seconds: 16,666,667 ns becomes about 0.0167 s.
        float seconds = elapsed / 1000000000f;
        synchronized (this) {
            // Handlers run before scene is read, so a handler that swaps the scene affects this
            // same tick.
            updateHandlers.onUpdate(seconds);
            if (scene != null) {
                scene.onUpdate(seconds);
            }
        }
    }

    public final synchronized boolean onTouch(TouchEvent event) {
        return scene != null && scene.onSceneTouchEvent(event);
    }

    /** The frame pass: deletes disposed buffers, sets the camera's projection, draws the scene. */
    public final synchronized void onDrawFrame() {
        // buffersToDelete is guarded by bufferManager's own lock, which any code queuing buffers
        // must share.
        synchronized (bufferManager) {
            for (Object buffer : bufferManager.buffersToDelete) {
                ((GlBuffer) buffer).delete(glState);
            }
            bufferManager.buffersToDelete.clear();
        }
        // The projection spans the camera bounds; orthoM takes left, right, bottom, top, near and
        // far in that order.
        Matrix.orthoM(glState.projection.stack, glState.projection.offset, camera.xMin, camera.xMax, camera.yMin, camera.yMax, camera.zNear, camera.zFar);
        if (scene != null) {
            scene.draw(glState, camera);
        }
    }
}
