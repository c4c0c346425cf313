/*
 * Lists the user's bound bank cards in a pull-to-refresh RecyclerView, loading them through
 * MyBankCardImpl with the identity card and mobile held by AccessManger. Each reload clears the
 * adapter first, since results are appended. Tapping a card opens UnbindCardActivity with that
 * card, and the empty-state button or the title bar's right icon opens BindBankCardActivity; when
 * either returns RESULT_OK the list is reloaded. The presenter is released in onDestroy.
 */
package www.yckj.com.ycpay_sdk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import www.yckj.com.ycpay_sdk.R;
import www.yckj.com.ycpay_sdk.adapter.MyBankCardListAdapter;
import www.yckj.com.ycpay_sdk.callback.RecycleViewItemListener;
import www.yckj.com.ycpay_sdk.manger.AccessManger;
import www.yckj.com.ycpay_sdk.module.Result.MyBankCardListModule;
import www.yckj.com.ycpay_sdk.mvp.presenterImpl.MyBankCardImpl;
import www.yckj.com.ycpay_sdk.mvp.view.MyBankCardListener;

/**
 * 拥有的银行卡页面
 */

public class MyBankCardActivity extends BaseActivity implements MyBankCardListener{
    private MyBankCardImpl bankCardImp;
    private RecyclerView recyclerView;
    private MyBankCardListAdapter adapter;
    private SwipeRefreshLayout refreshLayout;
    private LinearLayout noRoot;
    private TextView tvBind;
    /**
     * Request codes that onActivityResult uses to tell an unbind return from a bind return; both
     * lead to the same reload.
     */
    private final int START_UNBIND = 100;
    private final int START_BIND = 101;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, whose initView needs these views.
        setContentView(R.layout.activity_my_bank_card);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Created before initData, which calls it at the end of initView; the adapter is also made
        // here so that initListener, run afterwards by BaseActivity, can attach its item listener.
        bankCardImp =  new MyBankCardImpl(this,this);
        titleBar.setTitle(R.string.my_bankCard);
        recyclerView = (RecyclerView)findViewById(R.id.recyclerView);
        refreshLayout = (SwipeRefreshLayout)findViewById(R.id.swipeRefresh);
        noRoot = (LinearLayout)findViewById(R.id.pay_none_bankcard_root);
        tvBind = (TextView)findViewById(R.id.pay_tv_bind);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        adapter = new MyBankCardListAdapter(this);
        recyclerView.setAdapter(adapter);
        initData();
    }

    protected void initData() {
        // Shows the spinner; it is hidden in setBankListData, onRequestSuccess, onRequestError and
        // onNetError.
        refreshLayout.setRefreshing(true);
        bankCardImp.getMyCardList(AccessManger.getInstance().getSystemUserIdentityCard(),
                AccessManger.getInstance().getSystemUserMobile());
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Cleared first because setBankListData appends: with three cards, a refresh
                // without this would show six rows.
                adapter.clear();
                initData();
            }
        });

        adapter.setOnItemClickListener(new RecycleViewItemListener.OnItemClickLitener() {
            @Override
            public void onItemClickListener(int position) {
                Intent intent = new Intent(MyBankCardActivity.this,UnbindCardActivity.class);
                // The tapped item is passed under the key "module"; the cast fails with
                // ClassCastException unless the item type implements Parcelable.
                intent.putExtra("module",(Parcelable) adapter.getDatas().get(position));
                startActivityForResult(intent,START_UNBIND);
            }
        });

        tvBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyBankCardActivity.this,BindBankCardActivity.class);
                startActivityForResult(intent,START_BIND);
            }
        });

        // The right icon does the same as the empty-state button, opening the bind screen with the
        // same request code.
        titleBar.setRightImageResource(R.drawable.add_card);
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyBankCardActivity.this,BindBankCardActivity.class);
                startActivityForResult(intent,START_BIND);
            }
        });
    }

    @Override
    public void setBankListData(MyBankCardListModule module) {
        refreshLayout.setRefreshing(false);
        // An empty list shows the no-card panel and adds nothing; otherwise the panel is hidden
        // and the cards are appended to whatever the adapter holds.
        if(module.getData().getList().size()==0){
            noRoot.setVisibility(View.VISIBLE);
        }else {
            noRoot.setVisibility(View.GONE);
            adapter.addAll(module.getData().getList());
        }
    }

    @Override
    public void onRequestSuccess(String content) {
        refreshLayout.setRefreshing(false);
        Toast.makeText(MyBankCardActivity.this,content,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestError(String error) {
        refreshLayout.setRefreshing(false);
        Toast.makeText(MyBankCardActivity.this,error,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetError(String e) {
        refreshLayout.setRefreshing(false);
        Toast.makeText(MyBankCardActivity.this,e,Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK reloads, which BindBankCardActivity sets after a successful bind; backing
        // out leaves the list as it is.
        if(resultCode==RESULT_OK){
            switch (requestCode){
                case START_UNBIND:
                    adapter.clear();
                    initData();
                    break;
                case START_BIND:
                    adapter.clear();
                    initData();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bankCardImp.onDestory();
    }
}
