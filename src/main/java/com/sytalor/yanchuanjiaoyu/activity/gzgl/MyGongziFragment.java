/*
 * Shows one user's wage slip, fetched with request "1802" by user id and an optional date, as a
 * list of wage rows. A header above the rows holds the avatar, name, month, status icon and
 * deadline notice, and a footer below holds the refusal comments and a link to the confirmation
 * letter. refresh rebuilds the shared lists values and plvalues and then notifies both adapters;
 * it runs once when the view is created, and again when the disagree screen returns result 1.
 * Agree clicks go to the listener the host passes in, while disagree opens GongZiDisagreeActivity.
 */
package com.sytalor.yanchuanjiaoyu.activity.gzgl;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.hyphenate.easeui.utils.StringUtils;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.base.BaseFragment;
import com.sytalor.yanchuanjiaoyu.bean.Bean1802;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.model.dao.UserDao;
import com.sytalor.yanchuanjiaoyu.util.IconLoader;
import com.sytalor.yanchuanjiaoyu.util.T;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The constructors take arguments, so the lint check that wants a no-argument fragment constructor
 * is suppressed; the id, date and listener are kept only in fields.
 */
@SuppressLint("ValidFragment")
public class MyGongziFragment extends BaseFragment {
    /**
     * The user whose slip is requested; it is also compared with the logged-in user's id to decide
     * whether the action buttons appear.
     */
    long id;
    TextView icon_name;
    TextView tv_notice;
    ImageView icon;
    View.OnClickListener clickListener;
    Unbinder unbinder;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.bt_dis)
    Button mBtDis;
    @BindView(R.id.bt_agress)
    Button mBtAgress;
    GongZiListAdapter adapter;
    RecyclerView rc_comments;
    Bean1802 mBean1802;
    TextView name, sub, tv_tiaokuan;
    ImageView status;
    /**
     * Set from the response only when no error message comes back.
     */
    Long wageId;
    FrameLayout fl_foot;
    GongZiPingLunAdapter pladapter;

    /**
     * When empty, the date key is left out of the request.
     */
    String date = "";

    ArrayList<Bean1802.DataBean.DetailInfoBean.WageInfoBean> values = new ArrayList<>();
    ArrayList<Bean1802.DataBean.DetailInfoBean.RefusedDetailArrBean> plvalues = new ArrayList<>();

    public MyGongziFragment(long id, View.OnClickListener clickListener) {
        this.id = id;
        this.clickListener = clickListener;
        Log.i("gongzi", "" + id);
    }

    /**
     * Same as the first constructor, but also fixes the slip's date; the parameter named data is
     * stored in date.
     */
    public MyGongziFragment(long id, String data, View.OnClickListener clickListener) {
        this.id = id;
        this.date = data;
        this.clickListener = clickListener;
        Log.i("gongzi", "" + id);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_gongzi, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The host's listener handles agree; this fragment does not handle that click itself.
        mBtAgress.setOnClickListener(clickListener);
        View headbackview = LayoutInflater.from(getActivity()).inflate(R.layout.head_my_gongzi, null);
        name = headbackview.findViewById(R.id.tv_name);
        sub = headbackview.findViewById(R.id.tv_time);
        status = headbackview.findViewById(R.id.iv_status);
        icon = headbackview.findViewById(R.id.iv_icon);
        icon_name = headbackview.findViewById(R.id.tv_icon);
        tv_notice = headbackview.findViewById(R.id.tv_notice);
        View footView = LayoutInflater.from(getActivity()).inflate(R.layout.foot_my_gongzi, null);
        fl_foot = footView.findViewById(R.id.fl_dis);
        rc_comments = footView.findViewById(R.id.recycler_comments);
        tv_tiaokuan = footView.findViewById(R.id.tv);
        SpannableString spannableString = new SpannableString("如有不明处，请查看《示例公司签字确认函》。");
        // Colours the text blue from index 9, the opening title bracket, up to but not including
        // the last two characters of the sentence.
        spannableString.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.blue)), 9, spannableString.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_tiaokuan.append(spannableString);
        tv_tiaokuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the letter with hide set, so that screen shows it read-only, without its
                // agree footer.
                startActivity(new Intent(getActivity(), SignToEnableActivity.class).putExtra("hide", true));
            }
        });
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new GongZiListAdapter(values);
        adapter.bindToRecyclerView(mRecycler);
        adapter.setEmptyView(R.layout.activity_no_data);
        // The header and footer belong to the same adapter, so they scroll together with the wage
        // rows.
        adapter.addHeaderView(headbackview);
        adapter.addFooterView(footView);

        rc_comments.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The comment list sits inside the footer and shares plvalues with its adapter.
        pladapter = new GongZiPingLunAdapter(plvalues);
        rc_comments.setAdapter(pladapter);
        mRecycler.setAdapter(adapter);
        refresh();
        return view;
    }

    @Override
    public boolean backable() {
        return false;
    }

    public void refresh() {
        JSONObject object = new JSONObject();
        try {
            if (!StringUtils.isEmpty(date))
                object.put("date", date);
            object.put("userId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttpUtils.netWork(getActivity(), "1802", object.toString(), new AESdecodeCallBack() {

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                Log.i("1802", "" + e.getMessage());
            }

            @Override
            public void setData(String tdata) {
                Log.i("1802", tdata);
                super.setData(tdata);
                // The answer can arrive after the view is destroyed, when unbind has set mBtDis to
                // null, or after the fragment is detached; the response is then ignored rather
                // than applied to dead views.
                if (mBtDis == null || getActivity() == null) {
                    return;
                }
                mBean1802 = new Gson().fromJson(tdata, Bean1802.class);
                // Both lists are rebuilt on every response, so a refresh after disagreeing
                // replaces the rows instead of duplicating them.
                if (values.size() > 0) {
                    values.clear();
                }
                if (plvalues.size() > 0) {
                    plvalues.clear();
                }
                // With no data, no detail or no wage rows, both buttons are hidden and the header
                // is left as it was.
                if (mBean1802.getData() == null || mBean1802.getData().getDetailInfo() == null || mBean1802.getData().getDetailInfo().getWageInfo().size() <= 0) {
                    mBtDis.setVisibility(View.GONE);
                    mBtAgress.setVisibility(View.GONE);
                } else {
                    values.addAll(mBean1802.getData().getDetailInfo().getWageInfo());
                    // A non-empty error message is shown as a toast, and the header, buttons and
                    // comments stay untouched, although the wage rows just added still show.
                    if (!StringUtils.isEmpty(mBean1802.getErrMessage())) {
                        T.show(getActivity(), mBean1802.getErrMessage());
                    } else {
                        wageId = mBean1802.getData().getDetailInfo().getWageId();
                        IconLoader.load(icon, icon_name, mBean1802.getData().getDetailInfo().getUserName(), mBean1802.getData().getDetailInfo().getPhotoUrl());
                        tv_notice.setText(mBean1802.getData().getDetailInfo().getSignatureEndTimeInfo());
                        name.setText(mBean1802.getData().getDetailInfo().getUserName());
                        int s = mBean1802.getData().getDetailInfo().getStatus();
                        // Status 1 maps to commited, 0 to uns, -1 to refused and any other value
                        // to dispass; for example, 2 shows dispass.
                        status.setImageResource(s == 1 ? R.drawable.commited : s == 0 ? R.drawable.uns : s == -1 ? R.drawable.refused :  R.drawable.dispass);
                        sub.setText(mBean1802.getData().getDetailInfo().getMonth() + "工资单");
                        if (mBean1802.getData().getDetailInfo().getRefusedDetailArr().size() > 0) {
                            plvalues.addAll(mBean1802.getData().getDetailInfo().getRefusedDetailArr());
                            // Only the first comment gets the slip owner's name and photo; the
                            // entries after it keep what the response carried.
                            plvalues.get(0).setName(mBean1802.getData().getDetailInfo().getUserName());
                            plvalues.get(0).setPhotoUrl(mBean1802.getData().getDetailInfo().getPhotoUrl());
                        }

                        // only the owner of a pending wage slip may agree or disagree
                        if (id == UserDao.getLoged().getUser_id()) {
                            if (s == 0) {
                                mBtDis.setVisibility(View.VISIBLE);
                                mBtAgress.setVisibility(View.VISIBLE);
                            } else {
                                mBtDis.setVisibility(View.GONE);
                                mBtAgress.setVisibility(View.GONE);
                            }
                        } else {
                            mBtDis.setVisibility(View.GONE);
                            mBtAgress.setVisibility(View.GONE);
                        }
                    }
                }

                // Both adapters are notified after every branch, so cleared lists redraw too.
                pladapter.notifyDataSetChanged();
                adapter.notifyDataSetChanged();
                // This check is separate from the branch above, so a slip that has detail but no
                // wage rows gets no toast.
                if (mBean1802.getData() == null || mBean1802.getData().getDetailInfo() == null) {
                    T.show(getActivity(), "数据不存在");
                }
            }
        });
    }

    @OnClick(R.id.bt_dis)
    void disAgree() {
        // Passes the slip's wage id, owner name and photo; request code 1 pairs with the check in
        // onActivityResult.
        startActivityForResult(new Intent(getActivity(), GongZiDisagreeActivity.class).putExtra("id", mBean1802.getData().getDetailInfo().getWageId()).putExtra("name", mBean1802.getData().getDetailInfo().getUserName()).putExtra("url", mBean1802.getData().getDetailInfo().getPhotoUrl()), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the request code and the result code must be 1; any other result, cancel included,
        // leaves the slip as it is shown.
        if (requestCode == 1 && resultCode == 1) {
            refresh();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
