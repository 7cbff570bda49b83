package com.lorvitix;

import com.base.BaseApp;
import com.loopj.android.http.AsyncHttpClient;
import com.lorvitix.entity.LocalAccountDetails;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.utils.ClickUtils;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import app.util.ClickThrottle;
import app.util.JsonUtil;
import app.util.PreferenceStore;
import app.util.UserUtil;
import standin.StandInServer;

import org.robolectric.TestLifecycleApplication;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric uses this in place of {@link TMApplication} for every test (the "Test" prefix).
 * It starts the stand-in server of stubs/server on a loopback port once, and points the app at it
 * the way DebugActivity switches the environment: ENVMODEL and ENVFORMATHTTPS in the preferences,
 * then UrlConfig's setters for the other roots.
 */
public class TestTMApplication extends TMApplication implements TestLifecycleApplication {
    private static String root;
    /** Requests handed to the app's HTTP clients that have not yet run to their end (answer posted). */
    private static final AtomicInteger requests = new AtomicInteger();
    /** The screens this test's app created and has not destroyed. */
    private final List<Activity> screens = new ArrayList<>();

    public static String root() {
        return root;
    }

    /**
     * Runs the main looper (where the app's HTTP answers arrive) until the condition holds, 15 s at most;
     * its clock moves with the wait, so delayed posts and layout frames run too.
     */
    public static boolean waitFor(BooleanSupplier condition) {
        return waitFor(condition, 15000);
    }

