/*
 * The water SDK's REST protocol (stand-in server, see StandIn): POST JSON bodies to its paths; replies carry the result bean as the body and the headers businessStatus (200-299 = success) and message (URL-encoded).
 * Paths: api/ums/user/..., api/ums/organization/system/list, api/ums/system/info/forSdk, api/pms/paymentModel/organization and
 * api/water/{device,recharge,consume}/... as YcApiService names them; GET water/app/{billQuery,userAgreement}.html are the SDK's H5
 * pages. The caller is found by the header platform-token among the state's "water" users (set at sign-in). Accounts (one per bound
 * organization: balance, IC card, scan limit), recharge orders, water orders and SMS codes live in the state's "water" part; a running
 * scan order is charged by the second until it is stopped or reaches its limit or the balance.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import standin.StandIn.Answer;

import java.io.IOException;
import java.net.URLDecoder;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

final class WaterApi {
    private static final String W = "water";
    private static final long DAY = 24L * 3600 * 1000;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] STATUS = {"", "待支付", "支付中", "充值成功", "充值失败", "订单取消", "超时取消"};
    private static final String[] PAY = {"", "支付宝", "微信"};
    /** Paths answered without a signed-in caller. */
    private static final Set<String> OPEN = new HashSet<>(Arrays.asList(
            "ums/user/isRegistered", "ums/user/login/self", "ums/user/regeister/self", "ums/user/login/password",
            "ums/user/login/verificationCode", "ums/user/verificationCode", "ums/user/verificationCode/check",
            "ums/user/forget/password", "ums/user/regeister", "ums/organization/system/list"));
    private static final Set<String> SIGNED_IN = new HashSet<>(Arrays.asList(
            "water/device/user/appinfo/token", "water/device/organization/user/bind", "water/device/userAccount/list/token",
            "water/device/user/doDefaultOrganization", "ums/system/info/forSdk", "water/device/card/doBinding/token",
            "water/device/card/doDeBinding/token", "water/device/card/doGuashi/token", "water/recharge/recharge/pageInfo/token",
            "pms/paymentModel/organization", "water/recharge/rechargePay/order/create", "water/recharge/recharge/info",
            "water/recharge/rechargePay/order/confirm", "water/recharge/recharge/order/cancel", "water/recharge/recharge/list/token",
            "water/consume/consume/list/token", "water/consume/consume/waterOrderDetail/orderId/list",
            "water/consume/consume/last/order", "water/consume/QRcodeConsume/device/userAccount",
            "water/consume/QRcodeConsume/start", "water/consume/QRcodeConsume/stop",
            "water/consume/QRcodeConsume/setMaxAccount/token"));

    static boolean serve(HttpExchange ex, State st) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/water/app/")) {
            return page(ex, st, path.substring("/water/app/".length()));
        }
        String p = path.startsWith("/api/") ? path.substring(5) : "";
        boolean open = OPEN.contains(p);
        if (!open && !SIGNED_IN.contains(p)) {
            return false;
        }
        String text = StandIn.text(ex);
        JsonObject req = text.trim().isEmpty() ? new JsonObject() : new JsonParser().parse(text).getAsJsonObject();
        String token = ex.getRequestHeaders().getFirst("platform-token");
        JsonObject user = token == null || token.isEmpty() ? null : st.find(W, "users", "platformToken", token);
        Answer a = open ? open(p, req, st) : user == null ? fail(401, "登录已失效，请重新登录") : signedIn(p, req, user, st);
        StandIn.send(ex, a);
        return true;
    }

    // ---- sign-in, registration, SMS codes ---------------------------------------------------------

    private static Answer open(String p, JsonObject req, State st) {
        String phone = str(req, "phone");
        JsonObject user = st.find(W, "users", "mobile", phone);
        switch (p) {
            case "ums/user/isRegistered": {
                JsonObject r = new JsonObject();
                r.addProperty("flag", user != null);
                return ok("", r);
            }
            case "ums/user/login/self":
                return user == null ? fail(400, "该手机号未注册") : ok("", signIn(user, st));
            case "ums/user/regeister/self":
                return user != null ? fail(400, "该手机号已注册") : ok("注册成功", signIn(newUser(st, phone, str(req, "password"), str(req, "name")), st));
            case "ums/user/login/password": {
                JsonObject u = st.find(W, "users", "mobile", str(req, "account"));
                if (u == null || !str(u, "password").equals(str(req, "password"))) {
                    return fail(400, "账号或密码错误");
                }
                return ok("登录成功", signIn(u, st));
            }
            case "ums/user/login/verificationCode":
                if (user == null) {
                    return fail(400, "该手机号未注册");
                }
                return codeMatches(st, phone, 2, str(req, "code")) ? ok("登录成功", signIn(user, st)) : fail(400, "验证码错误");
            case "ums/user/verificationCode": {
                int type = num(req, "type");
                if (type == 1 && user != null) {
                    return fail(400, "该手机号已注册");
                }
                if (type != 1 && user == null) {
                    return fail(400, "该手机号未注册");
                }
                sendCode(st, phone, type);
                return ok("验证码已发送", null);
            }
            case "ums/user/verificationCode/check":
                return codeMatches(st, phone, num(req, "type"), str(req, "code")) ? ok("", null) : fail(400, "验证码错误");
            case "ums/user/forget/password":
                if (user == null || !codeMatches(st, phone, 3, str(req, "code"))) {
                    return fail(400, "验证码错误");
                }
                user.addProperty("password", str(req, "password"));
                return ok("密码已重置，请重新登录", null);
            case "ums/user/regeister":
                if (user != null) {
                    return fail(400, "该手机号已注册");
                }
                if (!codeMatches(st, phone, 1, str(req, "code"))) {
                    return fail(400, "验证码错误");
                }
                return ok("注册成功", signIn(newUser(st, phone, str(req, "password"), str(req, "name")), st));
            case "ums/organization/system/list":
                return organizations(req, st);
            default:
                return fail(404, "no such path");
        }
    }

    private static JsonObject newUser(State st, String phone, String password, String name) {
        JsonObject u = new JsonObject();
        u.addProperty("userId", st.newId());
        u.addProperty("mobile", phone);
        u.addProperty("name", name);
        u.addProperty("password", password);
        u.addProperty("photoUrl", "");
        u.add("organizationIds", new JsonArray());
        st.list(W, "users").add(u);
        return u;
    }

    /** New tokens for the user; the reply of every sign-in. */
    private static JsonObject signIn(JsonObject u, State st) {
        u.addProperty("platformToken", "yc-" + UUID.randomUUID());
        u.addProperty("systemToken", "sys-" + UUID.randomUUID());
        JsonObject user = new JsonObject();
        user.addProperty("userId", u.get("userId").getAsLong());
        user.addProperty("name", str(u, "name"));
        user.addProperty("mobile", str(u, "mobile"));
        JsonObject r = new JsonObject();
        r.addProperty("platformToken", str(u, "platformToken"));
        r.addProperty("systemToken", str(u, "systemToken"));
        r.addProperty("userBindOrganizationCount", accounts(st, u).size());
        r.add("user", user);
        return r;
    }

    /** The SMS a phone receives: a new 6-digit code for that phone and purpose (1 register, 2 login, 3 password). */
    private static void sendCode(State st, String phone, int type) {
        JsonArray codes = st.list(W, "codes");
        for (int i = codes.size() - 1; i >= 0; i--) {
            JsonObject c = codes.get(i).getAsJsonObject();
            if (str(c, "phone").equals(phone) && num(c, "type") == type) {
                codes.remove(i);
            }
        }
        JsonObject c = new JsonObject();
        c.addProperty("phone", phone);
        c.addProperty("type", type);
        c.addProperty("code", String.format("%06d", new Random().nextInt(1000000)));
        codes.add(c);
        System.out.println("[stand-in SMS] " + phone + ": 验证码 " + str(c, "code"));
    }

    private static boolean codeMatches(State st, String phone, int type, String code) {
        for (JsonElement e : st.list(W, "codes")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "phone").equals(phone) && num(c, "type") == type && str(c, "code").equals(code)) {
                return true;
            }
        }
        return false;
    }

    private static Answer organizations(JsonObject req, State st) {
        String area = str(req, "areaCode");
        String name = str(req, "nameLike");
        JsonArray list = new JsonArray();
        for (JsonElement e : st.list(W, "organizations")) {
            JsonObject o = e.getAsJsonObject();
            if ((area.isEmpty() || str(o, "cityCode").equals(area)) && (name.isEmpty() || str(o, "name").contains(name))) {
                JsonObject row = new JsonObject();
                row.addProperty("organizationId", o.get("organizationId").getAsLong());
                row.addProperty("name", str(o, "name"));
                list.add(row);
            }
        }
        JsonObject r = new JsonObject();
        r.add("organizationList", list);
        return ok("", r);
    }

    // ---- the signed-in caller's requests ----------------------------------------------------------

    private static Answer signedIn(String p, JsonObject req, JsonObject user, State st) {
        switch (p) {
            case "water/device/user/appinfo/token": return personInfo(user, st);
            case "water/device/organization/user/bind": return bind(req, user, st);
            case "water/device/userAccount/list/token": return balance(user, st);
            case "water/device/user/doDefaultOrganization": return setDefault(req, user, st);
            case "ums/system/info/forSdk": {
                JsonObject r = new JsonObject();
                r.addProperty("maxOrganizationNum", num(st.part(W), "maxOrganizationNum"));
                return ok("", r);
            }
            case "water/device/card/doBinding/token": return bindCard(req, user, st);
            case "water/device/card/doDeBinding/token": return cardByPassword(req, user, st, false);
            case "water/device/card/doGuashi/token": return cardByPassword(req, user, st, true);
            case "water/recharge/recharge/pageInfo/token": return prePayInfo(user, st);
            case "pms/paymentModel/organization": return paymentModels(req, st);
            case "water/recharge/rechargePay/order/create": return createRecharge(req, user, st);
            case "water/recharge/recharge/info": return rechargeInfo(req, user, st);
            case "water/recharge/rechargePay/order/confirm": return confirmRecharge(req, user, st);
            case "water/recharge/recharge/order/cancel": return cancelRecharge(req, user, st);
            case "water/recharge/recharge/list/token": return rechargeList(req, user, st);
            case "water/consume/consume/list/token": return consumeList(req, user, st);
            case "water/consume/consume/waterOrderDetail/orderId/list": return orderDetail(req, user, st);
            case "water/consume/consume/last/order": return lastOrder(req, user, st);
            case "water/consume/QRcodeConsume/device/userAccount": return scanAccount(req, user, st);
            case "water/consume/QRcodeConsume/start": return startWater(req, user, st);
            case "water/consume/QRcodeConsume/stop": return stopWater(req, user, st);
            case "water/consume/QRcodeConsume/setMaxAccount/token": return setScanLimit(req, user, st);
            default: return fail(404, "no such path");
        }
    }

    private static Answer personInfo(JsonObject user, State st) {
        JsonArray list = new JsonArray();
        for (JsonObject a : accounts(st, user)) {
            JsonObject o = new JsonObject();
            o.addProperty("organizationId", num(a, "organizationId"));
            o.addProperty("organizationName", str(org(st, num(a, "organizationId")), "name"));
            o.add("serverCardNo", a.get("serverCardNo"));
            o.add("cardId", a.get("cardId"));
            o.add("cardStatus", a.get("cardStatus"));
            o.addProperty("disabledType", 0);
            o.addProperty("isDefault", num(a, "isDefault"));
            o.addProperty("money", money(a));
            o.addProperty("photoUrl", "");
            list.add(o);
        }
        JsonObject r = new JsonObject();
        r.addProperty("userName", str(user, "mobile"));
        r.addProperty("name", str(user, "name"));
        r.addProperty("photoUrl", str(user, "photoUrl"));
        r.add("organizationList", list);
        return ok("", r);
    }

    private static Answer bind(JsonObject req, JsonObject user, State st) {
        int id = num(req, "organizationId");
        if (org(st, id) == null) {
            return fail(400, "单位不存在");
        }
        List<JsonObject> mine = accounts(st, user);
        if (account(st, user, id) != null) {
            return fail(400, "已添加该单位");
        }
        int max = num(st.part(W), "maxOrganizationNum");
        if (mine.size() >= max) {
            return fail(400, "最多添加" + max + "个单位");
        }
        JsonObject a = new JsonObject();
        a.addProperty("userAccountId", st.newId());
        a.addProperty("userId", num(user, "userId"));
        a.addProperty("organizationId", id);
        a.addProperty("money", 0);
        a.addProperty("isDefault", mine.isEmpty() ? 1 : 0);
        a.add("cardId", JsonNull.INSTANCE);
        a.add("serverCardNo", JsonNull.INSTANCE);
        a.add("cardStatus", JsonNull.INSTANCE);
        a.add("qrCodeMaxMoney", JsonNull.INSTANCE);
        st.list(W, "accounts").add(a);
        if (!user.has("organizationIds")) {
            user.add("organizationIds", new JsonArray());
        }
        user.getAsJsonArray("organizationIds").add(id);
        return ok("添加成功", null);
    }

    private static Answer balance(JsonObject user, State st) {
        JsonArray list = new JsonArray();
        double total = 0;
        for (JsonObject a : accounts(st, user)) {
            JsonObject o = new JsonObject();
            o.addProperty("organizationName", str(org(st, num(a, "organizationId")), "name"));
            o.addProperty("money", money(a));
            list.add(o);
            total += money(a);
        }
        JsonObject r = new JsonObject();
        r.addProperty("totalMoney", round(total));
        r.add("waterUserAccountList", list);
        return ok("", r);
    }

    private static Answer setDefault(JsonObject req, JsonObject user, State st) {
        JsonObject chosen = account(st, user, num(req, "defaultOrganizationId"));
        if (chosen == null) {
            return fail(400, "尚未添加该单位");
        }
        for (JsonObject a : accounts(st, user)) {
            a.addProperty("isDefault", a == chosen ? 1 : 0);
        }
        return ok("设置成功", null);
    }

    // ---- IC cards --------------------------------------------------------------------------------

    /** Binds a card to the caller's account at the organization, or unfreezes the same card when it was reported lost. */
    private static Answer bindCard(JsonObject req, JsonObject user, State st) {
        String no = str(req, "serverCardNo");
        JsonObject a = account(st, user, num(req, "organizationId"));
        if (a == null) {
            return fail(400, "尚未添加该单位");
        }
        if (!str(a, "cardId").isEmpty()) {
            if (str(a, "serverCardNo").equals(no) && num(a, "cardStatus") == 2) {
                a.addProperty("cardStatus", 1);
                return ok("解冻成功", null);
            }
            return fail(400, "该单位已绑定一卡通");
        }
        if (st.find(W, "accounts", "serverCardNo", no) != null) {
            return fail(400, "该卡已被绑定");
        }
        a.addProperty("cardId", st.newId());
        a.addProperty("serverCardNo", no);
        a.addProperty("cardStatus", 1);
        return ok("绑定成功", null);
    }

    /** Reports the caller's card lost, or unbinds it; both need the login password. */
    private static Answer cardByPassword(JsonObject req, JsonObject user, State st, boolean loss) {
        JsonObject a = null;
        for (JsonObject o : accounts(st, user)) {
            if (!str(o, "cardId").isEmpty() && str(o, "cardId").equals(str(req, "cardId"))) {
                a = o;
            }
        }
        if (a == null) {
            return fail(400, "一卡通不存在");
        }
        if (!str(user, "password").equals(str(req, "password"))) {
            return fail(400, "密码错误");
        }
        if (loss) {
            a.addProperty("cardStatus", 2);
            return ok("挂失成功", null);
        }
        a.add("cardId", JsonNull.INSTANCE);
        a.add("serverCardNo", JsonNull.INSTANCE);
        a.add("cardStatus", JsonNull.INSTANCE);
        return ok("解绑成功", null);
    }

    // ---- recharge ---------------------------------------------------------------------------------

    private static Answer prePayInfo(JsonObject user, State st) {
        JsonArray list = new JsonArray();
        for (JsonObject a : accounts(st, user)) {
            JsonObject o = org(st, num(a, "organizationId"));
            JsonObject row = new JsonObject();
            row.addProperty("organizationPayId", num(o, "organizationPayId"));
            row.addProperty("organizationId", num(o, "organizationId"));
            row.addProperty("money", money(a));
            row.addProperty("userAccountId", num(a, "userAccountId"));
            row.addProperty("organizationName", str(o, "name"));
            row.addProperty("minRechargeMoney", o.get("minRechargeMoney").getAsDouble());
            row.addProperty("maxAccountMoney", o.get("maxAccountMoney").getAsDouble());
            row.addProperty("marketType", num(o, "marketType"));
            row.add("moneyInfoArr", o.get("moneyInfoArr"));
            list.add(row);
        }
        JsonObject r = new JsonObject();
        r.addProperty("appBuyerLogonId", str(user, "mobile"));
        r.add("organizationAccountArr", list);
        return ok("", r);
    }

    private static Answer paymentModels(JsonObject req, State st) {
        JsonObject o = st.find(W, "organizations", "organizationPayId", num(req, "organizationPayId"));
        JsonObject r = new JsonObject();
        r.add("paymentModelDtoList", o == null ? new JsonArray() : o.get("payments"));
        return ok("", r);
    }

    private static Answer createRecharge(JsonObject req, JsonObject user, State st) {
        JsonObject a = accountById(st, user, num(req, "userAccountId"));
        if (a == null) {
            return fail(400, "充值账户不存在");
        }
        JsonObject o = org(st, num(a, "organizationId"));
        double amount;
        try {
            amount = Double.parseDouble(str(req, "money"));
        } catch (NumberFormatException e) {
            return fail(400, "请输入充值金额");
        }
        if (amount < o.get("minRechargeMoney").getAsDouble()) {
            return fail(400, "充值金额不能小于" + o.get("minRechargeMoney").getAsDouble() + "元");
        }
        if (money(a) + amount > o.get("maxAccountMoney").getAsDouble()) {
            return fail(400, "充值后余额将超过上限" + o.get("maxAccountMoney").getAsDouble() + "元");
        }
        JsonObject model = null;
        for (JsonElement e : o.getAsJsonArray("payments")) {
            if (num(e.getAsJsonObject(), "paymentModelId") == num(req, "paymentModelId") && e.getAsJsonObject().get("open").getAsBoolean()) {
                model = e.getAsJsonObject();
            }
        }
        if (model == null) {
            return fail(400, "该支付方式未开启");
        }
        long now = System.currentTimeMillis();
        JsonObject r = new JsonObject();
        r.addProperty("rechargeId", st.newId());
        r.addProperty("userAccountId", num(a, "userAccountId"));
        r.addProperty("money", round(amount));
        r.addProperty("paymentModelType", num(model, "paymentModelType"));
        r.addProperty("pmsPaymentOrderId", st.newId());
        r.addProperty("status", 1);
        r.addProperty("at", now);
        r.addProperty("deadline", now + 1000L * num(st.part(W), "payWindowSeconds"));
        st.list(W, "recharges").add(r);
        JsonObject reply = new JsonObject();
        reply.addProperty("rechargeId", num(r, "rechargeId"));
        return ok("", reply);
    }

    private static Answer rechargeInfo(JsonObject req, JsonObject user, State st) {
        JsonObject r = recharge(st, user, num(req, "rechargeId"));
        if (r == null) {
            return fail(400, "充值记录不存在");
        }
        JsonObject a = st.find(W, "accounts", "userAccountId", num(r, "userAccountId"));
        JsonObject o = org(st, num(a, "organizationId"));
        int status = num(r, "status");
        JsonObject d = new JsonObject();
        d.addProperty("organizationName", str(o, "name"));
        d.addProperty("marketType", num(o, "marketType"));
        d.addProperty("money", r.get("money").getAsDouble());
        d.addProperty("rechargeId", num(r, "rechargeId"));
        d.addProperty("pmsPaymentOrderId", num(r, "pmsPaymentOrderId"));
        d.addProperty("organizationId", num(o, "organizationId"));
        d.addProperty("mobile", str(user, "mobile"));
        d.addProperty("status", status);
        d.addProperty("statusDictionary", STATUS[status]);
        long left = r.has("deadline") ? (r.get("deadline").getAsLong() - System.currentTimeMillis()) / 1000 : 0;
        d.addProperty("deadSecond", status == 1 || status == 2 ? Math.max(0, left) : 0);
        d.addProperty("userAccountId", num(r, "userAccountId"));
        d.addProperty("paymentModelType", num(r, "paymentModelType"));
        JsonArray groups = new JsonArray();
        groups.add(group("充值单位", str(o, "name"), "充值金额", fmt(r.get("money").getAsDouble()) + "元"));
        groups.add(group("订单编号", str(r, "rechargeId"), "创建时间", time(at(r)),
                "支付方式", PAY[num(r, "paymentModelType")], "订单状态", STATUS[status]));
        JsonObject reply = new JsonObject();
        reply.add("rechargeDetailObj", d);
        reply.add("groupList", groups);
        return ok("", reply);
    }

    /** Starts paying a waiting order: the billing service's order (Alipay order string, or WeChat's call parameters). */
    private static Answer confirmRecharge(JsonObject req, JsonObject user, State st) {
        JsonObject r = recharge(st, user, num(req, "rechargeId"));
        if (r == null || (num(r, "status") != 1 && num(r, "status") != 2)) {
            return fail(400, "订单已失效");
        }
        r.addProperty("status", 2);
        String detailId = "PD" + st.newId();
        String amount = fmt(r.get("money").getAsDouble());
        JsonObject reply = new JsonObject();
        reply.addProperty("pmsPaymentOrderDetailId", detailId);
        if (num(r, "paymentModelType") == 1) {
            // The order string has no sign, sign_type, timestamp or version fields and its values
            // are not URL-encoded. A real Alipay app-pay order string carries a signature made
            // with the merchant's private key, so the Alipay SDK would reject this one.
            reply.addProperty("aliPayParam", "app_id=standin&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                    + "{\"out_trade_no\":\"" + detailId + "\",\"total_amount\":\"" + amount + "\",\"subject\":\"水控充值\"}");
        } else {
            JsonObject we = new JsonObject();
            we.addProperty("partnerid", "standin");
            we.addProperty("prepayid", "wx" + detailId);
            we.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            we.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            we.addProperty("package", "Sign=WXPay");
            // This sign is an MD5 of just prepayid, noncestr and timestamp, with no appid field
            // and no merchant secret key. WeChat Pay's app-pay parameters do include appid, and
            // their sign is computed over the full parameter set using the merchant's key, so
            // these values would not pass WeChat's own check.
            we.addProperty("sign", TradeCodes.md5(str(we, "prepayid") + str(we, "noncestr") + str(we, "timestamp")));
            reply.add("weChatPayParam", we);
        }
        return ok("", reply);
    }

    private static Answer cancelRecharge(JsonObject req, JsonObject user, State st) {
        JsonObject r = recharge(st, user, num(req, "rechargeId"));
        if (r == null || (num(r, "status") != 1 && num(r, "status") != 2)) {
            return fail(400, "订单不可取消");
        }
        r.addProperty("status", 5);
        return ok("订单已取消", null);
    }

    private static Answer rechargeList(JsonObject req, JsonObject user, State st) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : st.list(W, "recharges")) {
            JsonObject r = e.getAsJsonObject();
            JsonObject a = accountById(st, user, num(r, "userAccountId"));
            if (a != null && inRange(req, at(r))) {
                expire(r);
                JsonObject row = new JsonObject();
                row.addProperty("rechargeId", num(r, "rechargeId"));
                row.addProperty("paymentModelTypeDictionary", PAY[num(r, "paymentModelType")] + "充值");
                row.addProperty("paymentModelType", num(r, "paymentModelType"));
                row.addProperty("money", r.get("money").getAsDouble());
                row.addProperty("ico", "");
                row.addProperty("createDate", time(at(r)));
                row.addProperty("status", num(r, "status"));
                rows.add(row);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("rechargeArrResponseVOList", page(rows, req));
        return ok("", reply);
    }

    private static JsonObject recharge(State st, JsonObject user, int id) {
        JsonObject r = st.find(W, "recharges", "rechargeId", id);
        if (r == null || accountById(st, user, num(r, "userAccountId")) == null) {
            return null;
        }
        expire(r);
        return r;
    }

    /** An order left unpaid past its deadline is cancelled (status 6). */
    private static void expire(JsonObject r) {
        int s = num(r, "status");
        if ((s == 1 || s == 2) && r.has("deadline") && System.currentTimeMillis() > r.get("deadline").getAsLong()) {
            r.addProperty("status", 6);
        }
    }

    // ---- water orders -----------------------------------------------------------------------------

    private static Answer consumeList(JsonObject req, JsonObject user, State st) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : st.list(W, "orders")) {
            JsonObject o = e.getAsJsonObject();
            if (accountById(st, user, num(o, "userAccountId")) != null && inRange(req, at(o))) {
                charge(st, o);
                JsonObject row = new JsonObject();
                row.addProperty("orderId", num(o, "orderId"));
                row.addProperty("ico", "");
                row.addProperty("money", fmt(o.get("money").getAsDouble()));
                row.addProperty("deviceCode", str(o, "deviceCode"));
                row.addProperty("createTime", time(at(o)));
                row.addProperty("startTime", time(at(o)));
                rows.add(row);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("consumeList", page(rows, req));
        return ok("", reply);
    }

    private static Answer orderDetail(JsonObject req, JsonObject user, State st) {
        JsonObject o = st.find(W, "orders", "orderId", num(req, "orderId"));
        if (o == null || accountById(st, user, num(o, "userAccountId")) == null) {
            return fail(400, "订单不存在");
        }
        charge(st, o);
        int seconds = num(o, "seconds");
        JsonObject a = st.find(W, "accounts", "userAccountId", num(o, "userAccountId"));
        JsonObject head = new JsonObject();
        head.addProperty("totalMoney", fmt(o.get("money").getAsDouble()));
        head.addProperty("typeDictionary", num(o, "type") == 1 ? "扫码消费" : "刷卡消费");
        head.addProperty("totalTime", duration(seconds));
        head.addProperty("status", num(o, "status"));
        JsonArray groups = new JsonArray();
        groups.add(group("订单编号", str(o, "orderId"), "设备编号", str(o, "deviceCode"),
                "消费单位", str(org(st, num(a, "organizationId")), "name")));
        groups.add(group("开始时间", time(at(o)), "结束时间", num(o, "status") == 2 ? time(at(o) + seconds * 1000L) : "用水中",
                "用水时长", duration(seconds)));
        double price = st.part(W).get("pricePerMinute").getAsDouble();
        JsonArray minutes = new JsonArray();
        for (int m = 0; m * 60 < seconds; m++) {
            int s = Math.min(60, seconds - m * 60);
            JsonObject row = new JsonObject();
            row.addProperty("totalTime", "第" + (m + 1) + "分钟 (" + s + "秒)");
            row.addProperty("totalMoney", fmt(price * s / 60) + "元");
            minutes.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.add("waterOrderObj", head);
        reply.add("waterOrderArray", groups);
        reply.add("waterOrderDetailList", minutes);
        return ok("", reply);
    }

    /** The caller's latest scan order (on the device, when one is named); status 0 when there is none. */
    private static Answer lastOrder(JsonObject req, JsonObject user, State st) {
        String device = str(req, "deviceNo");
        JsonObject last = null;
        for (JsonElement e : st.list(W, "orders")) {
            JsonObject o = e.getAsJsonObject();
            if (num(o, "type") == 1 && accountById(st, user, num(o, "userAccountId")) != null
                    && (device.isEmpty() || str(o, "deviceCode").equals(device))
                    && (last == null || at(o) >= at(last))) {
                last = o;
            }
        }
        JsonObject reply = new JsonObject();
        if (last == null) {
            reply.addProperty("status", 0);
            return ok("", reply);
        }
        charge(st, last);
        JsonObject a = st.find(W, "accounts", "userAccountId", num(last, "userAccountId"));
        reply.addProperty("deviceCode", str(last, "deviceCode"));
        reply.addProperty("totalMoney", fmt(last.get("money").getAsDouble()));
        reply.addProperty("totalTime", num(last, "seconds"));
        reply.add("qrCodeMaxMoney", a.get("qrCodeMaxMoney"));
        reply.addProperty("orderId", num(last, "orderId"));
        reply.addProperty("status", num(last, "status"));
        return ok("", reply);
    }

    /** The caller's account at the scanned device's organization. */
    private static Answer scanAccount(JsonObject req, JsonObject user, State st) {
        JsonObject device = st.find(W, "devices", "deviceNo", str(req, "deviceNo"));
        if (device == null) {
            return fail(400, "无法识别该设备");
        }
        JsonObject a = account(st, user, num(device, "organizationId"));
        if (a == null) {
            return fail(400, "您尚未添加该设备所属单位");
        }
        JsonObject reply = new JsonObject();
        reply.add("qrcodeMaxMoney", a.get("qrCodeMaxMoney"));
        reply.addProperty("userAccountId", num(a, "userAccountId"));
        return ok("", reply);
    }

    private static Answer startWater(JsonObject req, JsonObject user, State st) {
        JsonObject device = st.find(W, "devices", "deviceNo", str(req, "deviceNo"));
        JsonObject a = accountById(st, user, num(req, "waterUserAccountId"));
        if (device == null || a == null || num(a, "organizationId") != num(device, "organizationId")) {
            return fail(400, "无法识别该设备");
        }
        if (money(a) <= 0) {
            return fail(400, "余额不足，请先充值");
        }
        for (JsonElement e : st.list(W, "orders")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "deviceCode").equals(str(device, "deviceNo"))) {
                charge(st, o);
                if (num(o, "status") == 1) {
                    return fail(400, "设备正在使用中");
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("orderId", st.newId());
        o.addProperty("userAccountId", num(a, "userAccountId"));
        o.addProperty("deviceCode", str(device, "deviceNo"));
        o.addProperty("type", 1);
        o.addProperty("at", System.currentTimeMillis());
        o.addProperty("seconds", 0);
        o.addProperty("money", 0);
        o.addProperty("maxMoney", num(req, "qrCodeMaxMoney"));
        o.addProperty("status", 1);
        st.list(W, "orders").add(o);
        JsonObject reply = new JsonObject();
        reply.addProperty("orderId", num(o, "orderId"));
        return ok("开始用水", reply);
    }

    private static Answer stopWater(JsonObject req, JsonObject user, State st) {
        JsonObject o = st.find(W, "orders", "orderId", num(req, "orderId"));
        if (o == null || accountById(st, user, num(o, "userAccountId")) == null) {
            return fail(400, "订单不存在");
        }
        charge(st, o);
        if (num(o, "status") == 1) {
            finish(st, o, num(o, "seconds"));
        }
        return ok("已结束用水", null);
    }

    private static Answer setScanLimit(JsonObject req, JsonObject user, State st) {
        JsonObject a = accountById(st, user, num(req, "userAccountId"));
        int max = num(req, "qrCodeMaxMoney");
        if (a == null) {
            return fail(400, "账户不存在");
        }
        if (max <= 0) {
            return fail(400, "请输入正确的金额");
        }
        a.addProperty("qrCodeMaxMoney", max);
        return ok("设置成功", null);
    }

    /**
     * Brings a running scan order up to now: its seconds and money so far; it ends by itself when the money reaches
     * the order's limit or the account's balance.
     */
    private static void charge(State st, JsonObject o) {
        if (num(o, "status") != 1) {
            return;
        }
        double perSecond = st.part(W).get("pricePerMinute").getAsDouble() / 60;
        JsonObject a = st.find(W, "accounts", "userAccountId", num(o, "userAccountId"));
        double cap = Math.min(money(a), num(o, "maxMoney") > 0 ? num(o, "maxMoney") : Double.MAX_VALUE);
        int seconds = (int) ((System.currentTimeMillis() - at(o)) / 1000);
        int capSeconds = (int) Math.floor(cap / perSecond);
        if (seconds >= capSeconds) {
            finish(st, o, capSeconds);
        } else {
            o.addProperty("seconds", seconds);
            o.addProperty("money", round(seconds * perSecond));
        }
    }

    /** Ends the order after so many seconds and takes its money from the account. */
    private static void finish(State st, JsonObject o, int seconds) {
        double perSecond = st.part(W).get("pricePerMinute").getAsDouble() / 60;
        JsonObject a = st.find(W, "accounts", "userAccountId", num(o, "userAccountId"));
        double cost = Math.min(money(a), round(seconds * perSecond));
        o.addProperty("seconds", seconds);
        o.addProperty("money", cost);
        o.addProperty("status", 2);
        a.addProperty("money", round(money(a) - cost));
    }

    // ---- H5 pages ---------------------------------------------------------------------------------

    private static boolean page(HttpExchange ex, State st, String name) throws IOException {
        String html;
        if (name.equals("userAgreement.html")) {
            html = "<html><head><meta charset=\"utf-8\"><title>用户协议</title></head><body><h3>水控服务用户协议</h3>"
                    + "<p>1. 您使用本服务充值、扫码用水或刷卡用水，即表示同意本协议。</p>"
                    + "<p>2. 充值金额存入所选单位账户，只能在该单位（平台账户可在同类设备）消费，不设找零与提现。</p>"
                    + "<p>3. 一卡通遗失请及时挂失；挂失、解绑需验证登录密码。</p>"
                    + "<p>4. 扫码用水按实际用水时长计费，达到单次上限或余额不足时自动结束。</p></body></html>";
        } else if (name.equals("billQuery.html")) {
            html = bill(st, ex.getRequestURI().getRawQuery());
        } else {
            return false;
        }
        StandIn.reply(ex, 200, "text/html; charset=utf-8", html);
        return true;
    }

    /** The signed-in user's bill between start and end (query; default this month): water used and recharged. */
    private static String bill(State st, String rawQuery) throws IOException {
        String token = "", start = "", end = "";
        for (String kv : (rawQuery == null ? "" : rawQuery).split("&")) {
            int eq = kv.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String v = URLDecoder.decode(kv.substring(eq + 1), "UTF-8");
            switch (kv.substring(0, eq)) {
                case "platform-token": token = v; break;
                case "start": start = v; break;
                case "end": end = v; break;
                default: break;
            }
        }
        StringBuilder out = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>账单查询</title><script>"
                + "function dateTime(s,e){location.href=location.pathname+location.search.replace(/&+(start|end)=[^&]*/g,'')"
                + "+'&start='+s+'&end='+e;}</script></head><body>");
        JsonObject user = token.isEmpty() ? null : st.find(W, "users", "platformToken", token);
        if (user == null) {
            return out.append("<p>登录已失效，请重新登录</p></body></html>").toString();
        }
        LocalDate today = LocalDate.now();
        JsonObject range = new JsonObject();
        range.addProperty("startTime", start.isEmpty() ? today.withDayOfMonth(1).toString() : start);
        range.addProperty("endTime", end.isEmpty() ? today.toString() : end);
        double used = 0, recharged = 0;
        int orders = 0;
        for (JsonElement e : st.list(W, "orders")) {
            JsonObject o = e.getAsJsonObject();
            if (accountById(st, user, num(o, "userAccountId")) != null && inRange(range, at(o))) {
                charge(st, o);
                used += o.get("money").getAsDouble();
                orders++;
            }
        }
        for (JsonElement e : st.list(W, "recharges")) {
            JsonObject r = e.getAsJsonObject();
            if (accountById(st, user, num(r, "userAccountId")) != null && inRange(range, at(r)) && num(r, "status") == 3) {
                recharged += r.get("money").getAsDouble();
            }
        }
        return out.append("<h3>").append(str(range, "startTime")).append(" 至 ").append(str(range, "endTime")).append("</h3>")
                .append("<p>用水 ").append(orders).append(" 次，消费 ").append(fmt(used)).append(" 元</p>")
                .append("<p>充值 ").append(fmt(recharged)).append(" 元</p></body></html>").toString();
    }

    // ---- helpers ----------------------------------------------------------------------------------

    private static List<JsonObject> accounts(State st, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : st.list(W, "accounts")) {
            if (num(e.getAsJsonObject(), "userId") == num(user, "userId")) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private static JsonObject account(State st, JsonObject user, int organizationId) {
        for (JsonObject a : accounts(st, user)) {
            if (num(a, "organizationId") == organizationId) {
                return a;
            }
        }
        return null;
    }

    private static JsonObject accountById(State st, JsonObject user, int userAccountId) {
        for (JsonObject a : accounts(st, user)) {
            if (num(a, "userAccountId") == userAccountId) {
                return a;
            }
        }
        return null;
    }

    private static JsonObject org(State st, int id) {
        return st.find(W, "organizations", "organizationId", id);
    }

    /** When a record happened: "at" (ms), or "daysAgo" in the seed (fixed at first read). */
    private static long at(JsonObject o) {
        if (!o.has("at")) {
            o.addProperty("at", System.currentTimeMillis() - num(o, "daysAgo") * DAY);
        }
        return o.get("at").getAsLong();
    }

    /** Within the request's startTime..endTime (yyyy-MM-dd, both days included; a missing end is open). */
    private static boolean inRange(JsonObject req, long at) {
        LocalDate day = Instant.ofEpochMilli(at).atZone(ZoneId.systemDefault()).toLocalDate();
        String s = str(req, "startTime"), e = str(req, "endTime");
        return (s.isEmpty() || !day.isBefore(LocalDate.parse(s))) && (e.isEmpty() || !day.isAfter(LocalDate.parse(e)));
    }

    /** Newest first, one page (pageNo from 1). */
    private static JsonArray page(List<JsonObject> rows, JsonObject req) {
        rows.sort((x, y) -> str(y, x.has("createDate") ? "createDate" : "createTime").compareTo(str(x, x.has("createDate") ? "createDate" : "createTime")));
        int size = Math.max(1, num(req, "pageSize") == 0 ? 20 : num(req, "pageSize"));
        int from = (Math.max(1, num(req, "pageNo")) - 1) * size;
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + size); i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    /** A group of name/value rows from pairs. */
    private static JsonArray group(String... pairs) {
        JsonArray g = new JsonArray();
        for (int i = 0; i < pairs.length; i += 2) {
            JsonObject row = new JsonObject();
            row.addProperty("name", pairs[i]);
            row.addProperty("value", pairs[i + 1]);
            g.add(row);
        }
        return g;
    }

    private static String time(long ms) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZoneId.systemDefault()).format(TIME);
    }

    private static String duration(int seconds) {
        return seconds / 60 + "分" + seconds % 60 + "秒";
    }

    private static double money(JsonObject a) {
        return a.get("money").getAsDouble();
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String fmt(double v) {
        return String.format("%.2f", v);
    }

    static String str(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? "" : o.get(k).getAsString();
    }

    private static int num(JsonObject o, String k) {
        String s = str(o, k);
        return s.isEmpty() ? 0 : (int) Double.parseDouble(s);
    }

    private static Answer ok(String message, JsonElement body) {
        return new Answer(200, message, body);
    }

    static Answer fail(int status, String message) {
        return new Answer(status, message, null);
    }
}
