/*
 * Collects the holder's details, the account number, the spending limits and the validity window
 * of one binding agreement, each set separately. With no getters, the values leave only through
 * serialization.
 */
package www.yckj.com.ycpay_sdk.module.Request;

/**
 * 签约（绑卡）协议信息，Gson 序列化后作为 userPaymentProtocol 上送
 */
public class UserPaymentProtocolModule {
    private String accountNo;
    private String bindUserIdentityCard;
    private String bindUserMobile;
    private String bindUserName;
    /**
     * Daily and single limits are whole numbers while totalLimit is a double, so a total such as
     * 5000.5 keeps its fraction and the other two cannot.
     */
    private int dailyLimit;
    private int singleLimit;
    private double totalLimit;
    /**
     * Both dates are plain strings; no format is checked here.
     */
    private String startDate;
    private String endDate;
    private String systemUserMobile;

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setBindUserIdentityCard(String bindUserIdentityCard) {
        this.bindUserIdentityCard = bindUserIdentityCard;
    }

    public void setBindUserMobile(String bindUserMobile) {
        this.bindUserMobile = bindUserMobile;
    }

    public void setBindUserName(String bindUserName) {
        this.bindUserName = bindUserName;
    }

    public void setDailyLimit(int dailyLimit) {
        this.dailyLimit = dailyLimit;
    }

    public void setSingleLimit(int singleLimit) {
        this.singleLimit = singleLimit;
    }

    public void setTotalLimit(double totalLimit) {
        this.totalLimit = totalLimit;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setSystemUserMobile(String systemUserMobile) {
        this.systemUserMobile = systemUserMobile;
    }
}
