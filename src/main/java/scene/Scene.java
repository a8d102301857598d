/*
 * Root entity of a displayed tree, adding touch routing, a background clear and an optional child
 * scene layered over it. When a child scene is set, touches go to it alone; otherwise they go to
 * the touch areas. While paused, updates stop entirely, the child scene's included. Drawing clears
 * the background, draws this tree and then draws the child scene on top.
 */
package scene;

import java.util.ArrayList;

import app.render.GlStateCache;
import background.ColorBackground;
import entity.Entity;
import input.TouchEvent;
import shapes.Box;
import viewport.LayoutHost;

/**
 * The root of what the engine shows: touch areas, an optional child scene shown over it, a
 * background, and a paused flag that stops its updates.
 */
public class Scene extends Entity {
    public final ArrayList<Box> touchAreas = new ArrayList<>();
    public Scene childScene;
    public ColorBackground background;
    public boolean backgroundEnabled = true;
    public boolean paused;

    public Scene() {
        super(0, 0);
    }

    public final void setChildScene(Scene childScene) {
        this.childScene = childScene;
    }

    /**
     * A child scene takes the touch first and keeps it. Otherwise every touch area holding the
     * point is told, topmost first; true when one of them used it up.
     */
    public boolean onSceneTouchEvent(TouchEvent event) {
        if (childScene != null) {
            // The child's own answer is ignored: the parent reports the touch handled either way,
            // and its own areas never see it.
            childScene.onSceneTouchEvent(event);
            return true;
        }
        boolean handled = false;
        for (int i = touchAreas.size() - 1; i >= 0; i--) {
            Box area = touchAreas.get(i);
            if (area.contains(event.x, event.y)) {
                // Whatever contains leaves in SHARED_COORDS is passed on as the local point, so
                // this read must follow it directly.
                float localX = SHARED_COORDS[0];
                float localY = SHARED_COORDS[1];
                // |= keeps asking lower areas even after one has consumed the touch.
                handled |= area.onAreaTouched(event, localX, localY);
            }
        }
        return handled;
    }

    @Override
    public void onUpdate(float elapsed) {
        if (paused) {
            return;
        }
        super.onUpdate(elapsed);
        if (childScene != null) {
            childScene.onUpdate(elapsed);
        }
    }

    @Override
    public void draw(GlStateCache glState, LayoutHost camera) {
        if (backgroundEnabled && background != null) {
            background.draw();
        }
        super.draw(glState, camera);
        if (childScene != null) {
            // Drawn last so it appears over this scene; if the child scene's background is
            // enabled, it clears everything drawn beneath.
            childScene.draw(glState, camera);
        }
    }
}
