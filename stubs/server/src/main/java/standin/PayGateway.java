/*
 * The bank-card payment gateway's trade-code protocol (stand-in server, see StandIn): {accessKeyId, requestParam:"<json>"} in, {httpCode, httpMessage, businessData:"<json>"} out. A billing service: payments answer unpaid.
 * Stands in for the gateway at ApiManger.BASE_URL (setting pay.server): the keys a user's login hands out are checked,
 * bound cards are kept in the state ("pay": cards, sms, trades); an SMS code is printed on the console, as no SMS is sent.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.UUID;

final class PayGateway {

    static boolean serve(HttpExchange ex, State st) throws IOException {
        if (!ex.getRequestURI().getPath().equals("/ycPay/app/zheShang/trade")) {
            return false;
        }
        JsonObject body = new JsonParser().parse(StandIn.text(ex)).getAsJsonObject();
        JsonObject param = new JsonParser().parse(TradeCodes.str(body, "requestParam")).getAsJsonObject();
        JsonObject reply = new JsonObject();
        JsonObject user = null;
        for (JsonElement e : st.list("core", "users")) {
            JsonObject keys = e.getAsJsonObject().getAsJsonObject("payParam");
            // The user is matched by the body's accessKeyId together with the accessKeySecret
            // inside requestParam. If several users match, the last one wins.
            if (keys != null && TradeCodes.str(keys, "accessKeyId").equals(TradeCodes.str(body, "accessKeyId"))
                    && TradeCodes.str(keys, "accessKeySecret").equals(TradeCodes.str(param, "accessKeySecret"))) {
                user = e.getAsJsonObject();
            }
        }
        if (user == null) {
            reply.addProperty("httpCode", -1);
            reply.addProperty("httpMessage", "accessKeyId 无效");
        } else {
            JsonObject data = param.has("data") && param.get("data").isJsonObject() ? param.getAsJsonObject("data") : new JsonObject();
            reply.addProperty("httpCode", 200);
            reply.addProperty("httpMessage", "");
            reply.addProperty("businessData", answer(TradeCodes.str(param, "tradeCode"), data, user, st).toString());
        }
        // The HTTP status is 200 even when the keys are refused. A refusal shows only as httpCode
        // -1, and a business failure shows as code -1 inside businessData.
        StandIn.reply(ex, 200, "application/json; charset=utf-8", reply.toString());
        return true;
    }

    static JsonObject answer(String code, JsonObject req, JsonObject user, State st) {
        JsonObject d = new JsonObject();
        switch (code) {
            case "1022": { // cards of a user
                JsonArray list = new JsonArray();
                for (JsonElement e : st.list("pay", "cards")) {
                    JsonObject card = e.getAsJsonObject();
                    if (TradeCodes.str(card, "systemUserMobile").equals(TradeCodes.str(req, "systemUserMobile"))) {
                        JsonObject row = new JsonObject();
                        for (String k : new String[]{"id", "accountNo", "bankName", "bindUserMobile"}) {
                            row.add(k, card.get(k));
                        }
                        // Every card gets the same collectionSerialNo, read from the "pay" part
                        // rather than from the card.
                        row.add("collectionSerialNo", st.part("pay").get("collectionSerialNo"));
                        list.add(row);
                    }
                }
                d.add("list", list);
                return ok(d);
            }
            case "1018": { // SMS code {mobile, smsType, userPaymentProtocolId}
                String mobile = TradeCodes.str(req, "mobile");
                int type = TradeCodes.num(req, "smsType", 0);
                if (!mobile.matches("1\\d{10}")) {
                    return fail("手机号格式不正确");
                }
                if (type != TYPE_BIND) {
                    JsonObject card = st.find("pay", "cards", "id", TradeCodes.num(req, "userPaymentProtocolId", 0));
                    if (card == null || !TradeCodes.str(card, "bindUserMobile").equals(mobile)) {
                        return fail("银行卡不存在");
                    }
                }
                JsonObject sms = new JsonObject();
                sms.addProperty("mobileSerial", "MS" + st.newId());
                sms.addProperty("mobile", mobile);
                sms.addProperty("smsType", type);
                sms.addProperty("code", String.format("%06d", (int) (Math.random() * 1000000)));
                st.list("pay", "sms").add(sms);
                System.out.println("[stand-in SMS] " + mobile + ": 验证码 " + TradeCodes.str(sms, "code"));
                d.add("mobileSerial", sms.get("mobileSerial"));
                return ok(d);
            }
            case "1008": { // bind a card {mobileCode, mobileSerial, userPaymentProtocol}
                JsonObject p = req.has("userPaymentProtocol") ? req.getAsJsonObject("userPaymentProtocol") : new JsonObject();
                String accountNo = TradeCodes.str(p, "accountNo");
                if (!accountNo.matches("\\d{12,19}")) {
                    return fail("银行卡号不正确");
                }
                if (st.find("pay", "cards", "accountNo", accountNo) != null) {
                    return fail("该银行卡已绑定");
                }
                if (!smsOk(req, TYPE_BIND, TradeCodes.str(p, "bindUserMobile"), st)) {
                    return fail("验证码错误");
                }
                JsonObject card = new JsonObject();
                card.addProperty("id", st.newId());
                card.addProperty("accountNo", accountNo);
                String bank = "银行卡";
                // Every prefix is tried, so the last matching bank prefix sets the name. The name
                // stays "银行卡" when no prefix matches.
                for (JsonElement e : st.list("pay", "banks")) {
                    if (accountNo.startsWith(TradeCodes.str(e.getAsJsonObject(), "prefix"))) {
                        bank = TradeCodes.str(e.getAsJsonObject(), "name");
                    }
                }
                card.addProperty("bankName", bank);
                for (String k : new String[]{"bindUserName", "bindUserMobile", "bindUserIdentityCard", "systemUserMobile"}) {
                    card.addProperty(k, TradeCodes.str(p, k));
                }
                st.list("pay", "cards").add(card);
                d.add("userPaymentProtocolId", card.get("id"));
                return ok(d);
            }
            case "1010": { // unbind {mobileCode, mobileSerial, newExtension, userPaymentProtocolId}
                JsonObject card = st.find("pay", "cards", "id", TradeCodes.num(req, "userPaymentProtocolId", 0));
                if (card == null) {
                    return fail("银行卡不存在");
                }
                if (!smsOk(req, TYPE_UNBIND, TradeCodes.str(card, "bindUserMobile"), st)) {
                    return fail("验证码错误");
                }
                st.list("pay", "cards").remove(card);
                return ok(d);
            }
            case "1012": { // payment request {systemOrderCode, payAmount, userPaymentProtocolId, collectionSerialNo}
                JsonObject card = st.find("pay", "cards", "id", TradeCodes.num(req, "userPaymentProtocolId", 0));
                // Only the card's owner is checked here. payAmount is stored as given, and
                // collectionSerialNo is ignored.
                if (card == null || !TradeCodes.str(card, "systemUserMobile").equals(TradeCodes.str(user, "phoneNum"))) {
                    return fail("银行卡不存在");
                }
                JsonObject trade = new JsonObject();
                trade.addProperty("payTradeNo", "PT" + st.newId());
                trade.addProperty("token", UUID.randomUUID().toString());
                trade.add("systemOrderCode", req.get("systemOrderCode"));
                trade.add("payAmount", req.get("payAmount"));
                trade.add("userPaymentProtocolId", card.get("id"));
                trade.addProperty("status", "unpaid");
                st.list("pay", "trades").add(trade);
                for (String k : new String[]{"token", "payTradeNo", "systemOrderCode"}) {
                    d.add(k, trade.get(k));
                }
                return ok(d);
            }
            case "1013": { // confirm {callBackUrl, mobileCode, mobileSerial, payTradeNo, systemOrderCode, token}
                JsonObject trade = st.find("pay", "trades", "payTradeNo", TradeCodes.str(req, "payTradeNo"));
                if (trade == null || !TradeCodes.str(trade, "token").equals(TradeCodes.str(req, "token"))) {
                    return fail("交易不存在");
                }
                JsonObject card = st.find("pay", "cards", "id", trade.get("userPaymentProtocolId").getAsLong());
                if (card == null || !smsOk(req, TYPE_QUICK_PAY, TradeCodes.str(card, "bindUserMobile"), st)) {
                    return fail("验证码错误");
                }
                trade.add("callBackUrl", req.get("callBackUrl"));
                // a billing stand-in takes no money: the trade stays unpaid
                return fail("交易未支付");
            }
            case "1014": { // trade state {payTradeNo, systemOrderCode}
                JsonObject trade = st.find("pay", "trades", "payTradeNo", TradeCodes.str(req, "payTradeNo"));
                if (trade == null) {
                    return fail("交易不存在");
                }
                for (String k : new String[]{"payTradeNo", "systemOrderCode", "status"}) {
                    d.add(k, trade.get(k));
                }
                return ok(d);
            }
            default:
                return fail("不支持的交易码 " + code);
        }
    }

    static final int TYPE_BIND = 4;
    static final int TYPE_UNBIND = 5;
    static final int TYPE_QUICK_PAY = 7;

    /** The code typed for an SMS of this type sent to this mobile (by its serial); a code is used once. */
    static boolean smsOk(JsonObject req, int type, String mobile, State st) {
        JsonObject sms = st.find("pay", "sms", "mobileSerial", TradeCodes.str(req, "mobileSerial"));
        if (sms == null || sms.get("smsType").getAsInt() != type || !TradeCodes.str(sms, "mobile").equals(mobile)
                || !TradeCodes.str(sms, "code").equals(TradeCodes.str(req, "mobileCode").trim())) {
            return false;
        }
        st.list("pay", "sms").remove(sms);
        return true;
    }

    static JsonObject ok(JsonObject data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", 0);
        r.addProperty("message", "");
        r.add("data", data);
        return r;
    }

    static JsonObject fail(String message) {
        JsonObject r = new JsonObject();
        r.addProperty("code", -1);
        r.addProperty("message", message);
        return r;
    }
}
