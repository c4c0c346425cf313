/*
 * Shows one bound bank card passed in by the caller and lets the user unbind it after SMS-code
 * verification. initView fetches the unbind presenter and fills the card view from the intent
 * extra. Each tap on the unbind button builds a fresh code popup for that card, and confirming it
 * with a non-empty code and type sends the unbind request. A successful reply sets RESULT_OK and
 * leaves the screen; errors are only toasted.
 */
package www.yckj.com.ycpay_sdk.ui;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import www.yckj.com.ycpay_sdk.R;
import www.yckj.com.ycpay_sdk.manger.PayManger;
import www.yckj.com.ycpay_sdk.manger.TradeCodes;
import www.yckj.com.ycpay_sdk.module.Result.MyBankCardListModule;
import www.yckj.com.ycpay_sdk.mvp.presenterImpl.UnbindCardImpl;
import www.yckj.com.ycpay_sdk.mvp.view.UnbindCardListener;
import www.yckj.com.ycpay_sdk.view.GetMessageCodePop;

public class UnbindCardActivity extends BaseActivity implements UnbindCardListener {
    private UnbindCardImpl unbindCard;

    private TextView tvName;
    private TextView tvCardNum;
    private TextView tvUnBind;
    private RelativeLayout rlRoot;
    private GetMessageCodePop getMessageCodePop;
    private RelativeLayout card_content;
    private MyBankCardListModule.DataBean.ListBean module;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_unbind_card2);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        titleBar.setTitle(R.string.my_bankCard);
        unbindCard = PayManger.getInstence(this).getUnbindCardImpl(this);
        tvUnBind = (TextView) findViewById(R.id.tv_unbind);
        tvName = (TextView) findViewById(R.id.pay_tv_name);
        tvCardNum = (TextView) findViewById(R.id.pay_tv_cardNum);
        rlRoot = (RelativeLayout) findViewById(R.id.rl_root);
        card_content = (RelativeLayout) findViewById(R.id.rl_content);

        initData();

    }

    /**
     * The launching intent must carry the card as a Parcelable extra under the key "module". It is
     * dereferenced below without a null check, and its bank name must be non-null too.
     */
    private void initData() {

        module = getIntent().getParcelableExtra("module");
        tvCardNum.setText(module.getAccountNo());
        tvName.setText(module.getBankName());

        Drawable drawable;
        // Bank-name substrings are tested in this order, and the first match picks the card
        // background. A name matching none gets no background, and its text is switched to black.
        if (module.getBankName().contains("中国银行")){
            drawable = this.getResources().getDrawable(R.drawable.zgyh_bg);
        }else if(module.getBankName().contains("农业")) {
            drawable = this.getResources().getDrawable(R.drawable.nyyh_bg);
        }else if(module.getBankName().contains("浙商")) {
            drawable = this.getResources().getDrawable(R.drawable.zsyh_bg);
       }else if (module.getBankName().contains("建设")){
                drawable = this.getResources().getDrawable(R.drawable.jsyh_bg);}else {
            drawable = null;
            tvCardNum.setTextColor(Color.BLACK);
            tvName.setTextColor(Color.BLACK);
           }
        // When drawable is null, this clears any background the layout set.
        card_content.setBackground(drawable);
    }

    @Override
    protected void initListener() {
        tvUnBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Built anew on every tap, so getMessageCodePop stays null until the first tap and
                // onDestroy must check it.
                getMessageCodePop = new GetMessageCodePop(UnbindCardActivity.this, module.getBindUserMobile(), module.getId(), TradeCodes.GETCODE_TYPE_CANCEL_THE_CONTRACT);
                getMessageCodePop.setSureButtonListener(new GetMessageCodePop.OnSureButtonClickListener() {
                    @Override
                    public void onClick(String messageCode, String messageType) {
                        // Both the code and its type must be non-empty; otherwise only a notice is
                        // shown and no request goes out. The third unBindCard argument is passed
                        // as an empty string.
                        if (!TextUtils.isEmpty(messageCode) && !TextUtils.isEmpty(messageType)) {
                            unbindCard.unBindCard(messageCode,messageType,"",module.getId());
                        }else {
                            Toast.makeText(UnbindCardActivity.this,R.string.messageCode_empty_notice,Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                getMessageCodePop.showAtLocation(rlRoot, Gravity.NO_GRAVITY, 0, 0);
            }
        });

    }

    @Override
    public void onRequestSuccess(String message) {
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
        // RESULT_OK tells the launching screen the unbind succeeded; onBackPressed then leaves
        // this screen.
        setResult(RESULT_OK);
        onBackPressed();
    }

    @Override
    public void onRequestError(String message) {
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetError(String message) {
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getMessageCodePop != null && getMessageCodePop.isShowing()) {
            getMessageCodePop.dismiss();
        }

        unbindCard.onDestory();
    }
}
