/*
 * The app's trade-code protocol (stand-in server, see StandIn). The app posts a PublicMessageBean
 * {tradeCode, token, data: "<json>", version} to /app/trade and reads
 * {"status":"ok"|"error","errCode","errMessage","data":{...}}. Each part of the app has its own
 * section below: a method that answers its codes (null = not its code) from the state.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.UUID;

final class TradeCodes {

    static boolean serve(HttpExchange ex, State st) throws IOException {
        if (!ex.getRequestURI().getPath().equals("/app/trade")) {
            return false;
        }
        JsonObject envelope = new JsonParser().parse(StandIn.text(ex)).getAsJsonObject();
        String code = envelope.get("tradeCode").getAsString();
        String data = envelope.has("data") ? envelope.get("data").getAsString() : "";
        JsonObject req = data.trim().isEmpty() ? new JsonObject() : new JsonParser().parse(data).getAsJsonObject();
        JsonObject user = st.userByToken(envelope.has("token") ? envelope.get("token").getAsString() : "");
        JsonObject reply = answer(code, req, user, st);
        if (reply == null) {
            reply = error("9999", "未知的交易码 " + code);
        }
        StandIn.reply(ex, 200, "application/json; charset=utf-8", reply.toString());
        return true;
    }

    static JsonObject answer(String code, JsonObject req, JsonObject user, State st) {
        JsonObject r = core(code, req, user, st);
        if (r == null) r = shell(code, req, user, st);
        if (r == null) r = approvals(code, req, user, st);
        if (r == null) r = attendance(code, req, user, st);
        if (r == null) r = files(code, req, user, st);
        if (r == null) r = pay(code, req, user, st);
        return r;
    }

    // ---- replies and helpers ------------------------------------------------------------------

    static JsonObject ok(JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("status", "ok");
        r.addProperty("errCode", "");
        r.addProperty("errMessage", "");
        r.add("data", data == null ? new JsonObject() : data);
        return r;
    }

    static JsonObject error(String errCode, String errMessage) {
        JsonObject r = new JsonObject();
        r.addProperty("status", "error");
        r.addProperty("errCode", errCode);
        r.addProperty("errMessage", errMessage);
        return r;
    }

    /** The reply to a code that needs a signed-in user and got none. */
    static JsonObject notSignedIn() {
        return error("1002", "登录已失效，请重新登录");
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static int num(JsonObject o, String key, int def) {
        try {
            return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : def;
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** One page of a list: {listName: [...], pageNo, pageTotal}. */
    static JsonObject page(JsonArray all, String listName, JsonObject req) {
        int pageNo = Math.max(1, num(req, "pageNo", 1));
        int pageSize = Math.max(1, num(req, "pageSize", 10));
        JsonArray rows = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(all.size(), pageNo * pageSize); i++) {
            rows.add(all.get(i));
        }
        JsonObject data = new JsonObject();
        data.add(listName, rows);
        data.addProperty("pageNo", pageNo);
        data.addProperty("pageTotal", Math.max(1, (all.size() + pageSize - 1) / pageSize));
        return data;
    }

    static JsonObject copy(JsonObject o) {
        return new Gson().fromJson(o, JsonObject.class);
    }

    // ---- core: sign-in (lead) -----------------------------------------------------------------

    static JsonObject core(String code, JsonObject req, JsonObject user, State st) {
        switch (code) {
            case "2005": {   // login {phoneNum, password (md5)}
                JsonObject u = st.find("core", "users", "phoneNum", str(req, "phoneNum"));
                if (u == null || !md5(str(u, "password")).equals(str(req, "password"))) {
                    return error("1001", "手机号或密码错误");
                }
                u.addProperty("token", UUID.randomUUID().toString());
                return ok(userData(u, st));
            }
            case "2001": {   // token login {token}
                JsonObject u = st.userByToken(str(req, "token"));
                if (u == null) {
                    return notSignedIn();
                }
                JsonObject d = userData(u, st);
                d.addProperty("mobile", str(u, "phoneNum"));
                return ok(d);
            }
            default:
                return null;
        }
    }

    /** The user as the app's DataBean reads it (no password). */
    static JsonObject userData(JsonObject u, State st) {
        JsonObject d = copy(u);
        d.remove("password");
        JsonObject school = u.has("campusId") && !u.get("campusId").isJsonNull()
                ? st.find("core", "schools", "id", u.get("campusId").getAsLong()) : null;
        d.addProperty("schName", school == null ? "" : str(school, "name"));
        return d;
    }

    // ---- shell (issue 3) ----------------------------------------------------------------------

    static JsonObject shell(String code, JsonObject req, JsonObject user, State st) {
        return null;
    }

    // ---- approvals (issue 4) ------------------------------------------------------------------

    static JsonObject approvals(String code, JsonObject req, JsonObject user, State st) {
        return null;
    }

    // ---- attendance, daily reports, routing inspection (issue 5) ------------------------------

    static JsonObject attendance(String code, JsonObject req, JsonObject user, State st) {
        return null;
    }

    // ---- files, friend circle, salary, contacts and chat (issues 6, 7) ------------------------

    static JsonObject files(String code, JsonObject req, JsonObject user, State st) {
        return null;
    }

    // ---- school fees and pay password (issue 8) -----------------------------------------------

    static JsonObject pay(String code, JsonObject req, JsonObject user, State st) {
        return null;
    }
}
