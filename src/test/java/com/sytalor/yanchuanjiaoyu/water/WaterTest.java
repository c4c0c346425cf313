package com.sytalor.yanchuanjiaoyu.water;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sytalor.yanchuanjiaoyu.AppTest;
import com.sytalor.yanchuanjiaoyu.Hands;

/** The water SDK's tests: reading the screen and the stand-in server's "water" state. */
abstract class WaterTest extends AppTest {

    static String text(Hands h, String id) {
        TextView v = h.view(id);
        return v == null ? null : v.getText().toString();
    }

    /** The screen shows (waiting a little: a chain of SDK requests can pause between two calls longer than Hands waits). */
    static void on(Hands h, Class<? extends Activity> screen) {
        for (int i = 0; i < 15 && (h.top() == null || h.top().getClass() != screen); i++) {
            h.await(1);
        }
        assertEquals(h.screen(), screen, h.top().getClass());
    }

    /** The seeded parent on the water home. */
    static Hands parent() {
        Hands h = Hands.asParent();
        on(h, com.alreto.yc_water_sdk.ui.activity.Main.MainActivity.class);
        return h;
    }

    /** Waits (a little) until the screen shows all these texts; fails with the screen otherwise. */
    static void see(Hands h, String... texts) {
        String screen = h.screen();
        for (int i = 0; i < 15 && !all(screen, texts); i++) {
            h.await(1);
            screen = h.screen();
        }
        assertTrue(screen, all(screen, texts));
    }

    /** Waits (a little) until this is the latest toast. */
    static void toast(Hands h, String text) {
        for (int i = 0; i < 15 && !text.equals(h.toast()); i++) {
            h.await(1);
        }
        assertEquals(h.screen(), text, h.toast());
    }

    private static boolean all(String screen, String... texts) {
        for (String t : texts) {
            if (!screen.contains(t)) {
                return false;
            }
        }
        return true;
    }

    static boolean shown(Hands h, String id) {
        View v = h.view(id);
        return v != null && v.isShown();
    }

    /** The SMS code the server sent to the phone (type 1 register, 2 login, 3 password). */
    static String code(Hands h, String phone, int type) {
        for (int i = 0; i < 15; i++) {
            for (JsonElement e : server.state.list("water", "codes")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("phone").getAsString().equals(phone) && c.get("type").getAsInt() == type) {
                    return c.get("code").getAsString();
                }
            }
            h.await(1);
        }
        throw new AssertionError("no code sent to " + phone + "\n" + h.screen());
    }

    static JsonObject water(String list, String field, Object value) {
        return server.state.find("water", list, field, value);
    }
}
