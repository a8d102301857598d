/*
 * Exercises the engine core without a screen. It covers a frame-limited engine ticking handlers
 * and scene, and delay timers and entity modifiers driven by onUpdate with explicit seconds. It
 * also covers a paused scene, touch routing from the view into scene and overlay coordinates, grid
 * cells taking tokens, and parent-to-child coordinate conversion. Most tests step time by hand, so
 * every expected value follows from the seconds passed in. Only the first test starts the engine
 * thread, and it reads entity state inside a block synchronized on the engine.
 */
package engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import app.scene.EventBridge;
import app.scene.TexturedBox;
import buffer.BufferManager;
import color.RgbaColor;
import entity.Entity;
import format.PixelFormat;
import framerate.FrameLimiter;
import graphics.modifier.ModifierGroup;
import graphics.modifier.MoveToModifier;
import graphics.modifier.PathModifier;
import graphics.modifier.PathMoveModifier;
import graphics.modifier.ScaleModifier;
import graphics.modifier.SequenceModifier;
import graphics.modifier.SingleModifier;
import graphics.modifier.WaitModifier;
import grid.Cell;
import grid.Token;
import input.TouchEvent;
import options.TextureSettings;
import scene.Scene;
import settings.EngineSettings;
import shapes.Box;
import texture.TextureAtlas;
import texture.TextureManager;
import texture.TextureRegion;
import timer.DelayTimer;
import ui.decor.StackItem;
import ui.item.ImageItemView;
import ui.item.StackItemView;
import ui.stack.StackLayout;
import util.HandlerList;
import view.RenderView;
import viewport.LayoutHost;

@RunWith(RobolectricTestRunner.class)
public class EngineTest {
    /**
     * The tests use this only as a 100 by 40 image for tokens and menu items.
     */
    static final TextureRegion REGION = new TextureRegion(
            new TextureAtlas(new TextureManager(), 512, 512, PixelFormat.RGBA_8888, TextureSettings.DEFAULT), 0, 0, 100, 40);

    /**
     * Each call builds a fresh engine over a 480 by 800 layout, the size the touch and overlay
     * checks depend on.
     */
    static Engine engine() {
        return new FrameLimiter(new EngineSettings(new LayoutHost(0, 0, 480, 800)));
    }

    @Test
    public void startedEngineTicksHandlersAndSceneSixtyTimesASecond() throws Exception {
        Engine engine = engine();
        AtomicInteger ticks = new AtomicInteger();
        engine.registerUpdateHandler(new util.UpdateHandler() {
            public void onUpdate(float elapsed) { ticks.incrementAndGet(); }
            public void reset() { }
        });
        engine.scene = new Scene();
        Entity entity = new Entity(0, 0);
        engine.scene.attachChild(entity);
        entity.registerEntityModifier(new MoveToModifier(0.5f, 0, 0, 100, 0, new util.modifier.LinearEase()));
        engine.start();
        // Starting twice must not run a second loop: a doubled tick rate would push the count past
        // the upper bound.
        engine.start();
        Thread.sleep(1000);
        int counted = ticks.get();
        // About 60 ticks fit in the one second slept; the 40 to 75 window leaves room for thread
        // start-up and scheduling.
        assertTrue("ticks: " + counted, counted > 40 && counted < 75);
        synchronized (engine) {
            // The half-second move is long over, so X sits at its end value 100.
            assertEquals(100, entity.posX, 0);
        }
    }

