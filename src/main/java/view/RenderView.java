/*
 * GLSurfaceView that is its own renderer: surface callbacks reach the engine's GL state and frame
 * pass, and touches are mapped from view pixels to camera coordinates before they go to the
 * engine. attach must run before any surface or touch callback, since every callback uses engine.
 */
package view;

import android.app.Activity;
import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import engine.Engine;
import input.TouchEvent;
import viewport.LayoutHost;

/**
 * The surface the game is drawn on: its renderer runs the engine's frame pass, and its touches
 * reach the engine in scene coordinates.
 */
public final class RenderView extends GLSurfaceView implements GLSurfaceView.Renderer {
    public Engine engine;

    public RenderView(Context context) {
        super(context);
    }

    public final void attach(Engine engine, Activity activity) {
        this.engine = engine;
        // GLSurfaceView needs the client version set before setRenderer is called.
        setEGLContextClientVersion(2);
        setRenderer(this);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        LayoutHost camera = engine.camera;
        float x = camera.xMin + event.getX() / getWidth() * (camera.xMax - camera.xMin);
        // Screen y grows downward and scene y upward, so y is measured down from yMax: on an 800
        // pixel tall view over the 0 to 800 camera, a touch at y 200 lands at 600.
        float y = camera.yMax - event.getY() / getHeight() * (camera.yMax - camera.yMin);
        engine.onTouch(new TouchEvent(event.getActionMasked(), x, y));
        return true;
    }

    @Override
    public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
        engine.glState.reset();
    }

    @Override
    public final void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public final void onDrawFrame(GL10 gl) {
        engine.onDrawFrame();
    }
}
