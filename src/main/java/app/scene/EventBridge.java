package app.scene;

import engine.Dispatcher;

import events.Event;
import events.EventListener;

import graphics.modifier.PathModifier;

/**
 * Every event dispatches a new PathModifier built from the same config.
 */
public final class EventBridge implements EventListener {
    public final TexturedBox target;
    public final Dispatcher dispatcher;
    public final PathModifier.PathConfig callback;

    public EventBridge(TexturedBox target, Dispatcher dispatcher, PathModifier.PathConfig callback) {
        this.target = target;
        this.dispatcher = dispatcher;
        this.callback = callback;
    }

    @Override
    public final void onEvent(Event event) {
        dispatcher.dispatch(new PathModifier(callback));
    }
}
