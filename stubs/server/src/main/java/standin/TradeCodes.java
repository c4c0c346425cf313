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
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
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
        r.add("data", new JsonObject());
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

    // ---- core: sign-in ------------------------------------------------------------------------

    static JsonObject core(String code, JsonObject req, JsonObject user, State st) {
        switch (code) {
            case "2005": {   // login {phoneNum, password (md5)}
                JsonObject u = st.find("core", "users", "phoneNum", str(req, "phoneNum"));
                if (u == null || !passwordIs(u, str(req, "password"))) {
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
        d.remove("pwdMd5");
        d.remove("verSign");
        JsonObject school = u.has("campusId") && !u.get("campusId").isJsonNull()
                ? st.find("core", "schools", "id", u.get("campusId").getAsLong()) : null;
        d.addProperty("schName", school == null ? "" : str(school, "name"));
        return d;
    }

    // ---- shell --------------------------------------------------------------------------------

    static JsonObject shell(String code, JsonObject req, JsonObject user, State st) {
        switch (code) {
            case "2007": {   // send an SMS code {phoneNum, type: 1 first login, 2 forgot password, 3 register}
                String phone = str(req, "phoneNum");
                JsonObject known = st.find("core", "users", "phoneNum", phone);
                if ("3".equals(str(req, "type")) ? known != null : known == null) {
                    return error("2001", "3".equals(str(req, "type")) ? "该手机号已注册" : "该手机号未注册");
                }
                JsonObject sms = new JsonObject();
                sms.addProperty("phoneNum", phone);
                sms.addProperty("type", str(req, "type"));
                sms.addProperty("code", String.format("%06d", (int) (Math.random() * 1000000)));
                st.list("shell", "codes").add(sms);
                System.out.println("[stand-in SMS] " + phone + ": 验证码 " + str(sms, "code"));
                return ok(null);
            }
            case "2009": {   // register {phoneNum, verCode, newPwd (md5)}: a parent with no school yet
                String phone = str(req, "phoneNum");
                if (st.find("core", "users", "phoneNum", phone) != null) {
                    return error("2001", "该手机号已注册");
                }
                if (!smsCodeOk(st, phone, "3", str(req, "verCode"))) {
                    return error("2002", "验证码错误");
                }
                JsonObject u = new JsonObject();
                u.addProperty("id", st.newId());
                u.addProperty("phoneNum", phone);
                u.addProperty("pwdMd5", str(req, "newPwd"));
                u.addProperty("name", phone.substring(phone.length() - 4));
                u.addProperty("type", 2);
                u.add("campusId", null);
                u.addProperty("isFirst", 0);
                u.addProperty("imAdded", 0);
                u.addProperty("imUserName", "u" + str(u, "id"));
                u.addProperty("photoUrl", "");
                u.addProperty("payPasswordAdded", false);
                st.list("core", "users").add(u);
                return ok(null);
            }
            case "2002": {   // forgot password, step one {phoneNum, verCode} -> verSign
                JsonObject u = st.find("core", "users", "phoneNum", str(req, "phoneNum"));
                if (u == null || !smsCodeOk(st, str(req, "phoneNum"), "2", str(req, "verCode"))) {
                    return error("2002", "验证码错误");
                }
                u.addProperty("verSign", UUID.randomUUID().toString());
                JsonObject d = new JsonObject();
                d.addProperty("verSign", str(u, "verSign"));
                return ok(d);
            }
            case "2006": {   // forgot password, step two {newPwd (md5), phoneNum, verSign}
                JsonObject u = st.find("core", "users", "phoneNum", str(req, "phoneNum"));
                if (u == null || str(u, "verSign").isEmpty() || !str(u, "verSign").equals(str(req, "verSign"))) {
                    return error("2003", "请重新获取验证码");
                }
                u.remove("verSign");
                setPassword(u, str(req, "newPwd"));
                return ok(null);
            }
            case "2012": {   // a school's water organization {schoolId}
                JsonObject school = st.find("core", "schools", "id", num(req, "schoolId", 0));
                if (school == null) {
                    return error("2004", "学校不存在");
                }
                JsonObject s = new JsonObject();
                s.add("waterOrganizationId", school.get("waterOrganizationId"));
                JsonObject d = new JsonObject();
                d.add("school", s);
                return ok(d);
            }
            case "2008": {   // schools whose name holds nameLike
                JsonArray list = new JsonArray();
                for (JsonElement e : st.list("core", "schools")) {
                    JsonObject s = e.getAsJsonObject();
                    if (str(s, "name").contains(str(req, "nameLike"))) {
                        JsonObject row = new JsonObject();
                        row.add("id", s.get("id"));
                        row.add("name", s.get("name"));
                        list.add(row);
                    }
                }
                JsonObject d = new JsonObject();
                d.add("schoolList", list);
                return ok(d);
            }
            case "1001": {   // newest version on offer, if any
                JsonObject update = st.part("shell").has("update") && st.part("shell").get("update").isJsonObject()
                        ? copy(st.part("shell").getAsJsonObject("update")) : null;
                if (update != null) {
                    st.files.put(str(update, "apkUrl"), "stand-in apk".getBytes(StandardCharsets.UTF_8));
                    update.addProperty("apkUrl", absolute(str(update, "apkUrl")));
                }
                return ok(update);
            }
            case "1702": {   // the school's start pages {schoolId}
                JsonArray list = new JsonArray();
                for (JsonElement e : st.list("shell", "startPages")) {
                    JsonObject p = copy(e.getAsJsonObject());
                    if (num(p, "schoolId", -1) == num(req, "schoolId", 0)) {
                        picture(st, str(p, "photoUrl"), 0x1E88E5);
                        p.addProperty("photoUrl", absolute(str(p, "photoUrl")));
                        list.add(p);
                    }
                }
                JsonObject d = new JsonObject();
                d.add("startPageList", list);
                return ok(d);
            }
            default:
                break;
        }
        if (user == null) {
            return code.matches("200[34]|2011|1203|3001|3002|400[12]|5001|600[12]") ? notSignedIn() : null;
        }
        JsonObject shell = st.part("shell");
        switch (code) {
            case "2004": {   // first login: new password {newPwd (md5), verCode}
                if (!smsCodeOk(st, str(user, "phoneNum"), "1", str(req, "verCode"))) {
                    return error("2002", "验证码错误");
                }
                setPassword(user, str(req, "newPwd"));
                user.addProperty("isFirst", 0);
                return ok(null);
            }
            case "2003": {   // change password {newPwd, oldPwd} (md5)
                if (!passwordIs(user, str(req, "oldPwd"))) {
                    return error("2005", "原密码错误");
                }
                setPassword(user, str(req, "newPwd"));
                return ok(null);
            }
            case "2011": {   // bind the user to a school {schoolId}
                JsonObject school = st.find("core", "schools", "id", num(req, "schoolId", 0));
                if (school == null) {
                    return error("2004", "请选择学校");
                }
                user.add("campusId", school.get("id"));
                return ok(null);
            }
            case "3001": {   // new avatar {headUrl}
                user.addProperty("photoUrl", str(req, "headUrl"));
                return ok(null);
            }
            case "4001": {   // the user's details
                JsonObject profile = shell.has("profiles") && shell.getAsJsonObject("profiles").has(str(user, "id"))
                        ? copy(shell.getAsJsonObject("profiles").getAsJsonObject(str(user, "id"))) : new JsonObject();
                profile.add("userId", user.get("id"));
                profile.add("userName", user.get("name"));
                profile.add("phoneNum", user.get("phoneNum"));
                profile.add("headImg", user.get("photoUrl"));
                if (!profile.has("otherJob")) {
                    profile.add("otherJob", new JsonArray());
                }
                return ok(profile);
            }
            case "4002": {   // home: banners, app tiles, counts, notices, welcome
                JsonObject d = new JsonObject();
                JsonArray banners = new JsonArray();
                int colour = 0x43A047;
                for (JsonElement e : st.list("shell", "banners")) {
                    picture(st, e.getAsString(), colour += 0x202020);
                    banners.add(absolute(e.getAsString()));
                }
                d.add("bannerList", banners);
                d.add("apList", linked(st.list("shell", "apps"), "apUrl"));
                JsonObject todo = todo(st, user);
                JsonObject undetermined = new JsonObject();
                for (String key : new String[]{"udActivity", "udExp", "udSubmit"}) {
                    JsonObject n = new JsonObject();
                    n.addProperty("num", String.valueOf(num(todo, key, 0)));
                    undetermined.add(key, n);
                }
                d.add("undeterminedList", undetermined);
                d.add("noticeList", linked(st.list("shell", "notices"), "href"));
                d.addProperty("welWord", str(user, "name") + "，" + str(shell, "welWord"));
                return ok(d);
            }
            case "6002": {   // the home's pending counts
                JsonObject todo = todo(st, user);
                JsonArray activities = new JsonArray();
                activities.add(count(num(todo, "udActivity", 0)));
                JsonArray flows = new JsonArray();
                flows.add(count(num(todo, "udExp", 0)));
                flows.add(count(num(todo, "udSubmit", 0)));
                JsonObject d = new JsonObject();
                d.add("actityNumJSONArray", activities);
                d.add("flowNumJSONArray", flows);
                return ok(d);
            }
            case "1203": {   // urgent notices
                JsonObject d = new JsonObject();
                d.add("urgentMessages", st.list("shell", "urgentMessages"));
                return ok(d);
            }
            case "6001": {   // the office page; each group's cells count what the lists they open show
                JsonObject work = shell.has("work") ? copy(shell.getAsJsonObject("work")) : new JsonObject();
                for (JsonElement e : work.has("funList") ? work.getAsJsonArray("funList") : new JsonArray()) {
                    JsonObject group = e.getAsJsonObject();
                    group.add("apList", linked(group.getAsJsonArray("apList"), "apUrl"));
                    int[] counts = null;
                    switch (str(group, "functioncode")) {
                        case "1":   // approvals: waiting for me, started by me, copied to me; the latest for me below
                            counts = new int[]{listed(st, user, "7005", FLOWS, "pageType", 1),
                                    listed(st, user, "7005", FLOWS, "pageType", 2), listed(st, user, "7005", FLOWS, "pageType", 3)};
                            group.add("jqinfoList", recentFlows(st, user));
                            break;
                        case "2":   // activities: to join, launched by me, public
                            counts = new int[]{listed(st, user, "9004", ACTIVITIES, "pageType", 1),
                                    listed(st, user, "9004", ACTIVITIES, "pageType", 2), listed(st, user, "9004", ACTIVITIES, "pageType", 3)};
                            break;
                        case "3":
                            counts = checkCounts(st, user);
                            break;
                        case "4":
                            counts = diaryCounts(st, user.get("id").getAsLong());
                            break;
                        case "5":   // files: unread, read, sent by me
                            counts = new int[]{listed(st, user, "1501", "list", "operatorType", 1, "readStatus", 2),
                                    listed(st, user, "1501", "list", "operatorType", 1, "readStatus", 1),
                                    listed(st, user, "1501", "list", "operatorType", 0)};
                            break;
                    }
                    for (int i = 0; counts != null && i < 3; i++) {
                        group.getAsJsonArray("printNumList").get(i).getAsJsonObject().addProperty("num", counts[i]);
                    }
                }
                return ok(work);
            }
            case "5001":     // news, paged
                return ok(page(linked(st.list("shell", "news"), "href"), "msgList", req));
            case "3002": {   // the user's messages, newest first, paged
                JsonArray mine = new JsonArray();
                for (JsonElement e : st.list("shell", "messages")) {
                    if (num(e.getAsJsonObject(), "userId", -1) == num(user, "id", 0)) {
                        mine.add(e);
                    }
                }
                JsonArray sorted = new JsonArray();
                for (int i = mine.size() - 1; i >= 0; i--) {
                    sorted.add(mine.get(i));
                }
                return ok(page(sorted, "userMessageList", req));
            }
            default:
                return null;
        }
    }

    /** True when code is the last code sent to the phone for this purpose. */
    static boolean smsCodeOk(State st, String phone, String type, String code) {
        JsonArray codes = st.list("shell", "codes");
        for (int i = codes.size() - 1; i >= 0; i--) {
            JsonObject c = codes.get(i).getAsJsonObject();
            if (str(c, "phoneNum").equals(phone) && str(c, "type").equals(type)) {
                return str(c, "code").equals(code);
            }
        }
        return false;
    }

    /** The user's password is the one whose md5 the app sends ("pwdMd5" once changed, else the seed's "password"). */
    static boolean passwordIs(JsonObject u, String md5) {
        return (u.has("pwdMd5") ? str(u, "pwdMd5") : md5(str(u, "password"))).equals(md5);
    }

    static void setPassword(JsonObject u, String md5) {
        u.remove("password");
        u.addProperty("pwdMd5", md5);
    }

    static final String FLOWS = "userSchoolFlowOrderList";
    static final String ACTIVITIES = "userSchoolActivityOrderList";

    /** The home's counts, each the rows of the list its cell opens: activities to join, approvals for me, mine. */
    static JsonObject todo(State st, JsonObject user) {
        JsonObject todo = new JsonObject();
        todo.addProperty("udActivity", listed(st, user, "9004", ACTIVITIES, "pageType", 1));
        todo.addProperty("udExp", listed(st, user, "7005", FLOWS, "pageType", 1));
        todo.addProperty("udSubmit", listed(st, user, "7005", FLOWS, "pageType", 2));
        return todo;
    }

    /** How many rows a list code gives the user for these request fields (name, value, ...). */
    static int listed(State st, JsonObject user, String code, String listName, Object... fields) {
        JsonObject req = new JsonObject();
        for (int i = 0; i < fields.length; i += 2) {
            req.addProperty((String) fields[i], (Number) fields[i + 1]);
        }
        req.addProperty("pageSize", 1000);
        return answer(code, req, user, st).getAsJsonObject("data").getAsJsonArray(listName).size();
    }

    /** The three latest approvals for the user, as the office page's rows. */
    static JsonArray recentFlows(State st, JsonObject user) {
        JsonObject req = new JsonObject();
        req.addProperty("pageType", 1);
        req.addProperty("pageSize", 3);
        JsonArray rows = new JsonArray();
        for (JsonElement e : answer("7005", req, user, st).getAsJsonObject("data").getAsJsonArray(FLOWS)) {
            JsonObject o = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("id", o.get("id"));
            row.add("infoTitle", o.get("title"));
            row.addProperty("infoTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm")
                    .format(new java.util.Date(o.getAsJsonObject("createTime").get("time").getAsLong())));
            int status = num(o, "status", 0);
            row.addProperty("infoStatus", status == -2 ? "撤销" : status == -1 ? "拒绝" : status == 2 ? "审批通过" : "审批中");
            row.add("userName", o.get("userName"));
            row.add("userPhoto", o.get("userPhoto"));
            rows.add(row);
        }
        return rows;
    }

    /** Copies of the rows with a page path under key ("h5/...") made the address the app loads. */
    static JsonArray linked(JsonArray rows, String key) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) {
            JsonObject row = copy(e.getAsJsonObject());
            if (str(row, key).startsWith("h5/")) {
                row.addProperty(key, absolute(str(row, key)));
            }
            out.add(row);
        }
        return out;
    }

    static JsonObject count(int n) {
        JsonObject o = new JsonObject();
        o.addProperty("num", n);
        return o;
    }

    /** A path of this server ("files/...") as the address the app loads. */
    static String absolute(String path) {
        return path.startsWith("http") ? path : System.getProperty("app.server", "http://127.0.0.1/") + path;
    }

    /** Keeps a plain one-colour picture at the path, so banner and start-page addresses load. */
    static void picture(State st, String path, int rgb) {
        if (path.startsWith("files/") && !st.files.containsKey(path)) {
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 36, java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 64; x++) {
                for (int y = 0; y < 36; y++) {
                    img.setRGB(x, y, rgb);
                }
            }
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            try {
                javax.imageio.ImageIO.write(img, path.endsWith(".png") ? "png" : "jpg", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            st.files.put(path, out.toByteArray());
        }
    }

    // ---- approvals ----------------------------------------------------------------------------
    // Approval flows (7001-7009), school activities (9001-9009), the comments of reports and files
    // (1507; attendance answers 1435) and the group picker of the H5 approval page (1201). State: part "approvals".

    static JsonObject approvals(String code, JsonObject req, JsonObject user, State st) {
        switch (code) {
            case "7001": case "7002": case "7003": case "7004": case "7005": case "7006": case "7007":
            case "7008": case "7009": case "9001": case "9002": case "9003": case "9004": case "9005":
            case "9006": case "9008": case "9009": case "1201": case "1507":
                break;
            default:
                return null;
        }
        if (user == null) {
            return notSignedIn();
        }
        long me = user.get("id").getAsLong();
        switch (code) {
            case "7008": {   // approval types
                JsonObject d = new JsonObject();
                d.add("schoolFlowModelTypeList", st.list("approvals", "flowTypes"));
                return ok(d);
            }
            case "7001": {   // the template of one type {spType}
                JsonObject model = st.find("approvals", "flowModels", "spType", str(req, "spType"));
                if (model == null) {
                    return error("7001", "该审批类型不存在");
                }
                JsonObject flow = copy(model);
                for (String k : new String[]{"spType", "approvers", "copyers", "candidates"}) {
                    flow.remove(k);
                }
                JsonObject d = new JsonObject();
                d.add("schoolFlowModel", flow);
                JsonArray results = new JsonArray();
                for (JsonElement e : model.getAsJsonArray("approvers")) {
                    JsonObject r = new JsonObject();
                    r.addProperty("value", str(e.getAsJsonObject(), "value"));
                    JsonArray steps = new JsonArray();
                    for (JsonElement s : e.getAsJsonObject().getAsJsonArray("steps")) {
                        steps.add(apFlowStep(s.getAsJsonObject(), model, st));
                    }
                    r.add("schoolFlowModelApproverList", steps);
                    results.add(r);
                }
                d.add("schoolFlowModelApproverResultList", results);
                JsonArray copyers = new JsonArray();
                for (JsonElement e : model.getAsJsonArray("copyers")) {
                    copyers.add(apBusiness(e.getAsJsonObject(), st));
                }
                d.add("schoolFlowModelCopyerList", copyers);
                JsonArray groups = new JsonArray();
                for (JsonElement e : st.list("approvals", "groups")) {
                    if (apMemberOf(me, e.getAsJsonObject())) {
                        JsonObject g = new JsonObject();
                        g.add("id", e.getAsJsonObject().get("id"));
                        g.add("name", e.getAsJsonObject().get("name"));
                        groups.add(g);
                    }
                }
                d.add("schoolGroupList", groups);
                return ok(d);
            }
            case "7009": {   // the candidates of one step {schoolFlowModelId, seq}
                JsonObject model = st.find("approvals", "flowModels", "id", num(req, "schoolFlowModelId", 0));
                if (model == null) {
                    return error("7009", "审批模板不存在");
                }
                JsonArray list = new JsonArray();
                for (JsonElement r : model.getAsJsonArray("approvers")) {
                    for (JsonElement s : r.getAsJsonObject().getAsJsonArray("steps")) {
                        JsonObject step = s.getAsJsonObject();
                        if (num(step, "seq", -1) != num(req, "seq", -2) || list.size() > 0) {
                            continue;
                        }
                        if (num(step, "type", 1) == 2) {
                            JsonObject g = st.find("approvals", "groups", "id", step.get("businessId").getAsLong());
                            for (JsonElement m : g.getAsJsonArray("members")) {
                                JsonObject one = new JsonObject();
                                one.addProperty("seq", num(step, "seq", 0));
                                one.addProperty("type", 1);
                                one.add("businessId", m);
                                list.add(apFlowStep(one, model, st));
                            }
                        } else {
                            list.add(apFlowStep(step, model, st));
                        }
                    }
                }
                JsonObject d = new JsonObject();
                d.add("schoolFlowModelApproverList", list);
                return ok(d);
            }
            case "7004": {   // submit an approval
                JsonObject model = st.find("approvals", "flowModels", "id", num(req, "schoolFlowModelId", 0));
                if (model == null) {
                    return error("7004", "审批模板不存在");
                }
                JsonArray approvers = new JsonParser().parse(str(req, "schoolFlowModelApprovers")).getAsJsonArray();
                if (approvers.size() == 0) {
                    return error("7004", "无审批人，无法提交");
                }
                JsonObject order = new JsonObject();
                long id = st.newId();
                order.addProperty("id", id);
                order.addProperty("spType", str(model, "spType"));
                order.addProperty("typeName", apTypeName(st, str(model, "spType")));
                order.addProperty("userId", me);
                order.addProperty("createTime", System.currentTimeMillis());
                order.addProperty("status", 1);
                order.addProperty("schoolGroupId", str(req, "schoolGroupId"));
                order.add("content", req.has("content") ? req.get("content") : new JsonArray());
                JsonArray steps = new JsonArray();
                for (JsonElement e : approvers) {
                    JsonObject a = e.getAsJsonObject();
                    JsonObject step = new JsonObject();
                    step.addProperty("seq", num(a, "seq", steps.size() + 1));
                    step.addProperty("type", num(a, "type", 1));
                    step.addProperty("businessId", num(a, "businessId", 0));
                    step.addProperty("status", steps.size() == 0 ? 1 : 0);
                    steps.add(step);
                }
                order.add("steps", steps);
                JsonArray copyers = new JsonArray();
                if (req.has("schoolFlowModelCopyerList")) {
                    for (JsonElement e : req.getAsJsonArray("schoolFlowModelCopyerList")) {
                        JsonObject c = new JsonObject();
                        c.addProperty("businessId", num(e.getAsJsonObject(), "businessId", 0));
                        c.addProperty("type", num(e.getAsJsonObject(), "type", 1));
                        copyers.add(c);
                    }
                }
                order.add("copyers", copyers);
                order.add("comments", new JsonArray());
                order.add("files", keptFiles(st, req.getAsJsonArray("userSchoolFileList")));
                order.add("pictures", keptFiles(st, req.getAsJsonArray("userSchoolPictureFileList")));
                st.list("approvals", "orders").add(order);
                JsonObject d = new JsonObject();
                d.addProperty("userSchoolFlowOrderId", id);
                return ok(d);
            }
            case "7005": {   // one page of a list {pageType, flowStatus, flowUserStatus, spType, keyWord, ...}
                int pageType = num(req, "pageType", 1);
                int flowStatus = num(req, "flowStatus", 3);
                int flowUserStatus = num(req, "flowUserStatus", 0);
                String spType = str(req, "spType");
                String keyWord = str(req, "keyWord");
                java.util.List<Long> initiators = new java.util.ArrayList<>();
                if (req.has("approverIdLst")) {
                    for (JsonElement e : req.getAsJsonArray("approverIdLst")) {
                        initiators.add(e.getAsJsonObject().get("businessId").getAsLong());
                    }
                }
                JsonArray rows = new JsonArray();
                JsonArray orders = st.list("approvals", "orders");
                for (int i = orders.size() - 1; i >= 0; i--) {
                    JsonObject o = orders.get(i).getAsJsonObject();
                    long owner = o.get("userId").getAsLong();
                    if (pageType == 1) {
                        JsonObject mine = apMyStep(me, o, st, false);
                        if (mine == null) continue;
                        int s = num(mine, "status", 0);
                        if (flowUserStatus == 1 && (s == 2 || s == -1)) continue;
                        if (flowUserStatus == 2 && s != 2 && s != -1) continue;
                        if (flowUserStatus == 3 && (s != 1 || num(o, "status", 0) != 1)) continue;
                    } else if (pageType == 2) {
                        if (owner != me) continue;
                    } else if (!apCopiedTo(me, o, st)) {
                        continue;
                    }
                    if (flowStatus != 3 && num(o, "status", 0) != flowStatus) continue;
                    if (!spType.isEmpty() && !spType.equals("0") && !spType.equals(str(o, "spType"))) continue;
                    if (!initiators.isEmpty() && !initiators.contains(owner)) continue;
                    String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(o.get("createTime").getAsLong()));
                    if (!str(req, "startTime").isEmpty() && day.compareTo(str(req, "startTime")) < 0) continue;
                    if (!str(req, "endTime").isEmpty() && day.compareTo(str(req, "endTime")) > 0) continue;
                    JsonObject row = apOrderHead(o, st);
                    if (!keyWord.isEmpty() && !row.toString().contains(keyWord)) continue;
                    rows.add(row);
                }
                return ok(apListPage(rows, "userSchoolFlowOrderList", req));
            }
            case "7006": {   // one order {userSchoolFlowOrderId}
                JsonObject o = st.find("approvals", "orders", "id", num(req, "userSchoolFlowOrderId", 0));
                if (o == null) {
                    return error("7006", "审批不存在");
                }
                JsonObject d = new JsonObject();
                JsonObject head = apOrderHead(o, st);
                d.add("title", head.get("title"));
                d.add("userSchoolFlowOrder", head);
                JsonArray rows = new JsonArray();
                for (JsonElement e : o.getAsJsonArray("steps")) {
                    JsonObject s = e.getAsJsonObject();
                    JsonObject b = apBusiness(s, st);
                    JsonObject row = new JsonObject();
                    row.addProperty("type", 1);
                    row.add("status", s.get("status"));
                    row.add("schoolFlowModelApproverType", s.get("type"));
                    row.add("userName", b.get("businessName"));
                    row.add("userPhoto", b.get("businessIconUrl"));
                    row.add("schoolGroupName", b.get("businessName"));
                    if (s.has("finishTime")) {
                        row.add("finishTime", apTime(s.get("finishTime").getAsLong()));
                    }
                    rows.add(row);
                }
                for (JsonElement e : o.getAsJsonArray("comments")) {
                    JsonObject c = e.getAsJsonObject();
                    JsonObject u = st.user(c.get("userId").getAsLong());
                    JsonObject row = new JsonObject();
                    row.addProperty("type", 2);
                    row.add("content", c.get("content"));
                    row.add("userName", u.get("name"));
                    row.add("userPhoto", u.get("photoUrl"));
                    row.add("finishTime", apTime(c.get("time").getAsLong()));
                    rows.add(row);
                }
                d.add("userSchoolFlowOrderApproverList", rows);
                JsonArray copyers = new JsonArray();
                for (JsonElement e : o.getAsJsonArray("copyers")) {
                    copyers.add(apBusiness(e.getAsJsonObject(), st));
                }
                d.add("userSchoolFlowOrderCopyerList", copyers);
                JsonArray buttons = new JsonArray();
                JsonObject mine = apMyStep(me, o, st, true);
                if (mine != null) {
                    buttons.add(apButton(1, "同意"));
                    buttons.add(apButton(2, "拒绝"));
                }
                buttons.add(apButton(3, "评论"));
                if (o.get("userId").getAsLong() == me && num(o, "status", 0) == 1) {
                    buttons.add(apButton(4, "撤销"));
                }
                d.add("buttonList", buttons);
                return ok(d);
            }
            case "7007": {   // act on an order {buttonType 1 agree, 2 refuse, 3 comment, 4 withdraw}
                JsonObject o = st.find("approvals", "orders", "id", num(req, "userSchoolFlowOrderId", 0));
                if (o == null) {
                    return error("7007", "审批不存在");
                }
                int button = num(req, "buttonType", 0);
                long now = System.currentTimeMillis();
                if (button == 3 || !str(req, "content").isEmpty()) {
                    JsonObject c = new JsonObject();
                    c.addProperty("userId", me);
                    c.addProperty("content", str(req, "content"));
                    c.addProperty("time", now);
                    o.getAsJsonArray("comments").add(c);
                }
                if (button == 1 || button == 2) {
                    JsonObject mine = apMyStep(me, o, st, true);
                    if (mine == null) {
                        return error("7007", "当前不是您审批");
                    }
                    mine.addProperty("status", button == 1 ? 2 : -1);
                    mine.addProperty("finishTime", now);
                    boolean next = false;
                    for (JsonElement e : o.getAsJsonArray("steps")) {
                        JsonObject s = e.getAsJsonObject();
                        if (num(s, "status", 0) != 0) continue;
                        if (button == 2) {
                            s.addProperty("status", -3);
                        } else if (!next) {
                            s.addProperty("status", 1);
                            next = true;
                        }
                    }
                    if (button == 2) {
                        o.addProperty("status", -1);
                    } else if (!next) {
                        o.addProperty("status", 2);
                    }
                } else if (button == 4) {
                    if (o.get("userId").getAsLong() != me || num(o, "status", 0) != 1) {
                        return error("7007", "该审批不能撤销");
                    }
                    o.addProperty("status", -2);
                    for (JsonElement e : o.getAsJsonArray("steps")) {
                        JsonObject s = e.getAsJsonObject();
                        if (num(s, "status", 0) == 0 || num(s, "status", 0) == 1) {
                            s.addProperty("status", -2);
                        }
                    }
                } else if (button != 3) {
                    return error("7007", "未知的操作");
                }
                return ok(null);
            }
            case "7002": {   // the kinds of group (tabs)
                JsonObject d = new JsonObject();
                d.add("schoolDetailList", st.list("approvals", "groupKinds"));
                return ok(d);
            }
            case "7003": {   // one level of a group tree {schoolGroupId, schoolGroupTypeId}
                long groupId = num(req, "schoolGroupId", 0);
                JsonObject d = new JsonObject();
                JsonArray groups = new JsonArray();
                for (JsonElement e : apSubgroups(st, groupId, num(req, "schoolGroupTypeId", 0))) {
                    JsonObject g = new JsonObject();
                    g.add("id", e.getAsJsonObject().get("id"));
                    g.add("name", e.getAsJsonObject().get("name"));
                    g.addProperty("iconUrl", "");
                    groups.add(g);
                }
                d.add("schoolGroupList", groups);
                d.add("schoolGroupUserList", apMembers(st, groupId));
                JsonArray menu = new JsonArray();
                for (JsonObject g = st.find("approvals", "groups", "id", groupId); g != null;
                     g = st.find("approvals", "groups", "id", num(g, "parentId", 0))) {
                    JsonObject step = new JsonObject();
                    step.add("id", g.get("id"));
                    step.add("name", g.get("name"));
                    menu.add(step);
                }
                JsonObject top = new JsonObject();
                top.addProperty("id", 0);
                top.addProperty("name", "全部");
                menu.add(top);
                d.add("menuList", menu);
                return ok(d);
            }
            case "9002": {   // the members of a group {schoolGroupId}
                JsonObject d = new JsonObject();
                d.add("schoolGroupUserList", apMembers(st, num(req, "schoolGroupId", 0)));
                return ok(d);
            }
            case "1201": {   // the H5 page's group picker {campusId, fzType, groupId}: departments (iType "1", openable), then people (iType "2")
                long groupId = num(req, "groupId", 0);
                JsonArray items = new JsonArray();
                for (JsonElement e : apSubgroups(st, groupId, num(req, "fzType", 1))) {
                    JsonObject item = new JsonObject();
                    item.add("itemId", e.getAsJsonObject().get("id"));
                    item.addProperty("iType", "1");
                    item.add("name", e.getAsJsonObject().get("name"));
                    item.addProperty("icon", "");
                    items.add(item);
                }
                for (JsonElement e : apMembers(st, groupId)) {
                    JsonObject item = new JsonObject();
                    item.add("itemId", e.getAsJsonObject().get("id"));
                    item.addProperty("iType", "2");
                    item.add("name", e.getAsJsonObject().get("name"));
                    item.add("icon", e.getAsJsonObject().get("photoUrl"));
                    items.add(item);
                }
                JsonObject d = new JsonObject();
                d.add("itemList", items);
                return ok(d);
            }
            case "9005": {   // activity types
                JsonObject d = new JsonObject();
                d.add("schoolActivityModelTypeList", st.list("approvals", "activityTypes"));
                return ok(d);
            }
            case "9001": {   // the activity template of one type {spType}
                JsonObject model = st.find("approvals", "activityModels", "spType", str(req, "spType"));
                if (model == null) {
                    return error("9001", "该活动类型不存在");
                }
                JsonObject d = new JsonObject();
                d.add("schoolActivityModel", model);
                return ok(d);
            }
            case "9003": {   // launch, or edit (businessId), an activity
                JsonObject model = st.find("approvals", "activityModels", "id", num(req, "schoolActivityModelId", 0));
                if (model == null) {
                    return error("9003", "活动模板不存在");
                }
                JsonObject a;
                if (str(req, "businessId").isEmpty()) {
                    a = new JsonObject();
                    a.addProperty("id", st.newId());
                    a.addProperty("userId", me);
                    a.addProperty("createTime", System.currentTimeMillis());
                    a.addProperty("status", 0);
                    a.addProperty("barrageStatus", 0);
                    a.add("comments", new JsonArray());
                    a.add("barrage", new JsonArray());
                    a.addProperty("signCode", "SIGN-" + md5("activity" + a.get("id")).substring(0, 12));
                    st.list("approvals", "activities").add(a);
                } else {
                    a = st.find("approvals", "activities", "id", str(req, "businessId"));
                    if (a == null || a.get("userId").getAsLong() != me) {
                        return error("9003", "不能修改该活动");
                    }
                }
                a.addProperty("type", num(model, "type", 0));
                a.addProperty("spType", str(model, "spType"));
                a.addProperty("needPublic", num(req, "needPublic", 0));
                a.add("content", req.has("content") ? req.get("content") : new JsonArray());
                JsonArray partakers = new JsonArray();
                for (JsonElement e : req.getAsJsonArray("partakerList")) {
                    JsonObject p = e.getAsJsonObject();
                    JsonObject q = new JsonObject();
                    JsonArray ids = p.getAsJsonArray("userIdArray");
                    if (num(p, "type", 1) == 2) {
                        q.addProperty("businessType", 2);
                        q.addProperty("businessId", num(p, "schoolGroupId", 0));
                        JsonArray people = new JsonArray();
                        if (ids.size() == 0) {
                            ids = st.find("approvals", "groups", "id", num(p, "schoolGroupId", 0)).getAsJsonArray("members");
                        }
                        for (JsonElement id : ids) {
                            people.add(apPartaker(id.getAsLong()));
                        }
                        q.add("members", people);
                    } else {
                        q = apPartaker(ids.get(0).getAsLong());
                        q.addProperty("businessType", 1);
                    }
                    partakers.add(q);
                }
                a.add("partakers", partakers);
                a.add("files", keptFiles(st, req.getAsJsonArray("userSchoolFileList")));
                a.add("pictures", keptFiles(st, req.getAsJsonArray("userSchoolPictureFileList")));
                return ok(null);
            }
            case "9004": {   // one page of activities {pageType, activityStatus, activityType}
                int pageType = num(req, "pageType", 1);
                int status = num(req, "activityStatus", 9);
                int type = num(req, "activityType", 0);
                JsonArray rows = new JsonArray();
                JsonArray all = st.list("approvals", "activities");
                for (int i = all.size() - 1; i >= 0; i--) {
                    JsonObject a = all.get(i).getAsJsonObject();
                    if (pageType == 1 && apMyPartaker(me, a) == null) continue;
                    if (pageType == 2 && a.get("userId").getAsLong() != me) continue;
                    if (pageType == 3 && num(a, "needPublic", 0) != 1) continue;
                    if (status != 9 && num(a, "status", 0) != status) continue;
                    if (type != 0 && num(a, "type", 0) != type) continue;
                    rows.add(apActivityHead(a, st));
                }
                return ok(apListPage(rows, "userSchoolActivityOrderList", req));
            }
            case "9006": {   // one activity {userSchoolActivityOrderId}
                JsonObject a = st.find("approvals", "activities", "id", num(req, "userSchoolActivityOrderId", 0));
                if (a == null) {
                    return error("9006", "活动不存在");
                }
                boolean organizer = a.get("userId").getAsLong() == me;
                int status = num(a, "status", 0);
                JsonObject head = apActivityHead(a, st);
                head.addProperty("isOrganize", organizer ? 1 : 0);
                head.add("barrageStatus", a.get("barrageStatus"));
                head.add("type", a.get("type"));
                head.addProperty("idAes", organizer ? str(a, "signCode") : "");
                head.add("userSchoolFileList", a.get("files"));
                head.add("userSchoolPictureFileList", a.get("pictures"));
                JsonObject d = new JsonObject();
                d.add("title", head.get("title"));
                d.add("userSchoolActivityOrder", head);
                JsonArray partakers = new JsonArray();
                for (JsonElement e : a.getAsJsonArray("partakers")) {
                    JsonObject p = e.getAsJsonObject();
                    JsonObject row = new JsonObject();
                    row.add("businessType", p.get("businessType"));
                    row.add("type", p.get("businessType"));
                    if (num(p, "businessType", 1) == 2) {
                        JsonObject g = st.find("approvals", "groups", "id", p.get("businessId").getAsLong());
                        row.add("businessId", p.get("businessId"));
                        row.add("userName", g.get("name"));
                        row.addProperty("userPhoto", "");
                        JsonArray people = new JsonArray();
                        for (JsonElement m : p.getAsJsonArray("members")) {
                            people.add(apPerson(m.getAsJsonObject(), st));
                        }
                        row.add("groupActivityOrderPartakerList", people);
                    } else {
                        JsonObject one = apPerson(p, st);
                        for (java.util.Map.Entry<String, JsonElement> f : one.entrySet()) {
                            row.add(f.getKey(), f.getValue());
                        }
                        row.add("businessId", p.get("userId"));
                    }
                    partakers.add(row);
                }
                d.add("userSchoolActivityOrderPartakerList", partakers);
                JsonArray comments = new JsonArray();
                for (JsonElement e : a.getAsJsonArray("comments")) {
                    JsonObject c = e.getAsJsonObject();
                    JsonObject u = st.user(c.get("userId").getAsLong());
                    JsonObject row = new JsonObject();
                    row.add("userName", u.get("name"));
                    row.add("userPhoto", u.get("photoUrl"));
                    row.add("content", c.get("content"));
                    row.add("createTime", apTime(c.get("time").getAsLong()));
                    comments.add(row);
                }
                d.add("commentList", comments);
                JsonObject mine = apMyPartaker(me, a);
                if (mine != null && mine.has("seatNo")) {
                    d.add("seatNo", mine.get("seatNo"));
                }
                JsonArray buttons = new JsonArray();
                buttons.add(apButton(1, "评论"));
                if (status == 0 || status == 1) {
                    if (organizer) {
                        buttons.add(apButton(2, "修改"));
                        buttons.add(apButton(3, "取消"));
                    }
                    if (mine != null && num(mine, "status", 0) == 0) {
                        buttons.add(apButton(4, "参与"));
                    } else if (mine != null && num(mine, "status", 0) == 1) {
                        buttons.add(apButton(5, "签到"));
                    }
                }
                d.add("buttonList", buttons);
                return ok(d);
            }
            case "9008": {   // act on an activity {buttonType 1 comment, 3 cancel, 4 join, 5 sign in, 6 barrage}
                int button = num(req, "buttonType", 0);
                JsonObject a = button == 5 ? st.find("approvals", "activities", "signCode", str(req, "content"))
                        : st.find("approvals", "activities", "id", num(req, "userSchooActivityOrderId", 0));
                if (a == null) {
                    return error("9008", button == 5 ? "签到码无效" : "活动不存在");
                }
                if (button == 5 && req.has("userSchooActivityOrderId") && num(req, "userSchooActivityOrderId", 0) != num(a, "id", -1)) {
                    return error("9008", "不是该活动的签到码");
                }
                JsonObject mine = apMyPartaker(me, a);
                switch (button) {
                    case 1:
                    case 6: {
                        if (button == 6 && num(a, "barrageStatus", 0) != 1) {
                            return error("9008", "弹幕未开启");
                        }
                        JsonObject c = new JsonObject();
                        c.addProperty("userId", me);
                        c.addProperty("content", str(req, "content"));
                        c.addProperty("time", System.currentTimeMillis());
                        a.getAsJsonArray(button == 1 ? "comments" : "barrage").add(c);
                        return ok(null);
                    }
                    case 3:
                        if (a.get("userId").getAsLong() != me) {
                            return error("9008", "只有发起人可以取消");
                        }
                        a.addProperty("status", -1);
                        return ok(null);
                    case 4:
                    case 5:
                        if (mine == null) {
                            return error("9008", "您不是该活动的参与人");
                        }
                        if (num(a, "status", 0) < 0 || num(a, "status", 0) > 1) {
                            return error("9008", "活动已结束或已取消");
                        }
                        mine.addProperty("status", button == 4 ? 1 : 2);
                        return ok(null);
                    default:
                        return error("9008", "未知的操作");
                }
            }
            case "9009": {   // barrage on/off {barrageStatus, userSchooActivityOrderId}
                JsonObject a = st.find("approvals", "activities", "id", num(req, "userSchooActivityOrderId", 0));
                if (a == null || a.get("userId").getAsLong() != me) {
                    return error("9009", "只有发起人可以设置弹幕");
                }
                a.addProperty("barrageStatus", num(req, "barrageStatus", 0));
                return ok(null);
            }
            case "1507": {   // comment on a circulated file {readId, content}; 1502 lists commentList
                JsonObject target = st.find("files", "reads", "id", num(req, "readId", 0));
                if (target == null) {
                    return error(code, "评论的对象不存在");
                }
                if (!target.has("commentList")) {
                    target.add("commentList", new JsonArray());
                }
                JsonObject c = new JsonObject();
                c.addProperty("userId", me);
                c.add("userName", user.get("name"));
                c.add("userPhoto", user.get("photoUrl"));
                c.addProperty("content", str(req, "content"));
                c.add("createTime", apTime(System.currentTimeMillis()));
                target.getAsJsonArray("commentList").add(c);
                return ok(null);
            }
            default:
                return null;
        }
    }

    /** {"time": ms}, as the app's time beans read a server time. */
    static JsonObject apTime(long ms) {
        JsonObject t = new JsonObject();
        t.addProperty("time", ms);
        return t;
    }

    /** A page of a list; an empty list has 0 pages (the lists show "no data" for that). */
    static JsonObject apListPage(JsonArray rows, String name, JsonObject req) {
        JsonObject d = page(rows, name, req);
        if (rows.size() == 0) {
            d.addProperty("pageTotal", 0);
        }
        return d;
    }

    static JsonObject apButton(int type, String name) {
        JsonObject b = new JsonObject();
        b.addProperty("type", type);
        b.addProperty("name", name);
        return b;
    }

    static String apTypeName(State st, String spType) {
        JsonObject t = st.find("approvals", "flowTypes", "type", spType);
        return t == null ? "审批" : str(t, "name");
    }

    /** A person (type 1), group (type 2) or supervisor (type 3) as {businessId, type, businessName, businessIconUrl}. */
    static JsonObject apBusiness(JsonObject ref, State st) {
        JsonObject b = new JsonObject();
        long id = num(ref, "businessId", 0);
        int type = num(ref, "type", 1);
        b.addProperty("businessId", id);
        b.addProperty("type", type);
        JsonObject named = type == 2 ? st.find("approvals", "groups", "id", id) : st.user(id);
        b.addProperty("businessName", named == null ? (type == 3 ? "上级主管" : "") : str(named, "name"));
        b.addProperty("businessIconUrl", named == null || type == 2 ? "" : str(named, "photoUrl"));
        return b;
    }

    static JsonObject apFlowStep(JsonObject step, JsonObject model, State st) {
        JsonObject s = apBusiness(step, st);
        s.add("schoolFlowModelId", model.get("id"));
        s.addProperty("seq", num(step, "seq", 1));
        int count = 1;
        if (num(step, "type", 1) == 2) {
            count = st.find("approvals", "groups", "id", num(step, "businessId", 0)).getAsJsonArray("members").size();
        }
        s.addProperty("count", count);
        return s;
    }

    static boolean apMemberOf(long userId, JsonObject group) {
        for (JsonElement m : group.getAsJsonArray("members")) {
            if (m.getAsLong() == userId) return true;
        }
        return false;
    }

    /** My step of an order (a person step naming me, or a group step of a group I am in); with current, only while it waits for me. */
    static JsonObject apMyStep(long me, JsonObject order, State st, boolean current) {
        for (JsonElement e : order.getAsJsonArray("steps")) {
            JsonObject s = e.getAsJsonObject();
            int type = num(s, "type", 1);
            long id = num(s, "businessId", 0);
            boolean mine = type == 1 ? id == me
                    : type == 2 && st.find("approvals", "groups", "id", id) != null && apMemberOf(me, st.find("approvals", "groups", "id", id));
            if (mine && (!current || (num(s, "status", 0) == 1 && num(order, "status", 0) == 1))) {
                return s;
            }
        }
        return null;
    }

    static boolean apCopiedTo(long me, JsonObject order, State st) {
        for (JsonElement e : order.getAsJsonArray("copyers")) {
            JsonObject c = e.getAsJsonObject();
            long id = num(c, "businessId", 0);
            if (num(c, "type", 1) == 1 ? id == me
                    : st.find("approvals", "groups", "id", id) != null && apMemberOf(me, st.find("approvals", "groups", "id", id))) {
                return true;
            }
        }
        return false;
    }

    /** An order as the lists show it. */
    static JsonObject apOrderHead(JsonObject o, State st) {
        JsonObject u = st.user(o.get("userId").getAsLong());
        JsonObject h = new JsonObject();
        h.add("id", o.get("id"));
        h.add("userName", u.get("name"));
        h.add("userPhoto", u.get("photoUrl"));
        h.add("createTime", apTime(o.get("createTime").getAsLong()));
        h.addProperty("title", str(u, "name") + "的" + str(o, "typeName"));
        h.add("status", o.get("status"));
        h.add("content", o.get("content"));
        return h;
    }

    static JsonObject apActivityHead(JsonObject a, State st) {
        JsonObject u = st.user(a.get("userId").getAsLong());
        JsonObject t = st.find("approvals", "activityTypes", "type", num(a, "type", 0));
        JsonObject h = new JsonObject();
        h.add("id", a.get("id"));
        h.add("userName", u.get("name"));
        h.add("userPhoto", u.get("photoUrl"));
        h.add("createTime", apTime(a.get("createTime").getAsLong()));
        h.addProperty("title", str(u, "name") + "发起的" + (t == null ? "活动" : str(t, "name")));
        h.add("status", a.get("status"));
        h.add("content", a.get("content"));
        return h;
    }

    static JsonObject apPartaker(long userId) {
        JsonObject p = new JsonObject();
        p.addProperty("userId", userId);
        p.addProperty("status", 0);
        return p;
    }

    /** A partaker record with the person's name and photo. */
    static JsonObject apPerson(JsonObject p, State st) {
        JsonObject u = st.user(p.get("userId").getAsLong());
        JsonObject r = new JsonObject();
        r.add("userId", p.get("userId"));
        r.add("userName", u.get("name"));
        r.add("userPhoto", u.get("photoUrl"));
        r.add("status", p.get("status"));
        if (p.has("seatNo")) {
            r.add("seatNo", p.get("seatNo"));
        }
        return r;
    }

    /** My partaker record (in person or as a member of a group), or null. */
    static JsonObject apMyPartaker(long me, JsonObject a) {
        for (JsonElement e : a.getAsJsonArray("partakers")) {
            JsonObject p = e.getAsJsonObject();
            if (num(p, "businessType", 1) == 2) {
                for (JsonElement m : p.getAsJsonArray("members")) {
                    if (m.getAsJsonObject().get("userId").getAsLong() == me) return m.getAsJsonObject();
                }
            } else if (p.get("userId").getAsLong() == me) {
                return p;
            }
        }
        return null;
    }

    /** The subgroups of a group (0: the top groups of a kind). */
    static java.util.List<JsonElement> apSubgroups(State st, long groupId, int kind) {
        java.util.List<JsonElement> out = new java.util.ArrayList<>();
        for (JsonElement e : st.list("approvals", "groups")) {
            JsonObject g = e.getAsJsonObject();
            if (num(g, "parentId", 0) == groupId && (groupId != 0 || num(g, "kind", 0) == kind)) {
                out.add(g);
            }
        }
        return out;
    }

    /** The members of a group as {id, name, photoUrl}. */
    static JsonArray apMembers(State st, long groupId) {
        JsonArray out = new JsonArray();
        JsonObject g = st.find("approvals", "groups", "id", groupId);
        if (g != null) {
            for (JsonElement m : g.getAsJsonArray("members")) {
                JsonObject u = st.user(m.getAsLong());
                JsonObject p = new JsonObject();
                p.add("id", u.get("id"));
                p.add("name", u.get("name"));
                p.add("photoUrl", u.get("photoUrl"));
                out.add(p);
            }
        }
        return out;
    }

    // ---- attendance, daily reports, routing inspection ----------------------------------------

    static JsonObject attendance(String code, JsonObject req, JsonObject user, State st) {
        if (!code.matches("800[1-7]|14(00|15|20|25|30|35)|160[24]|210[1-5]")) {
            return null;
        }
        if (user == null) {
            return notSignedIn();
        }
        long me = user.get("id").getAsLong();
        switch (code) {
            case "8002": {   // the day's template {date}
                JsonObject t = template(st, me);
                JsonObject d = new JsonObject();
                d.addProperty("work", isWorkDay(st, day(str(req, "date"))));
                d.add("attendanceTemplate", t);
                return ok(d);
            }
            case "8003":     // a day's records {date, userId (0 = me)}
                return ok(dayRecords(st, num(req, "userId", 0) == 0 ? me : num(req, "userId", 0), day(str(req, "date"))));
            case "8001": {   // punch {latitude, longitude, name, message?, timeType, type 1 Wi-Fi / 2 location / 8 field}
                JsonObject t = template(st, me);
                int type = num(req, "type", 0);
                if (type == 1 && !contains(t.getAsJsonArray("wifis"), str(req, "name"))) {
                    return error("8101", "未连接考勤WiFi");
                }
                if (type == 2 && nearestSpot(t, dbl(req, "latitude"), dbl(req, "longitude")) > Double.parseDouble(str(t, "range"))) {
                    return error("8102", "不在考勤范围内");
                }
                if (type == 8 && num(t, "open", 0) != 1) {
                    return error("8103", "不能外勤打卡");
                }
                if (type != 1 && type != 2 && type != 8) {
                    return error("8104", "打卡方式错误");
                }
                JsonObject p = new JsonObject();
                p.addProperty("id", st.newId());
                p.addProperty("userId", me);
                p.addProperty("type", type);
                p.addProperty("timeType", num(req, "timeType", 1));
                p.addProperty("name", str(req, "name"));
                p.addProperty("message", str(req, "message"));
                p.addProperty("createTime", System.currentTimeMillis());
                st.list("attendance", "punches").add(p);
                return ok(dayRecords(st, me, LocalDate.now()));
            }
            case "8004": {   // update my punch of today to now {id}
                JsonObject p = st.find("attendance", "punches", "id", num(req, "id", -1));
                if (p == null || p.get("userId").getAsLong() != me || !day(p).equals(LocalDate.now())) {
                    return error("8105", "只能更新今天的打卡");
                }
                p.remove("daysAgo");
                p.addProperty("createTime", System.currentTimeMillis());
                return ok(dayRecords(st, me, LocalDate.now()));
            }
            case "8005": {   // my month in figures {date yyyy-MM}
                int[] c = monthCounts(st, me, YearMonth.parse(str(req, "date")));
                JsonArray rows = new JsonArray();
                String[] keys = {"出勤天数", "迟到", "缺卡", "请假", "早退", "旷工", "补卡", "外勤"};
                String[] units = {"天", "次", "次", "天", "次", "天", "次", "次"};
                for (int i = 0; i < keys.length; i++) {
                    JsonObject row = new JsonObject();
                    row.addProperty("key", keys[i]);
                    row.addProperty("value", c[i] + units[i]);
                    rows.add(row);
                }
                JsonObject d = new JsonObject();
                d.add("statisticsList", rows);
                return ok(d);
            }
            case "8006": {   // a user's month, one entry a day {date yyyy-M, userId (0 = me)}
                long id = num(req, "userId", 0) == 0 ? me : num(req, "userId", 0);
                JsonObject u = st.user(id);
                if (u == null) {
                    return error("8106", "没有这个用户");
                }
                String[] ym = str(req, "date").split("-");
                YearMonth month = YearMonth.of(Integer.parseInt(ym[0]), Integer.parseInt(ym[1]));
                JsonArray days = new JsonArray();
                for (int d = 1; d <= month.lengthOfMonth(); d++) {
                    JsonObject e = new JsonObject();
                    e.addProperty("ifWork", isWorkDay(st, month.atDay(d)));
                    int s = dayStatus(st, id, month.atDay(d));
                    e.addProperty("type", s == 4 ? 1 : s);
                    days.add(e);
                }
                JsonObject info = new JsonObject();
                info.addProperty("userName", str(u, "name"));
                info.addProperty("userPhoto", str(u, "photoUrl"));
                info.addProperty("group", groupNames(st, id));
                JsonObject d = new JsonObject();
                d.add("userInfo", info);
                d.add("statisticsList", days);
                return ok(d);
            }
            case "8007": {   // a fresh code for the attendance scanner
                JsonObject d = new JsonObject();
                d.addProperty("codeString", "yc-punch:" + me + ":" + st.newId());
                return ok(d);
            }
            case "1602":     // who was (1 normal, 2 late, 3 missing, 4 on leave) on a day {keyWord, dateStr, pageNo, pageSize, type}
            case "1604": {   // who has any (1 days, 2 late, 3 missing, 4 leave, 5 early, 6 absent, 7 fill-card) in a month
                int kind = num(req, "type", 1);
                String keyWord = str(req, "keyWord");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement e : st.list("core", "users")) {
                    JsonObject u = e.getAsJsonObject();
                    if (num(u, "type", 0) != 1 || !str(u, "campusId").equals(str(user, "campusId")) || !str(u, "name").contains(keyWord)) {
                        continue;
                    }
                    long id = u.get("id").getAsLong();
                    JsonObject row = new JsonObject();
                    row.addProperty("id", id);
                    row.addProperty("name", str(u, "name"));
                    row.addProperty("photoUrl", str(u, "photoUrl"));
                    row.addProperty("type", kind);
                    if (code.equals("1602")) {
                        LocalDate d = day(str(req, "dateStr"));
                        if (dayStatus(st, id, d) != kind && !(kind == 3 && dayStatus(st, id, d) == 0 && !d.isAfter(LocalDate.now()) && isWorkDay(st, d))) {
                            continue;
                        }
                        row.addProperty("typeInfo", new String[]{"", "正常", "迟到", "未打卡", "请假"}[kind]);
                        List<JsonObject> ps = punches(st, id, d, true);
                        if (!ps.isEmpty()) {
                            row.add("firstTime", apTime(at(ps.get(0))));
                        }
                        JsonObject leave = leaveOn(st, id, d);
                        if (leave != null) {
                            row.add("createTime", apTime(at(leave)));
                            row.add("finishTime", apTime(at(leave) + leave.get("hours").getAsLong() * 3600000L));
                        }
                    } else {
                        int n = monthCounts(st, id, YearMonth.parse(str(req, "dateStr")))[kind - 1];
                        if (n == 0) {
                            continue;
                        }
                        row.addProperty("typeInfo", new String[]{"", "出勤", "迟到", "缺卡", "请假", "早退", "旷工", "补卡"}[kind]);
                        row.addProperty("countInfo", n + (kind == 1 || kind == 4 || kind == 6 ? "天" : "次"));
                    }
                    rows.add(row);
                }
                rows.sort((a, b) -> Long.compare(a.has("firstTime") ? a.getAsJsonObject("firstTime").get("time").getAsLong() : 0,
                        b.has("firstTime") ? b.getAsJsonObject("firstTime").get("time").getAsLong() : 0));
                JsonArray all = new JsonArray();
                rows.forEach(all::add);
                return ok(page(all, "listInfo", req));
            }
            default:
                return diaries(code, req, user, st);
        }
    }

    // -- attendance helpers: days are LocalDate; a punch or leave has createTime (ms) or, in the
    // -- seed, daysAgo + "HH:mm"; work hours and places are in attendance.template.

    static LocalDate day(String text) {
        String[] p = text.split("-");
        return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
    }

    static long at(JsonObject p) {
        if (p.has("createTime")) {
            return p.get("createTime").getAsLong();
        }
        LocalTime t = LocalTime.parse(str(p, "time"));
        return LocalDate.now().minusDays(num(p, "daysAgo", 0)).atTime(t).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    static LocalDate day(JsonObject p) {
        return Instant.ofEpochMilli(at(p)).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    static double dbl(JsonObject o, String key) {
        try {
            return Double.parseDouble(str(o, key));
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    static boolean contains(JsonArray a, String text) {
        for (JsonElement e : a) {
            if (e.getAsString().equals(text)) {
                return true;
            }
        }
        return false;
    }

    /** Metres from a place to the nearest attendance spot. */
    static double nearestSpot(JsonObject template, double lat, double lng) {
        double best = Double.MAX_VALUE;
        for (JsonElement e : template.getAsJsonArray("spots")) {
            double sLat = Math.toRadians(dbl(e.getAsJsonObject(), "latitude"));
            double sLng = Math.toRadians(dbl(e.getAsJsonObject(), "longitude"));
            double a = Math.pow(Math.sin((Math.toRadians(lat) - sLat) / 2), 2)
                    + Math.cos(sLat) * Math.cos(Math.toRadians(lat)) * Math.pow(Math.sin((Math.toRadians(lng) - sLng) / 2), 2);
            best = Math.min(best, 2 * 6371000 * Math.asin(Math.sqrt(a)));
        }
        return best;
    }

    /** The user's attendance template: the school's, with what the user's own group sets ("userTemplates"). */
    static JsonObject template(State st, long userId) {
        JsonObject t = copy(st.part("attendance").getAsJsonObject("template"));
        JsonObject own = st.part("attendance").has("userTemplates") ? st.part("attendance").getAsJsonObject("userTemplates") : new JsonObject();
        if (own.has(String.valueOf(userId))) {
            own.getAsJsonObject(String.valueOf(userId)).entrySet().forEach(e -> t.add(e.getKey(), e.getValue()));
        }
        return t;
    }

    static boolean isWorkDay(State st, LocalDate d) {
        return !contains(st.part("attendance").getAsJsonArray("restDays"), d.toString());
    }

    /** A user's records of a day in time order: punches (types 1, 2, 7, 8) only, or all. */
    static List<JsonObject> punches(State st, long userId, LocalDate d, boolean punchesOnly) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.list("attendance", "punches")) {
            JsonObject p = e.getAsJsonObject();
            int type = num(p, "type", 0);
            if (p.get("userId").getAsLong() == userId && day(p).equals(d)
                    && (!punchesOnly || type == 1 || type == 2 || type == 7 || type == 8)) {
                out.add(p);
            }
        }
        out.sort((a, b) -> Long.compare(at(a), at(b)));
        return out;
    }

    static JsonObject leaveOn(State st, long userId, LocalDate d) {
        for (JsonObject p : punches(st, userId, d, false)) {
            int type = num(p, "type", 0);
            if (type >= 3 && type <= 5) {
                return p;
            }
        }
        return null;
    }

    /** {attendanceList: [{count, detailList}]} of a day, or an empty list when it has no records. */
    static JsonObject dayRecords(State st, long userId, LocalDate d) {
        JsonArray details = new JsonArray();
        int count = 0;
        for (JsonObject p : punches(st, userId, d, false)) {
            JsonObject r = new JsonObject();
            int type = num(p, "type", 0);
            r.addProperty("id", p.get("id").getAsLong());
            r.addProperty("type", type);
            r.addProperty("timeType", num(p, "timeType", 1));
            r.addProperty("name", str(p, "name"));
            r.addProperty("message", str(p, "message"));
            r.add("createTime", apTime(at(p)));
            if (p.has("hours")) {
                r.add("finishTime", apTime(at(p) + p.get("hours").getAsLong() * 3600000L));
            }
            r.addProperty("userSchoolFlowOrderId", num(p, "userSchoolFlowOrderId", 0));
            details.add(r);
            count += type == 1 || type == 2 || type == 7 || type == 8 ? 1 : 0;
        }
        JsonArray list = new JsonArray();
        if (details.size() > 0) {
            JsonObject a = new JsonObject();
            a.addProperty("count", count);
            a.add("detailList", details);
            list.add(a);
        }
        JsonObject data = new JsonObject();
        data.add("attendanceList", list);
        return data;
    }

    /** 0 nothing yet (or not a work day), 1 normal, 2 late or early, 3 missing punches, 4 on leave. */
    static int dayStatus(State st, long userId, LocalDate d) {
        if (leaveOn(st, userId, d) != null) {
            return 4;
        }
        if (!isWorkDay(st, d) || d.isAfter(LocalDate.now())) {
            return 0;
        }
        JsonObject t = st.part("attendance").getAsJsonObject("template");
        Long in = null;
        Long out = null;
        for (JsonObject p : punches(st, userId, d, true)) {
            if (num(p, "timeType", 1) == 1 && in == null) {
                in = at(p);
            } else if (num(p, "timeType", 1) == 2) {
                out = at(p);
            }
        }
        long start = d.atTime(LocalTime.parse(str(t, "workStart"))).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        long end = d.atTime(LocalTime.parse(str(t, "workEnd"))).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        if (d.equals(LocalDate.now())) {
            return in == null ? 0 : in > start ? 2 : 1;
        }
        if (in == null || out == null) {
            return 3;
        }
        return in > start || out < end ? 2 : 1;
    }

    /** A user's month up to today: days at work, late, missing, leave days, early, absent days, fill-cards, field punches. */
    static int[] monthCounts(State st, long userId, YearMonth month) {
        int[] c = new int[8];
        JsonObject t = st.part("attendance").getAsJsonObject("template");
        for (LocalDate d = month.atDay(1); !d.isAfter(month.atEndOfMonth()) && !d.isAfter(LocalDate.now()); d = d.plusDays(1)) {
            List<JsonObject> ps = punches(st, userId, d, true);
            int status = dayStatus(st, userId, d);
            c[0] += ps.isEmpty() ? 0 : 1;
            if (status == 4) {
                c[3]++;
            } else if (isWorkDay(st, d) && d.isBefore(LocalDate.now())) {
                c[5] += ps.isEmpty() ? 1 : 0;
                c[2] += !ps.isEmpty() && status == 3 ? 1 : 0;
            }
            long start = d.atTime(LocalTime.parse(str(t, "workStart"))).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            long end = d.atTime(LocalTime.parse(str(t, "workEnd"))).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            JsonObject firstIn = null;
            JsonObject lastOut = null;
            for (JsonObject p : ps) {
                if (num(p, "timeType", 1) == 1 && firstIn == null) {
                    firstIn = p;
                } else if (num(p, "timeType", 1) == 2) {
                    lastOut = p;
                }
                c[7] += num(p, "type", 0) == 8 ? 1 : 0;
            }
            c[1] += firstIn != null && at(firstIn) > start ? 1 : 0;
            c[4] += lastOut != null && at(lastOut) < end ? 1 : 0;
            for (JsonObject p : punches(st, userId, d, false)) {
                c[6] += num(p, "type", 0) == 6 ? 1 : 0;
            }
        }
        return c;
    }

    static String groupNames(State st, long userId) {
        StringBuilder names = new StringBuilder();
        for (JsonElement e : st.list("attendance", "groups")) {
            if (e.getAsJsonObject().getAsJsonArray("members").contains(new JsonPrimitive(userId))) {
                names.append(names.length() == 0 ? "" : "、").append(str(e.getAsJsonObject(), "name"));
            }
        }
        return names.toString();
    }

    // -- daily reports (14xx): attendance.diaryModels by diaryType, attendance.diaries; a
    // -- report goes to the users named, or to every member of a group named.

    static JsonObject diaries(String code, JsonObject req, JsonObject user, State st) {
        long me = user.get("id").getAsLong();
        switch (code) {
            case "1400": {   // the template of a kind {diaryType}
                JsonObject m = st.find("attendance", "diaryModels", "diaryType", str(req, "diaryType"));
                if (m == null) {
                    return error("1401", "没有这种日志模板");
                }
                JsonArray groups = new JsonArray();
                for (JsonElement e : st.list("attendance", "groups")) {
                    if (groupNames(st, me).contains(str(e.getAsJsonObject(), "name"))) {
                        JsonObject g = new JsonObject();
                        g.add("id", e.getAsJsonObject().get("id"));
                        g.add("name", e.getAsJsonObject().get("name"));
                        groups.add(g);
                    }
                }
                JsonObject model = copy(m);
                model.remove("approverList");
                JsonObject d = new JsonObject();
                d.add("diaryModel", model);
                d.add("schoolGroupList", groups);
                d.add("approverList", m.get("approverList"));
                return ok(d);
            }
            case "1415": {   // submit a report
                JsonObject m = st.find("attendance", "diaryModels", "id", num(req, "diaryModelId", -1));
                if (m == null || str(req, "schoolGroupId").isEmpty()) {
                    return error("1416", "日志信息不完整");
                }
                for (JsonElement s : req.getAsJsonArray("content")) {
                    for (JsonElement g : s.getAsJsonObject().getAsJsonArray("group")) {
                        if (g.getAsJsonObject().has("required") && g.getAsJsonObject().get("required").getAsBoolean() && str(g.getAsJsonObject(), "value").isEmpty()) {
                            return error("1417", "有必填信息未填");
                        }
                    }
                }
                Set<Long> ids = new LinkedHashSet<>();
                for (JsonElement e : req.getAsJsonArray("approverList")) {
                    JsonObject a = e.getAsJsonObject();
                    if (num(a, "type", 1) == 2) {
                        JsonObject g = st.find("attendance", "groups", "id", str(a, "businessId"));
                        if (g != null) {
                            g.getAsJsonArray("members").forEach(id -> ids.add(id.getAsLong()));
                        }
                    } else {
                        ids.add(a.get("businessId").getAsLong());
                    }
                }
                ids.remove(me);
                JsonArray to = new JsonArray();
                ids.forEach(to::add);
                JsonObject d = new JsonObject();
                d.addProperty("id", st.newId());
                d.addProperty("userId", me);
                d.addProperty("diaryType", str(req, "diaryType"));
                d.addProperty("title", str(user, "name") + "的" + str(m, "name"));
                d.add("content", req.get("content"));
                d.addProperty("remark", str(req, "remark"));
                d.addProperty("createTime", System.currentTimeMillis());
                d.add("recipients", to);
                d.add("readBy", new JsonArray());
                d.add("comments", new JsonArray());
                d.add("files", keptFiles(st, req.getAsJsonArray("userSchoolFileList")));
                d.add("pictures", keptFiles(st, req.getAsJsonArray("userSchoolPictureFileList")));
                st.list("attendance", "diaries").add(d);
                return ok(null);
            }
            case "1420": {   // edit my report
                JsonObject d = st.find("attendance", "diaries", "id", num(req, "diaryId", -1));
                if (d == null || d.get("userId").getAsLong() != me) {
                    return error("1421", "只能修改自己的日志");
                }
                d.add("content", req.get("content"));
                d.addProperty("remark", str(req, "remark"));
                drop(d.getAsJsonArray("files"), str(req, "deleteUserSchoolFileIds"));
                drop(d.getAsJsonArray("pictures"), str(req, "deleteUserSchoolPictureFileIds"));
                d.getAsJsonArray("files").addAll(keptFiles(st, req.getAsJsonArray("userSchoolFileList")));
                d.getAsJsonArray("pictures").addAll(keptFiles(st, req.getAsJsonArray("userSchoolPictureFileList")));
                return ok(null);
            }
            case "1425": {   // my reports: received (1 all, 2 unread, 3 read) or sent (4) {pageNo, pageSize, startTime?, endTime?, approverList?}
                int type = num(req, "type", 1);
                List<String> from = new ArrayList<>();
                if (req.has("approverList")) {
                    for (JsonElement e : req.getAsJsonArray("approverList")) {
                        from.add(str(e.getAsJsonObject(), "businessId"));
                    }
                }
                int total = 0;
                int unread = 0;
                JsonArray rows = new JsonArray();
                for (JsonObject d : diaryList(st, me, type == 4)) {
                    LocalDate on = day(d);
                    if ((!str(req, "startTime").isEmpty() && on.isBefore(day(str(req, "startTime"))))
                            || (!str(req, "endTime").isEmpty() && on.isAfter(day(str(req, "endTime"))))
                            || (!from.isEmpty() && !from.contains(str(d, "userId")))) {
                        continue;
                    }
                    boolean read = d.getAsJsonArray("readBy").contains(new JsonPrimitive(me));
                    total++;
                    unread += read ? 0 : 1;
                    if ((type == 2 && read) || (type == 3 && !read)) {
                        continue;
                    }
                    JsonObject u = st.user(d.get("userId").getAsLong());
                    JsonObject row = new JsonObject();
                    row.add("diaryId", d.get("id"));
                    row.add("title", d.get("title"));
                    row.addProperty("photoUrl", str(u, "photoUrl"));
                    row.addProperty("status", read ? 1 : 2);
                    row.add("createTime", apTime(at(d)));
                    row.add("content", d.get("content"));
                    rows.add(row);
                }
                JsonObject data = page(rows, "userDiaryList", req);
                JsonObject counts = new JsonObject();
                counts.addProperty("totalCount", total);
                counts.addProperty("unRead", unread);
                counts.addProperty("havenRead", total - unread);
                data.add("countInfoObj", counts);
                return ok(data);
            }
            case "1430": {   // read a report {diaryId}; it counts as read by me
                JsonObject d = st.find("attendance", "diaries", "id", num(req, "diaryId", -1));
                long author = d == null ? -1 : d.get("userId").getAsLong();
                if (d == null || (author != me && !d.getAsJsonArray("recipients").contains(new JsonPrimitive(me)))) {
                    return error("1431", "没有这篇日志");
                }
                if (author != me && !d.getAsJsonArray("readBy").contains(new JsonPrimitive(me))) {
                    d.getAsJsonArray("readBy").add(me);
                }
                JsonObject u = st.user(author);
                JsonObject diary = new JsonObject();
                diary.add("id", d.get("id"));
                diary.add("title", d.get("title"));
                diary.addProperty("name", str(u, "name"));
                diary.addProperty("userPhoto", str(u, "photoUrl"));
                diary.add("createTime", apTime(at(d)));
                diary.add("remark", d.get("remark"));
                diary.add("content", d.get("content"));
                List<JsonObject> same = diaryList(st, me, author == me);
                int i = same.indexOf(d);
                JsonArray readers = new JsonArray();
                for (JsonElement r : d.getAsJsonArray("recipients")) {
                    JsonObject ru = st.user(r.getAsLong());
                    JsonObject a = new JsonObject();
                    a.addProperty("approverType", 1);
                    a.addProperty("approverTypeName", d.getAsJsonArray("readBy").contains(r) ? "已读" : "未读");
                    a.addProperty("userName", str(ru, "name"));
                    a.addProperty("userPhoto", str(ru, "photoUrl"));
                    readers.add(a);
                }
                JsonArray comments = new JsonArray();
                for (JsonElement c : d.getAsJsonArray("comments")) {
                    JsonObject cu = st.user(c.getAsJsonObject().get("userId").getAsLong());
                    JsonObject o = new JsonObject();
                    o.addProperty("userName", str(cu, "name"));
                    o.addProperty("userPhoto", str(cu, "photoUrl"));
                    o.add("content", c.getAsJsonObject().get("content"));
                    o.add("createTime", apTime(c.getAsJsonObject().get("createTime").getAsLong()));
                    comments.add(o);
                }
                JsonObject data = new JsonObject();
                data.add("userDiary", diary);
                if (i >= 0 && i + 1 < same.size()) {
                    data.add("nextDiaryId", same.get(i + 1).get("id"));
                }
                data.addProperty("isYourself", author == me);
                data.add("userSchoolFileList", d.get("files"));
                data.add("userSchoolPictureFileList", d.get("pictures"));
                data.add("approverList", readers);
                data.add("commentList", comments);
                return ok(data);
            }
            case "1435": {   // comment on a report {diaryId, content}
                JsonObject d = st.find("attendance", "diaries", "id", num(req, "diaryId", -1));
                if (d == null || str(req, "content").isEmpty()) {
                    return error("1436", "评论失败");
                }
                JsonObject c = new JsonObject();
                c.addProperty("userId", me);
                c.addProperty("content", str(req, "content"));
                c.addProperty("createTime", System.currentTimeMillis());
                d.getAsJsonArray("comments").add(c);
                return ok(null);
            }
            default:
                return inspections(code, req, user, st);
        }
    }

    /** Reports I received (newest first), or those I wrote. */
    static List<JsonObject> diaryList(State st, long me, boolean mine) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.list("attendance", "diaries")) {
            JsonObject d = e.getAsJsonObject();
            if (mine ? d.get("userId").getAsLong() == me : d.getAsJsonArray("recipients").contains(new JsonPrimitive(me))) {
                out.add(d);
            }
        }
        out.sort((a, b) -> Long.compare(at(b), at(a)));
        return out;
    }

    /** For the work list: reports I have {unread, read, written}. */
    static int[] diaryCounts(State st, long me) {
        int[] c = new int[3];
        for (JsonObject d : diaryList(st, me, false)) {
            c[d.getAsJsonArray("readBy").contains(new JsonPrimitive(me)) ? 1 : 0]++;
        }
        c[2] = diaryList(st, me, true).size();
        return c;
    }

    /** Attachments as sent ({fileName, fileUrl}), kept with ids ({id, fileName, url}). */
    static JsonArray keptFiles(State st, JsonArray sent) {
        JsonArray out = new JsonArray();
        if (sent != null) {
            for (JsonElement e : sent) {
                JsonObject f = new JsonObject();
                f.addProperty("id", st.newId());
                f.addProperty("fileName", str(e.getAsJsonObject(), "fileName"));
                f.addProperty("url", str(e.getAsJsonObject(), "fileUrl"));
                out.add(f);
            }
        }
        return out;
    }

    static void drop(JsonArray files, String ids) {
        for (String id : ids.split(",")) {
            for (int i = files.size() - 1; i >= 0; i--) {
                if (str(files.get(i).getAsJsonObject(), "id").equals(id.trim())) {
                    files.remove(i);
                }
            }
        }
    }

    // -- routing inspection (21xx): attendance.parks, .points (a point's code is what its QR
    // -- code holds), .checkModel, .checkApprovers, .checks (records; checkType 1 inspection, 2
    // -- rectification). Records are shown to every teacher of the school; readBy marks who opened one.

    static JsonObject inspections(String code, JsonObject req, JsonObject user, State st) {
        long me = user.get("id").getAsLong();
        switch (code) {
            case "2101": {   // what a new record needs {spType 800, schoolParkPointId}
                JsonObject point = st.find("attendance", "points", "id", str(req, "schoolParkPointId"));
                if (point == null) {
                    return error("2111", "没有这个巡检点");
                }
                JsonObject d = new JsonObject();
                d.add("schoolWorkCheckApproverList", st.list("attendance", "checkApprovers"));
                JsonArray groups = new JsonArray();
                for (JsonElement e : st.list("attendance", "groups")) {
                    JsonObject g = new JsonObject();
                    g.add("id", e.getAsJsonObject().get("id"));
                    g.add("name", e.getAsJsonObject().get("name"));
                    groups.add(g);
                }
                d.add("schoolGroupList", groups);
                d.add("schoolParkPoint", pointOut(point));
                d.add("schoolWorkCheckModel", st.part("attendance").get("checkModel"));
                return ok(d);
            }
            case "2102": {   // a new record
                JsonObject point = st.find("attendance", "points", "id", str(req, "schoolParkPointId"));
                int checkType = num(req, "checkType", 0);
                if (point == null || (checkType != 1 && checkType != 2) || st.find("attendance", "groups", "id", str(req, "schoolGroupId")) == null) {
                    return error("2112", "巡检信息不完整");
                }
                JsonObject c = new JsonObject();
                c.addProperty("id", st.newId());
                c.addProperty("userId", me);
                c.addProperty("checkType", checkType);
                c.addProperty("content", str(req, "content"));
                c.addProperty("address", str(req, "address"));
                c.addProperty("latitude", str(req, "latitude"));
                c.addProperty("longitude", str(req, "longitude"));
                c.addProperty("schoolParkPointId", point.get("id").getAsLong());
                c.addProperty("schoolGroupId", num(req, "schoolGroupId", 0));
                c.addProperty("createTime", System.currentTimeMillis());
                c.add("pictures", keptFiles(st, req.getAsJsonArray("userSchoolPictureFileList")));
                c.add("readBy", new JsonArray());
                st.list("attendance", "checks").add(c);
                return ok(null);
            }
            case "2103": {   // a point (by its code) with its records {pointInfo, pageNo, pageSize}
                JsonObject point = st.find("attendance", "points", "code", str(req, "pointInfo"));
                if (point == null) {
                    return error("2113", "无效的巡检点二维码");
                }
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject c : checks(st)) {
                    if (c.get("schoolParkPointId").getAsLong() == point.get("id").getAsLong()) {
                        rows.add(checkOut(c, me, st));
                    }
                }
                JsonObject d = new JsonObject();
                d.add("schoolPark", st.find("attendance", "parks", "id", str(point, "schoolParkId")));
                d.add("schoolParkPoint", pointOut(point));
                d.add("userWorkCheckPageInfo", pageInfo(rows, req));
                return ok(d);
            }
            case "2104": {   // records of a kind {checkType, pageType 1 unread / 2 read / 3 mine, pageNo, pageSize}
                int pageType = num(req, "pageType", 1);
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject c : checks(st)) {
                    boolean mine = c.get("userId").getAsLong() == me;
                    boolean read = c.getAsJsonArray("readBy").contains(new JsonPrimitive(me));
                    boolean school = str(st.user(c.get("userId").getAsLong()), "campusId").equals(str(user, "campusId"));
                    if (school && num(c, "checkType", 0) == num(req, "checkType", 1)
                            && (pageType == 3 ? mine : !mine && read == (pageType == 2))) {
                        rows.add(checkOut(c, me, st));
                    }
                }
                JsonObject d = new JsonObject();
                d.add("userWorkCheckPageInfo", pageInfo(rows, req));
                return ok(d);
            }
            case "2105": {   // one record {userWorkCheckId}; it counts as read by me
                JsonObject c = st.find("attendance", "checks", "id", str(req, "userWorkCheckId"));
                if (c == null) {
                    return error("2115", "没有这条巡检记录");
                }
                if (!c.getAsJsonArray("readBy").contains(new JsonPrimitive(me))) {
                    c.getAsJsonArray("readBy").add(me);
                }
                List<JsonObject> all = checks(st);
                int i = all.indexOf(c);
                JsonObject point = st.find("attendance", "points", "id", str(c, "schoolParkPointId"));
                JsonObject d = new JsonObject();
                d.add("userWorkCheck", checkOut(c, me, st));
                d.addProperty("nextUserWorkCheckId", i + 1 < all.size() ? all.get(i + 1).get("id").getAsLong() : 0);
                d.add("schoolPark", st.find("attendance", "parks", "id", str(point, "schoolParkId")));
                d.add("schoolParkPoint", pointOut(point));
                return ok(d);
            }
            default:
                return null;
        }
    }

    /** For the work list: inspection records of my school {unread, read, mine}. */
    static int[] checkCounts(State st, JsonObject user) {
        int[] c = new int[3];
        long me = user.get("id").getAsLong();
        for (JsonObject r : checks(st)) {
            if (r.get("userId").getAsLong() == me) {
                c[2]++;
            } else if (str(st.user(r.get("userId").getAsLong()), "campusId").equals(str(user, "campusId"))) {
                c[r.getAsJsonArray("readBy").contains(new JsonPrimitive(me)) ? 1 : 0]++;
            }
        }
        return c;
    }

    /** All records, newest first. */
    static List<JsonObject> checks(State st) {
        List<JsonObject> out = new ArrayList<>();
        st.list("attendance", "checks").forEach(e -> out.add(e.getAsJsonObject()));
        out.sort((a, b) -> Long.compare(at(b), at(a)));
        return out;
    }

    /** A timestamp as the inspection screens read it: calendar fields. */
    static JsonObject fields(long ms) {
        java.time.LocalDateTime t = Instant.ofEpochMilli(ms).atZone(ZoneId.systemDefault()).toLocalDateTime();
        JsonObject o = new JsonObject();
        o.addProperty("year", t.getYear());
        o.addProperty("month", t.getMonthValue());
        o.addProperty("date", t.getDayOfMonth());
        o.addProperty("hours", t.getHour());
        o.addProperty("minutes", t.getMinute());
        o.addProperty("time", ms);
        return o;
    }

    static JsonObject pointOut(JsonObject point) {
        JsonObject p = copy(point);
        p.remove("code");
        return p;
    }

    /** A record with every field the screens parse. */
    static JsonObject checkOut(JsonObject c, long me, State st) {
        JsonObject u = st.user(c.get("userId").getAsLong());
        JsonObject g = st.find("attendance", "groups", "id", str(c, "schoolGroupId"));
        JsonObject o = new JsonObject();
        o.add("id", c.get("id"));
        o.add("checkType", c.get("checkType"));
        o.add("content", str(c, "content").startsWith("[") ? new JsonParser().parse(str(c, "content")) : new JsonPrimitive(str(c, "content")));
        o.add("address", c.get("address"));
        o.add("latitude", c.get("latitude"));
        o.add("longitude", c.get("longitude"));
        o.addProperty("needWarn", 0);
        o.addProperty("pageType", c.get("userId").getAsLong() == me ? 3 : c.getAsJsonArray("readBy").contains(new JsonPrimitive(me)) ? 2 : 1);
        o.addProperty("pointKeyWord", "");
        o.addProperty("remark", "");
        o.addProperty("schoolId", num(u, "campusId", 0));
        o.add("schoolParkPointId", c.get("schoolParkPointId"));
        o.add("schoolWorkCheckModelId", st.part("attendance").getAsJsonObject("checkModel").get("id"));
        o.addProperty("status", 1);
        o.addProperty("type", 1);
        o.add("createTime", fields(at(c)));
        o.add("updateTime", fields(at(c)));
        o.add("userId", c.get("userId"));
        o.addProperty("userKeyWord", str(u, "name"));
        o.addProperty("userName", str(u, "name"));
        o.addProperty("userPhoto", str(u, "photoUrl"));
        o.add("userSchoolGroupId", c.get("schoolGroupId"));
        o.addProperty("userSchoolGroupName", g == null ? "" : str(g, "name"));
        o.add("userSchoolPictureFileList", c.get("pictures"));
        o.addProperty("viewStatus", c.getAsJsonArray("readBy").contains(new JsonPrimitive(me)) ? 1 : 0);
        return o;
    }

    /** One page of records with the paging figures the screens parse. */
    static JsonObject pageInfo(List<JsonObject> rows, JsonObject req) {
        int pageNo = Math.max(1, num(req, "pageNo", 1));
        int pageSize = Math.max(1, num(req, "pageSize", 10));
        int pages = Math.max(1, (rows.size() + pageSize - 1) / pageSize);
        JsonArray list = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(rows.size(), pageNo * pageSize); i++) {
            list.add(rows.get(i));
        }
        JsonObject p = new JsonObject();
        p.add("list", list);
        p.addProperty("pageNum", pageNo);
        p.addProperty("pageSize", pageSize);
        p.addProperty("size", list.size());
        p.addProperty("startRow", list.size() == 0 ? 0 : (pageNo - 1) * pageSize + 1);
        p.addProperty("endRow", (pageNo - 1) * pageSize + list.size());
        p.addProperty("total", rows.size());
        p.addProperty("pages", pages);
        p.addProperty("prePage", pageNo > 1 ? pageNo - 1 : 0);
        p.addProperty("nextPage", pageNo < pages ? pageNo + 1 : 0);
        p.addProperty("isFirstPage", pageNo == 1);
        p.addProperty("isLastPage", pageNo >= pages);
        p.addProperty("hasPreviousPage", pageNo > 1);
        p.addProperty("hasNextPage", pageNo < pages);
        p.addProperty("navigatePages", 8);
        p.addProperty("firstPage", 1);
        p.addProperty("lastPage", pages);
        return p;
    }

    // ---- files, friend circle, salary, contacts and chat --------------------------------------
    // The friend circle (1100-1106; 1106 hands out object-storage keys that OssApi takes), file
    // circulation (1501-1510; its comments, 1507, are in the approvals section), salary slips
    // (1606, 1801-1809), profiles (1202) and chat groups (1204, 1206). State: part "files".

    static final java.util.Set<String> FILES_CODES = new java.util.HashSet<>(java.util.Arrays.asList(
            "1100", "1101", "1102", "1103", "1105", "1106", "1202", "1204", "1206", "1501", "1502", "1503",
            "1504", "1505", "1508", "1509", "1510", "1606", "1801", "1802", "1803", "1804", "1808", "1809"));

    static JsonObject files(String code, JsonObject req, JsonObject user, State st) {
        if (!FILES_CODES.contains(code)) {
            return null;
        }
        if (user == null) {
            return notSignedIn();
        }
        long me = user.get("id").getAsLong();
        long now = System.currentTimeMillis();
        switch (code) {
            case "1105": {   // one page of the friend circle of the user's school, newest first {pageNo, pageSize}
                JsonArray rows = new JsonArray();
                JsonArray all = st.list("files", "circle");
                for (int i = all.size() - 1; i >= 0; i--) {
                    JsonObject m = all.get(i).getAsJsonObject();
                    JsonObject author = st.user(num(m, "userId", 0));
                    if (author != null && str(author, "campusId").equals(str(user, "campusId"))) {
                        rows.add(fiCircleMessage(st, m));
                    }
                }
                return ok(page(rows, "circleFriendMessageList", req));
            }
            case "1100": {   // publish {content, url[], coverUrl, urlType}
                JsonArray urls = req.has("url") ? req.getAsJsonArray("url") : new JsonArray();
                if (str(req, "content").trim().isEmpty() && urls.size() == 0) {
                    return error(code, "请输入内容");
                }
                JsonObject m = new JsonObject();
                m.addProperty("id", st.newId());
                m.addProperty("userId", me);
                m.addProperty("content", str(req, "content"));
                m.addProperty("createtime", now);
                m.addProperty("urltype", num(req, "urlType", 1));
                m.add("url", urls);
                m.addProperty("coverUrl", str(req, "coverUrl"));
                m.add("laud", new JsonArray());
                m.add("comments", new JsonArray());
                st.list("files", "circle").add(m);
                return ok(null);
            }
            case "1101": {   // comment {messageId, content, replyUserId: -1 on the message itself}
                JsonObject m = st.find("files", "circle", "id", num(req, "messageId", 0));
                if (m == null) {
                    return error(code, "动态不存在");
                }
                if (str(req, "content").trim().isEmpty()) {
                    return error(code, "输入字符不能为空");
                }
                JsonObject c = new JsonObject();
                c.addProperty("userId", me);
                c.addProperty("replyuserId", Math.max(0, num(req, "replyUserId", 0)));
                c.addProperty("content", str(req, "content"));
                m.getAsJsonArray("comments").add(c);
                return ok(null);
            }
            case "1102": {   // like, or take the like back {messageId}
                JsonObject m = st.find("files", "circle", "id", num(req, "messageId", 0));
                if (m == null) {
                    return error(code, "动态不存在");
                }
                JsonArray laud = m.getAsJsonArray("laud");
                if (!laud.remove(new com.google.gson.JsonPrimitive(me))) {
                    laud.add(me);
                }
                return ok(null);
            }
            case "1103": {   // delete one's own message {messageId}
                JsonObject m = st.find("files", "circle", "id", num(req, "messageId", 0));
                if (m == null || num(m, "userId", 0) != me) {
                    return error(code, "只能删除自己的动态");
                }
                st.list("files", "circle").remove(m);
                return ok(null);
            }
            case "1106": {   // object-storage keys {type: 1 friend circle, 6 signatures}, valid one hour
                JsonObject key = new JsonObject();
                key.addProperty("accessKeyID", "STS." + UUID.randomUUID().toString().replace("-", "").substring(0, 16));
                key.addProperty("accessKeySecret", UUID.randomUUID().toString());
                key.addProperty("secretToken", UUID.randomUUID().toString());
                key.addProperty("expireTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA).format(now + 3600_000L));
                JsonObject kept = copy(key);
                kept.addProperty("expires", now + 3600_000L);
                st.list("files", "ossKeys").add(kept);
                String base = System.getProperty("app.server", "http://127.0.0.1/");
                JsonObject d = new JsonObject();
                d.addProperty("endpoint", base.substring(0, base.length() - 1));
                d.addProperty("bucketName", OssApi.BUCKET);
                d.addProperty("keyPreBulider", num(req, "type", 1) == 6 ? "sign/" + me + "/" : "circle/" + me + "/");
                d.add("accessDTO", key);
                return ok(d);
            }
            case "1202": {   // another user's profile {userId}
                JsonObject u = st.user(num(req, "userId", 0));
                if (u == null) {
                    return error(code, "用户不存在");
                }
                JsonObject profile = st.part("shell").has("profiles") && st.part("shell").getAsJsonObject("profiles").has(str(u, "id"))
                        ? st.part("shell").getAsJsonObject("profiles").getAsJsonObject(str(u, "id")) : new JsonObject();
                JsonObject sys = new JsonObject();
                sys.add("name", u.get("name"));
                sys.add("photoUrl", u.get("photoUrl"));
                sys.add("mobile", u.get("phoneNum"));
                sys.addProperty("email", str(profile, "email"));
                JsonObject school = new JsonObject();
                JsonObject s = st.find("core", "schools", "id", str(u, "campusId"));
                school.addProperty("name", s == null ? "" : str(s, "name"));
                JsonArray groups = new JsonArray();
                for (JsonElement e : st.list("approvals", "groups")) {
                    JsonObject g = e.getAsJsonObject();
                    if (g.has("members") && g.getAsJsonArray("members").contains(u.get("id"))) {
                        groups.add(fiNamed(str(g, "name")));
                    }
                }
                JsonArray roles = new JsonArray();
                for (String role : (str(profile, "roleNames") + "," + str(profile, "xzJob")).split(",")) {
                    if (!role.trim().isEmpty()) {
                        roles.add(fiNamed(role.trim()));
                    }
                }
                JsonObject info = new JsonObject();
                info.add("sysUser", sys);
                info.add("school", school);
                info.add("schoolGroupList", groups);
                info.add("schoolRoleList", roles);
                JsonObject d = new JsonObject();
                d.add("userInfo", info);
                return ok(d);
            }
            case "1204": {   // a new chat group {groupName, members: chat user names, owner}
                JsonArray members = req.has("members") ? req.getAsJsonArray("members") : new JsonArray();
                if (str(req, "groupName").isEmpty() || members.size() == 0) {
                    return error(code, "请填写群名并选择成员");
                }
                String owner = str(req, "owner").isEmpty() ? "u" + me : str(req, "owner");
                JsonArray all = new JsonArray();
                all.add(owner);
                for (JsonElement m : members) {
                    if (!all.contains(m)) {
                        all.add(m);
                    }
                }
                JsonObject g = new JsonObject();
                g.addProperty("id", "g" + st.newId());
                g.addProperty("name", str(req, "groupName"));
                g.addProperty("owner", owner);
                g.add("members", all);
                st.list("files", "imGroups").add(g);
                JsonObject d = new JsonObject();
                d.add("groupId", g.get("id"));
                return ok(d);
            }
            case "1206": {   // the members of a chat group {groupId}
                JsonObject g = st.find("files", "imGroups", "id", str(req, "groupId"));
                if (g == null) {
                    return error(code, "群组不存在");
                }
                JsonArray list = new JsonArray();
                for (JsonElement m : g.getAsJsonArray("members")) {
                    JsonObject u = st.user(Long.parseLong(m.getAsString().substring(1)));
                    JsonObject member = new JsonObject();
                    member.add("username", m);
                    member.addProperty("nickname", u == null ? m.getAsString() : str(u, "name"));
                    member.addProperty("photoUrl", u == null ? "" : str(u, "photoUrl"));
                    list.add(member);
                }
                JsonObject d = new JsonObject();
                d.add("imMemberList", list);
                return ok(d);
            }
            case "1509": {   // the form for sending files {type}
                JsonObject model = st.find("files", "readModels", "type", str(req, "type"));
                if (model == null) {
                    return error(code, "没有这种文件");
                }
                JsonObject d = new JsonObject();
                d.add("schoolReadModel", model);
                return ok(d);
            }
            case "1504": {   // send files {content, needMessage, schoolReadModelId, schoolFlowModelCopyer, userSchoolFileList, userSchoolPictureFileList}
                JsonObject r = new JsonObject();
                r.addProperty("id", st.newId());
                r.addProperty("senderId", me);
                r.addProperty("createTime", now);
                r.add("content", req.has("content") ? req.get("content") : new JsonArray());
                JsonArray files = new JsonArray();
                for (String key : new String[]{"userSchoolFileList", "userSchoolPictureFileList"}) {
                    for (JsonElement e : req.has(key) ? req.getAsJsonArray(key) : new JsonArray()) {
                        JsonObject f = new JsonObject();
                        f.addProperty("id", st.newId());
                        f.add("name", e.getAsJsonObject().get("fileName"));
                        f.add("url", e.getAsJsonObject().get("fileUrl"));
                        files.add(f);
                    }
                }
                r.add("files", files);
                r.add("readers", new JsonArray());
                r.add("commentList", new JsonArray());
                fiAddReaders(st, r, req.has("schoolFlowModelCopyer") ? req.getAsJsonArray("schoolFlowModelCopyer") : new JsonArray());
                if (files.size() == 0 || r.getAsJsonArray("readers").size() == 0) {
                    return error(code, files.size() == 0 ? "请选择要传阅的文件" : "请选择传送人");
                }
                st.list("files", "reads").add(r);
                return ok(null);
            }
            case "1501": {   // one page of circulations {operatorType: 1 sent to me, 0 sent by me, pageNo, pageSize, readStatus}
                boolean mine = num(req, "operatorType", 1) != 0;
                int status = num(req, "readStatus", 0);
                JsonArray rows = new JsonArray();
                int opened = 0, unopened = 0, passed = 0, total = 0;
                JsonArray all = st.list("files", "reads");
                for (int i = all.size() - 1; i >= 0; i--) {
                    JsonObject r = all.get(i).getAsJsonObject();
                    JsonObject reader = fiReader(r, me);
                    if (mine ? reader == null : num(r, "senderId", 0) != me) {
                        continue;
                    }
                    if (mine) {
                        total++;
                        boolean isOpened = num(reader, "readTime", 0) != 0;
                        boolean isPassed = reader.has("passed") && reader.get("passed").getAsBoolean();
                        opened += isOpened ? 1 : 0;
                        unopened += isOpened ? 0 : 1;
                        passed += isPassed ? 1 : 0;
                        if (status == 1 && !isOpened || status == 2 && isOpened || status == 3 && !isPassed) {
                            continue;
                        }
                    }
                    JsonObject sender = st.user(num(r, "senderId", 0));
                    JsonObject row = new JsonObject();
                    row.add("id", r.get("id"));
                    row.add("userName", sender.get("name"));
                    row.add("userPhoto", sender.get("photoUrl"));
                    row.add("createTime", apTime(r.get("createTime").getAsLong()));
                    row.add("content", r.get("content"));
                    if (mine) {
                        int files = r.getAsJsonArray("files").size();
                        int read = reader.getAsJsonArray("readFiles").size();
                        row.addProperty("read", num(reader, "readTime", 0) == 0 ? 0 : read >= files ? 1 : 2);
                        row.addProperty("readFilePercent", read + "/" + files);
                    }
                    rows.add(row);
                }
                JsonObject d = page(rows, "list", req);
                JsonObject counts = new JsonObject();
                counts.addProperty("readAll", total);
                counts.addProperty("havenRead", opened);
                counts.addProperty("unRead", unopened);
                counts.addProperty("passReadCount", passed);
                counts.addProperty("totalCount", total);
                d.add("countInfoObj", counts);
                return ok(d);
            }
            case "1502": {   // one circulation {readId}; opening it marks it read
                JsonObject r = st.find("files", "reads", "id", num(req, "readId", 0));
                JsonObject reader = r == null ? null : fiReader(r, me);
                boolean master = r != null && num(r, "senderId", 0) == me;
                if (r == null || reader == null && !master) {
                    return error(code, "文件不存在");
                }
                if (reader != null && num(reader, "readTime", 0) == 0) {
                    reader.addProperty("readTime", now);
                }
                JsonObject sender = st.user(num(r, "senderId", 0));
                JsonObject d = new JsonObject();
                d.add("id", r.get("id"));
                d.add("nextReadId", com.google.gson.JsonNull.INSTANCE);
                JsonArray all = st.list("files", "reads");
                for (int i = all.size() - 1; i >= 0; i--) {
                    JsonObject next = all.get(i).getAsJsonObject();
                    JsonObject nextReader = fiReader(next, me);
                    if (next != r && nextReader != null && num(nextReader, "readTime", 0) == 0) {
                        d.add("nextReadId", next.get("id"));
                        break;
                    }
                }
                d.addProperty("title", str(sender, "name") + "传阅的文件");
                d.add("userName", sender.get("name"));
                d.add("photoUrl", sender.get("photoUrl"));
                d.add("timeRead", apTime(r.get("createTime").getAsLong()));
                d.addProperty("master", master ? 1 : 0);
                d.add("content", r.get("content"));
                JsonArray files = new JsonArray();
                for (JsonElement e : r.getAsJsonArray("files")) {
                    JsonObject f = copy(e.getAsJsonObject());
                    fiKeep(st, str(f, "url"));
                    f.addProperty("url", absolute(str(f, "url")));
                    f.addProperty("fileReadStatus", reader != null && reader.getAsJsonArray("readFiles").contains(f.get("id")) ? 1 : 0);
                    files.add(f);
                }
                d.add("fileList", files);
                JsonArray readList = new JsonArray();
                readList.add(fiReadRow(sender, 1, 1, r.get("createTime").getAsLong()));
                for (JsonElement e : r.getAsJsonArray("readers")) {
                    JsonObject rd = e.getAsJsonObject();
                    long readTime = num(rd, "readTime", 0) == 0 ? 0 : rd.get("readTime").getAsLong();
                    readList.add(fiReadRow(st.user(num(rd, "userId", 0)), 0, readTime == 0 ? 0 : 1, readTime));
                }
                d.add("readList", readList);
                JsonArray buttons = new JsonArray();
                buttons.add("评论");
                buttons.add("传阅");
                if (master) {
                    buttons.add("撤销");
                }
                d.add("buttonList", buttons);
                d.add("contentList", r.has("commentList") ? r.get("commentList") : new JsonArray());
                return ok(d);
            }
            case "1505": {   // a file of a circulation was opened {fileId, readId}
                JsonObject r = st.find("files", "reads", "id", num(req, "readId", 0));
                JsonObject reader = r == null ? null : fiReader(r, me);
                if (reader != null && !reader.getAsJsonArray("readFiles").contains(req.get("fileId"))) {
                    reader.getAsJsonArray("readFiles").add(num(req, "fileId", 0));
                }
                return ok(null);
            }
            case "1508": {   // pass a circulation on {readId, reader: [{businessId, type: 2 a group, else a person}]}
                JsonObject r = st.find("files", "reads", "id", num(req, "readId", 0));
                JsonObject reader = r == null ? null : fiReader(r, me);
                if (r == null || reader == null && num(r, "senderId", 0) != me) {
                    return error(code, "文件不存在");
                }
                fiAddReaders(st, r, req.has("reader") ? req.getAsJsonArray("reader") : new JsonArray());
                if (reader != null) {
                    reader.addProperty("passed", true);
                }
                return ok(null);
            }
            case "1510": {   // those a circulation went to, for its sender {readId}
                JsonObject r = st.find("files", "reads", "id", num(req, "readId", 0));
                if (r == null || num(r, "senderId", 0) != me) {
                    return error(code, "只有发起人可以撤销");
                }
                JsonArray members = new JsonArray();
                for (JsonElement e : r.getAsJsonArray("readers")) {
                    JsonObject u = st.user(num(e.getAsJsonObject(), "userId", 0));
                    JsonObject m = new JsonObject();
                    m.add("businessId", u.get("id"));
                    m.addProperty("businessType", 1);
                    m.add("name", u.get("name"));
                    m.add("photo", u.get("photoUrl"));
                    members.add(m);
                }
                JsonObject d = new JsonObject();
                d.add("memberList", members);
                return ok(d);
            }
            case "1503": {   // withdraw a circulation from some or all {readId, cancelList: [{businessId, businessType}], cancelAll}
                JsonObject r = st.find("files", "reads", "id", num(req, "readId", 0));
                if (r == null || num(r, "senderId", 0) != me) {
                    return error(code, "只有发起人可以撤销");
                }
                java.util.Set<String> cancel = new java.util.HashSet<>();
                for (JsonElement e : req.has("cancelList") ? req.getAsJsonArray("cancelList") : new JsonArray()) {
                    cancel.add(str(e.getAsJsonObject(), "businessId"));
                }
                JsonArray readers = r.getAsJsonArray("readers");
                for (int i = readers.size() - 1; i >= 0; i--) {
                    if (num(req, "cancelAll", 0) == 1 || cancel.contains(str(readers.get(i).getAsJsonObject(), "userId"))) {
                        readers.remove(i);
                    }
                }
                return ok(null);
            }
            case "1606": {   // the user's rights on a resource {resourceId: 2 salaries}
                JsonArray content = new JsonArray();
                content.add("查看");
                if (num(req, "resourceId", 0) == 2 && st.list("files", "salaryManagers").contains(user.get("id"))) {
                    content.add("管理");
                }
                JsonObject d = new JsonObject();
                d.add("content", content);
                return ok(d);
            }
            case "1808": {   // unlock the salary pages with the account's password {mobile, pwd (md5)}
                if (!str(user, "phoneNum").equals(str(req, "mobile")) || !passwordIs(user, str(req, "pwd"))) {
                    return error(code, "密码错误");
                }
                JsonObject d = new JsonObject();
                d.addProperty("letterConfirm", st.list("files", "letterConfirmed").contains(user.get("id")) ? 1 : 0);
                return ok(d);
            }
            case "1809": {   // accept the confirmation letter
                if (!st.list("files", "letterConfirmed").contains(user.get("id"))) {
                    st.list("files", "letterConfirmed").add(me);
                }
                return ok(null);
            }
            case "1801": {   // one page of the month's slips of the school, for its managers {date, pageNo, pageSize, userName}
                if (!st.list("files", "salaryManagers").contains(user.get("id"))) {
                    return error(code, "没有查看权限");
                }
                String month = str(req, "date").isEmpty() ? fiLatestMonth(st) : str(req, "date");
                JsonArray rows = new JsonArray();
                for (JsonElement e : st.list("files", "wages")) {
                    JsonObject w = e.getAsJsonObject();
                    JsonObject u = st.user(num(w, "userId", 0));
                    if (str(w, "month").equals(month) && str(u, "campusId").equals(str(user, "campusId"))
                            && str(u, "name").contains(str(req, "userName"))) {
                        JsonObject row = new JsonObject();
                        row.add("userId", u.get("id"));
                        row.add("userName", u.get("name"));
                        row.add("photoUrl", u.get("photoUrl"));
                        row.add("actualWageTotal", w.get("actualWageTotal"));
                        row.add("signatureConfirm", w.get("status"));
                        row.addProperty("signatureConfirmInfo", fiWageStatus(num(w, "status", 0)));
                        rows.add(row);
                    }
                }
                return ok(page(rows, "userWageList", req));
            }
            case "1802": {   // one person's slip of a month {userId, date}
                long userId = num(req, "userId", 0);
                if (userId != me && !st.list("files", "salaryManagers").contains(user.get("id"))) {
                    return error(code, "没有查看权限");
                }
                String month = str(req, "date").isEmpty() ? fiLatestMonth(st) : str(req, "date");
                JsonObject d = new JsonObject();
                for (JsonElement e : st.list("files", "wages")) {
                    JsonObject w = e.getAsJsonObject();
                    if (num(w, "userId", 0) == userId && str(w, "month").equals(month)) {
                        JsonObject u = st.user(userId);
                        JsonObject detail = new JsonObject();
                        detail.add("wageId", w.get("id"));
                        detail.add("userName", u.get("name"));
                        detail.add("photoUrl", u.get("photoUrl"));
                        detail.add("month", w.get("month"));
                        detail.add("status", w.get("status"));
                        detail.addProperty("signatureEndTimeInfo", num(w, "status", 0) == 0 ? "请于" + str(w, "signatureEndTime") + "前确认" : fiWageStatus(num(w, "status", 0)));
                        detail.add("wageInfo", w.get("items"));
                        JsonArray refusals = new JsonArray();
                        for (JsonElement f : w.getAsJsonArray("refusals")) {
                            JsonObject refusal = copy(f.getAsJsonObject());
                            refusal.add("name", u.get("name"));
                            refusal.add("photoUrl", u.get("photoUrl"));
                            refusals.add(refusal);
                        }
                        detail.add("refusedDetailArr", refusals);
                        d.add("detailInfo", detail);
                    }
                }
                return ok(d);
            }
            case "1803":     // sign one's slip {wageId, signatureType: 1 the typed name, 2 a drawing's address, signatureInfo}
            case "1804": {   // refuse one's slip {wageId, refusedDes}
                JsonObject w = st.find("files", "wages", "id", num(req, "wageId", 0));
                if (w == null || num(w, "userId", 0) != me) {
                    return error(code, "工资条不存在");
                }
                if (num(w, "status", 0) != 0) {
                    return error(code, "该工资条已处理");
                }
                if (code.equals("1803")) {
                    w.addProperty("status", 1);
                    w.addProperty("signatureType", num(req, "signatureType", 1));
                    w.addProperty("signatureInfo", str(req, "signatureInfo"));
                } else {
                    w.addProperty("status", -1);
                    JsonObject refusal = new JsonObject();
                    refusal.addProperty("des", str(req, "refusedDes"));
                    refusal.addProperty("signatureTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.CHINA).format(now));
                    refusal.addProperty("status", -1);
                    refusal.addProperty("status_str", "已拒绝");
                    w.getAsJsonArray("refusals").add(refusal);
                }
                return ok(null);
            }
            default:
                return null;
        }
    }

    /** A friend-circle message as the feed shows it, with its likes and comments. */
    static JsonObject fiCircleMessage(State st, JsonObject m) {
        JsonObject author = st.user(num(m, "userId", 0));
        JsonObject o = new JsonObject();
        o.add("id", m.get("id"));
        o.add("userId", m.get("userId"));
        o.add("username", author.get("name"));
        o.add("photoUrl", author.get("photoUrl"));
        o.add("content", m.get("content"));
        o.add("createtime", apTime(m.get("createtime").getAsLong()));
        o.add("urltype", m.get("urltype"));
        JsonArray urls = new JsonArray();
        for (JsonElement u : m.getAsJsonArray("url")) {
            picture(st, u.getAsString(), 0x6A9FD8);
            urls.add(absolute(u.getAsString()));
        }
        o.add("url", urls);
        o.addProperty("coverUrl", str(m, "coverUrl").isEmpty() ? "" : absolute(str(m, "coverUrl")));
        JsonArray lauds = new JsonArray();
        for (JsonElement id : m.getAsJsonArray("laud")) {
            JsonObject laud = new JsonObject();
            laud.add("id", id);
            laud.add("userId", id);
            laud.add("username", st.user(id.getAsLong()).get("name"));
            lauds.add(laud);
        }
        o.add("circleFriendLaudList", lauds);
        JsonArray comments = new JsonArray();
        for (JsonElement e : m.getAsJsonArray("comments")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject comment = new JsonObject();
            comment.add("messageId", m.get("id"));
            comment.add("userId", c.get("userId"));
            comment.add("username", st.user(num(c, "userId", 0)).get("name"));
            comment.add("replyuserId", c.get("replyuserId"));
            JsonObject to = st.user(num(c, "replyuserId", 0));
            comment.addProperty("replyusername", to == null ? "" : str(to, "name"));
            comment.add("content", c.get("content"));
            comments.add(comment);
        }
        o.add("circleFriendCommentList", comments);
        return o;
    }

    /** Gives a seeded file of this server something to download: a picture, else a short text. */
    static void fiKeep(State st, String path) {
        if (path.matches(".*\\.(jpg|jpeg|png)$")) {
            picture(st, path, 0x8FBF6A);
        } else if (path.startsWith("files/") && !st.files.containsKey(path)) {
            st.files.put(path, ("stand-in copy of " + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    static JsonObject fiNamed(String name) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        return o;
    }

    /** The user's reader entry of a circulation, or null. */
    static JsonObject fiReader(JsonObject read, long userId) {
        for (JsonElement e : read.getAsJsonArray("readers")) {
            if (num(e.getAsJsonObject(), "userId", 0) == userId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Adds the chosen people ({businessId, type}; type 2 is a group: its members) as unread readers. */
    static void fiAddReaders(State st, JsonObject read, JsonArray chosen) {
        for (JsonElement e : chosen) {
            JsonObject c = e.getAsJsonObject();
            JsonArray people = new JsonArray();
            if (num(c, "type", 1) == 2) {
                people = apMembers(st, num(c, "businessId", 0));
            } else if (st.user(num(c, "businessId", 0)) != null) {
                people.add(st.user(num(c, "businessId", 0)));
            }
            for (JsonElement p : people) {
                long id = p.getAsJsonObject().get("id").getAsLong();
                if (id != num(read, "senderId", 0) && fiReader(read, id) == null) {
                    JsonObject reader = new JsonObject();
                    reader.addProperty("userId", id);
                    reader.addProperty("readTime", 0);
                    reader.add("readFiles", new JsonArray());
                    reader.addProperty("passed", false);
                    read.getAsJsonArray("readers").add(reader);
                }
            }
        }
    }

    static JsonObject fiReadRow(JsonObject u, int type, int readStatus, long time) {
        JsonObject row = new JsonObject();
        row.add("id", u.get("id"));
        row.add("name", u.get("name"));
        row.add("photo", u.get("photoUrl"));
        row.addProperty("type", type);
        row.addProperty("readStatus", readStatus);
        row.add("time", apTime(time));
        return row;
    }

    static String fiLatestMonth(State st) {
        String latest = "";
        for (JsonElement e : st.list("files", "wages")) {
            String month = str(e.getAsJsonObject(), "month");
            latest = month.compareTo(latest) > 0 ? month : latest;
        }
        return latest;
    }

    static String fiWageStatus(int status) {
        return status == 1 ? "已确认" : status == -1 ? "已拒绝" : "待确认";
    }

    // ---- school fees and pay password ---------------------------------------------------------

    static JsonObject pay(String code, JsonObject req, JsonObject user, State st) {
        switch (code) {
            case "1301": case "1302": case "1303": case "1304": case "1305": case "1306": case "1307":
            case "1308": case "1309": case "1310": case "1311": case "1312": case "1313":
                break;
            default:
                return null;
        }
        if (user == null) {
            return notSignedIn();
        }
        long uid = user.get("id").getAsLong();
        switch (code) {
            case "1301":   // enrol template
                return ok(copy(st.part("pay").getAsJsonObject("template")));
            case "1303":
                return payEnrol(req, user, st);
            case "1304": { // my orders, newest first
                JsonArray mine = new JsonArray();
                JsonArray all = st.list("pay", "orders");
                for (int i = all.size() - 1; i >= 0; i--) {
                    JsonObject o = all.get(i).getAsJsonObject();
                    if (o.get("userId").getAsLong() == uid) {
                        JsonObject row = new JsonObject();
                        row.addProperty("appUserSignOrderId", o.get("id").getAsLong());
                        row.add("payMoney", o.get("payMoney"));
                        row.add("school", o.get("school"));
                        row.add("status", o.get("status"));
                        row.add("payStep", o.get("payStep"));
                        row.add("detailList", o.get("detailList"));
                        mine.add(row);
                    }
                }
                return ok(page(mine, "jsonArray", req));
            }
            case "1313": { // the code 2007 (type 6) sent to the user's phone; 1312 then takes it
                if (!smsCodeOk(st, str(user, "phoneNum"), "6", str(req, "verificationCode"))) {
                    return error("1313", "验证码错误");
                }
                JsonObject c = new JsonObject();
                c.addProperty("userId", uid);
                c.addProperty("code", str(req, "verificationCode"));
                st.list("pay", "verifiedCodes").add(c);
                return ok(null);
            }
            case "1311":   // set the first pay password
            case "1312": { // change it, after 1313
                JsonObject saved = st.find("pay", "payPasswords", "userId", uid);
                if (code.equals("1311") && saved != null) {
                    return error("1311", "支付密码已设置");
                }
                if (code.equals("1312")) {
                    JsonObject c = payLastCode(st, uid);
                    if (c == null || !str(c, "code").equals(str(req, "verificationCode"))) {
                        return error("1313", "验证码错误");
                    }
                }
                String pwd = str(req, "payPassword");
                if (!pwd.matches("\\d{6}")) {
                    return error("1311", "支付密码由6位数字组成");
                }
                if (saved == null) {
                    saved = new JsonObject();
                    saved.addProperty("userId", uid);
                    st.list("pay", "payPasswords").add(saved);
                }
                saved.addProperty("payPassword", pwd);
                user.addProperty("payPasswordAdded", true);
                return ok(null);
            }
            default:
                break;
        }
        if (code.equals("1305") || code.equals("1302") || code.equals("1309") || code.equals("1310")) {
            String id = code.equals("1305") || code.equals("1302") ? str(req, "userSignOrderId") : str(req, "id");
            JsonObject order = st.find("pay", "orders", "id", id);
            if (order == null || order.get("userId").getAsLong() != uid) {
                return error("1302", "订单不存在");
            }
            int status = order.get("status").getAsInt();
            switch (code) {
                case "1302":
                    return ok(payOrderDetail(order, st));
                case "1309":   // 1 = pay later, 2 = pay now
                    if (status < 0 || status > 2) {
                        return error("1309", "订单状态已变更");
                    }
                    order.addProperty("status", num(req, "type", 1));
                    return ok(null);
                case "1310":
                    if (status < 0 || status > 2) {
                        JsonObject r = error("1310", "订单不可取消");
                        r.addProperty("code", -1);
                        r.addProperty("message", "订单不可取消");
                        return r;
                    }
                    order.addProperty("status", -1);
                    return ok(null);
                default:
                    return payOrderPayment(req, user, order, st);
            }
        }
        // 1306-1308: a payment by its systemOrderCode
        JsonObject payment = st.find("pay", "payments", "systemOrderCode", str(req, "systemOrderCode"));
        if (payment == null || payment.get("userId").getAsLong() != uid) {
            return error("1306", "付款单不存在");
        }
        JsonObject d = new JsonObject();
        switch (code) {
            case "1306":   // the gateway accepted the request: its trade number joins the payment
                payment.addProperty("payTradeNo", str(req, "payTradeNo"));
                d.addProperty("callBackUrl", System.getProperty("app.server", "") + "app/pay/notify");
                d.addProperty("payTradeNo", str(req, "payTradeNo"));
                d.addProperty("systemOrderCode", str(payment, "systemOrderCode"));
                return ok(d);
            case "1307": { // the app reports the gateway's answer; the status is the gateway's own state of the trade
                JsonObject trade = st.find("pay", "trades", "payTradeNo", str(payment, "payTradeNo"));
                payment.addProperty("status", trade != null && str(trade, "status").equals("paid") ? 2 : -1);
                payment.addProperty("message", str(req, "message"));
                return ok(null);
            }
            default: {     // 1308
                JsonObject order = st.find("pay", "orders", "id", payment.get("orderId").getAsLong());
                d.addProperty("status", payment.get("status").getAsInt());
                d.addProperty("userSignOrderId", payment.get("orderId").getAsLong());
                JsonArray rows = new JsonArray();
                rows.add(payKv("学校", str(order, "school")));
                rows.add(payKv("付款单号", str(payment, "systemOrderCode")));
                rows.add(payKv("支付流水号", str(payment, "payTradeNo")));
                rows.add(payKv("支付金额", payment.get("money").getAsDouble() + "元"));
                rows.add(payKv("说明", str(payment, "message")));
                d.add("detailList", rows);
                return ok(d);
            }
        }
    }

    /** 1303: an order from the filled-in template; the selected items make up the amount. */
    static JsonObject payEnrol(JsonObject req, JsonObject user, State st) {
        if (str(req, "signName").isEmpty() || !str(req, "signMobile").matches("1\\d{10}")) {
            return error("1303", "请填写姓名和手机号");
        }
        JsonArray rows = new JsonArray();
        double total = 0;
        String className = "";
        for (JsonElement e : req.has("content") ? req.getAsJsonArray("content") : new JsonArray()) {
            JsonObject g = e.getAsJsonObject();
            if (g.has("disable") && g.get("disable").getAsBoolean()) {
                continue;
            }
            for (JsonElement i : g.getAsJsonArray("group")) {
                JsonObject item = i.getAsJsonObject();
                JsonObject v = item.getAsJsonObject("value");
                if (!item.has("selected") || !item.get("selected").getAsBoolean() || v == null) {
                    continue;
                }
                double price = payMoney(str(v, "value"));
                total += price;
                if (str(g, "groupName").equals("班级")) {
                    className = str(v, "name");
                } else if (price > 0) {
                    rows.add(payKv(str(v, "name"), str(v, "value") + payUnit(str(v, "priceType"))));
                }
            }
        }
        if (className.isEmpty()) {
            return error("1303", "请选择班级");
        }
        JsonArray detail = new JsonArray();
        detail.add(payKv("班级", className));
        detail.add(payKv("到校时间", str(req, "arriveSchoolTime")));
        detail.addAll(rows);
        detail.add(payKv("应缴金额", total + "元"));
        detail.add(payKv("姓名", str(req, "signName")));
        detail.add(payKv("联系电话", str(req, "signMobile")));
        detail.add(payKv("QQ", str(req, "qq")));
        detail.add(payKv("微信", str(req, "wechat")));
        detail.add(payKv("留言", str(req, "remark")));
        JsonObject school = user.has("campusId") && !user.get("campusId").isJsonNull()
                ? st.find("core", "schools", "id", user.get("campusId").getAsLong()) : null;
        JsonObject order = new JsonObject();
        order.addProperty("id", st.newId());
        order.add("userId", user.get("id"));
        order.addProperty("school", school == null ? "" : str(school, "name"));
        order.addProperty("status", 0);
        order.addProperty("payStep", 2);
        order.addProperty("payMoney", total);
        order.add("detailList", detail);
        st.list("pay", "orders").add(order);
        return ok(payOrderDetail(order, st));
    }

    /** 1305: checks the pay password and makes the payment request the SDK hands to the gateway. */
    static JsonObject payOrderPayment(JsonObject req, JsonObject user, JsonObject order, State st) {
        int status = order.get("status").getAsInt();
        if (status < 0 || status > 3 || status == 3 && order.get("payStep").getAsInt() == 1) {
            return error("1305", "订单无需缴费");
        }
        JsonObject saved = st.find("pay", "payPasswords", "userId", user.get("id").getAsLong());
        if (saved == null) {
            return error("1305", "请先设置支付密码");
        }
        if (!str(saved, "payPassword").equals(str(req, "payPassword"))) {
            return error("1305", "支付密码错误");
        }
        JsonObject payment = new JsonObject();
        payment.addProperty("systemOrderCode", "SO" + st.newId());
        payment.add("orderId", order.get("id"));
        payment.add("userId", user.get("id"));
        payment.add("money", order.get("payMoney"));
        payment.addProperty("status", 0);
        payment.addProperty("payTradeNo", "");
        payment.addProperty("message", "等待支付");
        payment.addProperty("createTime", System.currentTimeMillis());
        st.list("pay", "payments").add(payment);
        JsonObject d = new JsonObject();
        d.add("systemOrderCode", payment.get("systemOrderCode"));
        d.addProperty("payAmount", order.get("payMoney").getAsString());
        d.addProperty("userPaymentProtocolId", num(req, "userPaymentProtocolId", 0));
        d.addProperty("collectionSerialNo", str(req, "collectionSerialNo"));
        return ok(d);
    }

    /** An order as Entity3003.DataBean: its lines, its paid payments and its state. */
    static JsonObject payOrderDetail(JsonObject order, State st) {
        JsonObject d = new JsonObject();
        d.add("payMoney", order.get("payMoney"));
        d.add("detailList", order.get("detailList"));
        JsonObject head = new JsonObject();
        head.add("id", order.get("id"));
        head.add("status", order.get("status"));
        head.add("payStep", order.get("payStep"));
        d.add("appUserSignOrder", head);
        JsonArray paid = new JsonArray();
        for (JsonElement e : st.list("pay", "payments")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("orderId").getAsLong() == order.get("id").getAsLong() && p.get("status").getAsInt() == 2) {
                JsonObject row = new JsonObject();
                row.add("ycPayTradeNo", p.get("payTradeNo"));
                row.add("ycPayRealMoney", p.get("money"));
                JsonObject time = new JsonObject();
                time.add("time", p.get("createTime"));
                row.add("createTime", time);
                paid.add(row);
            }
        }
        d.add("userSignOrderPaymentList", paid);
        return d;
    }

    /** The latest code 1313 accepted for this user, or null. */
    static JsonObject payLastCode(State st, long uid) {
        JsonObject last = null;
        for (JsonElement e : st.list("pay", "verifiedCodes")) {
            if (e.getAsJsonObject().get("userId").getAsLong() == uid) {
                last = e.getAsJsonObject();
            }
        }
        return last;
    }

    static JsonObject payKv(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("value", value);
        return o;
    }

    static double payMoney(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String payUnit(String priceType) {
        return priceType.equals("0") ? "元" : priceType.equals("1") ? "元/月" : priceType.equals("2") ? "元/期" : "";
    }
}

