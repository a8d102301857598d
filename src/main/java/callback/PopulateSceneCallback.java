package callback;

/**
 * Carries the game start on from populating the scene.
 */
public interface PopulateSceneCallback {
}
