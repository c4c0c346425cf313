package www.yckj.com.ycpay_sdk.mvp.view;

/**
 * 解绑银行卡页面监听
 */

public interface UnbindCardListener extends BaseView {

}
