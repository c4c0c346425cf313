/*
 * The device-management SDK's REST protocol (stand-in server, see StandIn): POST JSON bodies to its paths; replies carry the result bean as the body and the headers businessStatus (200-299 = success) and message (URL-encoded).
 * Paths: api/ums/resourceMenu/user/tree, api/ums/userMessage/{list/info,done} and api/water/device/<path>. The caller is the
 * water SDK's signed-in user (header platform-token); units, buildings, devices, fix records, abnormal-device messages and
 * daily consumption totals live in the state's "dm" part.
 */
package standin;

import static standin.WaterApi.fail;
import static standin.WaterApi.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import standin.StandIn.Answer;

import java.io.IOException;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

final class DeviceApi {
    private static final String DM = "dm";
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyyMM");

    static boolean serve(HttpExchange ex, State st) throws IOException {
        String path = ex.getRequestURI().getPath();
        String p;
        if (path.startsWith("/api/water/device/")) {
            p = path.substring("/api/water/device/".length());
        } else if (path.equals("/api/ums/resourceMenu/user/tree") || path.startsWith("/api/ums/userMessage/")) {
            p = path.substring("/api/ums/".length());
        } else {
            return false;
        }
        String text = StandIn.text(ex);
        JsonObject req = text.trim().isEmpty() ? new JsonObject() : new JsonParser().parse(text).getAsJsonObject();
        JsonObject caller = caller(st, ex.getRequestHeaders().getFirst("platform-token"));
        Answer a = caller == null ? fail(401, "登录已失效，请重新登录") : answer(p, req, caller, st);
        if (a == null) {
            return false;
        }
        StandIn.send(ex, a);
        return true;
    }

    private static Answer answer(String p, JsonObject req, JsonObject caller, State st) {
        switch (p) {
            case "resourceMenu/user/tree": return menu(req, st);
            case "device/index": return index(req, caller, st);
            case "organization/list": return units(req, st);
            case "organization/building/list": return buildings(req, caller, st);
            case "agent/list": return agents(st);
            case "device/info/code": return scan(req, st);
            case "device/add": return addDevice(req, st);
            case "device/info/id": return details(req, st);
            case "fixer/record/add": return addFix(req, caller, st);
            case "device/list": return devices(req, caller, st);
            case "device/send/list": return sendList(req, st);
            case "device/send": return send(req, st);
            case "userMessage/list/info": return messages(req, caller, st);
            case "userMessage/done": return done(req, st);
            case "device/today/count": return dailyCount(req, caller, st);
            case "device/trend": return trend(req, caller, st);
            default: return null;
        }
    }

    // ---- jobs ---------------------------------------------------------------------------------

    /** The menu of the caller, or of the unit whose proxy token is given. */
    private static Answer menu(JsonObject req, State st) {
        String proxy = str(req, "userProxyToken");
        // The proxy token only has to belong to some unit.
        if (!proxy.isEmpty() && st.find(DM, "organizations", "userProxyToken", proxy) == null) {
            return fail(403, "无权访问该单位");
        }
        JsonObject r = new JsonObject();
        // The same seeded menu list comes back for every caller and every proxy token.
        r.add("resourceMenuList", st.list(DM, "menu").deepCopy());
        return ok(r);
    }

    /** A unit's home: the given one, else the caller's own; number = its unhandled abnormal-device messages. */
    private static Answer index(JsonObject req, JsonObject caller, State st) {
        JsonObject org = st.find(DM, "organizations", "organizationId", orgOf(req, caller));
        if (org == null) {
            return fail(404, "未找到单位");
        }
        int unhandled = 0;
        for (JsonElement e : st.list(DM, "messages")) {
            JsonObject m = e.getAsJsonObject();
            if (same(m, "organizationId", org) && m.get("status").getAsInt() == 2) {
                unhandled++;
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("name", str(org, "organizationName"));
        r.addProperty("address", str(org, "address"));
        r.addProperty("url", str(org, "url"));
        r.addProperty("number", unhandled);
        r.add("agentId", org.get("agentId"));
        return ok(r);
    }

    /** Units by area code (prefix), agent and name part; paged when pageNo is given. */
    private static Answer units(JsonObject req, State st) {
        String area = str(req, "areaCode");
        String name = str(req, "organizationName");
        String agent = str(req, "agentId");
        List<JsonElement> rows = new ArrayList<>();
        for (JsonElement e : st.list(DM, "organizations")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "areaCode").startsWith(area) && str(o, "organizationName").contains(name)
                    && (agent.isEmpty() || str(o, "agentId").equals(agent))) {
                JsonObject u = new JsonObject();
                for (String f : new String[]{"organizationId", "organizationName", "userProxyToken", "latitude", "longitude"}) {
                    u.add(f, o.get(f));
                }
                // deviceNum counts all of the unit's devices, whatever their status.
                u.addProperty("deviceNum", ofUnit(st, o).size());
                rows.add(u);
            }
        }
        JsonObject r = new JsonObject();
        r.add("waterOrganizationList", page(rows, req));
        r.addProperty("count", rows.size());
        return ok(r);
    }

