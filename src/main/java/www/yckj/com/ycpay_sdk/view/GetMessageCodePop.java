/*
 * Shows a popup that asks for an SMS verification code for a given phone number. The constructor
 * checks the phone number and send type, gets a send-message presenter from PayManger with this
 * popup as its callback, then builds the views and click handlers. Tapping the get-code view
 * starts its countdown and asks the presenter to send a message. The presenter answers through the
 * SendMessageListener methods, where onGetCodeSuccess keeps the returned serial. Confirm passes
 * the trimmed code and that serial to the listener set through setSureButtonListener, which must
 * be registered before confirm is tapped.
 */
package www.yckj.com.ycpay_sdk.view;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import www.yckj.com.ycpay_sdk.R;
import www.yckj.com.ycpay_sdk.manger.PayManger;
import www.yckj.com.ycpay_sdk.manger.StaticCodes;
import www.yckj.com.ycpay_sdk.mvp.presenterImpl.OrderSureImpl;
import www.yckj.com.ycpay_sdk.mvp.presenterImpl.SendMessageImpl;
import www.yckj.com.ycpay_sdk.mvp.view.SendMessageListener;

/*
 * 获取验证码 弹出页面
 */
public class GetMessageCodePop extends PopupWindow implements SendMessageListener {
    private int mWidth;
    private int mHeight;
    private View view;
    private Context context;
    private TextView tv_phoneNum;
    private EditText et_messageCode;
    private GetMessageCodeTextView tv_getCode;
    private TextView tv_sure;
    private TextView tv_outSide;
    private final String phoneNum;
    public OnSureButtonClickListener onSureButtonClickListener;
    private SendMessageImpl sendMessageImpl;
    /**
     * Null until onGetCodeSuccess runs, and replaced on each successful send.
     */
    private String mobileSerial;//通道流水号，由发送验证码接口返回
    private final int use; //  发送短信类型
    private OrderSureImpl orderSureImpl;
    private final int userPaymentProtocolId;

    /*构造器*/
    public GetMessageCodePop(Context context,
                             String phoneNum,
                             int userPaymentProtocolId,
                             int use) {
        super(context);
        this.context = context;
        this.phoneNum = phoneNum;
        this.use = use;
        this.userPaymentProtocolId = userPaymentProtocolId;
        // An empty number or a send type of 0 shows a toast and returns before the presenter and
        // views are created, so the popup has no content.
        if (TextUtils.isEmpty(phoneNum)) {
            Toast.makeText(context, R.string.phoneNum_empty_notice, Toast.LENGTH_SHORT).show();
            dismiss();
            return;
        }
        if (use == 0) {
            Toast.makeText(context, R.string.sendMessageType_empty_notice, Toast.LENGTH_SHORT).show();
            dismiss();
            return;
        }
        // The presenter reports results back to this popup through the SendMessageListener methods
        // below.
        sendMessageImpl = PayManger.getInstence(context).getSendMessageImpl(this); //获取实例
        initView();
        initListener();
    }

    private void initView() {
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // A non-null background lets touches outside the popup dismiss it, together with
        // setOutsideTouchable.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
        setClippingEnabled(true);
        // Resizes the popup when the soft keyboard opens instead of covering the code input.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        view = LayoutInflater.from(context).inflate(R.layout.send_message_pop_view, null, false);
        setContentView(view);
        // These later calls decide the final size: both dimensions are MATCH_PARENT, overriding
        // the values set above.
        setHeight(ActionBar.LayoutParams.MATCH_PARENT);
        setWidth(ActionBar.LayoutParams.MATCH_PARENT);
        tv_phoneNum = (TextView) view.findViewById(R.id.tv_phoneNum);
        et_messageCode = (EditText) view.findViewById(R.id.et_messageCode);
        tv_getCode = (GetMessageCodeTextView) view.findViewById(R.id.tv_getCode);
        tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        tv_outSide = (TextView) view.findViewById(R.id.tv_outSide);
        // Masks the middle digits: "12345678901" becomes "123****8901". Needs at least 11
        // characters, or substring throws StringIndexOutOfBoundsException.
        StringBuffer buffer = new StringBuffer();
        String showPhoneNum = buffer
                .append(phoneNum.substring(0, 3))
                .append("****")
                .append(phoneNum.substring(7, 11))
                .toString();
        tv_phoneNum.setText(showPhoneNum);
        setAnimationStyle(R.style.take_photo_anim);
    }

    /**
     * Only works after initView has run, because tv_sure is created there.
     */
    public void setSureClickable(boolean isClickable) {
        tv_sure.setClickable(isClickable);
    }

    private void initListener() {
        tv_getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blocks repeat taps at once. The countdown view makes itself clickable again when
                // it reaches 0 or when clear() is called.
                tv_getCode.setClickable(false);
                tv_getCode.countDown(true);
                sendMessageImpl.sendMessage(phoneNum, use, userPaymentProtocolId);
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The trimmed text is checked for emptiness and passed on.
                if (TextUtils.isEmpty(et_messageCode.getText().toString().trim())) {
                    Toast.makeText(context, R.string.messageCode_empty_notice, Toast.LENGTH_SHORT).show();
                    return;
                }
                // mobileSerial is still null here if no send has succeeded yet.
                onSureButtonClickListener.onClick(et_messageCode.getText().toString().trim(), mobileSerial);
            }
        });
        tv_outSide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
    /*获取验证码 返回*/
    @Override
    public void onGetCodeSuccess(String mobileSerial) {
        // Stores the serial for the later confirm call, then rebuilds the same masked number with
        // a sent prefix.
        Toast.makeText(context, StaticCodes.SENDMESSAGE_SUCCESS, Toast.LENGTH_SHORT).show();
        this.mobileSerial = mobileSerial;
        StringBuffer buffer = new StringBuffer();
        String showPhoneNum = buffer
                .append(phoneNum.substring(0, 3))
                .append("****")
                .append(phoneNum.substring(7, 11))
                .toString();
        tv_phoneNum.setText("已发送至  " + showPhoneNum);
    }


    /**
     * Has no body, so a generic success does not change the popup.
     */
    @Override
    public void onRequestSuccess(String code) {


    }

    @Override
    public void onRequestError(String code) {
        // The presenter's code string is shown as the message text.
        Toast.makeText(context, code, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetError(String code) {
        Toast.makeText(context, code, Toast.LENGTH_SHORT).show();
    }


    //接口回调
    public interface OnSureButtonClickListener {
        void onClick(String paymentCode, String mobileSerial);
    }

    public void setSureButtonListener(OnSureButtonClickListener onSureButtonClickListener) {
        this.onSureButtonClickListener = onSureButtonClickListener;
    }

    /**
     * Resets the countdown when the listener is registered, not when the popup is dismissed.
     */
    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        super.setOnDismissListener(onDismissListener);
        tv_getCode.clear();
    }
}
