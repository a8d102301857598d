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

import w2.*;

@RunWith(RobolectricTestRunner.class)
public class SignalTest {
    private Map reported;

    private final o11 client = new o11() {
        @Override public void a(Map params, boolean immediately) { reported = params; }
    };

    @Test
    public void actionReporterPutsActionAndExtrasIntoParams() {
        h11 params = new h11();
        new ActionReporter(client, params, "click", new Pair[] {Pair.create("x", "1")}).run();
        assertSame(params.a, reported);
        assertEquals(Map.of("action", "click", "x", "1"), reported);
    }

    @Test
    public void withoutParamsActionGoesIntoCopyOfClientMapAndExtraCanReplaceIt() {
        client.a.put("k", "v");
        new ActionReporter(client, null, "click", new Pair[] {Pair.create("action", "tap")}).run();
        assertEquals(Map.of("k", "v", "action", "tap"), reported);
        assertEquals(Map.of("k", "v"), client.a);
    }

    @Test
    public void dispatchTaskForwardsToOwner() {
        c_2 owner = new c_2();
        h11 listener = new h11();
        List<Object> got = new ArrayList<>();
        owner.u = (name, payload, l) -> got.addAll(List.of(name, payload, l));
        new SignalDispatchTask(owner, "ev", "{}", listener).run();
        assertEquals(List.of("ev", "{}", listener), got);
    }

    // Builds the signals for name and returns what the engine received.
    private JSONObject built(String name) throws Exception {
        c_2 owner = new c_2();
        Context context = owner.k = RuntimeEnvironment.getApplication();
        owner.q = new h40();
        owner.q.i = owner.r = new View(context);
        owner.q.j = owner.s = Map.of("headline", new View(context));
        JSONObject[] sent = new JSONObject[1];
        y12 future = new y12() {};
        az0 engine = (n, signals) -> { sent[0] = signals; return n.equals(name) ? future : null; };
        az0[] results = new az0[1];
        assertSame(future, new SignalJsonBuilder(owner, results, name).d(engine));
        assertSame(engine, results[0]);
        return sent[0];
    }

    @Test
    public void jsonBuilderSendsViewSignalsAndClickSignalForItsName() throws Exception {
        List<String> view = List.of("asset_view_signal", "ad_view_signal", "scroll_view_signal", "lock_screen_signal");
        JSONObject other = built("google.afma.nativeAds.getViewSignals");
        assertEquals(4, other.length());
        assertTrue(view.stream().allMatch(other::has));
        JSONObject click = built("google.afma.nativeAds.getPublisherCustomRenderedClickSignals");
        assertEquals(5, click.length());
        assertTrue(view.stream().allMatch(click::has) && click.has("click_signal"));
    }

    @Test
    public void providerWrapperWrapsByKind() {
        o11 value = new o11();
        assertSame(value, ((s_2) new ProviderWrapper(() -> value, 0).b()).a);
        vn1 other = new vn1();
        assertSame(other, ((hm1) new ProviderWrapper(() -> other, 2).b()).a);
    }

    @Test
    public void logErrorFunctionLogsAndYieldsNull() {
        Exception e = new Exception("boom");
        assertNull(LogErrorFunction.instance.apply(e));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.throwable == e));
    }
}
