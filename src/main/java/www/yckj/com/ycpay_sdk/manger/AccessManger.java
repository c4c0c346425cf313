package www.yckj.com.ycpay_sdk.manger;

import com.sytalor.yanchuanjiaoyu.SytaLorApplication;
import com.sytalor.yanchuanjiaoyu.activity.pay.entity.Entity1203;

/**
 * Gives the gateway keys and the user's identity to every request. The app's login (2005) and
 * token login (2001) keep them in SytaLorApplication.entity1203, so they are read from there on
 * each call and follow a new login or a log-out.
 */
public class AccessManger {

    private static AccessManger accessManger;

    public static AccessManger getInstance() {
        if (accessManger == null) {
            accessManger = new AccessManger();
        }
        return accessManger;
    }

    private Entity1203 entity() {
        return SytaLorApplication.getEntity1203();
    }

    public String getAccessKeyId() {
        return entity().getAccessKeyId();
    }

    public String getAccessKeySecret() {
        return entity().getAccessKeySecret();
    }

    /**
     * The login gives no identity card number, so cards are looked up by mobile alone, as the
     * payment screen does.
     */
    public String getSystemUserIdentityCard() {
        return "";
    }

    public String getSystemUserMobile() {
        return entity().getMobile();
    }
}