    @Test
    public void timerFiresOnceAndTheBridgeSendsTheParticleAlongItsPath() {
        PathModifier.PathConfig path = new PathModifier.PathConfig();
        path.xCoordinates[0] = 0;
        path.yCoordinates[0] = 0;
        path.xCoordinates[1] = 240;
        path.yCoordinates[1] = 400;
        // Two waypoints make a single straight leg from (0,0) to (240,400).
        path.waypointCount = 2;
        path.computeLength = true;
        Box particle = new Box(0, 0, 10, 10);
        particle.updateHandlers = new HandlerList(4);
        particle.updateHandlers.add(new DelayTimer(2, new EventBridge(new TexturedBox(new BufferManager()), particle, path)));
        // 1.9 seconds is short of the 2-second delay, so no modifier list exists yet.
        particle.onUpdate(1.9f);
        assertNull(particle.modifiers);
        // The extra 0.2 crosses 2.0, and the bridge adds exactly one modifier.
        particle.onUpdate(0.2f);
        assertEquals(1, particle.modifiers.size());
        particle.onUpdate(1f);
        // One second into the move the particle is halfway: 120 of 240 and 200 of 400.
        assertEquals(120, particle.posX, 0.01);
        assertEquals(200, particle.posY, 0.01);
        particle.onUpdate(1.5f);
        assertEquals(240, particle.posX, 0.01);
        assertEquals(400, particle.posY, 0.01);
        // The move has reached the last waypoint and its modifier has been removed.
        assertTrue(particle.modifiers.isEmpty());
        // Five more seconds add nothing, so the timer fires once and does not rearm.
        particle.onUpdate(5f);
        assertTrue(particle.modifiers.isEmpty());
    }

    @Test
    public void modifiersRunForTheirTimeOneAfterAnotherOrSideBySide() {
        Entity pulsed = new Entity(0, 0);
        pulsed.registerEntityModifier(new SequenceModifier(new ScaleModifier(1f, 0.75f), new ScaleModifier(0.75f, 1f)));
        // Scale reads 0.875 at 0.1 s and again at 0.3 s. At 0.4 s it is back to 1 and the list is
        // empty, so the parts ran one after another and the sequence removed itself.
        pulsed.onUpdate(0.1f);
        assertEquals(0.875f, pulsed.scaleX, 0.001);
        pulsed.onUpdate(0.2f);
        assertEquals(0.875f, pulsed.scaleY, 0.001);
        pulsed.onUpdate(0.1f);
        assertEquals(1f, pulsed.scaleX, 0.001);
        assertTrue(pulsed.modifiers.isEmpty());

        Entity particle = new Entity(0, 0);
        // The group runs a colour change and a 30-second wait side by side; it is removed only
        // when the longer wait ends.
        particle.registerEntityModifier(new ModifierGroup(
                new PathMoveModifier(new RgbaColor(1, 0, 0, 1), new RgbaColor(0, 0, 1, 1)),
                new SingleModifier(new WaitModifier(30))));
        particle.onUpdate(1f);
        // After 1 second red and blue both read 0.5, midway between the two colours.
        assertEquals(0.5f, particle.red, 0.001);
        assertEquals(0.5f, particle.blue, 0.001);
        // At 29 seconds the colour has reached blue but the group stays, held by the wait; the
        // last second ends it at 30.
        particle.onUpdate(28f);
        assertEquals(1f, particle.blue, 0.001);
        assertEquals(1, particle.modifiers.size());
        particle.onUpdate(1f);
        assertTrue(particle.modifiers.isEmpty());
    }

    @Test
    public void pausedSceneIsNotUpdatedUntilCleared() {
        Scene scene = new Scene();
        AtomicInteger fired = new AtomicInteger();
        scene.updateHandlers = new HandlerList(4);
        scene.updateHandlers.add(new DelayTimer(1, timer -> fired.incrementAndGet()));
        // While paused, five seconds pass without firing the 1-second timer. After the flag is
        // cleared, one second fires it.
        scene.paused = true;
        scene.onUpdate(5);
        assertEquals(0, fired.get());
        scene.paused = false;
        scene.onUpdate(1);
        assertEquals(1, fired.get());
    }

