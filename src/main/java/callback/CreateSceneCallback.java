package callback;

/**
 * Carries the game start on from creating the scene.
 */
public interface CreateSceneCallback {
}
