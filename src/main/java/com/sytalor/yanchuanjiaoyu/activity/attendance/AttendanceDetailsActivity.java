/*
 * Shows a paged, searchable list of attendance entries for one day or one month; the "index" and
 * "type" extras choose the title and the request. onCreate binds the views and builds the list in
 * initView, which also sends the first request, then wires load-more, search and item taps in
 * initListener. initData posts the keyword, date, page and category, parses the reply as Bean1602
 * and appends its rows to mList, which the adapter shows. pageNo, keyWord and mList are shared by
 * these steps: a keyword change resets them and restarts at page one, and replies for an older
 * keyword are dropped.
 */
package com.sytalor.yanchuanjiaoyu.activity.attendance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.sytalor.yanchuanjiaoyu.Config;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.activity.web.KaoQingCountH5Activity;
import com.sytalor.yanchuanjiaoyu.adapter.AttendanceDetailsAdapter;
import com.sytalor.yanchuanjiaoyu.base.BaseActivity;
import com.sytalor.yanchuanjiaoyu.bean.Bean1602;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.model.dao.UserDao;
import com.sytalor.yanchuanjiaoyu.util.LogUtil;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class AttendanceDetailsActivity extends BaseActivity {

    /**
     * Page the next request will ask for, starting at 1; initData sends it and advances it in the
     * same step.
     */
    int pageNo = 1;
    /**
     * Rows asked for per page; a reply with fewer rows is treated as the last page.
     */
    int pageSize = 20;
    /**
     * Category from the "index" extra; it picks the title and is sent as the request's type.
     */
    private int mIndex;
    /**
     * Date text from the "type" extra. Its number of '-'-separated parts picks day mode (3) or
     * month mode (2) for the title, the trade code and item taps.
     */
    private String mType;
    Context context;
    AttendanceDetailsAdapter mAdapter;
    String curDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));

    String curDate2 = new SimpleDateFormat("yyyy-MM").format(new Date(System.currentTimeMillis()));

    /**
     * Last parsed reply; each response replaces it.
     */
    Bean1602 bean1602;

    @BindView(R.id.rlconsultation_detail_back)
    RelativeLayout rlconsultationDetailBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.recycle_list)
    RecyclerView recycleList;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;


    /**
     * Only the first reply that carries a list can switch to the no-data layout; later empty pages
     * just end loading more.
     */
    boolean isFirst = true;
    /**
     * Rows accumulated across pages. The adapter is built on this same list, so clearing or
     * appending here changes what it shows once notified.
     */
    List<Bean1602.DataBean.ListInfoBean> mList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_details);
        ButterKnife.bind(this);
        // The "type" extra is required: mType is split just below and again in every request.
        mIndex = getIntent().getIntExtra("index", 0);
        mType = getIntent().getStringExtra("type");
        initView();
        String RM = "";
        // A value shaped like yyyy-MM-dd splits into 3 parts and takes the day titles; yyyy-MM
        // splits into 2 and takes the month titles, which add indexes 5 to 7. An index outside the
        // matching set leaves the title empty.
        if (mType.split("-").length == 3) {
            switch (mIndex) {
                case 1:
                    RM = "正常打卡";
                    break;
                case 2:
                    RM = "迟到";
                    break;
                case 3:
                    RM = "未打卡";
                    break;
                case 4:
                    RM = "请假";
                    break;
            }
        } else if (mType.split("-").length == 2) {
            switch (mIndex) {
                case 1:
                    RM = "出勤";
                    break;
                case 2:
                    RM = "迟到";
                    break;

                case 4:
                    RM = "请假";
                    break;
                case 5:
                    RM = "早退";
                    break;
                case 6:
                    RM = "旷工";
                    break;
                case 7:
                    RM = "补卡";
                    break;
                case 3:
                    RM = "缺卡";
                    break;
            }
        }
        tvTitle.setText(RM);
        initListener();

    }

    private void initListener() {

        // Each load-more fetches the page pageNo currently points at.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                initData();
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit starts a new search: it replaces the keyword, drops the loaded rows
                // and resets paging to page 1 before sending the request.
                keyWord = s.toString();
                mList.clear();
                pageNo=1;
                initData();
            }
        });

        //BaseQuickAdapter的子项View 点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //注意这个length要和 1602 1604的时间格式一致 1602传的是  2018-08-01  1604传的是 2018-08
                if (mType.split("-").length == 3) {
                    // Day mode opens CalendarActivity for the tapped person and passes mType as
                    // the date text.
                    startActivity(new Intent(context, CalendarActivity.class)
                            .putExtra("time", System.currentTimeMillis())
                            .putExtra("type", 1)
                            .putExtra("strTime", mType)
                            .putExtra("userId",mAdapter.getItem(position).getId()));

                } else if (mType.split("-").length == 2) {
                    // Month mode opens a web page whose URL carries the logged-in user's token,
                    // the tapped person's id and mType as the date.
                    startActivity(new Intent(context,KaoQingCountH5Activity.class)
                    .putExtra("url", Config.H5.KAOQING_COUNT+"?token="+
                            UserDao.getLoged().getToken()+"&version=1.9.18.1&userId="+mAdapter.getItem(position).getId()+"&type=0&date="+mType
                    )
                    .putExtra("userId",mAdapter.getItem(position).getId())
                    );
                }

            }
        });


    }

    /**
     * Current search text, empty until the user types. Each request captures it so that a reply
     * for an older keyword can be recognised.
     */
    String keyWord ="";
    private void initData() {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("keyWord",keyWord);
                String tradeCode = "";
                // Two parts select trade code 1604 and three parts select 1602; any other shape
                // leaves the trade code empty.
                if (mType.split("-").length > 0) {
                    if (mType.split("-").length == 2) {
                        tradeCode = "1604";
                    } else if (mType.split("-").length == 3) {
                        tradeCode = "1602";
                    }
                    jsonObject.put("dateStr", mType);
                }
                // Post-increment: the request carries the current page and pageNo already points
                // to the next one; a failed request steps it back.
                jsonObject.put("pageNo", pageNo++);
                jsonObject.put("pageSize", pageSize);
                jsonObject.put("type", mIndex);
                // Final copies for the callback; requestKeyWord is the keyword this request was
                // sent with.
                final String finalTradeCode = tradeCode;
                final String requestKeyWord = keyWord;
                MyHttpUtils.netWork(context, tradeCode,
                        jsonObject.toString(), new AESdecodeCallBack() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // A reply for a keyword that has since changed is ignored, error
                                // included; pageNo now belongs to the newer search and must not be
                                // stepped back.
                                if (!requestKeyWord.equals(keyWord)) {
                                    return;
                                }
                                // Example: page 2 is sent and pageNo becomes 3; on failure it
                                // returns to 2, so the next load-more asks for page 2 again.
                                pageNo--;
                                mAdapter.loadMoreFail();

                            }

                            @Override
                            public void onResponse(String response, int id) {

                                super.onResponse(response, id);
                                if (!requestKeyWord.equals(keyWord)) {
                                    return;
                                }

                                LogUtil.showLargeLog(finalTradeCode + "response:" + response, 3000, finalTradeCode + "response");

                                bean1602 = new Gson().fromJson(response, Bean1602.class);


                                // A reply with no data or no list ends loading more and leaves the
                                // rows unchanged.
                                if (bean1602.getData()!=null&&bean1602.getData().getListInfo()!=null) {
                                    int size = bean1602.getData().getListInfo().size();
                                    Log.v("size", "" + size);
                                    if (isFirst){
                                        isFirst=false;
                                        // An empty first page hides the list and shows llNoData,
                                        // then returns before any load-more state is set.
                                        if (size==0){
                                            recycleList.setVisibility(View.GONE);
                                            llNoData.setVisibility(View.VISIBLE);
                                            return;
                                        }
                                    }
                                    for (Bean1602.DataBean.ListInfoBean item : bean1602.getData().getListInfo()) {

                                        // Each row records mType and whether a keyword was active
                                        // when it arrived.
                                        item.setFrom(mType);
                                        if (!TextUtils.isEmpty(keyWord)){
                                            item.setSearch(true);
                                        }else{
                                            item.setSearch(false);
                                        }
                                    }
                                    mList.addAll(bean1602.getData().getListInfo());
                                    mAdapter.notifyDataSetChanged();
                                    for (Bean1602.DataBean.ListInfoBean item : mList) {
                                        Log.v("chenisSearch",item.isSearch()+"");
                                    }

                                    // A page shorter than pageSize is taken as the last one.
                                    if (size < pageSize) {
                                        mAdapter.loadMoreEnd();
                                    } else {
                                        // A full page goes on only while the server's pageNo is
                                        // below pageTotal; for example, 20 rows with pageNo 2 of
                                        // pageTotal 2 ends loading.
                                        if (bean1602.getData().getPageNo() < bean1602.getData().getPageTotal()) {

                                            mAdapter.loadMoreComplete();
                                        } else {
                                            mAdapter.loadMoreEnd();
                                        }
                                    }

                                } else {
                                    mAdapter.loadMoreEnd();
                                }
                            }
                        });
            } catch (JSONException e) {
                e.printStackTrace();
            }
    }

    private void initView() {
        context = this;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleList.setLayoutManager(linearLayoutManager);
        // The first request is sent before the adapter exists; its callback reads mAdapter, which
        // is assigned just below.
        initData();

        mAdapter = new AttendanceDetailsAdapter(mList);
        // setEmptyView(int) inflates into the bound RecyclerView, so it has to come after
        // bindToRecyclerView.
        mAdapter.bindToRecyclerView(recycleList);
        mAdapter.setEmptyView(R.layout.empty);
        recycleList.setAdapter(mAdapter);

    }

    /**
     * Opens the screen. type should be a yyyy-MM-dd or yyyy-MM date string, which decides day or
     * month mode, and index is the category to show.
     */
    public static void start(Context context, int index, String type) {
        Log.v("index_type",index+";"+type);
        Intent intent = new Intent(context, AttendanceDetailsActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    /**
     * The back view closes the screen.
     */
    @OnClick(R.id.rlconsultation_detail_back)
    public void onViewClicked() {
        finish();
    }
}
