package com.talrevia.voice;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import stubserver.StubServer;

/**
 * The start: runs the app in Robolectric, its host. It starts the server replacement, points the app at it
 * through the proxy properties, creates the launcher activity from the manifest, and plays the host's part:
 * each activity the app starts is created and resumed in turn, a finished one is closed and the one below
 * resumed, and the main looper runs while requests are answered. After each step it prints the screen's visible
 * texts and saves a PNG of it in target/start/.
 * <p>
 * Steps (system property "steps", separated by ";"): {@code click:NAME} (a view by id name, or by visible
 * text), {@code longclick:NAME}, {@code hold:NAME=SECONDS} (a held press), {@code type:NAME=TEXT} (into the view with that id name), {@code key:NAME} (a key
 * such as ENTER on the focused view), {@code back}, {@code wait:SECONDS}.
 * Not a test: surefire runs it only when asked ({@code -Dtest=StartApp}).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private Application app;
    private File outDir;
    private int step;

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        StubServer server = StubServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        app = RuntimeEnvironment.getApplication();
        outDir = new File(System.getProperty("start.out", "target/start"));
        outDir.mkdirs();
        // the system starts the manifest's content providers before the first activity
        for (ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider((Class<? extends ContentProvider>) Class.forName(p.name)).create(p);
        }

        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        String launcher = launchers.get(0).activityInfo.name;
        open(main.setClassName(app, launcher));
        show("start");

        String steps = System.getProperty("steps", "");
        for (String s : steps.split(";")) {
            s = s.trim();
            if (s.isEmpty()) continue;
            if (s.startsWith("click:")) click(s.substring(6));
            else if (s.startsWith("longclick:")) find(s.substring(10)).performLongClick();
            else if (s.startsWith("hold:")) hold(s.substring(5));
            else if (s.startsWith("key:")) key(KeyEvent.keyCodeFromString("KEYCODE_" + s.substring(4)));
            else if (s.startsWith("type:")) type(s.substring(5));
            else if (s.equals("back")) key(KeyEvent.KEYCODE_BACK);
            else if (s.startsWith("wait:")) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (Double.parseDouble(s.substring(5)) * 1000)));
            else throw new IllegalArgumentException("unknown step: " + s);
            show(s);
        }
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (!stack.isEmpty()) stack.peek().pause().stop();
        stack.push(Robolectric.buildActivity(cls, intent).setup());
    }

    /** Runs the main looper while requests are answered; opens what the app starts and closes what it finishes. */
    private void settle() throws Exception {
        long end = System.currentTimeMillis() + 15000;
        long lastChange = System.currentTimeMillis();
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - lastChange < 1500) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                changed = true;
                if (next.getComponent() == null) {
                    List<ResolveInfo> r = app.getPackageManager().queryIntentActivities(next, 0);
                    if (r.isEmpty() || !app.getPackageName().equals(r.get(0).activityInfo.packageName)) {
                        System.out.println("[host] opens outside the app: " + next);
                        continue;
                    }
                    next.setClassName(app, r.get(0).activityInfo.name);
                }
                if (!next.getComponent().getPackageName().equals(app.getPackageName())) {
                    System.out.println("[host] opens outside the app: " + next);
                    continue;
                }
                open(next);
            }
            while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                changed = true;
                stack.pop().pause().stop().destroy();
                if (!stack.isEmpty()) stack.peek().restart().resume();
            }
            if (stack.isEmpty()) {
                System.out.println("[host] the app closed its last screen");
                return;
            }
            if (changed) lastChange = System.currentTimeMillis();
            Thread.sleep(50);
        }
    }

    /** The top activity's window and the dialogs and pop-ups on it, the activity's first. */
    @SuppressWarnings("unchecked")
    private List<View> roots() throws Exception {
        Activity top = stack.peek().get();
        View decor = top.getWindow().getDecorView();
        Object token = top.getWindow().getAttributes().token;
        Class<?> wmg = Class.forName("android.view.WindowManagerGlobal");
        Object global = wmg.getMethod("getInstance").invoke(null);
        Field views = wmg.getDeclaredField("mViews");
        Field params = wmg.getDeclaredField("mParams");
        views.setAccessible(true);
        params.setAccessible(true);
        List<View> all = (List<View>) views.get(global);
        List<WindowManager.LayoutParams> lp = (List<WindowManager.LayoutParams>) params.get(global);
        List<View> roots = new ArrayList<>();
        roots.add(decor);
        for (int i = 0; i < all.size(); i++) {
            View v = all.get(i);
            if (v != decor && v.isShown() && lp.get(i).token != null
                    && (lp.get(i).token == token || lp.get(i).token == decor.getWindowToken())) roots.add(v);
        }
        return roots;
    }

    private void show(String what) throws Exception {
        settle();
        step++;
        System.out.println("[host] step " + step + " (" + what + ") screen: "
                + (stack.isEmpty() ? "none" : stack.peek().get().getClass().getName()));
        if (stack.isEmpty()) return;
        View decor = stack.peek().get().getWindow().getDecorView();
        List<View> roots = roots();
        for (View root : roots) printTexts(root);
        int w = Math.max(decor.getWidth(), 1), h = Math.max(decor.getHeight(), 1);
        Bitmap shot = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        canvas.drawColor(Color.WHITE);
        for (View root : roots) {
            if (root != decor) canvas.drawColor(0x66000000);
            int save = canvas.save();
            canvas.translate((w - root.getWidth()) / 2f, root == decor ? 0 : (h - root.getHeight()) / 2f);
            root.draw(canvas);
            canvas.restoreToCount(save);
        }
        File png = new File(outDir, "step-" + step + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[host] saved " + png.getPath());
    }

    private static void printTexts(View v) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t == null || t.length() == 0) t = v instanceof EditText ? ((EditText) v).getHint() : null;
            if (t != null && t.toString().trim().length() > 0) System.out.println("  | " + t.toString().trim().replace('\n', ' '));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) printTexts(g.getChildAt(i));
        }
    }

    /** The view by id name, else the view whose visible text is the name, topmost window first. */
    private View find(String name) throws Exception {
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = id != 0 ? roots.get(i).findViewById(id) : null;
            if (v == null) v = byText(roots.get(i), name);
            if (v != null && v.isShown()) return v;
        }
        throw new IllegalArgumentException("no visible view " + name);
    }

    private static View byText(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View found = byText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void click(String name) throws Exception {
        View v = find(name);
        // a list's row is clicked through its list, as a tap does
        while (!v.isClickable() && v.getParent() instanceof View) {
            View parent = (View) v.getParent();
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            v = parent;
        }
        v.performClick();
    }

    /** A press held for SECONDS: the view gets the touch down, time passes, then the touch up. */
    private void hold(String arg) throws Exception {
        int eq = arg.indexOf('=');
        View v = find(arg.substring(0, eq));
        long ms = (long) (Double.parseDouble(arg.substring(eq + 1)) * 1000);
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, v.getHeight() / 2f, 0));
        for (long done = 0; done < ms; done += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, v.getWidth() / 2f, v.getHeight() / 2f, 0));
    }

    private void type(String arg) throws Exception {
        int eq = arg.indexOf('=');
        TextView view = (TextView) find(arg.substring(0, eq));
        view.requestFocus();
        view.setText(arg.substring(eq + 1));
    }

    /** A key pressed on the focused view of the topmost window. */
    private void key(int code) throws Exception {
        List<View> roots = roots();
        View top = roots.get(roots.size() - 1);
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
    }
}
