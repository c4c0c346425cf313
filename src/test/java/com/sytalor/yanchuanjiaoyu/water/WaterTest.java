package com.sytalor.yanchuanjiaoyu.water;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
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

    static void on(Hands h, Class<? extends Activity> screen) {
        assertEquals(h.screen(), screen, h.top().getClass());
    }

    /** The SMS code the server sent to the phone (type 1 register, 2 login, 3 password). */
    static String code(String phone, int type) {
        for (JsonElement e : server.state.list("water", "codes")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("phone").getAsString().equals(phone) && c.get("type").getAsInt() == type) {
                return c.get("code").getAsString();
            }
        }
        throw new AssertionError("no code sent to " + phone);
    }

    static JsonObject water(String list, String field, Object value) {
        return server.state.find("water", list, field, value);
    }
}
