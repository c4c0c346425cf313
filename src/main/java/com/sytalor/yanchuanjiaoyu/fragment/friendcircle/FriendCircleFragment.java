/*
 * Shows a paged feed of posts in a RecyclerView with pull-to-refresh and load-more, and lets the
 * user like, delete and comment on posts and publish new image or video posts. getDatas is the
 * single loader: it sends request 1105 with pageNo and pageSize, then either appends the returned
 * posts or replaces one post in place when it is given a message id. Likes (1102), deletes (1103)
 * and comments (1101) go out through MyHttpUtils and, on success, change the adapter's list
 * directly or reload the affected page. The comment bar is driven by the shared fields
 * isCommentting, messageId and replyUserId; the item callbacks set them before calling
 * showCommentLayout, and sendComment reads them. Publishing runs as a chain of screens: a chooser
 * dialog, then the image picker or the video recorder (after camera and audio permissions), then
 * the publishing screen, whose OK result reloads the feed from page 1.
 */
package com.sytalor.yanchuanjiaoyu.fragment.friendcircle;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hyphenate.easeui.utils.StringUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.activity.friendcircle.PublicAtricalActivity;
import com.sytalor.yanchuanjiaoyu.activity.friendcircle.VideoRecorderActivity;
import com.sytalor.yanchuanjiaoyu.base.BaseToolbarFragment;
import com.sytalor.yanchuanjiaoyu.bean.Bean1105;
import com.sytalor.yanchuanjiaoyu.bean.DataBean;
import com.sytalor.yanchuanjiaoyu.bean.PublishFileBean;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.model.dao.UserDao;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;
import com.sytalor.yanchuanjiaoyu.util.ui.UiUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class FriendCircleFragment extends BaseToolbarFragment {
    /**
     * Holds the feed; its getData() list is read and changed directly by the refresh, load, like
     * and delete handlers, and each change is followed by a notify call.
     */
    FriendCircleListAdapter friend_adapter;
    @BindView(R.id.listView)
    RecyclerView recyclerview;
    @BindView(R.id.swiper)
    SwipeRefreshLayout swiper;
    Unbinder unbinder;
    LinearLayoutManager mLinearLayoutManager;
    @BindView(R.id.et_comment)
    EditText comment;
    @BindView(R.id.bt_send)
    Button send;
    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;
    /**
     * True while the comment bar is open; a touch on the list or a second comment click then
     * closes the bar instead of opening another.
     */
    boolean isCommentting;

    @Override
    public boolean backable() {
        return false;
    }

    /**
     * Request code for the publishing screen; an OK result from it reloads the feed from page 1.
     */
    private final int START_PUBLICATRICAL = 2;
    //评论内容
    private FriendCircleListAdapter.replyUserCommentCallBack commentCallBack = new FriendCircleListAdapter.replyUserCommentCallBack() {
        @Override
        public void onClickUserComment(View v, int position, Long messageId, @Nullable Long replayUserId, String userName) {
            if (isCommentting) {
                dismissCommentLayout();
            } else {
                FriendCircleFragment.this.messageId = messageId;
                //只针对同一个用户消息做回复
                FriendCircleFragment.this.replyUserId = (replayUserId == null || UserDao.getLoged().getUser_id() == replayUserId || replayUserId.equals(UserDao.getLoged().getUser_id())) ? -1 : replayUserId;
                // The hint names the post's author for a plain comment, or userName for a reply.
                showCommentLayout(v, (FriendCircleFragment.this.replyUserId == -1 ? ("评论 " + friend_adapter.getItem(position).getUsername() + ":") : "回复 " + userName + ":"), position);
            }
        }
    };
    /*回复的用户ID*/
    public Long replyUserId;
    /*当前评论的说说ID*/
    public Long messageId;

    /**
     * 显示用户评论或回复的布局
     *
     * @param parentView 当前item中被点击的控件
     * @param content    要显示的文字
     * @param position   item的position
     */
    private void showCommentLayout(View parentView, String content, int position) {

        // Scrolls the tapped post into view before the bar and keyboard appear.
        recyclerview.scrollToPosition(position);
        ll_comment.setVisibility(View.VISIBLE);
        comment.setHint(content);
        comment.requestFocus(0);//获取焦点
        UiUtils.showInputMethod(getActivity());//显示键盘
        // Takes the view three levels above the clicked control as the post's row; this depends on
        // the item layout's nesting, and a different nesting would measure the wrong view.
        View item = (View) parentView.getParent().getParent().getParent();
        // The 10 ms delay lets the bar's visibility change and the keyboard request take effect
        // before screen positions are read.
        recyclerview.postDelayed(new Runnable() {
            @Override
            public void run() {
                int[] item_location = new int[2];
                item.getLocationOnScreen(item_location);
                int[] comment_location = new int[2];
                ll_comment.getLocationOnScreen(comment_location);
                // Gap between the comment bar's top and the row's bottom on screen. Example: bar
                // top 1500 and row top 800 with height 400 give a row bottom of 1200, so item_dev
                // is 300.
                int item_dev = comment_location[1] - (item_location[1] + item.getMeasuredHeight());
                Log.i("item dev", "" + item_dev);
                // Continuing the example, a row whose top is 200 inside the list gives a scroll of
                // 200 - 300 = -100.
                int item_top = item.getTop() - item_dev;//listview 滑动距离
                recyclerview.smoothScrollBy(0, item_top);
                Log.i("scroll to ", "" + item_top);
            }
        }, 10);
        // Set last so that the next click or list touch closes the bar.
        isCommentting = true;

    }

    /*隐藏评论界面*/
    private void dismissCommentLayout() {
        UiUtils.dismissInputMethod(getActivity());
        // Clears the typed text so that a comment on another post starts empty.
        comment.setText("");
        // Hiding is posted to run after the current event, behind the keyboard dismissal request.
        ll_comment.post(new Runnable() {
            @Override
            public void run() {
                ll_comment.setVisibility(View.GONE);
            }
        });
        isCommentting = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_friend_circle, container, false);
        // Views must be bound before initView, which uses swiper and recyclerview.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load fetches page 1 into the empty adapter.
        getDatas(pageNo, null);
    }

    @Override
    public void setToolbar() {
        // The title is getSchName() of the first stored UserDao record.
        setTitle(UserDao.queryFirstData().getSchName());
        // Hides the back area, which matches backable() returning false.
        rlBack.setVisibility(View.GONE);
        setRightIcon(R.drawable.camera, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog();
            }
        });
    }

    /**
     * True from the moment getDatas sends a request until its response or error arrives; it blocks
     * a second pull-to-refresh in the meantime.
     */
    boolean isRefeshing;

    private void initView() {
        swiper.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull during a running load only shows a toast, and the running request carries
                // on.
                if (isRefeshing) {
                    Toast.makeText(getActivity(), "请勿重复操作", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Clears the list and restarts at page 1, so the reload replaces the posts rather
                // than appending duplicates.
                FriendCircleFragment.this.friend_adapter.getData().clear();
                pageNo = 1;
                getDatas(pageNo, null);
            }
        });
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(mLinearLayoutManager);
        friend_adapter = new FriendCircleListAdapter();
        friend_adapter.setReplyUserCommentCallBack(commentCallBack);
        friend_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data list.
                Bean1105.DataBean.CircleFriendMessageListBean data = (Bean1105.DataBean.CircleFriendMessageListBean) adapter.getData().get(position);
                Log.i("item child click", data.getContent());
                switch (view.getId()) {
                    case R.id.iv_discuss:
                        if (isCommentting) {
                            dismissCommentLayout();
                        } else {
                            FriendCircleFragment.this.messageId = data.getId();
                            // A plain comment on the post, never a reply to a user.
                            FriendCircleFragment.this.replyUserId = (long) -1;
                            showCommentLayout(view, "评论 " + data.getUsername() + ":", position);
                        }
                        break;
                    case R.id.cb_like:
                        Log.i("cb_lick", "onclick");
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("messageId", data.getId());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Request 1102 is sent for both like and unlike. The reply body is not
                        // read: success alone flips the local like state.
                        MyHttpUtils.netWork(getActivity(), "1102", jsonObject.toString(), new AESdecodeCallBack() {

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                super.onError(call, e, id);
                                Log.i("1102", "onError");
                                // Rebinds the row from its unchanged data, so the like control
                                // shows the stored state again.
                                friend_adapter.notifyItemChanged(position);
                            }

                            @Override
                            public void setData(String data) {
                                super.setData(data);
                                Bean1105.DataBean.CircleFriendMessageListBean message = (Bean1105.DataBean.CircleFriendMessageListBean) friend_adapter.getData().get(position);
                                List<Bean1105.LaudBean> circleFriendLaudList = message.getCircleFriendLaudList();
                                // Toggle: removes the logged-in user's like if it is present,
                                // otherwise adds one built from that user.
                                if (contend(circleFriendLaudList, UserDao.getLoged())) {//包含自己 取消点赞
                                    remove(circleFriendLaudList, UserDao.getLoged().getUser_id());
                                } else {
                                    circleFriendLaudList.add(new Bean1105.LaudBean(UserDao.getLoged()));
                                }
                                friend_adapter.notifyItemChanged(position);
                            }
                        });
                        break;
                    case R.id.tv_delete:
                        //删除
                        JSONObject jsonObjectdelete = new JSONObject();
                        try {
                            jsonObjectdelete.put("messageId", data.getId());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The post object is kept so that the reply can locate it with indexOf,
                        // even if positions have shifted in the meantime.
                        Bean1105.DataBean.CircleFriendMessageListBean deleted = data;
                        MyHttpUtils.netWork(getActivity(), "1103", jsonObjectdelete.toString(), new AESdecodeCallBack() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                super.onError(call, e, id);
                                Toast.makeText(getActivity(), "删除失败" + e.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void setData(String data) {
                                super.setData(data);
                                // Removal uses the post's current index, after the server confirms
                                // the delete.
                                int index = adapter.getData().indexOf(deleted);
                                // indexOf gives -1 when the post left the list before the reply
                                // arrived, for example after a refresh cleared it; nothing is
                                // removed then.
                                if (index != -1) {
                                    adapter.getData().remove(index);
                                    adapter.notifyItemRemoved(index);
                                }
                            }
                        });
                        break;
                }
            }
        });
        friend_adapter.bindToRecyclerView(recyclerview);
        // setEmptyView with a layout id inflates that layout against the bound RecyclerView, so
        // bindToRecyclerView must come first.
        friend_adapter.setEmptyView(R.layout.activity_no_data);
        friend_adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNo is advanced before the request, and getDatas stores the same number back
                // on success.
                pageNo++;
                getDatas(pageNo, null);
            }
        }, recyclerview);
        recyclerview.setAdapter(friend_adapter);
        recyclerview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // While the bar is open, the first touch on the list only closes it and is
                // consumed, so it neither scrolls the list nor clicks a row.
                if (isCommentting) {
                    dismissCommentLayout();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Removes at most one like by user id. The scan keeps the last match, so if there are
     * duplicates only that one goes. Ids are compared as long values.
     */
    private void remove(List<Bean1105.LaudBean> data, Long user_id) {
        int i = -1;
        for (int j = 0; j < data.size(); j++) {
            if (data.get(j).getUserId().longValue() == user_id.longValue()) {
                i = j;
            }
        }
        if (i != -1) {
            data.remove(i);
            Log.i("remove laud ", "" + i);
        }
    }

    /**
     * True when any like in the list carries the given user's id.
     */
    private boolean contend(List<Bean1105.LaudBean> data, DataBean userDao) {
        for (Bean1105.LaudBean bean : data) {
            if (bean.getUserId().longValue() == userDao.getUser_id().longValue()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the id of the like made by user_id, or -1 when there is none.
     */
    private Long laudId(List<Bean1105.LaudBean> data, Long user_id) {
        for (Bean1105.LaudBean bean : data) {
            if (bean.getUserId() == user_id) {
                return bean.getId();
            }
        }
        return -1l;
    }

    /**
     * Returns the first post in the page with the given id, or null; getDatas uses it to pick the
     * single post to update.
     */
    private Bean1105.DataBean.CircleFriendMessageListBean getUpdataMessage(List<Bean1105.DataBean.CircleFriendMessageListBean> circleFriendMessageList, Long messageId) {
        for (Bean1105.DataBean.CircleFriendMessageListBean bean : circleFriendMessageList) {
            if (bean.getId().longValue() == messageId.longValue()) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Maps a post's index in the loaded list to its page number. Example: index 23 with pageSize
     * 10 gives 23 / 10 + 1 = 3. A post not found gives page 1.
     */
    private int pageOf(Long messageId) {
        List<Bean1105.DataBean.CircleFriendMessageListBean> list = friend_adapter.getData();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId().longValue() == messageId.longValue()) {
                return i / pageSize + 1;
            }
        }
        return 1;
    }

    private void showDialog() {
        // Choice 0 starts video recording; choice 1 opens the image picker.
        new AlertDialog.Builder(getActivity()).setItems(new String[]{"拍摄视频", "拍摄或从相册选取图片"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                switch (i) {
                    case 0:
                        //发布视频
                        publishVideo();
                        break;
                    case 1:
                        //发布图片
                        publishGallery4Image();
                        break;
                }

            }
        }).create().show();
    }

    /**
     * Permission request codes checked in onRequestPermissionsResult; publishVideo uses
     * ACTIVITY_REQUEST_RECORD_VIDEO.
     */
    int ACTIVITY_REQUEST_TAKE_PHOTO = 0;
    int ACTIVITY_REQUEST_RECORD = 1;
    int ACTIVITY_REQUEST_RECORD_VIDEO = 2;
    /**
     * Last known camera and audio grant states; the recorder opens only when both are true.
     */
    boolean camrae = false;
    boolean record = false;

    /**
     * 录制视频
     */
    private void publishVideo() {
        //动态申请拍照权限，如果允许，启动视频录制界面
        // If both permissions are already held, the recorder opens right away. Otherwise it is
        // opened from onRequestPermissionsResult once the missing grant arrives.
        camrae = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        record = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        if (camrae && record) {
            Intent intent = new Intent(getActivity(), VideoRecorderActivity.class);
            // Request code 50 routes the recorder's result to the video branch of
            // onActivityResult.
            startActivityForResult(intent, 50);
        } else {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, ACTIVITY_REQUEST_RECORD_VIDEO);
        }
    }


    private void publishGallery4Image() {
        // type is stored here and read back in onActivityResult, because the picker result does
        // not carry it.
        type = PublishFileBean.TYPE_IMAGE;
        // Multi-select of up to 9 compressed images, 4 per row, with previews and an in-picker
        // camera.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(9)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(true)
                .isCamera(true)
                .enableCrop(false)
                .isGif(true)
                .minimumCompressSize(100)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);

    }

    /**
     * Kind of media being published; it is set before the picker opens.
     */
    private int type;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    Intent intent = new Intent(getActivity(), PublicAtricalActivity.class);
                    intent.putExtra("type", type);
                    Bundle bundle = new Bundle();
                    // The selection is passed under the key selectList, with the media kind under
                    // type.
                    bundle.putParcelableArrayList("selectList", (ArrayList<? extends Parcelable>) selectList);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, START_PUBLICATRICAL);
                    break;
                // Publishing finished, so the feed reloads from page 1 to show the new post.
                case START_PUBLICATRICAL:
                    pageNo = 1;
                    friend_adapter.getData().clear();
                    getDatas(pageNo, null);
                    break;
                case 50:
                    //拍摄视频
                    if (data == null) {
                        Toast.makeText(getActivity(), "拍摄失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    ArrayList<LocalMedia> mediaList = new ArrayList<>();
                    String url = data.getStringExtra("url");
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(url);
                    // The recorded file path fills both the path and the compress path of a single
                    // LocalMedia.
                    localMedia.setCompressPath(url);
                    mediaList.add(localMedia);

                    Intent startPublicArtical = new Intent(getActivity(), PublicAtricalActivity.class);
                    // Uses the recorder's own type extra, and falls back to TYPE_IMAGE when the
                    // extra is absent.
                    startPublicArtical.putExtra("type", data.getIntExtra("type", PublishFileBean.TYPE_IMAGE));
                    Bundle b = new Bundle();
                    b.putParcelableArrayList("selectList", mediaList);
                    startPublicArtical.putExtras(b);
                    startActivityForResult(startPublicArtical, START_PUBLICATRICAL);
                    break;
            }
        }
    }

    /**
     * pageNo is the last page requested and starts at 1.
     */
    public int pageNo = 1;
    /**
     * Sent with each request; pageOf uses it to map list positions back to page numbers.
     */
    public int pageSize = 10;

    /**
     * @param pageNo
     * @param refreshMessageId 不为空表示刷新的是此条数据
     */
    public void getDatas(int pageNo, @Nullable Long refreshMessageId) {
        if (!swiper.isRefreshing()) {//若不是下拉刷新触发此方法，那么主动显示刷新圆圈
            swiper.setRefreshing(true);
        }
        // Blocks pull-to-refresh until onResponse or onError clears it.
        isRefeshing = true;
        JSONObject object = new JSONObject();
        try {
            object.put("pageNo", pageNo);
            object.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Request 1105 fetches one page of posts.
        MyHttpUtils.netWork(getActivity(), "1105", object.toString(), new AESdecodeCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // Both the error path and the response path stop the spinner and release the
                // guard, so a failed load does not block later refreshes.
                if (swiper.isRefreshing()) {
                    swiper.setRefreshing(false);
                }
                isRefeshing = false;
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                if (swiper.isRefreshing()) {
                    swiper.setRefreshing(false);
                }
                isRefeshing = false;
            }

            @Override
            public void setData(String data) {
                super.setData(data);
                Log.i("1105", data);
                //解析
                Bean1105 bean = new Gson().fromJson(data, Bean1105.class);
                List<Bean1105.DataBean.CircleFriendMessageListBean> circleFriendMessageList = bean.getData().getCircleFriendMessageList();
                Log.i("1105 response data size", circleFriendMessageList.size() + "");
                // An empty page turns load-more off, so reaching the end of the feed stops further
                // page requests; any non-empty page turns it back on.
                if (circleFriendMessageList.size() > 0) {
                    friend_adapter.setEnableLoadMore(true);
                } else {
                    friend_adapter.setEnableLoadMore(false);
                }
                if (refreshMessageId != null) {//若不为空表示刷新的是此条数据，然后调用此条数据跟新方法
                    // Only the post with that id is taken from the page and handed to the adapter.
                    // If that post is not on the page, the list stays as it is, and pageNo is
                    // unchanged either way.
                    Bean1105.DataBean.CircleFriendMessageListBean updated = getUpdataMessage(circleFriendMessageList, refreshMessageId);
                    if (updated != null) {
                        friend_adapter.updata(refreshMessageId, updated);
                    }
                } else {
                    // Normal load: appends the page, records its number as the last loaded page
                    // and ends the load-more state.
                    friend_adapter.getData().addAll(circleFriendMessageList);
                    FriendCircleFragment.this.pageNo = pageNo;
                    friend_adapter.notifyDataSetChanged();
                    friend_adapter.loadMoreComplete();
                }
            }
        });
        // Redraws at once, before any reply arrives, so a list cleared by a refresh shows as empty
        // while the load runs.
        friend_adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.bt_send)
    void sendComment() {
        String s = comment.getText().toString();
        // Empty input only shows a toast, and nothing is sent.
        if (StringUtils.isEmpty(s)) {
            Toast.makeText(getActivity(), "输入字符不能为空", Toast.LENGTH_LONG).show();
        } else {
            JSONObject object = new JSONObject();
            try {
                object.put("content", s);
                // messageId and replyUserId come from the last post opened in the comment bar; a
                // replyUserId of -1 marks a comment on the post itself.
                object.put("messageId", messageId);
                object.put("replyUserId", replyUserId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Request 1101 posts the comment. The bar closes only on success, so on an error it
            // stays open with the typed text.
            MyHttpUtils.netWork(getActivity(), "1101", object.toString(), new AESdecodeCallBack() {

                @Override
                public void setData(String data) {
                    super.setData(data);
                    Toast.makeText(getActivity(), "评论成功", Toast.LENGTH_SHORT).show();
                    // The page holding the commented message is fetched only to refresh it in place.
                    getDatas(pageOf(FriendCircleFragment.this.messageId), FriendCircleFragment.this.messageId);
                    // messageId is not cleared here; the next comment target replaces it.
                    dismissCommentLayout();
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Log.i("PermissionsResult", String.valueOf(grantResults));
        // A grant result of 0 is PackageManager.PERMISSION_GRANTED. Codes 0 and 1 each update one
        // flag and open the recorder once both flags hold.
        if (requestCode == ACTIVITY_REQUEST_TAKE_PHOTO) {
            if (grantResults[0] == 0) {
                camrae = true;
                if (camrae && record) {
                    Intent intent = new Intent(getActivity(), VideoRecorderActivity.class);
                    startActivityForResult(intent, 50);
                }
            } else {
                camrae = false;
            }
        } else if (requestCode == ACTIVITY_REQUEST_RECORD) {
            if (grantResults[0] == 0) {
                record = true;
                if (camrae && record) {
                    Intent intent = new Intent(getActivity(), VideoRecorderActivity.class);
                    startActivityForResult(intent, 50);
                }
            } else {
                record = false;
            }
        } else if (requestCode == ACTIVITY_REQUEST_RECORD_VIDEO) {
            // The combined request from publishVideo needs both grants; otherwise each flag
            // records its own result and the recorder does not open.
            if (grantResults[0] == 0 && grantResults[1] == 0) {
                camrae = true;
                record = true;
                if (camrae && record) {
                    Intent intent = new Intent(getActivity(), VideoRecorderActivity.class);
                    startActivityForResult(intent, 50);
                }
            } else {
                camrae = grantResults[0] == 0;
                record = grantResults[1] == 0;
            }

        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
