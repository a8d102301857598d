/*
 * A node of the scene tree with a 2x2 rotation-scale matrix and its inverse, both cached and
 * rebuilt only after a setter marks them dirty. The coordinate conversions walk the parent chain
 * through these matrices and leave their result in a static array that every entity shares.
 * onUpdate runs modifiers, then handlers, then children. draw pushes the model-view state, applies
 * position and rotation, calls preDraw, draws the children and then restores the saved offset.
 */
package entity;

import java.util.ArrayList;

import app.render.GlStateCache;
import graphics.modifier.ModifierList;
import input.TouchEvent;
import util.HandlerList;
import viewport.LayoutHost;

/**
 * A thing in the scene tree: a position in its parent, rotation (degrees, clockwise) and scale
 * about that position, a colour, children, update handlers and modifiers.
 */
public class Entity {
    /** Where the coordinate conversions leave their result. */
    public static final float[] SHARED_COORDS = new float[2];

    /**
     * Set by attachChild; null for a root, which ends both conversion walks.
     */
    public Entity parent;
    public ArrayList<Entity> childEntities;
    public float posX;
    public float posY;
    public float rotation;
    public float rotationCenterX;
    public float rotationCenterY;
    public float scaleX = 1;
    public float scaleY = 1;
    public float red = 1;
    public float green = 1;
    public float blue = 1;
    public HandlerList updateHandlers;
    public ModifierList modifiers;

    /** Set when position, rotation or scale change: the cached transforms are then rebuilt. */
    public boolean localToParentDirty = true;
    public boolean parentToLocalDirty = true;
    /**
     * Row-major 2x2 matrix: x' = m[0]x + m[1]y and y' = m[2]x + m[3]y; the position is added or
     * subtracted outside it.
     */
    public final float[] localToParent = new float[4];
    public final float[] parentToLocal = new float[4];

    public Entity(float x, float y) {
        posX = x;
        posY = y;
    }

    public final void setPosition(float x, float y) {
        posX = x;
        posY = y;
        localToParentDirty = true;
        parentToLocalDirty = true;
    }

    public final void setY(float y) {
        setPosition(posX, y);
    }

    public final void setRotation(float rotation) {
        this.rotation = rotation;
        localToParentDirty = true;
        parentToLocalDirty = true;
    }

    public final void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        localToParentDirty = true;
        parentToLocalDirty = true;
    }

    public final void setColor(float red, float green, float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public final void attachChild(Entity child) {
        if (childEntities == null) {
            childEntities = new ArrayList<>(4);
        }
        // The previous parent's list is not touched; attaching the same child twice lists it
        // twice, so it is updated and drawn twice.
        child.parent = this;
        childEntities.add(child);
    }

    public final void registerEntityModifier(util.modifier.IModifier modifier) {
        if (modifiers == null) {
            modifiers = new ModifierList(this);
        }
        modifiers.addModifier(modifier);
    }

    /** Converts a point of this entity into scene coordinates, left in SHARED_COORDS. */
    public final float[] toSceneCoordinates(float x, float y) {
        SHARED_COORDS[0] = x;
        SHARED_COORDS[1] = y;
        // This entity's transform is applied first, then each parent's in turn, out to the root.
        for (Entity entity = this; entity != null; entity = entity.parent) {
            float[] m = entity.getLocalToParent();
            float px = SHARED_COORDS[0];
            float py = SHARED_COORDS[1];
            // Example with rotation 90 and scale 1: local (1, 0) becomes (posX, posY - 1), a
            // quarter turn clockwise with y pointing up.
            SHARED_COORDS[0] = entity.posX + m[0] * px + m[1] * py;
            SHARED_COORDS[1] = entity.posY + m[2] * px + m[3] * py;
        }
        // This is the shared array: copy the values before another conversion overwrites them.
        return SHARED_COORDS;
    }

    /** Converts a scene point into this entity's coordinates, left in SHARED_COORDS. */
    public final float[] toLocalCoordinates(float x, float y) {
        if (parent != null) {
            // The parent first brings the point into its own space and leaves it in SHARED_COORDS
            // for this step.
            parent.toLocalCoordinates(x, y);
        } else {
            SHARED_COORDS[0] = x;
            SHARED_COORDS[1] = y;
        }
        float[] m = getParentToLocal();
        // The position is removed before the inverse matrix is applied, undoing the order that
        // toSceneCoordinates uses.
        float px = SHARED_COORDS[0] - posX;
        float py = SHARED_COORDS[1] - posY;
        SHARED_COORDS[0] = m[0] * px + m[1] * py;
        SHARED_COORDS[1] = m[2] * px + m[3] * py;
        return SHARED_COORDS;
    }

    public final float[] getLocalToParent() {
        if (localToParentDirty) {
            // With c and s of rotation, the negated angle gives m = [c*sx, s*sy; -s*sx, c*sy].
            double angle = Math.toRadians(-rotation);
            float cos = (float) Math.cos(angle);
            float sin = (float) Math.sin(angle);
            localToParent[0] = cos * scaleX;
            localToParent[1] = -sin * scaleY;
            localToParent[2] = sin * scaleX;
            localToParent[3] = cos * scaleY;
            localToParentDirty = false;
        }
        return localToParent;
    }

    public final float[] getParentToLocal() {
        if (parentToLocalDirty) {
            double angle = Math.toRadians(rotation);
            float cos = (float) Math.cos(angle);
            float sin = (float) Math.sin(angle);
            // This is the exact inverse of localToParent, whose determinant is scaleX*scaleY, so a
            // zero scale makes these entries infinite or NaN. Example: at rotation 90, (posX, posY
            // - 1) maps back to (1, 0).
            parentToLocal[0] = cos / scaleX;
            parentToLocal[1] = -sin / scaleX;
            parentToLocal[2] = sin / scaleY;
            parentToLocal[3] = cos / scaleY;
            parentToLocalDirty = false;
        }
        return parentToLocal;
    }

    public void onUpdate(float elapsed) {
        if (modifiers != null) {
            modifiers.onUpdate(elapsed);
        }
        if (updateHandlers != null) {
            updateHandlers.onUpdate(elapsed);
        }
        if (childEntities != null) {
            // size() is read on each pass, so a child attached during the update is updated in
            // this same pass.
            for (int i = 0; i < childEntities.size(); i++) {
                childEntities.get(i).onUpdate(elapsed);
            }
        }
    }

    /** The frame pass: places this entity in the model-view matrix, then preDraw and children. */
    public void draw(GlStateCache glState, LayoutHost camera) {
        // The offset is restored directly instead of popping, so any pushes left by preDraw or the
        // children are discarded too.
        int saved = glState.modelView.offset;
        glState.modelView.push();
        glState.translate(posX, posY);
        // Negated to match the clockwise rotation that the conversions use.
        glState.modelView.rotate(-rotation);
        preDraw(glState, camera);
        if (childEntities != null) {
            for (int i = 0; i < childEntities.size(); i++) {
                childEntities.get(i).draw(glState, camera);
            }
        }
        glState.modelView.offset = saved;
    }

    public void preDraw(GlStateCache glState, LayoutHost camera) {
    }

    /** Told of a touch inside this entity, at the given local point; true when it is used up. */
    public boolean onAreaTouched(TouchEvent event, float localX, float localY) {
        // By default every touch is refused; subclasses return true to consume it.
        return false;
    }
}
