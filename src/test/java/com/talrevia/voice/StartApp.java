package com.talrevia.voice;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import com.talrevia.voice.engine.TestServer;

import stubserver.StubServer;

/**
 * The start: runs the app in Robolectric, its host. It starts the server replacement, points the app at it
 * through the proxy properties, creates the launcher activity from the manifest, and plays the host's part:
 * each activity the app starts is created and resumed in turn, a finished one is closed and the one below
 * resumed, and the main looper runs while requests are answered. After each step it prints the screen's visible
 * texts and the toasts shown in it, and saves a PNG of it in target/start/. As the device does, it hands a finished
 * activity's result to the one that started it for a result, answers permission requests (the allow and deny steps),
 * keeps two pictures in its gallery (the media store) and answers a pick or a crop that leaves the app with them,
 * keeps the SMS inbox (the code step), and its media player's decoder reads the length of the audio it is given.
 * With a screen's texts it prints the address that each visible web view last loaded.
 * <p>
 * Steps (system property "steps", separated by ";"): {@code click:NAME} (a visible view by id name, or by visible
 * text; where neither it nor a view that holds it takes a click, a touch at its centre), {@code longclick:NAME},
 * {@code hold:NAME=SECONDS} (a held press), {@code swipe:NAME} (a finger drags leftwards across it: the next page), {@code type:NAME=TEXT} (into the view
 * with that id name), {@code code:NAME} (types into it the last SMS code that the server sent to a number typed),
 * {@code key:NAME} (a key such as ENTER on the focused view), {@code allow} and {@code deny} (the permissions that
 * the app last asked for), {@code back}, {@code wait:SECONDS}. The system property "server.config" sets values of
 * the server replacement's config ({@code KEY=VALUE,...}, e.g. isShowCheckin=0).
 * Not a test: surefire runs it only when asked ({@code -Dtest=StartApp}).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private static final String PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** For an activity started for a result: the activity that started it, and the intent it was started with. */
    private final Map<ActivityController<? extends Activity>, Object[]> startedBy = new HashMap<>();
    private final List<String> typed = new ArrayList<>();
    private Application app;
    private StubServer server;
    private File outDir;
    private int step;
    /** The toasts shown since the last step, each with its text as it was when shown. */
    private final List<String> toasts = new ArrayList<>();
    /** The permission request that the system's dialog shows: the activity that asked, and its request. */
    private Object[] asked;

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        server = StubServer.start(0);
        for (String kv : System.getProperty("server.config", "").split(",")) {
            if (kv.contains("=")) server.setConfig(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        app = RuntimeEnvironment.getApplication();
        outDir = new File(System.getProperty("start.out", "target/start"));
        outDir.mkdirs();
        // the system starts the manifest's content providers before the first activity
        for (ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider((Class<? extends ContentProvider>) Class.forName(p.name)).create(p);
        }
        Robolectric.buildContentProvider(Gallery.class).create(MediaStore.AUTHORITY);
        // the host shows each toast; the app may show one toast again with another text
        Field shownToasts = ShadowApplication.class.getDeclaredField("shownToasts");
        shownToasts.setAccessible(true);
        shownToasts.set(shadowOf(app), new ArrayList<Toast>() {
            @Override
            public boolean add(Toast toast) {
                try {
                    Field text = ShadowToast.class.getDeclaredField("text");
                    text.setAccessible(true);
                    Object said = text.get(shadowOf(toast));
                    if (said != null) toasts.add(said.toString());
                    else if (toast.getView() != null) texts(toast.getView(), false, toasts);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                return super.add(toast);
            }
        });
        // the device's microphone, and its decoder
        TestServer.microphone();
        ShadowMediaPlayer.setMediaInfoProvider(this::decode);

        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        String launcher = launchers.get(0).activityInfo.name;
        open(main.setClassName(app, launcher));
        show("start");

        String steps = System.getProperty("steps", "");
        for (String s : steps.split(";")) {
            s = s.trim();
            if (s.isEmpty()) continue;
            if (s.startsWith("click:")) click(s.substring(6), false);
            else if (s.startsWith("longclick:")) click(s.substring(10), true);
            else if (s.startsWith("hold:")) hold(s.substring(5));
            else if (s.startsWith("swipe:")) finger(find(s.substring(6)), 0.9f, 0.1f);
            else if (s.startsWith("key:")) key(KeyEvent.keyCodeFromString("KEYCODE_" + s.substring(4)));
            else if (s.startsWith("type:")) type(s.substring(5));
            else if (s.startsWith("code:")) code(s.substring(5));
            else if (s.equals("allow") || s.equals("deny")) permissions(s.equals("allow"));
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
            Map<Intent, Integer> requestCodes = new IdentityHashMap<>();
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                changed = true;
                ShadowActivity.IntentForResult forResult;
                while ((forResult = shadowOf(stack.peek().get()).getNextStartedActivityForResult()) != null) {
                    requestCodes.put(forResult.intent, forResult.requestCode);
                }
                // the activity on top started it (an activity may start another as it is created)
                ActivityController<? extends Activity> caller = stack.peek();
                boolean wantsResult = requestCodes.getOrDefault(next, -1) >= 0;
                Intent target = next;
                if (next.getComponent() == null) {
                    List<ResolveInfo> r = app.getPackageManager().queryIntentActivities(next, 0);
                    if (r.isEmpty() || !app.getPackageName().equals(r.get(0).activityInfo.packageName)) {
                        outside(next, wantsResult ? caller : null);
                        continue;
                    }
                    target = new Intent(next).setClassName(app, r.get(0).activityInfo.name);
                }
                if (!target.getComponent().getPackageName().equals(app.getPackageName())) {
                    outside(next, wantsResult ? caller : null);
                    continue;
                }
                open(target);
                if (wantsResult) startedBy.put(stack.peek(), new Object[]{caller, next});
            }
            boolean closed = false;
            while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                changed = closed = true;
                ActivityController<? extends Activity> done = stack.pop();
                done.pause().stop().destroy();
                Object[] from = startedBy.remove(done);
                if (from != null && stack.contains(from[0])) {
                    // the system hands the finished activity's result to the one that started it for a result
                    shadowOf(((ActivityController<?>) from[0]).get()).receiveResult((Intent) from[1],
                            shadowOf(done.get()).getResultCode(), shadowOf(done.get()).getResultIntent());
                }
            }
            // the activity now on top is resumed; those closing under it are not
            if (closed && !stack.isEmpty()) stack.peek().restart().resume();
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
        List<View> roots = stack.isEmpty() ? new ArrayList<>() : roots();
        List<String> texts = new ArrayList<>();
        for (View root : roots) texts(root, true, texts);
        for (String t : texts) System.out.println("  | " + t);
        for (String t : toasts) System.out.println("  | [toast] " + t);
        toasts.clear();
        if (asked != null) {
            System.out.println("[host] the app asks for " + Arrays.toString(((Intent) asked[1]).getStringArrayExtra(PERMISSION_NAMES)) + ": allow or deny");
        }
        if (stack.isEmpty()) return;
        View decor = stack.peek().get().getWindow().getDecorView();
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

    /** The visible texts; a toast's own view is not in a window, so only its views' visibility counts. */
    private static void texts(View v, boolean inWindow, List<String> into) {
        if (inWindow ? !v.isShown() : v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t == null || t.length() == 0) t = v instanceof EditText ? ((EditText) v).getHint() : null;
            if (t != null && t.toString().trim().length() > 0) into.add(t.toString().trim().replace('\n', ' '));
        }
        if (v instanceof WebView) into.add("[web] " + shadowOf((WebView) v).getLastLoadedUrl());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), inWindow, into);
        }
    }

    /** The visible view by id name, else the view whose visible text is the name, topmost window first. */
    private View find(String name) throws Exception {
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = id != 0 ? visible(roots.get(i), view -> view.getId() == id) : null;
            if (v == null) v = visible(roots.get(i), view -> view instanceof TextView
                    && name.equals(String.valueOf(((TextView) view).getText()).trim()));
            if (v != null) return v;
        }
        throw new IllegalArgumentException("no visible view " + name);
    }

    private static View visible(View v, Predicate<View> match) {
        if (!v.isShown()) return null;
        if (match.test(v)) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View found = visible(g.getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * A tap, or a long press, goes to the view that takes it: the named view or the one that holds it. Where none
     * takes a click, a finger taps the named view's centre: the touch goes through its window to what is shown there.
     */
    private void click(String name, boolean longPress) throws Exception {
        View named = find(name);
        View v = named;
        // a list's row is clicked through its list, as a tap does
        while (!(longPress ? v.isLongClickable() : v.isClickable()) && v.getParent() instanceof View) {
            View parent = (View) v.getParent();
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(v);
                if (!longPress) list.performItemClick(v, position, list.getItemIdAtPosition(position));
                else if (list.getOnItemLongClickListener() != null) {
                    list.getOnItemLongClickListener().onItemLongClick(list, v, position, list.getItemIdAtPosition(position));
                }
                return;
            }
            v = parent;
        }
        if (longPress) v.performLongClick();
        else if (v.isClickable()) v.performClick();
        else finger(named, 0.5f, 0.5f);
    }

    /**
     * A finger on the view's window, on the view's middle line: down at fromX (a share of the view's width), along to
     * toX, up. The window hands the touch to what is shown there.
     */
    private static void finger(View v, float fromX, float toX) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float y = at[1] + v.getHeight() / 2f;
        View window = v.getRootView();
        long t = SystemClock.uptimeMillis();
        int moves = fromX == toX ? 0 : 10;
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + v.getWidth() * fromX, y, 0));
        for (int i = 1; i <= moves; i++) {
            float x = at[0] + v.getWidth() * (fromX + (toX - fromX) * i / moves);
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + 20L * i, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 20L * (moves + 1), MotionEvent.ACTION_UP, at[0] + v.getWidth() * toX, y, 0));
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
        typed.add(arg.substring(eq + 1));
    }

    /** The SMS inbox: types into the view the code that the server last sent to a number typed. */
    private void code(String name) throws Exception {
        for (int i = typed.size() - 1; i >= 0; i--) {
            String sent = server.smsCodes.get(typed.get(i));
            if (sent != null) {
                type(name + "=" + sent);
                return;
            }
        }
        throw new IllegalStateException("no SMS code came to a number typed");
    }

    /** The system's permission dialog: allows or denies what the app asked for, and answers as the system does. */
    private void permissions(boolean allow) {
        if (asked == null) throw new IllegalStateException("no permission asked for");
        Intent request = (Intent) asked[1];
        String[] names = request.getStringArrayExtra(PERMISSION_NAMES);
        int[] results = new int[names.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) shadowOf(app).grantPermissions(names);
        shadowOf(((ActivityController<?>) asked[0]).get()).receiveResult(request, Activity.RESULT_OK,
                new Intent().putExtra(PERMISSION_NAMES, names).putExtra(PERMISSION_RESULTS, results));
        asked = null;
    }

    /**
     * An activity outside the app. The gallery answers a pick with its newest picture, and a crop by writing the
     * picture, scaled to the size asked for, where the app asked; others are only reported.
     */
    private void outside(Intent intent, ActivityController<? extends Activity> caller) throws Exception {
        // the system's permission dialog, answered by the allow and deny steps
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            asked = new Object[]{caller, intent};
            return;
        }
        System.out.println("[host] opens outside the app: " + intent);
        if (caller == null) return;
        Intent answer;
        if (Intent.ACTION_PICK.equals(intent.getAction()) || Intent.ACTION_GET_CONTENT.equals(intent.getAction())) {
            answer = new Intent().setData(Gallery.uri(0));
        } else if ("com.android.camera.action.CROP".equals(intent.getAction())) {
            Bitmap picture;
            try (InputStream in = app.getContentResolver().openInputStream(intent.getData())) {
                picture = BitmapFactory.decodeStream(in);
            }
            Uri output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
                Bitmap.createScaledBitmap(picture, intent.getIntExtra("outputX", picture.getWidth()),
                        intent.getIntExtra("outputY", picture.getHeight()), true).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            answer = new Intent();
        } else {
            return;
        }
        System.out.println("[host] the gallery answers: " + (answer.getData() != null ? "picked " + answer.getData() : "cropped"));
        shadowOf(caller.get()).receiveResult(intent, Activity.RESULT_OK, answer);
    }

    /**
     * The device's media store: two pictures of the host's own making, kept where the camera keeps them. Queries
     * answer every picture with the columns asked for; a picture's uri opens its file.
     */
    public static class Gallery extends ContentProvider {
        private static final List<File> pictures = new ArrayList<>();

        static Uri uri(int index) {
            return Uri.parse("content://media/external/images/media/" + (index + 1));
        }

        @Override
        public boolean onCreate() {
            File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
            camera.mkdirs();
            pictures.clear();
            int[][] colours = {{0xFF3F7FBF, 0xFFFFD54F}, {0xFF4CAF50, 0xFFE04B4B}};
            for (int i = 0; i < colours.length; i++) {
                // a photo-sized picture in stripes of two colours, a file as large as a photo
                int[] pixels = new int[1080 * 1440];
                for (int p = 0; p < pixels.length; p++) pixels[p] = colours[i][(p % 1080 + p / 1080) / 24 % 2];
                Bitmap bitmap = Bitmap.createBitmap(pixels, 1080, 1440, Bitmap.Config.ARGB_8888);
                File file = new File(camera, "IMG_" + (i + 1) + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                pictures.add(file);
            }
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
            String limit = args == null ? null : args.getString(ContentResolver.QUERY_ARG_SQL_LIMIT);
            return query(uri, projection, null, null, limit == null ? null : "limit " + limit);
        }

        /** The pictures (the one that the uri names), a page of them where asked ("limit N offset M"). */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            Matcher page = Pattern.compile("limit (\\d+)(?: offset (\\d+))?").matcher(String.valueOf(sortOrder).toLowerCase(Locale.ROOT));
            int limit = pictures.size(), offset = 0;
            if (page.find()) {
                limit = Integer.parseInt(page.group(1));
                if (page.group(2) != null) offset = Integer.parseInt(page.group(2));
            }
            String[] columns = projection != null ? projection : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA};
            MatrixCursor cursor = new MatrixCursor(columns);
            // no thumbnails are kept: a viewer reads the picture itself
            if (uri.getPath().contains("thumbnails")) return cursor;
            String last = uri.getLastPathSegment();
            for (int i = offset; i < Math.min(pictures.size(), offset + limit); i++) {
                if (last != null && last.matches("\\d+") && Integer.parseInt(last) != i + 1) continue;
                File file = pictures.get(i);
                Object[] row = new Object[columns.length];
                for (int c = 0; c < columns.length; c++) {
                    switch (columns[c]) {
                        case "_id": row[c] = i + 1; break;
                        case "_data": row[c] = file.getPath(); break;
                        case "_display_name": row[c] = file.getName(); break;
                        case "mime_type": row[c] = "image/jpeg"; break;
                        case "media_type": row[c] = MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE; break;
                        case "width": row[c] = 1080; break;
                        case "height": row[c] = 1440; break;
                        case "_size": row[c] = file.length(); break;
                        case "bucket_id": row[c] = 1; break;
                        case "bucket_display_name": row[c] = "Camera"; break;
                        case "count": row[c] = pictures.size(); break;
                        case "date_added": case "date_modified": row[c] = file.lastModified() / 1000 - i; break;
                        default: row[c] = columns[c].equals("duration") || columns[c].equals("orientation") ? 0 : null;
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(pictures.get(Integer.parseInt(uri.getLastPathSegment()) - 1), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * The device's decoder: the length of the audio at the source (a URL, a file, a content or resource uri), read
     * from the audio itself. A source that it can't read fails as setDataSource does on a device.
     */
    private ShadowMediaPlayer.MediaInfo decode(DataSource source) {
        try {
            Field path = DataSource.class.getDeclaredField("dataSource");
            path.setAccessible(true);
            String s = (String) path.get(source);
            Uri uri = Uri.parse(s);
            InputStream in = uri.getScheme() == null ? new FileInputStream(s)
                    : uri.getScheme().startsWith("http") ? new URL(s).openStream() : app.getContentResolver().openInputStream(uri);
            try (AudioInputStream audio = AudioSystem.getAudioInputStream(new BufferedInputStream(in))) {
                return new ShadowMediaPlayer.MediaInfo((int) (audio.getFrameLength() * 1000 / audio.getFormat().getFrameRate()), 0);
            }
        } catch (Exception e) {
            throw StartApp.<RuntimeException>fail(new IOException("setDataSource failed.", e));
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T fail(Throwable e) throws T {
        throw (T) e;
    }

    /** A key pressed on the focused view of the topmost window. */
    private void key(int code) throws Exception {
        List<View> roots = roots();
        View top = roots.get(roots.size() - 1);
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
    }
}
