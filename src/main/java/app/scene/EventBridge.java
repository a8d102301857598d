/*
 * Timer callback that, each time its timer fires, attaches a new PathModifier built from the
 * stored path configuration to the dispatcher entity.
 */
package app.scene;

import entity.Entity;

import timer.DelayTimer;
import timer.TimerCallback;

import graphics.modifier.PathModifier;

public final class EventBridge implements TimerCallback {
    public final TexturedBox target;
    public final Entity dispatcher;
    public final PathModifier.PathConfig callback;

    public EventBridge(TexturedBox target, Entity dispatcher, PathModifier.PathConfig callback) {
        this.target = target;
        this.dispatcher = dispatcher;
        this.callback = callback;
    }

    @Override
    public final void onTimePassed(DelayTimer event) {
        // A fresh modifier is built on each firing, so repeated firings never share modifier
        // state.
        dispatcher.registerEntityModifier(new PathModifier(callback));
    }
}
