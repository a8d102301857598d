/*
 * Robolectric unit tests for the ad signal classes. They use a reporting client that keeps, in
 * reported, the last params map it was given.
 */
package ads.signal;

import static org.junit.Assert.*;

import android.content.Context;
import android.util.Pair;
import android.view.View;

import java.util.*;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

import adsdk.*;

@RunWith(RobolectricTestRunner.class)
public class SignalTest {
    private Map reported;

    private final EventReportingClient client = new EventReportingClient() {
        @Override public void report(Map params, boolean immediately) { reported = params; }
    };

    @Test
    public void actionReporterPutsActionAndExtrasIntoParams() {
        EventParams params = new EventParams();
        // The params object's own map is the one reported, holding the action and each extra pair.
        new ActionReporter(client, params, "click", new Pair[] {Pair.create("x", "1")}).run();
        assertSame(params.map, reported);
        assertEquals(Map.of("action", "click", "x", "1"), reported);
    }

    @Test
    public void withoutParamsActionGoesIntoCopyOfClientMapAndExtraCanReplaceIt() {
        client.baseParams.put("k", "v");
        // With null params the client's base map is copied first, and the extra added after the
        // action replaces the action value, leaving baseParams untouched.
        new ActionReporter(client, null, "click", new Pair[] {Pair.create("action", "tap")}).run();
        assertEquals(Map.of("k", "v", "action", "tap"), reported);
        assertEquals(Map.of("k", "v"), client.baseParams);
    }

    @Test
    public void dispatchTaskForwardsToOwner() {
        NativeAdController owner = new NativeAdController();
        EventParams listener = new EventParams();
        List<Object> got = new ArrayList<>();
        // The sink records its three arguments in order, so the assertion checks that they reach
        // the owner unchanged.
        owner.sink = (name, payload, l) -> got.addAll(List.of(name, payload, l));
        new SignalDispatchTask(owner, "ev", "{}", listener).run();
        assertEquals(List.of("ev", "{}", listener), got);
    }

    // Builds the signals for name and returns what the engine received.
    private JSONObject built(String name) throws Exception {
        NativeAdController owner = new NativeAdController();
        Context context = owner.context = RuntimeEnvironment.getApplication();
        owner.viewRequest = new NativeViewRequest();
        // The controller and its view request share the same ad view and asset map.
        owner.viewRequest.adView = owner.adView = new View(context);
        owner.viewRequest.assetViews = owner.assetViews = Map.of("headline", new View(context));
        JSONObject[] sent = new JSONObject[1];
        ListenableFuture future = new ListenableFuture() {};
        // The engine records the JSON it receives and answers with the future only for the
        // expected name, so the same-instance check shows the name was passed through.
        SignalEngine engine = (n, signals) -> { sent[0] = signals; return n.equals(name) ? future : null; };
        SignalEngine[] results = new SignalEngine[1];
        assertSame(future, new SignalJsonBuilder(owner, results, name).apply(engine));
        // The builder also stores, in results, the engine it was applied to.
        assertSame(engine, results[0]);
        return sent[0];
    }

    @Test
    public void jsonBuilderSendsViewSignalsAndClickSignalForItsName() throws Exception {
        List<String> view = List.of("asset_view_signal", "ad_view_signal", "scroll_view_signal", "lock_screen_signal");
        JSONObject other = built("google.afma.nativeAds.getViewSignals");
        // The view-signals name gives the four view keys only; the click-signals name adds
        // click_signal, for five keys.
        assertEquals(4, other.length());
        assertTrue(view.stream().allMatch(other::has));
        JSONObject click = built("google.afma.nativeAds.getPublisherCustomRenderedClickSignals");
        assertEquals(5, click.length());
        assertTrue(view.stream().allMatch(click::has) && click.has("click_signal"));
    }

    @Test
    public void providerWrapperWrapsByKind() {
        EventReportingClient value = new EventReportingClient();
        // Kind 0 wraps the supplied value in a ClientHolder, and kind 2 wraps it in a ValueHolder.
        assertSame(value, ((ClientHolder) new ProviderWrapper(() -> value, 0).get()).client);
        HeldValue other = new HeldValue();
        assertSame(other, ((ValueHolder) new ProviderWrapper(() -> other, 2).get()).value);
    }

    @Test
    public void logErrorFunctionLogsAndYieldsNull() {
        Exception e = new Exception("boom");
        assertNull(LogErrorFunction.instance.apply(e));
        // The function logs the error with the exception itself attached and yields null.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.throwable == e));
    }
}
