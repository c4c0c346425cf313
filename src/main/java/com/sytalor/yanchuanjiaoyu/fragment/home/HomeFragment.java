/*
 * Runs the home screen. initView inflates the layout and wires the click, refresh and touch
 * listeners. initData then sends the urgent-notice request (1203), a version check, the home-data
 * request (4002) and the start-page request (1702). Home data fills the image banner, a
 * four-column app grid, the pending counts, a welcome line and a vertical notice pager, which a
 * Handler moves on every three seconds. Urgent notices are kept in one shared list that initNotice
 * prunes and shows as a marquee, and the same list is handed to the detail screen. EventBus events
 * received between onStart and onStop reload the notices or the pending counts, and showing the
 * fragment again re-prunes the notices and re-requests the counts.
 */
package com.sytalor.yanchuanjiaoyu.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.activity.activity.ActivityApprovalListActivity;
import com.sytalor.yanchuanjiaoyu.activity.activity.ScanningActivity;
import com.sytalor.yanchuanjiaoyu.activity.approval.WaitMeApprovalActivity;
import com.sytalor.yanchuanjiaoyu.activity.message.NoticeDetialActivity;
import com.sytalor.yanchuanjiaoyu.adapter.HomeAppListAdapter;
import com.sytalor.yanchuanjiaoyu.adapter.HomeNoticeListViewPagerAdapter;
import com.sytalor.yanchuanjiaoyu.bean.Bean1203;
import com.sytalor.yanchuanjiaoyu.bean.Bean1702;
import com.sytalor.yanchuanjiaoyu.bean.Bean6002;
import com.sytalor.yanchuanjiaoyu.bean.DataBean;
import com.sytalor.yanchuanjiaoyu.bean.HomeBean;
import com.sytalor.yanchuanjiaoyu.bean.UrgentMessagesBean;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeNoDialogCallBack;
import com.sytalor.yanchuanjiaoyu.custom.MyThread;
import com.sytalor.yanchuanjiaoyu.eventmessage.RefreshEvent;
import com.sytalor.yanchuanjiaoyu.eventmessage.UrgencyMessage;
import com.sytalor.yanchuanjiaoyu.fragment.base.BaseFragment;
import com.sytalor.yanchuanjiaoyu.model.dao.UserDao;
import com.sytalor.yanchuanjiaoyu.util.CheckAppVersionUtils;
import com.sytalor.yanchuanjiaoyu.util.FileUtil;
import com.sytalor.yanchuanjiaoyu.util.LogUtil;
import com.sytalor.yanchuanjiaoyu.util.ShowSP;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;
import com.sytalor.yanchuanjiaoyu.util.net.MyUtils;
import com.sytalor.yanchuanjiaoyu.view.MarqueTextView;
import com.sytalor.yanchuanjiaoyu.view.customView.RecyclerViewDivider;
import com.sytalor.yanchuanjiaoyu.view.customView.VerticalViewPager;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {


    private RecyclerView rvHomeAppList;
    private TextView tvHomeUpActivity;
    private TextView tvHomeUpExp;
    private LinearLayout llHomeShenpi, llHomeUncommittedActivity;
    /**
     * Page index of the notice pager, starting at 100. It is shared by parsedData, which opens the
     * pager on this page, and by the Handler, which advances it by one per tick.
     */
    private int viewPagerPosition = 100;
    private RecyclerViewDivider homeAppListDivider;
    /**
     * Self-rescheduling timer: each message moves the notice pager on one page and posts the next
     * message 3000 ms later, so once started it keeps running until onDestroy clears its queue.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Keeps the index bounded. On reaching 400 it drops to (int)(400 / 3.5) = 114, and the
            // increment below then shows page 115, so after the first wrap the shown page cycles
            // from 115 to 400.
            if (viewPagerPosition == 400) {
                viewPagerPosition = (int) (viewPagerPosition / 3.5);
            }
            rvHomeNoticeList.setCurrentItem(++viewPagerPosition);
            handler.sendEmptyMessageDelayed(0, 3000);
        }
    };
    private SwipeRefreshLayout swipeRefreshLayout;
    private VerticalViewPager rvHomeNoticeList;
    private HomeBean homeBean;
    private TextView tvTitle;
    private MarqueTextView tvNotice;
    private TextView tvWelcome;
    private TextView tv_committed_activity;
    /**
     * Urgent notices from request 1203. It is null until that reply arrives, initNotice prunes it
     * in place, and it is passed as a parcelable list to the notice detail screen.
     */
    private ArrayList<UrgentMessagesBean> urgentMessages;
    private ImageView ivScanner;
    private ImageView ivCode;
    Context context;
    private ConvenientBanner cbTopImages;
    /**
     * Root folder for start-page downloads under the OBB directory, assigned in initView; each
     * start page gets a schoolId/id/ subfolder beneath it.
     */
    String path;
    private int downX;
    private int downY;
    private int curX;
    private int curY;

    MyThread t = new MyThread();

    @Override
    protected void initData() {
        //网络请求
        netData();
    }


    /**
     * Reads context and path, which initView assigns, so it must run after the view is built. The
     * campus id comes from the stored school_id, with 0 passed as the default.
     */
    private void netData() {
        getUrgentMessages();
        CheckAppVersionUtils.checkVersion(getActivity(), 1);
        initListData();
        getStartPage(ShowSP.getInstance(context).getLong("school_id", 0));
    }


    /**
     * 获得启动页面
     */
    private void getStartPage(final Long campusId) {
        // Request body for 1702 is {"schoolId": campusId}.
        JSONObject json = new JSONObject();
        try {
            json.put("schoolId", campusId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttpUtils.netWorkWithOutDialog(context, "1702", json.toString(), new AESdecodeNoDialogCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void setData(String response) {
                super.setData(response);
                LogUtil.showLargeLog(response, 4000, "1702");
                // A null parse ends the handler here. A non-null bean must still carry a non-null
                // status, because equals is called on it.
                Bean1702 bean1702 = new Gson().fromJson(response, Bean1702.class);
                if (bean1702 == null) {
                    return;
                }
                if (bean1702.getStatus().equals("ok")) {
                    if (bean1702.getData() != null) {
                        if (bean1702.getData().getStartPageList() != null && bean1702.getData().getStartPageList().size() != 0) {
                            Log.v("1702", bean1702.getData().getStartPageList().size() + "");
                            List<Bean1702.DataBean.StartPageListBean> lists = bean1702.getData().getStartPageList();
                            // Each start page is handled on its own. endTime, and deadSecond where
                            // it is set, are overwritten for every entry, so the last entry
                            // processed leaves its values in storage.
                            for (Bean1702.DataBean.StartPageListBean bean : lists) {
                                final String photoUrl = bean.getPhotoUrl();
                                ShowSP.getInstance(context).putString("endTime", bean.getStrEndTime());
                                // Example: with path /obb/DownLoad/, schoolId 3 and id 7, this is
                                // /obb/DownLoad/3/7/. Whether this folder exists decides whether
                                // the page is downloaded or treated as already fetched.
                                final String downloadPath = path + bean.getSchoolId() + "/" + bean.getId() + "/";
                                // Not yet on disk, so it is downloaded. An entry with an empty
                                // photo URL is skipped, creates no folder and is checked again on
                                // the next run.
                                if (!new File(downloadPath).exists()) {
                                    if (TextUtils.isEmpty(photoUrl)) {
                                        continue;
                                    }
                                    //最后三个是否为zip
                                    if (photoUrl.endsWith("zip")) {
                                        // Zip packages are saved as start.zip and unpacked into a
                                        // start/ subfolder; this branch stores no deadSecond.
                                        MyHttpUtils.downLoad(photoUrl, new FileCallBack(downloadPath, "start.zip") {
                                            @Override
                                            public void onError(Call call, Exception e, int id) {
                                                // Deletes the partial folder so that the existence
                                                // check sees the page as missing and downloads it
                                                // again on a later run.
                                                FileUtil.deleteDir(new File(downloadPath));
                                            }

                                            @Override
                                            public void onResponse(File response, int id) {
                                                Log.v("download", response.getAbsolutePath());
                                                try {
                                                    MyUtils.upZipFile(new File(response.getAbsolutePath()), downloadPath + "start/");
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                    // A failed unzip also clears the folder, so the next
                                                    // run downloads the package again.
                                                    FileUtil.deleteDir(new File(downloadPath));
                                                }
                                            }
                                        });
                                    } else {
                                        // Single images are saved as start.jpg, and their alive
                                        // value is stored as deadSecond before the download
                                        // begins.
                                        ShowSP.getInstance(context).putInt("deadSecond", bean.getAlive());
                                        MyHttpUtils.downLoad(photoUrl, new FileCallBack(downloadPath, "start.jpg") {
                                            @Override
                                            public void onError(Call call, Exception e, int id) {
                                                FileUtil.deleteDir(new File(downloadPath));
                                            }

                                            @Override
                                            public void onResponse(File response, int id) {
                                                Log.v("download", response.getAbsolutePath());
                                            }
                                        });
                                    }
                                } else {
                                    // Already on disk. The page becomes the stored startPath only
                                    // if it belongs to the requested campus, is flagged isShow ==
                                    // 1 and has a photo URL; otherwise startPath keeps its earlier
                                    // value.
                                    ShowSP.getInstance(context).putInt("deadSecond", bean.getAlive());
                                    if (campusId.longValue() == bean.getSchoolId() && bean.getIsShow() == 1 && !TextUtils.isEmpty(photoUrl)) {
                                        ShowSP.getInstance(context).putString("startPath", downloadPath);
                                    }
                                }
                            }



                        }
                    }
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        //注册订阅者（把自己的event类型的处理方法添加进去）
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        //注销订阅者（将自己的对应处理方法移除）
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected View initView() {
        // context and path are filled first because the requests started from initData read them.
        context = getContext();
        path = getActivity().getObbDir().getAbsolutePath() + "/DownLoad/";
        View view = View.inflate(getContext(), R.layout.fragment_home, null);
        cbTopImages = (ConvenientBanner) view.findViewById(R.id.cb_top_images);
        rvHomeAppList = (RecyclerView) view.findViewById(R.id.rv_home_app_list);
        tvHomeUpActivity = (TextView) view.findViewById(R.id.tv_home_up_activity);
        tvHomeUpExp = (TextView) view.findViewById(R.id.tv_home_up_exp);
        rvHomeNoticeList = (VerticalViewPager) view.findViewById(R.id.vp_home_notice_list);
        llHomeShenpi = (LinearLayout) view.findViewById(R.id.ll_home_shenpi);
        llHomeUncommittedActivity = (LinearLayout) view.findViewById(R.id.ll_home_uncommitted_activity);
        tvWelcome = (TextView) view.findViewById(R.id.tv_welcome);
        tv_committed_activity = (TextView) view.findViewById(R.id.tv_committed_activity);
        //刷新
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipRefresh);
        //标题栏
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        view.findViewById(R.id.ll_home_committed_activity).setOnClickListener(this);
        ivScanner = (ImageView) view.findViewById(R.id.iv_right);
        ivCode = (ImageView) view.findViewById(R.id.iv_right_second);
        //横向跑马灯
        tvNotice = (MarqueTextView) view.findViewById(R.id.tv_notice);
        //标题栏返回键隐藏
        view.findViewById(R.id.rlconsultation_detail_back).setVisibility(View.GONE);
        tvNotice.setOnClickListener(this);
        ivScanner.setImageResource(R.drawable.scanner);
        // The title comes from the first stored user record, so a record must exist when this view
        // is built.
        tvTitle.setText(UserDao.queryFirstData().getSchName());
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));

        //监听
        setListener();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * 当UI显示变化时的回调
     *
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, expired notices are pruned from the cached list
        // and the pending counts are requested from a new thread.
        if (!hidden) {//如果我作为主界面
            initNotice();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    //请求红点
                    requestMessageNum();
                }
            }).start();
        }
    }

    /**
     * 获得小红点的值
     */
    private void requestMessageNum() {
        //通知
        //请求网络参数
        JSONObject data = new JSONObject();
        // Request 6002 with an empty body returns the pending counts. The first activity entry
        // fills the upcoming-activity badge, the first flow entry fills the approval badge and the
        // second flow entry fills the committed-activity badge, so the flow array needs at least
        // two entries.
        MyHttpUtils.netWorkWithOutDialog(getActivity(), "6002", data.toString(), new AESdecodeNoDialogCallBack() {
            @Override
            public void setData(String response) {
                super.setData(response);
                LogUtil.e(TAG, "6002response:" + response);
                Bean6002 bean = new Gson().fromJson(response, Bean6002.class);
                tvHomeUpActivity.setText(bean.getData().getActityNumJSONArray().get(0).getNum() + "");
                tvHomeUpExp.setText(bean.getData().getFlowNumJSONArray().get(0).getNum() + "");
                tv_committed_activity.setText(bean.getData().getFlowNumJSONArray().get(1).getNum() + "");
            }

        });
    }

    /**
     * 收到紧急通知事件时重新获取紧急通知
     *
     * @param urgentMessageEvent
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onUrgentMessageReceive(UrgencyMessage urgentMessageEvent) {
        // POSTING runs this on whatever thread posted the event; it only starts a request.
        getUrgentMessages();
    }

    /**
     * 获取紧急通知
     */
    private void getUrgentMessages() {
        //通知
        //请求网络参数
        JSONObject data = new JSONObject();
        // Request 1203 with an empty body. The reply replaces the whole cached list before the
        // marquee is rebuilt.
        MyHttpUtils.netWorkWithOutDialog(getActivity(), "1203", data.toString(), new AESdecodeNoDialogCallBack() {
            @Override
            public void setData(String response) {
                super.setData(response);
                LogUtil.e(TAG, "1203response:" + response);
                Bean1203 bean = new Gson().fromJson(response, Bean1203.class);
                urgentMessages = bean.getData().getUrgentMessages();
                initNotice();
            }

        });
    }

    /**
     * 初始化通知
     */
    private void initNotice() {
        // With no list yet, the marquee stays hidden.
        if (urgentMessages == null) {
            tvNotice.setVisibility(View.GONE);
            return;
        }
        //删除过期的
        for (int i = 0; i < urgentMessages.size(); i++) {
            // Deletes in place and steps i back so that the element shifted into slot i is tested
            // too. For example, with [expired, expired, live] both expired items are removed and
            // live ends at index 0.
            if (urgentMessages.get(i).getDeadTime().getTime() < new Date().getTime()) {//删除过期通知
                urgentMessages.remove(i);
                i--;
            }
        }
        if (urgentMessages.size() == 0) {
            tvNotice.setVisibility(View.GONE);
            return;
        }
        //紧急通知
        tvNotice.setVisibility(View.VISIBLE);
        // Joins the remaining notices into one numbered line; two notices A and B give "1、A
        // 2、B         " for the marquee.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < urgentMessages.size(); i++) {
            sb.append((i + 1) + "、");
            sb.append(urgentMessages.get(i).getContent() + "         ");
        }
        tvNotice.setText(sb);


    }

    private void setListener() {
        llHomeShenpi.setOnClickListener(this);
        llHomeUncommittedActivity.setOnClickListener(this);
        // Pull-to-refresh reloads only home data (4002); the callbacks in initListData stop the
        // spinner on both success and error.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initListData();
            }
        });
        // The listener only logs and returns false, so the pager still handles swipes itself.
        rvHomeNoticeList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Log.v("notice-down", "down");
                        break;
                    case MotionEvent.ACTION_MOVE:
                        Log.v("notice-move", "move");
                        break;
                    case MotionEvent.ACTION_UP:
                        Log.v("notice-up", "up");
                        break;
                }
                return false;
            }
        });
        ivScanner.setOnClickListener(this);
        ivCode.setOnClickListener(this);
    }


    /**
     * 小红点
     *
     * @param redInfo
     * @see RefreshEvent
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(RefreshEvent redInfo) {
        requestMessageNum();
    }


    /**
     * 请求首页数据
     */
    public void initListData() {
        // The user record is read only to log whether a token exists. Request 4002 is sent with an
        // empty body through the dialog-showing callback.
        DataBean dataBean = UserDao.queryFirstData();
        Log.e(TAG, "token present: " + !TextUtils.isEmpty(dataBean.getToken()));
        MyHttpUtils.netWork(getContext(), "4002", "", new AESdecodeCallBack() {
            @Override
            public void onError(Call call, Exception e, int i) {
                super.onError(call, e, i);
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void setData(String response) {
                super.setData(response);
                LogUtil.e(TAG, "4002response:" + response);
                // The spinner is stopped before parsing, so an exception while parsing cannot
                // leave it running.
                swipeRefreshLayout.setRefreshing(false);
                parsedData(response);
            }
        });
    }

    /**
     * 解析首页数据
     *
     * @param response
     */
    private void parsedData(String response) {
        // Every section below needs a non-null data object; without one, the previous screen
        // contents stay as they are.
        homeBean = new Gson().fromJson(response, HomeBean.class);
        if (homeBean.getData() != null) {
            //设置图片轮播
            List<String> images = homeBean.getData().getBannerList();
            cbTopImages.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
                @Override
                public LocalImageHolderView createHolder() {
                    return new LocalImageHolderView();
                }
            }, images)
                    .setPageIndicator(new int[]{R.drawable.home_carousel_figure_false, R.drawable.home_carousel_figure_true})
                    //设置指示器的方向
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            // Banner pages turn automatically every 3000 ms.
            cbTopImages.startTurning(3000);
            //功能列表
            rvHomeAppList.setLayoutManager(new GridLayoutManager(getContext(), 4));
            rvHomeAppList.setAdapter(new HomeAppListAdapter(homeBean.getData().getApList(), getActivity()));
            if (getActivity() != null) {
                // Removes the divider added by an earlier refresh, so repeated refreshes do not
                // stack dividers on the grid.
                if (homeAppListDivider != null) {
                    rvHomeAppList.removeItemDecoration(homeAppListDivider);
                }
                homeAppListDivider = new RecyclerViewDivider(getActivity(), GridLayoutManager.HORIZONTAL, 1, Color.parseColor("#dbdbdb"));
                rvHomeAppList.addItemDecoration(homeAppListDivider);
                Log.v("fragContext", "fragContext");
            }
            Log.v("fragContext", getActivity() + "");
            //待我处理
            if (homeBean.getData().getUndeterminedList() != null) {
                tvHomeUpActivity.setText(homeBean.getData().getUndeterminedList().getUdActivity().getNum());
                tvHomeUpExp.setText(homeBean.getData().getUndeterminedList().getUdExp().getNum());
                tv_committed_activity.setText(homeBean.getData().getUndeterminedList().getUdSubmit().getNum());
            }
            //通知
            if (homeBean.getData().getNoticeList() != null && homeBean.getData().getNoticeList().size() > 0) {
                // The pager is filled only when notices exist and opens at the current
                // viewPagerPosition. The hasMessages check keeps a refresh from starting a second
                // timer loop, which would double the paging speed.
                rvHomeNoticeList.setAdapter(new HomeNoticeListViewPagerAdapter(getContext(), homeBean.getData().getNoticeList()));
                rvHomeNoticeList.setCurrentItem(viewPagerPosition);
                if (!handler.hasMessages(0)) {
                    handler.sendEmptyMessage(0);
                }
            }
            //欢迎词
            tvWelcome.setText(homeBean.getData().getWelWord());
        }
    }


    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // The approval row and the committed-activity row open the same approval screen, with
            // pageType 1 and 2 respectively.
            case R.id.ll_home_shenpi:
                try {
                    intent = new Intent(getContext(), WaitMeApprovalActivity.class);
                    intent.putExtra("pageType", 1);
                    intent.putExtra("title", "审批");
                    startActivity(intent);
                } catch (Exception e) {
                    Log.e(TAG, "数据为空或者，json格式不正确");
                }
                break;
            case R.id.ll_home_uncommitted_activity:
                //未提交活动
                startActivity(new Intent(getActivity(), ActivityApprovalListActivity.class).putExtra("pageType", 1));
                break;
            case R.id.tv_notice:
                // Passes the urgent list as initNotice last pruned it.
                startActivity(new Intent(getActivity(), NoticeDetialActivity.class).putParcelableArrayListExtra("list", urgentMessages));
                break;
            case R.id.iv_right:
                //扫一扫
                startActivityForResult(new Intent(getActivity(), ScanningActivity.class).putExtra("type", "noId"), 10);
                break;
            case R.id.ll_home_committed_activity:
                try {
                    intent = new Intent(getContext(), WaitMeApprovalActivity.class);
                    intent.putExtra("pageType", 2);
                    intent.putExtra("title", "审批");
                    startActivity(intent);
                } catch (Exception e) {
                    Log.e(TAG, "数据为空或者，json格式不正确");
                }
                break;
            default:
                break;
        }
    }

    @Override

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the scanner request is handled. Result code 10 shows success, 20 shows a retry
        // prompt, and any other result, such as a cancel, shows nothing.
        if (requestCode == 10)

            switch (resultCode) {
                case 10:
                    showSignDialog("签到成功!");
                    break;
                case 20:
                    showSignDialog("签到失败，请重新签到!");
                    break;
            }
    }

    /**
     * 签到结果提示框
     *
     * @param message 结果
     */
    private void showSignDialog(String message) {
        final AlertDialog show;
        // The dialog uses a custom layout; its own button dismisses it, and the message text is
        // set before it is shown.
        show = new AlertDialog.Builder(getActivity()).create();
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.notice_dialog_view, null);
        show.setView(inflate);
        inflate.findViewById(R.id.tv_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show.dismiss();
            }
        });
        TextView tv = (TextView) inflate.findViewById(R.id.tv_message);
        tv.setText(message);
        show.show();
    }


    //实现ConvenientBanner的内部类
    public class LocalImageHolderView implements Holder<String> {
        /**
         * Holds the view built by createView so that UpdateUI can load into it; UpdateUI therefore
         * needs createView to have run first on the same holder.
         */
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // Glide loads the banner URL using the fragment's context, not the context passed in.
            Glide.with(getContext()).load(data).into(imageView);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing every pending message ends the notice-paging loop, which would otherwise keep
        // reposting itself.
        handler.removeCallbacksAndMessages(null);
        t.stopTag =true;
        Log.v("stop-----","stop------------");
    }

}