    static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }

    /** No request the app started still waits for its answer and the main looper has nothing due: the screen a user sees has settled. */
    public static boolean settled() {
        return requests.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
    }

    /** The first view of the tree (the view itself, then its children depth first) that matches, or null. */
    public static View find(View view, Predicate<View> matches) {
        if (matches.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), matches);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of the type in the tree, or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        return type.cast(find(view, type::isInstance));
    }

    /** The first text view of the tree, shown or not, whose text matches, or null. */
    public static TextView text(View view, Predicate<String> matches) {
        return (TextView) find(view, v -> v instanceof TextView && matches.test(((TextView) v).getText().toString()));
    }

    /** The first shown text view of the tree whose text matches, or null. */
    public static TextView shownText(View view, Predicate<String> matches) {
        return (TextView) find(view, v -> v instanceof TextView && v.isShown() && matches.test(((TextView) v).getText().toString()));
    }

    /** Taps the text (the whole of a shown text) as a user does: a finger on the words. */
    public static void tap(View root, String text) {
        shadowOf(Looper.getMainLooper()).idle(); // the screen as the user reads it: a list bound again shows its words where they now stand
        View view = shownText(root, text::equals);
        if (view == null) {
            throw new AssertionError("no shown text reads " + text);
        }
        tap(view);
    }

    /**
     * Taps the view as a finger does: down and up at the centre of its shown rectangle, dispatched through
     * the window that holds it (an activity's, a dialog's or a pop-up's), so what covers the point, or a
     * view that is hidden or has no size, takes the touch instead and the test sees the fault. A view
     * below the fold is scrolled to first.
     */
    public static void tap(View view) {
        touch(view, 0);
    }

    /** Holds a finger on the view for a second, as a long press does, the same way as {@link #tap(View)}. */
    public static void longPress(View view) {
        touch(view, 1000);
    }

    private static void touch(View view, long holdMillis) {
        View root = view.getRootView(); // a decor view hands the touch to its activity or dialog first
        Rect shown = new Rect();
        for (int look = 1; ; look++) { // as a user does: scroll to it, let the screen settle, look again if it moved
            view.requestRectangleOnScreen(new Rect(view.getScrollX(), view.getScrollY(), view.getScrollX() + view.getWidth(), view.getScrollY() + view.getHeight()), true); // the rectangle in the view's own scrolled space
            Rect seen = new Rect();
            boolean wasSeen = view.isShown() && view.getGlobalVisibleRect(seen) && !seen.isEmpty();
            shadowOf(Looper.getMainLooper()).idle(); // the frame the user sees
            if (wasSeen && !view.isAttachedToWindow()) {
                shown = seen; // its list was bound again meanwhile: the finger lands where the user saw it
                break;
            }
            if (view.isShown() && view.getGlobalVisibleRect(shown) && !shown.isEmpty()) {
                break;
            }
            if (look == 3) {
                View hidden = view;
                while (hidden.getParent() instanceof View && hidden.getVisibility() == View.VISIBLE) {
                    hidden = (View) hidden.getParent();
                }
                throw new AssertionError("not shown with a size, so no finger reaches it: " + view + " (hidden at " + hidden + ", attached " + view.isAttachedToWindow() + ")");
            }
        }
        View above = windowAbove(root, shown.exactCenterX(), shown.exactCenterY());
        if (above != null) {
            throw new AssertionError("a window above takes the finger first (" + above + ", reading " + texts(above) + "), not " + view);
        }
        Rect at = new Rect(shown);
        BooleanSupplier open = () -> { // nothing of its window over it; a view bound again meanwhile is touched where it was seen
            View cover = view.isAttachedToWindow() ? viewAbove(root, view, at.centerX(), at.centerY()) : null;
            return cover == null || cover == view;
        };
        if (!open.getAsBoolean()) {
            if (!waitFor(open)) { // a loading layer over it: the user waits until it goes
                throw new AssertionError("a view above takes the finger first (" + viewAbove(root, view, at.centerX(), at.centerY()) + "), not " + view);
            }
            if (view.isAttachedToWindow()) {
                view.getGlobalVisibleRect(shown);
            }
        }
        long down = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, shown.exactCenterX(), shown.exactCenterY(), 0);
            root.dispatchTouchEvent(event);
            event.recycle();
            // held down; once lifted, a list or grid runs its item click after the cell has shown pressed
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(action == MotionEvent.ACTION_DOWN ? holdMillis : ViewConfiguration.getPressedStateDuration()));
        }
    }

    private static List<String> texts(View root) {
        List<String> all = new ArrayList<>();
        find(root, v -> v instanceof TextView && v.isShown() && all.add(((TextView) v).getText().toString()) && false);
        return all;
    }

    /**
     * A dialog or pop-up shown above the window of root that a finger at (x, y) of root meets first: one
     * over the point, or a modal one (focusable and touch-modal, as a dialog is) anywhere. Null if none.
     */
    private static View windowAbove(View root, float x, float y) {
        List<View> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        int[] at = new int[2];
        root.getLocationOnScreen(at);
        int px = at[0] + (int) x;
        int py = at[1] + (int) y;
        for (int i = windows.indexOf(root) + 1; i > 0 && i < windows.size(); i++) {
            View w = windows.get(i);
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) w.getLayoutParams();
            if (lp.type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION || !w.isShown() || (lp.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0) {
                continue;
            }
            w.getLocationOnScreen(at);
            boolean over = px >= at[0] && px < at[0] + w.getWidth() && py >= at[1] && py < at[1] + w.getHeight();
            boolean modal = (lp.flags & (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)) == 0;
            if (over || modal) {
                return w;
            }
        }
        return null;
    }

    /**
     * What of node's tree takes a finger at (x, y) of the window first, as a view group hands a touch to its
     * children, the top one first: view itself (or a view of its own) if it lies above any other clickable
     * view there, else that view; null if nothing clickable is there.
     */
    private static View viewAbove(View node, View view, int x, int y) {
        Rect r = new Rect();
        if (node.getVisibility() != View.VISIBLE || !node.getGlobalVisibleRect(r) || !r.contains(x, y)) {
            return null;
        }
        if (node == view) {
            return view;
        }
        if (node instanceof ViewGroup) {
            List<View> children = new ArrayList<>();
            for (int i = 0; i < ((ViewGroup) node).getChildCount(); i++) {
                children.add(((ViewGroup) node).getChildAt(i));
            }
            children.sort((a, b) -> Float.compare(a.getZ(), b.getZ()));
            for (int i = children.size() - 1; i >= 0; i--) {
                View taker = viewAbove(children.get(i), view, x, y);
                if (taker != null) {
                    return taker;
                }
            }
        }
        return node.isClickable() || node.isLongClickable() ? node : null;
    }

    @Override
    public void onCreate() {
        if (root == null) {
            try (ServerSocket socket = new ServerSocket(0)) {
                int port = socket.getLocalPort();
                socket.close();
                StandInServer.start(port, new File("stubs/server"));
                root = "http://127.0.0.1:" + port;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        BaseApp.context = this;
        PreferenceStore.putString("ENVMODEL", root + "/android/?");
        PreferenceStore.putBoolean("ENVFORMATHTTPS", true);
        super.onCreate();
        UrlConfig.getInstance().setApps2Url(root + "/android/?");
        UrlConfig.getInstance().setPtLoginUrl(root + "/ptlogin/?");
        UrlConfig.getInstance().setPubCdnUrl(root + "/?");
        for (AsyncHttpClient c : clients()) {
            if (!(c.getThreadPool() instanceof CountingPool)) {
                c.setThreadPool(new CountingPool());
            }
        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle state) { screens.add(a); }
            public void onActivityStarted(Activity a) { }
            public void onActivityResumed(Activity a) { }
            public void onActivityPaused(Activity a) { }
            public void onActivityStopped(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, Bundle state) { }
            public void onActivityDestroyed(Activity a) { screens.remove(a); }
        });
    }

    private static AsyncHttpClient[] clients() {
        LoadServiceHelper h = LoadServiceHelper.getInstance();
        return new AsyncHttpClient[] {h.mainHostClient, h.uploadClient, h.downloadClient, h.lmClient, h.longClient};
    }

    /**
     * The clients' own kind of pool (a cached one), counting each request from hand-over to its end: a
     * pool's active count misses a request handed to a worker that has not yet started it.
     */
    private static final class CountingPool extends ThreadPoolExecutor {
        CountingPool() {
            super(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<>());
        }

        @Override
        public void execute(Runnable request) {
            requests.incrementAndGet();
            super.execute(request);
        }

        @Override
        protected void afterExecute(Runnable request, Throwable t) {
            requests.decrementAndGet();
        }
    }

    /** A GET as the browser's first hop: the address a redirect sends it to, else the page. */
    public static String get(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setInstanceFollowRedirects(false);
        try (InputStream in = c.getInputStream()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return c.getHeaderField("Location") != null ? c.getHeaderField("Location") : body;
        }
    }

    /** Signs the mobile in on the stand-in's login page with its SMS code (registering it first when new), and keeps the session as the login screen does. */
    public static void signIn(String mobile, boolean register) throws Exception {
        String page = root + "/ptlogin/?";
        get(page + (register ? "m=register_code" : "m=send_code") + "&mobile=" + mobile);
        String code = get(root + "/__standin/sms?mobile=" + mobile);
        String loc = get(page + (register ? "m=do_register" : "m=do_login") + "&mobile=" + mobile + "&code=" + code);
        UserUtil.saveLocalAccount(JsonUtil.parseObject(LocalAccountDetails.class, URLDecoder.decode(loc.replaceFirst("http://protocol//", ""), "utf-8")).getData());
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    /**
     * A test ends as a user leaves the app: the screens it left open are finished and destroyed (their
     * windows closed), so their countdowns and tickers, which run on other threads, stop or no longer lay
     * out a window; Robolectric runs the main looper in the next test's setUp before that test's app
     * exists, and a layout there fails. Then the requests the test started (or its screens did on the
     * way out) must have answered on its own main looper (10 s at most), so no answer lands in the next
     * test, which starts signed out.
     */
    @Override
    public void afterTest(Method method) {
        for (Activity a : new ArrayList<>(screens)) {
            a.finish();
            ((ActivityController<?>) ReflectionHelpers.getField(Shadow.extract(a), "controller")).close();
        }
        waitFor(() -> requests.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle(), 10000);
        UserUtil.clearUserData(); // the app's preferences outlive the test (a static store): the next one starts signed out
        // so do its click throttles, which read the wall clock: the next test's first tap must not count as a double tap
        ClickThrottle.lastClickTime = 0;
        ClickThrottle.lastActionTime = 0;
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
    }
}
