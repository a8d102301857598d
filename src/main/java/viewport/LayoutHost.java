package viewport;

/**
 * The camera: the part of the scene shown on screen, with y growing upward.
 */
public class LayoutHost {
    public float xMin;
    public float xMax;
    public float yMin;
    public float yMax;
    public float zNear = -1;
    public float zFar = 1;

    public LayoutHost(float x, float y, float width, float height) {
        xMin = x;
        xMax = x + width;
        yMin = y;
        yMax = y + height;
    }

    public final void setCenter(float centerX, float centerY) {
        // For the 480 by 800 camera, setCenter(0, 0) gives x from -240 to 240 and y from -400 to
        // 400.
        float halfWidth = (xMax - xMin) * 0.5f;
        float halfHeight = (yMax - yMin) * 0.5f;
        xMin = centerX - halfWidth;
        xMax = centerX + halfWidth;
        yMin = centerY - halfHeight;
        yMax = centerY + halfHeight;
    }
}