    @Test
    public void touchesReachTheSceneInSceneCoordinatesAndTheOverlayFirst() {
        Engine engine = engine();
        RenderView view = new RenderView(RuntimeEnvironment.getApplication());
        view.attach(engine, null);
        // The view is half the 480 by 800 layout, and y is flipped. The press at (65,100) becomes
        // scene (130, 800 - 200 = 600), which the box at (120,600) sees as local (10, 0).
        view.layout(0, 0, 240, 400);
        ArrayList<String> seen = new ArrayList<>();
        Box area = new Box(120, 600, 40, 40) {
            @Override
            public boolean onAreaTouched(TouchEvent event, float localX, float localY) {
                seen.add(event.action + " " + localX + " " + localY + " " + event.x);
                return false;
            }
        };
        engine.scene = new Scene();
        engine.scene.touchAreas.add(area);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 65, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 200, 100, 0));
        // Only the press is recorded: the move maps to X 400, outside the 40-wide box. The action
        // prints as 0, the value of ACTION_DOWN.
        assertEquals("[0 10.0 0.0 130.0]", seen.toString());

        StackLayout overlay = new StackLayout(engine.camera);
        StackItem retry = new StackItem(new ImageItemView(0, REGION, null));
        StackItem menu = new StackItem(new ImageItemView(1, REGION, null));
        overlay.addItem(retry);
        overlay.addItem(menu);
        overlay.layoutItems();
        ArrayList<StackItemView> chosen = new ArrayList<>();
        overlay.filter = item -> chosen.add(item);
        engine.scene.setChildScene(overlay);
        // With a child scene set, these touches go to the overlay, and the area behind it gets
        // none; seen keeps its one entry.
        engine.onTouch(new TouchEvent(0, 120, 600));
        engine.onTouch(new TouchEvent(1, 120, 600));
        // A press at y 420 released at y 380 chooses nothing; only a press and release both at y
        // 380 choose the item with id 1.
        engine.onTouch(new TouchEvent(0, 240, 420));
        engine.onTouch(new TouchEvent(1, 240, 380));
        assertEquals(1, seen.size());
        assertTrue(chosen.isEmpty());
        engine.onTouch(new TouchEvent(0, 240, 380));
        engine.onTouch(new TouchEvent(1, 240, 380));
        assertEquals(1, chosen.size());
        assertEquals(1, chosen.get(0).getId());
        // After the choice no item stays active.
        assertNull(overlay.activeItem);
    }

    @Test
    public void cellTakesTokensAndConversionsLeaveTheirResultInSharedCoords() {
        Cell first = new Cell(50, 50, 100, 100);
        Cell second = new Cell(150, 50, 100, 100);
        Token token = new Token(50, 50, REGION, null);
        first.addOccupant(token);
        // Adding the token to a second cell takes it out of the first and moves it to that cell's
        // X of 150.
        second.addOccupant(token);
        assertSame(second, token.cell);
        assertSame(token, second.currentToken);
        assertTrue(first.occupants.isEmpty());
        assertEquals(150, token.posX, 0);
        // A cell's position is its centre: 150 ± 50 spans X 100 to 200 and 50 ± 50 spans Y 0 to
        // 100, so (199,99) is inside and X 201 is not.
        assertTrue(second.contains(199, 99));
        assertFalse(second.contains(201, 50));

        Entity parent = new Entity(100, 100);
        Entity child = new Entity(10, 0);
        parent.attachChild(child);
        // Rotating the parent 90 degrees turns the child's (10,0) offset into a point 10 below the
        // parent at (100,100), giving (100,90).
        parent.setRotation(90);
        float[] scene = child.toSceneCoordinates(0, 0);
        // The result is the shared static array, so the next conversion overwrites it; a caller
        // must copy values it wants to keep.
        assertSame(Entity.SHARED_COORDS, scene);
        assertEquals(100, scene[0], 0.001);
        assertEquals(90, scene[1], 0.001);
        // Converting back lands on the child's origin, written into that same array.
        child.toLocalCoordinates(100, 90);
        assertEquals(0, Entity.SHARED_COORDS[0], 0.001);
        assertEquals(0, Entity.SHARED_COORDS[1], 0.001);
    }
}
