// Stand-in for the phone's screen and touch (Robolectric drives the app; commands come on standard input).
package code.clkj.com.mlxytakeout.sim;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.IBinder;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashSet;
import java.util.Set;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * Stand-in for the phone's screen and touch: an interactive Robolectric session driven by stdin (run through PhoneMain).
 * Its methods are the same touches for the screen tests. Not a test; surefire's name patterns leave it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Phone {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** Intents handed over to other apps (dialer, browser, share sheet, settings...), in order. */
    public final List<Intent> handedOver = new ArrayList<>();
    private final List<String> events = new ArrayList<>();
    private final List<ShadowActivity.PermissionsRequest> answered = new ArrayList<>();
    private Toast lastToast;
    private long lastTouch = System.currentTimeMillis();

    @Test
    public void session() throws Exception {
        PrintStream out = System.out;
        String qualifiers = System.getProperty("phone.qualifiers");   // e.g. w360dp-h640dp-xxhdpi = 1080x1920 px
        if (qualifiers != null) RuntimeEnvironment.setQualifiers(qualifiers);
        backend.BackendServer.start();
        String launcher = System.getProperty("phone.activity", "code.clkj.com.mlxytakeout.MainActivity");
        start(Class.forName(launcher).asSubclass(Activity.class), null);
        View decor = current().getWindow().getDecorView();
        out.println("READY " + current().getClass().getName() + " sdk=" + RuntimeEnvironment.getApiLevel()
                + " app=" + RuntimeEnvironment.getApplication().getClass().getName()
                + " window=" + decor.getWidth() + "x" + decor.getHeight());
        out.print(screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            out.println("> " + line);
            String[] p = line.split("\\s+", 3);
            try {
                switch (p[0]) {
                    case "quit": out.println("BYE"); return;
                    case "screen": pace(); break;
                    case "click": click(p[1], p.length > 2 ? Integer.parseInt(p[2]) : 1); break;
                    case "tap": {
                        String rest = line.substring(3).trim();
                        String[] nt = rest.split("\\s+", 2);
                        if (nt.length == 2 && nt[0].matches("\\d+")) tap(Integer.parseInt(nt[0]), nt[1]);
                        else tap(1, rest);
                        break;
                    }
                    case "page": page(p[1], Integer.parseInt(p[2])); break;
                    case "item": item(p[1], Integer.parseInt(p[2])); break;
                    case "rate": rate(p[1], Integer.parseInt(p[2])); break;
                    case "type": type(p[1], p.length > 2 ? p[2] : ""); break;
                    case "enter": enter(p[1]); break;
                    case "back": back(); break;
                    case "grant": answer(true); break;
                    case "deny": answer(false); break;
                    case "shot": shot(new File(p.length > 1 ? p[1] : "target/screenshots/phone.png"), out); break;
                    default: out.println("ERR unknown command " + p[0]);
                }
            } catch (Exception e) {
                out.println("ERR " + e);
            }
            settle();
            if (stack.isEmpty()) { out.println("APP EXITED"); return; }
            out.print(screen());
        }
    }

    public Activity current() { return stack.peek().get(); }

    /** A person's pace: before each touch the phone's clock moves on by the time since the last one (a second at least). */
    private void pace() {
        long now = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(1000, now - lastTouch)));
        lastTouch = now;
    }

    /** Starts a screen the way its host does, then runs what it sets going. */
    public void start(Class<? extends Activity> cls, Intent intent) throws InterruptedException {
        if (stack.isEmpty()) PhoneGallery.install();
        else stack.peek().pause().stop();
        ActivityController<? extends Activity> c = intent == null
                ? Robolectric.buildActivity(cls) : Robolectric.buildActivity(cls, intent);
        stack.push(c.setup());
        waitForBackground();
    }

    /** Runs the main looper, follows startActivity() calls, hand-overs and finished activities. */
    public void settle() throws InterruptedException {
        waitForBackground();
        // At most ten starts, services or finishes are followed per command; any left wait for the
        // next command.
        for (int guard = 0; guard < 10; guard++) {
            Activity from = stack.isEmpty() ? null : current();
            Intent next = from == null ? null : shadowOf(from).getNextStartedActivity();
            if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                if (answerPhoto(from, next)) waitForBackground();
                else open(next);
                continue;
            }
            Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (service != null) {
                run(service);
                continue;
            }
            if (!stack.isEmpty() && current().isFinishing()) {
                Activity done = current();
                Intent asked = done.getIntent();
                stack.pop().pause().stop().destroy();
                if (!stack.isEmpty()) {
                    // hand the result back to the screen that asked for it (started for a result), as Android does
                    try {
                        shadowOf(current()).receiveResult(asked, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                    } catch (RuntimeException notForResult) { }
                    stack.peek().restart().resume();  // restart() also runs onStart on API 29+
                }
                waitForBackground();
                continue;
            }
            break;
        }
        // nothing draws here: the frames that carry a smooth page turn (a tab's) to its end come now, a page turn's time later
        for (View v : stack.isEmpty() ? new ArrayList<View>() : views())
            if (v instanceof ViewPager && v.getScrollX() != ((ViewPager) v).getCurrentItem() * (v.getWidth() - v.getPaddingLeft() - v.getPaddingRight() + ((ViewPager) v).getPageMargin())) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
                frame((ViewPager) v);
            }
    }

    /** A frame for a pager: its page turn moves on (computeScroll, which a draw runs), and it lays out the page it brings in. */
    private static void frame(ViewPager pager) {
        pager.computeScroll();
        pager.measure(View.MeasureSpec.makeMeasureSpec(pager.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(pager.getHeight(), View.MeasureSpec.EXACTLY));
        pager.layout(pager.getLeft(), pager.getTop(), pager.getRight(), pager.getBottom());
    }

    private void open(Intent next) throws InterruptedException {
        Intent inner = Intent.ACTION_CHOOSER.equals(next.getAction()) ? (Intent) next.getParcelableExtra(Intent.EXTRA_INTENT) : null;
        ComponentName c = next.getComponent();
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) return;  // the phone's own dialog: grant/deny
        if (c != null && c.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
            try {
                start(Class.forName(c.getClassName()).asSubclass(Activity.class), next);
                return;
            } catch (ClassNotFoundException e) { events.add("ERR " + e); }
        }
        // another app's screen: the phone shows what was handed over
        handedOver.add(inner != null ? inner : next);
        // Unlike a phone, no other app comes up: the current screen stays, and the intent (a
        // chooser's inner one) is only recorded.
        Intent i = inner != null ? inner : next;
        events.add("HANDOVER " + i.getAction() + (i.getData() != null ? " " + i.getData() : "")
                + (i.getType() != null ? " type=" + i.getType() : "") + (c != null ? " " + c.flattenToShortString() : "")
                + (i.getStringExtra(Intent.EXTRA_TEXT) != null ? " text=" + i.getStringExtra(Intent.EXTRA_TEXT) : "")
                + (i.getParcelableExtra(Intent.EXTRA_STREAM) != null ? " stream=" + i.getParcelableExtra(Intent.EXTRA_STREAM) : ""));
    }

    /** Runs a service the app starts, as Android does (an IntentService's work goes on its own thread). */
    private void run(Intent service) throws InterruptedException {
        try {
            Class<? extends Service> cls = Class.forName(service.getComponent().getClassName()).asSubclass(Service.class);
            // Every start gets start id 1, where Android counts them up.
            Robolectric.buildService(cls, service).create().startCommand(0, 1);
            events.add("SERVICE " + cls.getSimpleName() + " started");
        } catch (Exception e) { events.add("ERR " + e); }
        waitForBackground();
    }

    /** The camera and the gallery answer the app's photo requests with a picture the phone makes. */
    private boolean answerPhoto(Activity from, Intent asked) {
        boolean camera = MediaStore.ACTION_IMAGE_CAPTURE.equals(asked.getAction());
        boolean gallery = (Intent.ACTION_PICK.equals(asked.getAction()) || Intent.ACTION_GET_CONTENT.equals(asked.getAction()))
                && ((asked.getType() != null && asked.getType().startsWith("image/"))
                || MediaStore.Images.Media.EXTERNAL_CONTENT_URI.equals(asked.getData()));
        if (from == null || !(camera || gallery)) return false;
        Intent result = new Intent();
        try {
            if (gallery) {
                // Always the first gallery picture: no one chooses, unlike a real gallery.
                result.setData(PhoneGallery.pictures().get(0));
            } else if (asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT) != null) {
                try (OutputStream os = from.getContentResolver().openOutputStream((Uri) asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
                    // The camera writes a fixed-colour JPEG at quality 90 to the output uri the
                    // app gave.
                    PhoneGallery.picture(Color.rgb(200, 120, 40)).compress(Bitmap.CompressFormat.JPEG, 90, os);
                }
            } else {
                // Without an output uri the picture goes back in the "data" extra.
                result.putExtra("data", PhoneGallery.picture(Color.rgb(200, 120, 40)));
            }
        } catch (Exception e) {
            events.add("ERR " + e);
            return true;
        }
        events.add(camera ? "CAMERA took a picture" : "GALLERY picked " + result.getData());
        shadowOf(from).receiveResult(asked, Activity.RESULT_OK, result);
        return true;
    }

    /** Runs the main looper until the background work (network on rx io threads) has been quiet for a while. */
    public static void waitForBackground() throws InterruptedException {
        // Gives up after 15 seconds even if work goes on; 250 ms with nothing to run counts as
        // done.
        long end = System.currentTimeMillis() + 15000, quiet = System.currentTimeMillis();
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quiet < 250) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).idle();
                quiet = System.currentTimeMillis();
            } else if (networkAtWork()) {
                quiet = System.currentTimeMillis();
            }
            Thread.sleep(10);
        }
    }

    /** An rx io or service thread at work: a call to the backend in flight (an idle one waits for its next task). */
    private static boolean networkAtWork() {
        for (Thread t : Thread.getAllStackTraces().keySet())
            if ((t.getName().startsWith("RxIoScheduler") || t.getName().startsWith("IntentService[")) && t.getState() == Thread.State.RUNNABLE) return true;
        return false;
    }

    /** The current screen's windows, top first: popups and dialogs over the activity's own. */
    public List<View> windows() {
        List<View> all = WindowManagerGlobal.getInstance().getWindowViews(), out = new ArrayList<>();
        Set<IBinder> mine = new HashSet<>();
        mine.add(current().getWindow().getAttributes().token);
        // Three passes reach a popup on a popup on a dialog; a longer chain may be left out.
        for (int pass = 0; pass < 3; pass++)  // a popup's token is the window it hangs on: the activity's, or a dialog's
            for (View root : all) if (mine.contains(((WindowManager.LayoutParams) root.getLayoutParams()).token)) mine.add(root.getWindowToken());
        for (View root : all)
            if (root.isShown() && mine.contains(((WindowManager.LayoutParams) root.getLayoutParams()).token)) out.add(0, root);
        out.sort((a, b) -> LAYERS.indexOf(kind(b)) - LAYERS.indexOf(kind(a)));  // popups over dialogs over the screen
        return out;
    }

    private static final String LAYERS = "SCREEN DIALOG POPUP";

    private static String kind(View root) {
        int type = ((WindowManager.LayoutParams) root.getLayoutParams()).type;
        if (type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION) return "SCREEN";
        return type == WindowManager.LayoutParams.TYPE_APPLICATION ? "DIALOG" : "POPUP";
    }

    /** Shown views on the screen, top window first, in screen order. */
    public List<View> views() {
        List<View> out = new ArrayList<>();
        for (View root : windows()) collect(root, out);
        return out;
    }

    private static void collect(View v, List<View> out) {
        // isShown() is true for off-screen ViewPager pages too; require some on-screen area
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return;
        out.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    private int id(String idName) {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        if (idName.startsWith("android:")) { pkg = "android"; idName = idName.substring(8); }
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", pkg);
        if (id == 0) throw new IllegalArgumentException("no id named " + idName);
        return id;
    }

    /** The n-th (from 1) shown view with this id. */
    public View find(String idName, int n) {
        int id = id(idName);
        for (View v : views()) if (v.getId() == id && --n == 0) return v;
        throw new IllegalArgumentException("no view with id " + idName + " on screen");
    }

    /** Texts of the shown TextViews with this id, in screen order. */
    public List<String> texts(String idName) {
        int id = id(idName);
        List<String> out = new ArrayList<>();
        for (View v : views()) if (v.getId() == id && v instanceof TextView) out.add(((TextView) v).getText().toString());
        return out;
    }

    /** A finger on the view: the nearest clickable view holding it takes the touch, unless it is disabled; a view that takes no touch
     *  lets it through to a clickable view drawn under it (the word on a picture button). */
    private void deliver(View v) throws InterruptedException {
        Rect at = new Rect();
        boolean seen = v.getGlobalVisibleRect(at);
        for (View t = v; t != null; ) {
            ViewParent parent = t.getParent();
            if (t.isClickable()) {
                if (t.isEnabled()) t.performClick();
                break;
            }
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(t);
                if (t.isEnabled()) list.performItemClick(t, position, list.getItemIdAtPosition(position));
                break;
            }
            View under = seen && parent instanceof ViewGroup ? under((ViewGroup) parent, t, at.centerX(), at.centerY()) : null;
            t = under != null ? under : parent instanceof View ? (View) parent : null;
        }
        settle();
    }

    /** The clickable view among those drawn before this one in its group (under it) that holds the point. */
    private static View under(ViewGroup parent, View v, int x, int y) {
        Rect r = new Rect();
        for (int i = parent.indexOfChild(v) - 1; i >= 0; i--) {
            View s = parent.getChildAt(i);
            if (s.isShown() && s.isClickable() && s.getGlobalVisibleRect(r) && r.contains(x, y)) return s;
        }
        return null;
    }

    public void click(String idName, int n) throws InterruptedException {
        pace();
        deliver(find(idName, n));
    }

    public void click(String idName) throws InterruptedException { click(idName, 1); }

    /** Touches the n-th (from 1) shown text that reads so (or, failing that, holds it). */
    public void tap(int n, String text) throws InterruptedException {
        pace();
        List<View> exact = new ArrayList<>(), partial = new ArrayList<>();
        for (View v : views()) {
            if (!(v instanceof TextView)) continue;
            String t = ((TextView) v).getText().toString();
            if (t.equals(text)) exact.add(v);
            else if (t.contains(text)) partial.add(v);
        }
        List<View> found = exact.isEmpty() ? partial : exact;
        if (found.size() < n) throw new IllegalArgumentException("no text \"" + text + "\" on screen");
        deliver(found.get(n - 1));
    }

    public void tap(String text) throws InterruptedException { tap(1, text); }

    /** Turns the pager with this id (or inside the view with it) to page n (from 0) and touches that page. */
    public void page(String idName, int n) throws InterruptedException {
        pace();
        View v = find(idName, 1);
        ViewPager pager = v instanceof ViewPager ? (ViewPager) v : null;
        for (View c : views()) if (pager == null && c instanceof ViewPager && isInside(c, v)) pager = (ViewPager) c;
        if (pager == null) throw new IllegalArgumentException(idName + " holds no pager");
        pager.computeScroll();  // nothing draws here: the frame that ends a page turn (the banner's own) comes now
        pager.setCurrentItem(n, false);
        frame(pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getGlobalVisibleRect(new Rect())) { deliver(page); return; }
        }
        deliver(pager);
    }

    /** Touches the n-th (from 1) shown item of the list (RecyclerView, ListView, GridView) with this id. */
    public void item(String idName, int n) throws InterruptedException {
        pace();
        ViewGroup list = (ViewGroup) find(idName, 1);
        if (n < 1 || n > list.getChildCount()) throw new IllegalArgumentException(idName + " shows " + list.getChildCount() + " items");
        deliver(list.getChildAt(n - 1));
    }

    /** A finger on the star bar with this id at its k-th of five stars: the bar takes the touch's position. */
    public void rate(String idName, int stars) throws InterruptedException {
        pace();
        View bar = find(idName, 1);
        // Touches the middle of the k-th fifth: a 500 px bar and 3 stars give x = 250.
        float x = bar.getWidth() * (stars - 0.5f) / 5, y = bar.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
            bar.dispatchTouchEvent(e);
            e.recycle();
        }
        settle();
    }

    private static boolean isInside(View v, View ancestor) {
        for (ViewParent p = v.getParent(); p != null; p = p.getParent()) if (p == ancestor) return true;
        return false;
    }

    public void type(String idName, String text) throws InterruptedException {
        pace();
        View v = find(idName, 1);
        // The text is then set whole, with no key events: watchers see one change, not one per
        // key.
        v.requestFocus();
        ((TextView) v).setText(text);
        settle();
    }

    /** The keyboard's action key (Search, Done...) on a text field, as its imeOptions name it. */
    public void enter(String idName) throws InterruptedException {
        pace();
        TextView field = (TextView) find(idName, 1);
        int action = field.getImeOptions() & EditorInfo.IME_MASK_ACTION;
        field.onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
        settle();
    }

    /** The back key goes to the top window: a popup or dialog closes, a screen handles it (and finishes, but the first). */
    public void back() throws InterruptedException {
        pace();
        View top = windows().get(0);
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        if (!"SCREEN".equals(kind(top))) {
            if (top.dispatchKeyEvent(down)) top.dispatchKeyEvent(KeyEvent.changeAction(down, KeyEvent.ACTION_UP));
        } else if (current().dispatchKeyEvent(down)) {
            current().dispatchKeyEvent(KeyEvent.changeAction(down, KeyEvent.ACTION_UP));
        }
        settle();
    }

    private ShadowActivity.PermissionsRequest pendingPermissions() {
        ShadowActivity.PermissionsRequest r = stack.isEmpty() ? null : shadowOf(current()).getLastRequestedPermission();
        return answered.contains(r) ? null : r;
    }

    /** Answers the last permission request, as the phone's permission dialog does. */
    public void answer(boolean grant) throws InterruptedException {
        pace();
        ShadowActivity.PermissionsRequest r = pendingPermissions();
        if (r == null) throw new IllegalStateException("no permission request to answer");
        answered.add(r);
        int[] results = new int[r.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(r.requestedPermissions);
        else shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(r.requestedPermissions);
        current().onRequestPermissionsResult(r.requestCode, r.requestedPermissions, results);
        settle();
    }

    /** The screen as a person sees it: texts with their view ids, clickable views, web pages, toasts, hand-overs. */
    public String screen() {
        StringBuilder s = new StringBuilder("SCREEN " + current().getClass().getSimpleName() + "\n");
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View root = roots.get(i);
            if (!"SCREEN".equals(kind(root))) s.append(kind(root)).append("\n");
            dump(root, s);
        }
        if (ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast() != lastToast) {
            lastToast = ShadowToast.getLatestToast();
            s.append("TOAST ").append(ShadowToast.getTextOfLatestToast()).append("\n");
        }
        for (String e : events) s.append(e).append("\n");
        events.clear();
        ShadowActivity.PermissionsRequest r = pendingPermissions();
        if (r != null) s.append("PERMISSION ").append(String.join(", ", r.requestedPermissions)).append(" (grant/deny)\n");
        return s.append("END\n").toString();
    }

    private static String idName(View v) {
        try { return v.getId() == View.NO_ID ? "" : "#" + v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { return ""; }
    }

    private void dump(View v, StringBuilder s) {
        // a WebView has no size of its own here: it draws nothing, and one hidden until its page loads still tells the page
        boolean loading = v instanceof WebView && !v.isShown() && ((View) v.getParent()).isShown();
        if (!loading && (!v.isShown() || (!v.getGlobalVisibleRect(new Rect()) && !(v instanceof WebView)))) return;
        String id = idName(v);
        String name = "  " + v.getClass().getSimpleName() + id;
        if (v instanceof ViewPager && ((ViewPager) v).getAdapter() != null) {
            String pagerId = id;  // a pager inside a widget (a banner) goes by the widget's id
            for (ViewParent p = v.getParent(); pagerId.isEmpty() && p instanceof View; p = p.getParent()) pagerId = idName((View) p);
            s.append(name).append(" (pager ").append(pagerId.replace("#", "")).append(": page ").append(((ViewPager) v).getCurrentItem())
                    .append(" of ").append(((ViewPager) v).getAdapter().getCount()).append(")\n");
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if ((t == null || t.length() == 0) && ((TextView) v).getHint() != null) t = "[" + ((TextView) v).getHint() + "]";
            if (t != null && t.length() > 0) s.append(name).append(": ").append(t).append("\n");
            else if (v.isClickable() && !id.isEmpty()) s.append(name).append(" (clickable)\n");
        } else if (v instanceof WebView) {
            ShadowWebView web = shadowOf((WebView) v);
            String page = web.getLastLoadedUrl();
            if (web.getLastLoadDataWithBaseURL() != null) page = Html.fromHtml(web.getLastLoadDataWithBaseURL().data).toString().replaceAll("\\s*\\n\\s*", "\n").trim();
            else if (web.getLastLoadData() != null) page = Html.fromHtml(web.getLastLoadData().data).toString().trim();
            s.append(name).append(loading ? " (loading)" : "").append(" page: ").append(page).append("\n");
        } else if (v.isClickable() && !id.isEmpty()) {
            s.append(name).append(" (clickable)\n");
        } else if (v.getClass().getSimpleName().endsWith("RatingBar") && !id.isEmpty()) {
            s.append(name).append(" (stars)\n");
        } else if ((v.isClickable() || v.getParent() instanceof AdapterView) && v.getParent() instanceof ViewGroup
                && !idName((View) v.getParent()).isEmpty() && !hasText(v)) {
            // a list's item without text or id (a picture cell): `item <list id> <n>` touches it
            s.append(name).append(" (clickable: item ").append(((ViewGroup) v.getParent()).indexOfChild(v) + 1).append(" of ")
                    .append(idName((View) v.getParent()).substring(1)).append(")\n");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), s);
        }
    }

    private static boolean hasText(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().length() > 0;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (hasText(((ViewGroup) v).getChildAt(i))) return true;
        return false;
    }

    private void shot(File f, PrintStream out) throws Exception {
        // a phone draws frame after frame: the first starts what fades in (a picture just loaded), the one shot comes a fade's time later
        View first = windows().get(0);
        first.draw(new Canvas(Bitmap.createBitmap(first.getWidth(), first.getHeight(), Bitmap.Config.ARGB_8888)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        View root = windows().get(0);
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        File dir = f.getAbsoluteFile().getParentFile();
        dir.mkdirs();
        try (OutputStream os = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, os); }
        out.println("SHOT " + f.getAbsolutePath() + " " + b.getWidth() + "x" + b.getHeight());
    }
}
