/*
 * Size and placement contract for things a layout can position.
 */
package motion;

/**
 * Something with a size that can be placed.
 */
public interface Movable {
    float getWidth();

    float getHeight();

    void setPosition(float x, float y);
}
