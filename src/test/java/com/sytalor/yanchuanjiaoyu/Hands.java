package com.sytalor.yanchuanjiaoyu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sytalor.yanchuanjiaoyu.activity.login.StartActivity;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.service.PushService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.StandIn;

/**
 * The user's hands under Robolectric, for the tests and the start command: it launches the app as
 * the launcher does, keeps the stack of screens the app starts and finishes (passing results
 * back), and clicks, types, picks list rows and presses back. After each action it waits until the
 * main looper and the stand-in server are quiet. Views are named by their resource entry names.
 */
public final class Hands {
    /** Every screen any Hands started in this test, so that closeAll() can end them. */
    private static final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private final List<Intent> requestIntents = new ArrayList<>();
    private int toastsSeen;
    /** The screen whose request for a result went outside the app, and that request. */
    private Activity outside;
    private Intent outsideRequest;

    private Hands() {
    }

    /** Grants what the manifest asks (as a user tapping "allow") and starts the launcher screen. */
    public static Hands launch() {
        Hands h = new Hands();
        h.toastsSeen = ShadowToast.shownToastCount();
        h.grantAll();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), StartActivity.class);
        h.push(intent, -1);
        h.settle();
        return h;
    }

    /** Launches and signs in through the login screen with a seeded user's phone and password. */
    public static Hands signIn(String phone, String password) {
        Hands h = launch();
        return h.type("et_login_phone", phone).type("et_login_password", password).click("tv_login");
    }

    /** The seeded teacher, signed in (TabActivity on top). */
    public static Hands asTeacher() {
        return signIn("13800000001", "123456");
    }

    /** The seeded parent, signed in (the water SDK's home on top). */
    public static Hands asParent() {
        return signIn("13800000002", "123456");
    }

    /** Starts a screen as the app would, with the extras the app passes. */
    public Hands open(Class<? extends Activity> screen, Intent extras) {
        Intent intent = extras == null ? new Intent() : new Intent(extras);
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause().stop();
        }
        push(intent, -1);
        settle();
        return this;
    }

    // ---- actions -----------------------------------------------------------------------------

    public Hands click(String idOrText) {
        tick();
        View v = find(idOrText);
        if (v == null) {
            throw new AssertionError("nothing to click named " + idOrText + "\n" + screen());
        }
        // A finger on a label lands on the row or button that holds it.
        while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)
                && !(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        if (!v.isEnabled()) {
            throw new AssertionError(idOrText + " is disabled");
        }
        if (!v.isClickable() && v.getParent() instanceof AdapterView) {
            // a cell of a list or grid: the list's item click, as a tap on it
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int position = list.getPositionForView(v);
            list.performItemClick(v, position, list.getItemIdAtPosition(position));
        } else {
            v.performClick();
        }
        settle();
        return this;
    }

    /** Types into a text field; on a picker wheel (numberpicker_input) it turns the wheel to the option shown as text. */
    public Hands type(String id, String text) {
        tick();
        View v = find(id);
        if (!(v instanceof TextView)) {
            throw new AssertionError("no text field " + id + "\n" + screen());
        }
        if (v.getParent() instanceof NumberPicker) {
            NumberPicker wheel = (NumberPicker) v.getParent();
            String[] shown = wheel.getDisplayedValues();
            int value = wheel.getMinValue();
            while (value <= wheel.getMaxValue()
                    && !text.equals(shown != null ? shown[value - wheel.getMinValue()] : String.valueOf(value))) {
                value++;
            }
            if (value > wheel.getMaxValue()) {
                throw new AssertionError("no option " + text + " on " + id);
            }
            wheel.setValue(value);
        } else {
            ((TextView) v).setText(text);
        }
        settle();
        return this;
    }

    /** The keyboard's action key (Go, Search, ...) on a text field, as its layout's imeOptions name it. */
    public Hands enter(String id) {
        tick();
        View v = find(id);
        if (!(v instanceof TextView)) {
            throw new AssertionError("no text field " + id + "\n" + screen());
        }
        int action = ((TextView) v).getImeOptions() & EditorInfo.IME_MASK_ACTION;
        ((TextView) v).onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
        settle();
        return this;
    }

    /** Answers the last request that went outside the app (a gallery or file picker) with this file. */
    public Hands pick(String path) {
        tick();
        if (outside == null || outside.isFinishing()) {
            throw new AssertionError("nothing outside the app waits for a file");
        }
        shadowOf(outside).receiveResult(outsideRequest, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(path))));
        outside = null;
        settle();
        return this;
    }

    /**
     * Calls "name.method arg..." of the page's JavaScript interface (web view id), as the page's script
     * would: the method of that name with as many parameters, the arguments converted to their types.
     */
    public Hands js(String id, String call) {
        tick();
        String[] words = call.trim().split("\\s+");
        int dot = words[0].indexOf('.');
        View page = find(id);
        if (!(page instanceof WebView)) {
            throw new AssertionError("no web view " + id + "\n" + screen());
        }
        Object bridge = shadowOf((WebView) page).getJavascriptInterface(words[0].substring(0, dot));
        if (bridge == null) {
            throw new AssertionError("no bridge " + words[0].substring(0, dot) + " on " + id);
        }
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(words[0].substring(dot + 1)) && m.getParameterCount() == words.length - 1) {
                Object[] args = new Object[words.length - 1];
                for (int i = 0; i < args.length; i++) {
                    Class<?> type = m.getParameterTypes()[i];
                    String w = words[i + 1];
                    args[i] = type == int.class ? Integer.valueOf(w) : type == long.class ? Long.valueOf(w)
                            : type == double.class ? Double.valueOf(w) : type == boolean.class ? Boolean.valueOf(w) : w;
                }
                try {
                    m.setAccessible(true);
                    m.invoke(bridge, args);
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(call + ": " + e);
                }
                settle();
                return this;
            }
        }
        throw new AssertionError("no bridge method " + call);
    }

    /** Taps row position of a list (ListView, GridView, ExpandableListView or RecyclerView). */
    public Hands item(String id, int position) {
        tick();
        View v = find(id);
        if (v instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v;
            View row = list.getChildAt(position - list.getFirstVisiblePosition());
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
        } else if (v instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) v;
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            if (holder == null) {
                list.scrollToPosition(position);
                settle();
                holder = list.findViewHolderForAdapterPosition(position);
            }
            if (holder == null) {
                throw new AssertionError("no row " + position + " in " + id + "\n" + screen());
            }
            holder.itemView.performClick();
        } else {
            throw new AssertionError("no list " + id + "\n" + screen());
        }
        settle();
        return this;
    }

    /** Back: closes a dialog if one shows, else the screen's own back handling. */
    public Hands back() {
        tick();
        Dialog dialog = dialog();
        if (dialog != null) {
            dialog.cancel();
        } else if (!stack.isEmpty()) {
            top().onBackPressed();
        }
        settle();
        return this;
    }

    /**
     * Sets what a stand-in device reports (system property standin.&lt;name&gt;, e.g. location, scan);
     * "wifi" makes Android's own Wi-Fi state report that network (SSID) as connected.
     */
    public Hands set(String name, String value) {
        if (name.equals("wifi")) {
            Context app = RuntimeEnvironment.getApplication();
            NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
            ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
            shadowOf(cm).setActiveNetworkInfo(wifi);
            WifiInfo info = ShadowWifiInfo.newInstance();
            shadowOf(info).setSSID("\"" + value + "\"");
            shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        } else {
            System.setProperty("standin." + name, value);
        }
        return this;
    }

    /**
     * A finger's pull on a pull-to-refresh list (the list with that id or the layout around it):
     * down at its top refreshes; up first scrolls the list to its end, then pulls (load more).
     */
    public Hands pull(String id, boolean down) {
        tick();
        View v = find(id);
        if (v == null) {
            throw new AssertionError("nothing to pull named " + id + "\n" + screen());
        }
        View list = down ? null : scrollable(v);
        for (int i = 0; list != null && list.canScrollVertically(1) && i < 100; i++) {
            if (list instanceof AbsListView) {
                ((AbsListView) list).scrollListBy(list.getHeight());
            } else {
                list.scrollBy(0, list.getHeight());
            }
        }
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        float dy = (down ? 1 : -1) * Math.max(v.getHeight() / 3f, 4 * ViewConfiguration.get(v.getContext()).getScaledTouchSlop());
        View window = v.getRootView();
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] moved = {0, dy / 2, dy, dy};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + 20 * i, actions[i], x, y + moved[i], 0);
            window.dispatchTouchEvent(e);
            e.recycle();
        }
        settle();
        return this;
    }

    /** The list or scroll view itself, or the first inside it. */
    private static View scrollable(View v) {
        if (v instanceof AbsListView || v instanceof RecyclerView || v instanceof ScrollView) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = scrollable(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Delivers a push as the push service would: kind message, notification or opened; extras as JSON. */
    public Hands push(String kind, String extras) {
        String action = kind.equals("message") ? JPushInterface.ACTION_MESSAGE_RECEIVED
                : kind.equals("opened") ? JPushInterface.ACTION_NOTIFICATION_OPENED : JPushInterface.ACTION_NOTIFICATION_RECEIVED;
        PushService.deliver(RuntimeEnvironment.getApplication(), action, "通知", "", extras);
        settle();
        return this;
    }

    /** Lets time pass on the main looper (timers, polling, countdowns). */
    public Hands await(int seconds) {
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            settle();
        }
        return this;
    }

    /** The system recreates the screen of this class (a configuration change, or a return to an ended process), with its saved state. */
    public Hands recreate(Class<? extends Activity> screen) {
        tick();
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get().getClass() == screen) {
                c.recreate();
            }
        }
        settle();
        return this;
    }

    /** A person's actions are seconds apart: the clock moves on by a second before each. */
    private void tick() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    // ---- what shows ----------------------------------------------------------------------------

    /** The foreground screen, or null when the app has closed. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The dialog on top, if one shows. */
    public Dialog dialog() {
        List<Dialog> shown = new ArrayList<>(ShadowDialog.getShownDialogs());
        Collections.reverse(shown);
        for (Dialog d : shown) {
            if (d.isShowing()) {
                return d;
            }
        }
        return null;
    }

    /** Text of the latest toast, or null. */
    public String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A view of the foreground screen (dialogs first) by id name, or null. */
    @SuppressWarnings("unchecked")
    public <T extends View> T view(String id) {
        return (T) find(id);
    }

    /** The foreground screen, its visible texts with their ids, new toasts and any dialog. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        Activity top = top();
        out.append("== ").append(top == null ? "(app closed)" : top.getClass().getName()).append('\n');
        if (top != null) {
            dump(top.getWindow().getDecorView(), "", out);
        }
        Dialog dialog = dialog();
        if (dialog != null && dialog.getWindow() != null) {
            out.append("-- dialog\n");
            dump(dialog.getWindow().getDecorView(), "", out);
        }
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing() && popup.getContentView() != null) {
            out.append("-- popup\n");
            dump(popup.getContentView(), "", out);
        }
        if (ShadowToast.shownToastCount() > toastsSeen) {
            out.append("-- toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        toastsSeen = ShadowToast.shownToastCount();
        return out.toString();
    }

    private void dump(View v, String prefix, StringBuilder out) {
        if (!v.isShown()) {
            return;
        }
        String name = idName(v);
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            CharSequence text = t.getText();
            if (text.length() > 0 || v instanceof EditText || name != null) {
                out.append("  ").append(prefix).append(name == null ? "-" : name).append(": \"").append(text).append('"');
                if (v instanceof EditText && text.length() == 0 && t.getHint() != null) {
                    out.append(" (").append(t.getHint()).append(')');
                }
                out.append('\n');
            }
        } else if (v instanceof NumberPicker && ((NumberPicker) v).getDisplayedValues() != null) {
            NumberPicker wheel = (NumberPicker) v;
            out.append("  ").append(prefix).append("wheel: ").append(String.join(" | ", wheel.getDisplayedValues()))
                    .append(" (on ").append(wheel.getDisplayedValues()[wheel.getValue() - wheel.getMinValue()]).append(")\n");
        } else if (v instanceof WebView) {
            out.append("  ").append(prefix).append(name).append(" [page ").append(shadowOf((WebView) v).getLastLoadedUrl()).append("]\n");
        } else if (v instanceof ImageView && name != null && v.isClickable()) {
            out.append("  ").append(prefix).append(name).append(" [image]\n");
        } else if (v instanceof ViewGroup && name != null && v.isClickable()
                && !(v instanceof AdapterView) && !(v instanceof RecyclerView)) {
            out.append("  ").append(prefix).append(name).append(" [tap]\n");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View child = g.getChildAt(i);
                String p = prefix;
                if (g instanceof AdapterView) {   // a list without a resource id shows its own id (e.g. a month's grid)
                    p = prefix + (name != null ? name : String.valueOf(g.getId())) + "[" + ((AdapterView<?>) g).getPositionForView(child) + "] ";
                } else if (g instanceof RecyclerView) {
                    p = prefix + name + "[" + ((RecyclerView) g).getChildAdapterPosition(child) + "] ";
                }
                dump(child, p, out);
            }
        }
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID) {
            return null;
        }
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The view named by id or text; "name#N" is the Nth such view (several rows or fields share an id or text). */
    private View find(String idOrText) {
        String key = idOrText;
        int nth = 1;
        int hash = idOrText.lastIndexOf('#');
        if (hash > 0 && idOrText.substring(hash + 1).matches("\\d+")) {
            key = idOrText.substring(0, hash);
            nth = Integer.parseInt(idOrText.substring(hash + 1));
        }
        List<View> roots = new ArrayList<>();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing() && popup.getContentView() != null) {
            roots.add(popup.getContentView());
        }
        Dialog dialog = dialog();
        if (dialog != null && dialog.getWindow() != null) {
            roots.add(dialog.getWindow().getDecorView());
        }
        if (top() != null) {
            roots.add(top().getWindow().getDecorView());
        }
        for (boolean byId : new boolean[]{true, false}) {
            List<View> found = new ArrayList<>();
            for (View root : roots) {
                search(root, key, byId, found);
            }
            if (found.size() >= nth) {
                return found.get(nth - 1);
            }
        }
        return null;
    }

    /** Collects the shown views with this id name (byId) or this exact text, in screen order. */
    private static void search(View v, String key, boolean byId, List<View> found) {
        if (!v.isShown()) {
            return;
        }
        if (byId ? key.equals(idName(v))
                : v instanceof TextView && key.equals(((TextView) v).getText().toString())) {
            found.add(v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                search(g.getChildAt(i), key, byId, found);
            }
        }
    }

    // ---- the stack of screens ------------------------------------------------------------------

    private void grantAll() {
        try {
            PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                    .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(info.requestedPermissions);
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void push(Intent intent, int requestCode) {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) classOf(intent);
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
        stack.add(c);
        started.add(c);
        requestCodes.add(requestCode);
        requestIntents.add(intent);
        c.setup();
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the screens the app asked for and closes the finished ones, passing results back. */
    private boolean moveStack() {
        boolean moved = false;
        org.robolectric.shadows.ShadowApplication si = shadowOf(RuntimeEnvironment.getApplication());
        List<ShadowActivity.IntentForResult> started = new ArrayList<>();
        ShadowActivity.IntentForResult next;
        while ((next = si.getNextStartedActivityForResult()) != null) {
            started.add(next);
        }
        si.clearNextStartedActivities();
        Collections.reverse(started);
        for (ShadowActivity.IntentForResult r : started) {
            moved = true;
            startScreen(r.intent, r.requestCode);
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (a.isFinishing() || a.isDestroyed()) {
                moved = true;
                closeScreen(i);
            }
        }
        return moved;
    }

    private void startScreen(Intent intent, int requestCode) {
        Intent explicit = intent;
        if (intent.getComponent() == null) {
            ResolveInfo ri = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (ri == null || ri.activityInfo == null
                    || !ri.activityInfo.packageName.equals(RuntimeEnvironment.getApplication().getPackageName())) {
                System.out.println("(outside the app: " + intent + (requestCode >= 0 ? "; answer it with pick FILE)" : ")"));
                if (requestCode >= 0) {
                    outside = top();
                    outsideRequest = intent;
                }
                return;
            }
            explicit = new Intent(intent).setComponent(new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name));
        }
        String name = explicit.getComponent().getClassName();
        int flags = intent.getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                stack.get(i).get().finish();
            }
        }
        int existing = -1;
        for (int i = 0; i < stack.size(); i++) {
            if (stack.get(i).get().getClass().getName().equals(name) && !stack.get(i).get().isFinishing()) {
                existing = i;
            }
        }
        int launchMode = ActivityInfo.LAUNCH_MULTIPLE;
        try {
            launchMode = RuntimeEnvironment.getApplication().getPackageManager()
                    .getActivityInfo(explicit.getComponent(), 0).launchMode;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        boolean reuse = existing >= 0 && (launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
                || launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE
                || ((launchMode == ActivityInfo.LAUNCH_SINGLE_TOP || (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0)
                && existing == stack.size() - 1));
        if (existing >= 0 && ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || reuse)) {
            for (int i = stack.size() - 1; i > existing; i--) {
                stack.get(i).get().finish();
                closeScreen(i);
            }
            if (reuse || (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
                ActivityController<? extends Activity> c = stack.get(existing);
                c.newIntent(explicit);
                if (!c.get().hasWindowFocus()) {
                    c.restart().resume();
                }
                return;
            }
            stack.get(existing).get().finish();
            closeScreen(existing);
        }
        if (!stack.isEmpty()) {
            Activity below = top();
            if (!below.isFinishing()) {
                stack.get(stack.size() - 1).pause().stop();
            }
        }
        push(explicit, requestCode);
    }

    private void closeScreen(int index) {
        ActivityController<? extends Activity> c = stack.remove(index);
        int requestCode = requestCodes.remove(index);
        Intent request = requestIntents.remove(index);
        Activity a = c.get();
        ShadowActivity shadow = shadowOf(a);
        if (!a.isDestroyed()) {
            c.pause().stop().destroy();
        }
        if (index == stack.size() && !stack.isEmpty()) {
            ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
            if (below.get().isFinishing()) {
                return;
            }
            below.restart();
            if (requestCode >= 0) {
                shadowOf(below.get()).receiveResult(request, shadow.getResultCode(), shadow.getResultIntent());
            }
            below.resume();
        }
    }

    /** Ends every screen still alive (as the system does when the app goes away), stopping their timers and threads. */
    public static void closeAll() {
        for (int i = started.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = started.get(i);
            if (!c.get().isDestroyed()) {
                try {
                    c.get().finish();
                    c.pause().stop().destroy();
                } catch (RuntimeException ignored) {
                    // a screen already stopped by the app itself
                }
            }
        }
        started.clear();
    }

    /** Whether a request is on its way: OkHttp names a thread after the URL it calls, Rx and AsyncTask threads run. */
    private static boolean networkBusy() {
        okhttp3.Dispatcher d = com.zhy.http.okhttp.OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        if (d.runningCallsCount() + d.queuedCallsCount() > 0) {
            return true;
        }
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            String name = t.getName();
            if (name.startsWith("OkHttp http") || ((name.startsWith("Rx") || name.startsWith("AsyncTask"))
                    && t.getState() == Thread.State.RUNNABLE)) {
                return true;
            }
        }
        return false;
    }

    /** Runs the main looper until it, the screen stack and the stand-in server are quiet (60 s at most). */
    public void settle() {
        StandIn server = StandIn.start();
        int quiet = 0;
        for (int round = 0; round < 1200 && quiet < 3; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean moved = moveStack();
            if (!moved && server.idle(150) && !networkBusy() && shadowOf(Looper.getMainLooper()).isIdle()) {
                quiet++;
            } else {
                quiet = 0;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
