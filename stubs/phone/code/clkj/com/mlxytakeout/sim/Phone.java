// Stand-in for the phone's screen and touch (Robolectric drives the app; commands come on standard input).
package code.clkj.com.mlxytakeout.sim;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Stand-in for the phone's screen and touch: an interactive Robolectric session driven by stdin (run through PhoneMain).
 * Not a test; surefire's name patterns leave it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Phone {
    private final PrintStream out = System.out;
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    @Test
    public void session() throws Exception {
        String qualifiers = System.getProperty("phone.qualifiers");   // e.g. w360dp-h640dp-xxhdpi = 1080x1920 px
        if (qualifiers != null) RuntimeEnvironment.setQualifiers(qualifiers);
        backend.BackendServer.start();
        String launcher = System.getProperty("phone.activity", "code.clkj.com.mlxytakeout.MainActivity");
        start(Class.forName(launcher).asSubclass(Activity.class), null);
        View decor = current().getWindow().getDecorView();
        out.println("READY " + current().getClass().getName() + " sdk=" + RuntimeEnvironment.getApiLevel()
                + " app=" + RuntimeEnvironment.getApplication().getClass().getName()
                + " window=" + decor.getWidth() + "x" + decor.getHeight());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        long last = System.currentTimeMillis();
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            out.println("> " + line);
            String[] p = line.split("\\s+", 3);
            // each command is a person's touch: the phone's clock moves on by the time since the last one (a second at least)
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(1000, now - last)));
            last = now;
            try {
                switch (p[0]) {
                    case "quit": out.println("BYE"); return;
                    case "screen": break;
                    case "click": find(p[1]).performClick(); break;
                    case "type": {
                        View v = find(p[1]);
                        v.requestFocus();
                        ((TextView) v).setText(p.length > 2 ? p[2] : "");
                        break;
                    }
                    case "back": {
                        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
                        if (dialog() != null) dialog().onBackPressed();
                        else if (current().dispatchKeyEvent(down)) current().dispatchKeyEvent(KeyEvent.changeAction(down, KeyEvent.ACTION_UP));
                        break;
                    }
                    case "shot": shot(new File(p.length > 1 ? p[1] : "target/screenshots/phone.png")); break;
                    default: out.println("ERR unknown command " + p[0]);
                }
            } catch (Exception e) {
                out.println("ERR " + e);
            }
            settle();
            if (stack.isEmpty()) { out.println("APP EXITED"); return; }
            dump();
        }
    }

    private Toast lastToast;

    private Activity current() { return stack.peek().get(); }

    private void start(Class<? extends Activity> cls, Intent intent) {
        if (!stack.isEmpty()) stack.peek().pause().stop();
        ActivityController<? extends Activity> c = intent == null
                ? Robolectric.buildActivity(cls) : Robolectric.buildActivity(cls, intent);
        stack.push(c.setup());
        try { waitForBackground(); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
    }

    /** Runs the main looper, follows startActivity() calls and finished activities. */
    private void settle() throws InterruptedException {
        waitForBackground();
        for (int guard = 0; guard < 10; guard++) {
            Intent next = stack.isEmpty() ? null : shadowOf(current()).getNextStartedActivity();
            if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                try {
                    start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
                } catch (ClassNotFoundException e) { out.println("ERR " + e); }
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
                shadowOf(Looper.getMainLooper()).idle();
                continue;
            }
            break;
        }
    }

    /** Runs the main looper until the background work (network on rx io threads) has been quiet for a while. */
    public static void waitForBackground() throws InterruptedException {
        long end = System.currentTimeMillis() + 15000, quiet = System.currentTimeMillis();
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quiet < 600) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).idle();
                quiet = System.currentTimeMillis();
            }
            Thread.sleep(20);
        }
    }

    private Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    private String qualify(String name) {
        return name.contains(".") ? name : RuntimeEnvironment.getApplication().getPackageName() + "." + name;
    }

    private View find(String idName) {
        Activity a = current();
        String pkg = a.getPackageName();
        if (idName.startsWith("android:")) { pkg = "android"; idName = idName.substring(8); }
        int id = a.getResources().getIdentifier(idName, "id", pkg);
        if (id == 0) throw new IllegalArgumentException("no id named " + idName);
        View v = dialog() != null ? dialog().findViewById(id) : null;
        if (v == null) v = a.findViewById(id);
        if (v == null) throw new IllegalArgumentException("no view with id " + idName + " on screen");
        return v;
    }

    private void dump() {
        Activity a = current();
        out.println("SCREEN " + a.getClass().getSimpleName());
        dump(a.getWindow().getDecorView(), a);
        if (ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast() != lastToast) {
            lastToast = ShadowToast.getLatestToast();
            out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        }
        if (dialog() != null) {
            out.println("DIALOG " + dialog().getClass().getSimpleName());
            dump(dialog().getWindow().getDecorView(), a);
        }
        out.println("END");
    }

    private void dump(View v, Activity a) {
        // isShown() is true for off-screen ViewPager pages too; require some on-screen area
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if ((t == null || t.length() == 0) && ((TextView) v).getHint() != null) t = "[" + ((TextView) v).getHint() + "]";
            if (t != null && t.length() > 0) {
                String id = "";
                if (v.getId() != View.NO_ID) {
                    try { id = a.getResources().getResourceEntryName(v.getId()); } catch (Exception ignored) { }
                }
                out.println("  " + v.getClass().getSimpleName() + (id.isEmpty() ? "" : "#" + id) + ": " + t);
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), a);
        }
    }

    private void shot(File f) throws Exception {
        View root = (dialog() != null ? dialog().getWindow() : current().getWindow()).getDecorView();
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        File dir = f.getAbsoluteFile().getParentFile();
        dir.mkdirs();
        try (OutputStream os = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, os); }
        out.println("SHOT " + f.getAbsolutePath() + " " + b.getWidth() + "x" + b.getHeight());
    }
}