    private static Answer buildings(JsonObject req, JsonObject caller, State st) {
        JsonArray list = new JsonArray();
        for (JsonElement e : st.list(DM, "buildings")) {
            JsonObject b = e.getAsJsonObject();
            if (str(b, "organizationId").equals(orgOf(req, caller))) {
                JsonObject row = new JsonObject();
                row.addProperty("name", str(b, "name"));
                row.addProperty("organizationBuildingId", str(b, "organizationBuildingId"));
                list.add(row);
            }
        }
        JsonObject r = new JsonObject();
        r.add("buildingList", list);
        return ok(r);
    }

    private static Answer agents(State st) {
        JsonObject r = new JsonObject();
        r.add("waterAgentList", st.list(DM, "agents").deepCopy());
        r.addProperty("count", st.list(DM, "agents").size());
        return ok(r);
    }

    /** exist 1 with the device id and its unit's agent, or -1 for an unknown code. */
    private static Answer scan(JsonObject req, State st) {
        JsonObject d = st.find(DM, "devices", "deviceCode", str(req, "deviceCode"));
        JsonObject r = new JsonObject();
        r.addProperty("exist", d == null ? -1 : 1);
        if (d != null) {
            r.addProperty("deviceId", str(d, "deviceId"));
            r.add("agentId", st.find(DM, "organizations", "organizationId", str(d, "organizationId")).get("agentId"));
        }
        return ok(r);
    }

    private static Answer addDevice(JsonObject req, State st) {
        String code = str(req, "deviceCode");
        JsonObject org = st.find(DM, "organizations", "organizationId", str(req, "orginizationId"));
        JsonObject building = st.find(DM, "buildings", "organizationBuildingId", str(req, "organizationBulidingId"));
        if (code.isEmpty() || org == null || building == null || !same(building, "organizationId", org)) {
            return fail(400, "设备信息不完整");
        }
        if (st.find(DM, "devices", "deviceCode", code) != null) {
            return fail(409, "该设备已添加");
        }
        JsonObject d = new JsonObject();
        // Every device added here starts with status 1, which devices counts under normal. Its
        // address is the building name, a space, and the detail text.
        d.addProperty("deviceId", st.newId());
        d.addProperty("deviceCode", code);
        d.add("organizationId", org.get("organizationId"));
        d.add("organizationBuildingId", building.get("organizationBuildingId"));
        d.addProperty("address", str(building, "name") + " " + str(req, "detailAddress"));
        d.addProperty("status", 1);
        st.list(DM, "devices").add(d);
        return ok(null);
    }

    private static Answer details(JsonObject req, State st) {
        JsonObject d = st.find(DM, "devices", "deviceId", str(req, "deviceId"));
        if (d == null) {
            return fail(404, "设备不存在");
        }
        JsonObject org = st.find(DM, "organizations", "organizationId", str(d, "organizationId"));
        JsonObject agent = st.find(DM, "agents", "agentId", str(org, "agentId"));
        JsonObject r = new JsonObject();
        r.addProperty("deviceCode", str(d, "deviceCode"));
        r.add("status", d.get("status"));
        r.addProperty("agentName", agent == null ? "" : str(agent, "agentName"));
        r.add("agentId", org.get("agentId"));
        r.addProperty("organizationName", str(org, "organizationName"));
        r.addProperty("address", str(d, "address"));
        JsonArray fixes = new JsonArray();
        for (JsonElement e : st.list(DM, "fixRecords")) {
            if (same(e.getAsJsonObject(), "deviceId", d)) {
                fixes.add(e.deepCopy());
            }
        }
        r.add("fixRecordList", fixes);
        return ok(r);
    }

    /** A maintenance visit by the caller on a known device. */
    private static Answer addFix(JsonObject req, JsonObject caller, State st) {
        JsonObject d = st.find(DM, "devices", "deviceId", str(req, "deviceId"));
        if (d == null || str(req, "fixDate").isEmpty()) {
            return fail(400, "维护信息不完整");
        }
        JsonObject f = new JsonObject();
        f.add("deviceId", d.get("deviceId"));
        f.addProperty("name", str(caller, "name"));
        f.addProperty("fixDate", str(req, "fixDate"));
        st.list(DM, "fixRecords").add(f);
        return ok(null);
    }

