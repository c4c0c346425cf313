/*
 * The stand-in server's state (see StandIn): a JSON tree loaded from seed.json, one top-level
 * object per part of the app, changed by the requests it answers, plus uploaded files.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class State {
    private JsonObject db;
    private long nextId;
    /** Uploaded files by path ("files/<id>/<name>"). */
    final Map<String, byte[]> files = new HashMap<>();

    State() {
        reset();
    }

    /** Back to the seed. */
    public synchronized void reset() {
        try (Reader in = new InputStreamReader(State.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            db = new JsonParser().parse(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("seed.json", e);
        }
        files.clear();
        nextId = 10000;
    }

    /** The object of one part ("core", "shell", "approvals", ...). */
    public JsonObject part(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonObject());
        }
        return db.getAsJsonObject(name);
    }

    /** A list inside a part, created empty when missing. */
    public JsonArray list(String part, String name) {
        JsonObject p = part(part);
        if (!p.has(name)) {
            p.add(name, new JsonArray());
        }
        return p.getAsJsonArray(name);
    }

    /** The first object of a list whose field equals value (compared as text), or null. */
    public JsonObject find(String part, String list, String field, Object value) {
        for (JsonElement e : list(part, list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(String.valueOf(value))) {
                return o;
            }
        }
        return null;
    }

    /** A fresh id, unique in this run. */
    public long newId() {
        return nextId++;
    }

    /** The user with this token, or null. */
    public JsonObject userByToken(String token) {
        return token == null || token.isEmpty() ? null : find("core", "users", "token", token);
    }

    public JsonObject user(long id) {
        return find("core", "users", "id", id);
    }
}
