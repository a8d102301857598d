/*
 * Carries the camera into Engine, which uses its bounds for the projection.
 */
package settings;

import viewport.LayoutHost;

/**
 * What the engine is made with: the camera.
 */
public final class EngineSettings {
    public final LayoutHost camera;

    public EngineSettings(LayoutHost camera) {
        this.camera = camera;
    }
}