    /** A unit's devices by status list and building, paged, with the unit's totals by status. */
    private static Answer devices(JsonObject req, JsonObject caller, State st) {
        JsonObject org = st.find(DM, "organizations", "organizationId", orgOf(req, caller));
        if (org == null) {
            return fail(404, "未找到单位");
        }
        List<String> statuses = new ArrayList<>();
        if (req.has("statusList") && req.get("statusList").isJsonArray()) {
            for (JsonElement e : req.getAsJsonArray("statusList")) {
                statuses.add(e.getAsString());
            }
        }
        String building = str(req, "organizationBuildingId");
        int[] byStatus = new int[4];
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject d : ofUnit(st, org)) {
            int status = d.get("status").getAsInt();
            byStatus[status]++;
            if ((statuses.isEmpty() || statuses.contains(String.valueOf(status)))
                    && (building.isEmpty() || str(d, "organizationBuildingId").equals(building))) {
                JsonObject row = new JsonObject();
                row.addProperty("deviceId", str(d, "deviceId"));
                for (String f : new String[]{"deviceCode", "address", "status"}) {
                    row.add(f, d.get(f));
                }
                rows.add(row);
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("all", byStatus[1] + byStatus[2] + byStatus[3]);
        r.addProperty("normal", byStatus[1]);
        r.addProperty("offLine", byStatus[2]);
        r.addProperty("unusual", byStatus[3]);
        r.addProperty("count", rows.size());
        r.add("deviceList", page(rows, req));
        return ok(r);
    }

    /** The units (of the agent, when given) with their notice switch. */
    private static Answer sendList(JsonObject req, State st) {
        String agent = str(req, "agentId");
        JsonArray list = new JsonArray();
        for (JsonElement e : st.list(DM, "organizations")) {
            JsonObject o = e.getAsJsonObject();
            if (agent.isEmpty() || str(o, "agentId").equals(agent)) {
                JsonObject row = new JsonObject();
                for (String f : new String[]{"organizationId", "organizationName", "send"}) {
                    row.add(f, o.get(f));
                }
                list.add(row);
            }
        }
        JsonObject r = new JsonObject();
        r.add("organizationList", list);
        return ok(r);
    }

    private static Answer send(JsonObject req, State st) {
        String type = str(req, "type");
        if (!type.equals("1") && !type.equals("-1")) {
            return fail(400, "参数错误");
        }
        // When organizationIdList is missing, nothing changes and the call still answers ok.
        // Unknown ids in the list are skipped silently. The switch is stored as the string "1" or
        // "-1".
        if (req.has("organizationIdList")) {
            for (JsonElement id : req.getAsJsonArray("organizationIdList")) {
                JsonObject o = st.find(DM, "organizations", "organizationId", id.getAsString());
                if (o != null) {
                    o.addProperty("send", type);
                }
            }
        }
        return ok(null);
    }

    /** A page of a unit's messages of one status, with the handled (3) and unhandled (2) totals. */
    private static Answer messages(JsonObject req, JsonObject caller, State st) {
        String org = orgOf(req, caller);
        int read = 0;
        int unread = 0;
        List<JsonElement> rows = new ArrayList<>();
        for (JsonElement e : st.list(DM, "messages")) {
            JsonObject m = e.getAsJsonObject();
            if (!str(m, "organizationId").equals(org)
                    || !str(m, "pushType").equals(str(req, "pushType")) || !str(m, "type").equals(str(req, "type"))) {
                continue;
            }
            int status = m.get("status").getAsInt();
            if (status == 3) {
                read++;
            } else {
                unread++;
            }
            if (String.valueOf(status).equals(str(req, "status"))) {
                rows.add(m.deepCopy());
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("readNum", read);
        r.addProperty("unReadNum", unread);
        r.add("messageList", page(rows, req));
        return ok(r);
    }

    private static Answer done(JsonObject req, State st) {
        JsonObject m = st.find(DM, "messages", "userMessageId", str(req, "userMessageId"));
        if (m == null) {
            return fail(404, "消息不存在");
        }
        m.addProperty("status", 3);
        return ok(null);
    }

    /** One row a day of the month (to today for the current month) from the consumption records. */
    private static Answer dailyCount(JsonObject req, JsonObject caller, State st) {
        YearMonth month = month(req);
        if (month == null) {
            return fail(400, "统计月份错误");
        }
        LocalDate today = LocalDate.now();
        int last = month.equals(YearMonth.from(today)) ? today.getDayOfMonth() : month.lengthOfMonth();
        JsonArray list = new JsonArray();
        // Both limits cut the days at the server's today. A future month gives an empty list, and
        // a past month gives every day of it.
        for (int day = 1; day <= last && !month.atDay(day).isAfter(today); day++) {
            LocalDate date = month.atDay(day);
            list.add(total(st, orgOf(req, caller), date, date, DAY.format(date)));
        }
        JsonObject r = new JsonObject();
        r.add("consumeListVOList", list);
        return ok(r);
    }

    /** The six months up to the chosen one, one row a month. */
    private static Answer trend(JsonObject req, JsonObject caller, State st) {
        YearMonth month = month(req);
        if (month == null) {
            return fail(400, "统计月份错误");
        }
        JsonArray list = new JsonArray();
        for (int i = 5; i >= 0; i--) {
            YearMonth m = month.minusMonths(i);
            // Each month's row is dated by its first day as yyyyMMdd and also carries countMonth
            // as yyyyMM. For example, 202403 gives the rows 202310 through 202403.
            JsonObject row = total(st, orgOf(req, caller), m.atDay(1), m.atEndOfMonth(), DAY.format(m.atDay(1)));
            row.addProperty("countMonth", MONTH.format(m));
            list.add(row);
        }
        JsonObject r = new JsonObject();
        r.add("consumeListVOList", list);
        return ok(r);
    }

    // ---- helpers ------------------------------------------------------------------------------

    private static Answer ok(JsonElement body) {
        return new Answer(200, "", body);
    }

    /** The water SDK's user whose platform token this is, or null. */
    private static JsonObject caller(State st, String token) {
        return token == null || token.isEmpty() ? null : st.find("water", "users", "platformToken", token);
    }

    /** The unit a request names; when it names none (optional field), the caller's own. */
    private static String orgOf(JsonObject req, JsonObject caller) {
        String id = str(req, "organizationId");
        return id.isEmpty() ? ownOrganization(caller) : id;
    }

    /** The unit the caller belongs to (the first bound organization of the water user). */
    private static String ownOrganization(JsonObject caller) {
        JsonArray orgs = caller.has("organizationIds") ? caller.getAsJsonArray("organizationIds") : new JsonArray();
        return orgs.size() == 0 ? "" : orgs.get(0).getAsString();
    }

    private static List<JsonObject> ofUnit(State st, JsonObject org) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : st.list(DM, "devices")) {
            if (same(e.getAsJsonObject(), "organizationId", org)) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** Sums of the consumption records of a unit dated from..to; "daysAgo" dates a record. */
    private static JsonObject total(State st, String orgId, LocalDate from, LocalDate to, String countDate) {
        double money = 0;
        int unusual = 0;
        int done = 0;
        LocalDate today = LocalDate.now();
        for (JsonElement e : st.list(DM, "consumption")) {
            JsonObject c = e.getAsJsonObject();
            // Consumption records hold no date, only an offset from the server's today. A record
            // with daysAgo 3 read on the 10th counts for the 7th, so seeded data moves with the
            // calendar.
            LocalDate date = today.minusDays(c.get("daysAgo").getAsInt());
            if (str(c, "organizationId").equals(orgId) && !date.isBefore(from) && !date.isAfter(to)) {
                money += c.get("totalMoney").getAsDouble();
                unusual += c.get("unusualTime").getAsInt();
                done += c.get("doneTime").getAsInt();
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("countDate", countDate);
        // The total is rounded to two decimals: 3.14159 becomes 314.159, then 314, then 3.14.
        row.addProperty("totalMoney", Math.round(money * 100) / 100.0);
        row.addProperty("unusualTime", unusual);
        row.addProperty("doneTime", done);
        return row;
    }

    /** countMonth as yyyyMM (the interface's form) or yyyy-MM; null when neither. */
    private static YearMonth month(JsonObject req) {
        String m = str(req, "countMonth").replace("-", "");
        try {
            return YearMonth.parse(m, MONTH);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** pageNo/pageSize (1-based) of the rows; all rows when no pageNo is given. */
    private static JsonArray page(List<JsonElement> rows, JsonObject req) {
        JsonArray out = new JsonArray();
        int size = req.has("pageSize") ? req.get("pageSize").getAsInt() : rows.size();
        int from = req.has("pageNo") ? (req.get("pageNo").getAsInt() - 1) * size : 0;
        for (int i = Math.max(from, 0); i < rows.size() && i < from + size; i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    /** a.field equals b's field of the same name (as text). */
    private static boolean same(JsonObject a, String field, JsonObject b) {
        return str(a, field).equals(str(b, field));
    }
}
