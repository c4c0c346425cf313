/*
 * Binds each friend-circle message to a list row, filling in the avatar, the text, the like box
 * and delete link, the media area, the liker names and the comment lines. The list holds Bean1105
 * message beans in mData. convert runs for every row the list shows and resets each reused view,
 * so no state is left over from the last message bound to it. Like, discuss and delete taps go to
 * the base adapter's child-click handling. Comment taps go to the replyUserCommentCallBack set
 * from outside. updata swaps in a fresh bean for a message id and redraws only that row.
 */
package com.sytalor.yanchuanjiaoyu.fragment.friendcircle;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.hyphenate.easeui.utils.IntervalUtil;
import com.hyphenate.easeui.utils.StringUtils;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.activity.friendcircle.CheckPhotoActivity;
import com.sytalor.yanchuanjiaoyu.activity.friendcircle.VideoPlayerActivity;
import com.sytalor.yanchuanjiaoyu.bean.Bean1105;
import com.sytalor.yanchuanjiaoyu.model.dao.UserDao;
import com.sytalor.yanchuanjiaoyu.util.Utils;
import com.sytalor.yanchuanjiaoyu.view.customView.GlideCircleTransform;
import com.sytalor.yanchuanjiaoyu.view.customView.MGridView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FriendCircleListAdapter extends BaseQuickAdapter<Bean1105.DataBean.CircleFriendMessageListBean, BaseViewHolder> {

    /**
     * Listener for taps on a single comment line; it stays null until set, and while null those
     * taps do nothing.
     */
    private replyUserCommentCallBack mReplyUserCommentCallBack;

    private static final int MAX_COMMENT_SHOWING_NUM = 10;
    SimpleDateFormat format = new SimpleDateFormat("MM月dd日");

    /**
     * Background drawables for avatars with no photo; the avatar code picks one entry from the
     * username's hash.
     */
    private static int[] colors = {R.drawable.p1, R.drawable.p2, R.drawable.p3, R.drawable.p4, R.drawable.p5};

    public FriendCircleListAdapter() {
        super(R.layout.friendcircle_list_item);
        // Starts from an empty list so getData and updata work before any data has been set.
        mData = new ArrayList<>();
    }

    /**
     * Replaces every item whose id matches with the given bean and redraws those rows; a null bean
     * leaves the list unchanged.
     */
    public void updata(Long id, Bean1105.DataBean.CircleFriendMessageListBean bean) {
        Log.i("updata", id + "_" + (bean == null ? null : bean.getId()));
        if (bean != null)
            for (int i = 0; i < mData.size(); i++) {
                // Compares primitive values, because comparing two boxed Long objects with ==
                // compares references.
                if (mData.get(i).getId().longValue() == id.longValue()) {
                    Log.i("updata item" + i, bean.getContent());
                    mData.set(i, bean);
                    // The header count is added because adapter positions count header views
                    // before the data rows.
                    notifyItemChanged(i + getHeaderLayoutCount());
                }
            }
    }

    public replyUserCommentCallBack getReplyUserCommentCallBack() {
        return mReplyUserCommentCallBack;
    }

    public void setReplyUserCommentCallBack(replyUserCommentCallBack replyUserCommentCallBack) {
        mReplyUserCommentCallBack = replyUserCommentCallBack;
    }

    @Override
    @NonNull
    public List<Bean1105.DataBean.CircleFriendMessageListBean> getData() {
        return mData;
    }

    @Override
    protected void convert(BaseViewHolder helper, Bean1105.DataBean.CircleFriendMessageListBean item) {
        // Captured here so the comment click handlers below can report which row they belong to.
        int position = helper.getPosition();
        helper.setText(R.id.tv_name, item.getUsername());
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        helper.setVisible(R.id.tv_icon_text, StringUtils.isEmpty(item.getPhotoUrl()));
        // With no photo, a coloured disc and the last two characters of the name stand in for the
        // avatar.
        if (StringUtils.isEmpty(item.getPhotoUrl())) {
            String username = item.getUsername();
            // Takes the last character of the hash's decimal string; for a hash of -123457 this is
            // "7", which goes through IntervalUtil.getIndex to choose an entry in colors.
            String str = String.valueOf(username.hashCode());
            int lastNum = IntervalUtil.getIndex(Integer.valueOf(str.substring(str.length() - 1, str.length())));
            Glide.with(mContext).load(colors[lastNum]).into(iv_icon);
            // Names shorter than two characters are shown whole; "abcd" shows as "cd".
            helper.setText(R.id.tv_icon_text, (username.length() >= 2 ? username.substring(username.length() - 2, username.length()) : username));
        } else
            Glide.with(mContext).load(item.getPhotoUrl()).apply(new RequestOptions().transform(new GlideCircleTransform(mContext))).into(iv_icon);
        helper.setText(R.id.tv_time, Utils.getTimeFormatText(item.getCreatetime().getTime()));
        helper.setText(R.id.tv_content, item.getContent());
        helper.addOnClickListener(R.id.iv_discuss);
        // The box is checked only when the logged-in user's id is among this message's likers.
        helper.setChecked(R.id.cb_like, laudInclude(item.getCircleFriendLaudList(), UserDao.getLoged().getUser_id()));
        Log.i("user_bean_id", UserDao.getLoged().toString());
        helper.addOnClickListener(R.id.cb_like);
        // The delete link is shown only on the logged-in user's own messages.
        helper.getView(R.id.tv_delete).setVisibility(item.getUserId().equals(UserDao.getLoged().getUser_id()) ? View.VISIBLE : View.GONE);
        helper.addOnClickListener(R.id.tv_delete);

        int type = item.getUrltype();//2表示视频消息

        ArrayList<String> img_urls = item.getUrl();
        FrameLayout fl_single_image = helper.getView(R.id.fl_single_image);
        ImageView iv_singleImage = helper.getView(R.id.iv_singleImage);
        MGridView mGridView = helper.getView(R.id.gridView);

        helper.setVisible(R.id.iv_vediao_icon, type == 2);

        // A video message uses the single-image frame to show its cover, and its first url is the
        // video to play.
        if (type == 2) {
            /*视频消息*/
            fl_single_image.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(item.getCoverUrl())) {
                Glide.with(mContext).load(item.getCoverUrl()).into(iv_singleImage);
            } else {
                // The recycled ImageView may still hold or be loading an earlier row's image, so
                // both are cleared when there is no cover.
                Glide.with(mContext).clear(iv_singleImage);
                iv_singleImage.setImageDrawable(null);
            }
            mGridView.setVisibility(View.GONE);
            // Listeners are set again on every bind so a recycled view opens this message's urls
            // and not an earlier one's.
            iv_singleImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, VideoPlayerActivity.class).putExtra("video_path", img_urls.get(0)));
                }
            });
        } else {
            // One image uses the large single view, two or more use the grid, and none hides both.
            if (img_urls.size() > 0) {
                if (img_urls.size() == 1) {
                    /*单图*/
                    fl_single_image.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(img_urls.get(0)).into(iv_singleImage);
                    mGridView.setVisibility(View.GONE);
                    iv_singleImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CheckPhotoActivity.start(mContext, img_urls, 0);
                        }
                    });
                } else {
                    /*多图*/
                    fl_single_image.setVisibility(View.GONE);
                    mGridView.setVisibility(View.VISIBLE);
                    // A fresh ImagesAdapter is built for each bind, so the grid always shows this
                    // message's urls.
                    mGridView.setAdapter(new ImagesAdapter(img_urls));
                    mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                            CheckPhotoActivity.start(mContext, img_urls, pos);
                        }
                    });
                }
            } else {
                /*无图*/
                fl_single_image.setVisibility(View.GONE);
                mGridView.setVisibility(View.GONE);
            }
        }

        List<Bean1105.LaudBean> laudBeans = item.getCircleFriendLaudList();
        TextView laudView = helper.getView(R.id.tv_laund);
        StringBuffer laudBuffer = new StringBuffer();
        // Liker names are joined with commas and no space, so likers A, B and C show as "A,B,C".
        if (laudBeans.size() > 0) {
            laudView.setVisibility(View.VISIBLE);
            for (int i = 0; i < laudBeans.size(); i++) {
                laudBuffer.append(laudBeans.get(i).getUsername());
                if (i != laudBeans.size() - 1) {
                    laudBuffer.append(",");
                }
            }
            Drawable drawable_like = mContext.getResources().getDrawable(R.drawable.heart);
            laudView.setText(laudBuffer.toString());
            // setCompoundDrawables draws a drawable using its own bounds, so the bounds must be
            // set first or the heart is not shown.
            drawable_like.setBounds(2, 2, 32, 32);
            laudView.setCompoundDrawables(drawable_like, null, null, null);
        } else {
            laudView.setVisibility(View.GONE);
        }

        List<Bean1105.CommentBean> commentBeans = item.getCircleFriendCommentList();

        LinearLayout ll_comments = helper.getView(R.id.ll_comments);
        ll_comments.setPadding(10, 5, 10, 5);
        // The comment lines are built as views here, so the ones left from the row's last message
        // must go first.
        ll_comments.removeAllViews();
        if (commentBeans.size() > 0) {
            ll_comments.setVisibility(View.VISIBLE);
            for (int i = 0; i < commentBeans.size(); i++) {
                Bean1105.CommentBean comment = commentBeans.get(i);
                TextView tv = new TextView(mContext);
                tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // There are two span objects because one object set twice on a Spannable is only
                // moved, so the second name would lose its colour.
                ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorAccent));
                ForegroundColorSpan span2 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorAccent));
                Log.i("reply userId:", comment.getReplyusername());
                // A reply user id of 0 marks a plain comment, with no one being replied to.
                if (comment.getReplyuserId() == 0) {
                    SpannableString spanText = new SpannableString(comment.getUsername() + ":" + comment.getContent());
                    // The coloured range covers the name and the colon; for "Ann:hi" that is
                    // characters 0 to 4.
                    spanText.setSpan(span, 0, (comment.getUsername().length() + 1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv.append(spanText);
                } else {
                    SpannableString spanText = new SpannableString(comment.getUsername() + "回复" + comment.getReplyusername() + ":" + comment.getContent());
                    spanText.setSpan(span, 0, comment.getUsername().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Skips the two-character "回复" between the names; for "Ann回复Bob:hi" the first
                    // range is 0 to 3 and this one is 5 to 8, which is "Bob".
                    spanText.setSpan(span2, comment.getUsername().length() + 2, comment.getUsername().length() + 2 + comment.getReplyusername().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv.append(spanText);
                }
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mReplyUserCommentCallBack != null) {
                            // Passes the comment author's id and name, so a reply started from
                            // this tap is addressed to that author.
                            mReplyUserCommentCallBack.onClickUserComment(tv, position, comment.getMessageId(), comment.getUserId(), comment.getUsername());
                        }
                    }
                });
                ll_comments.addView(tv);
            }
        } else {
            ll_comments.setVisibility(View.GONE);
        }
        Log.i("rootview height", "" + helper.getView(R.id.ll_item_rootview).getMeasuredHeight());
    }

    /**
     * Returns true at the first liker whose id equals user_id; an empty list gives false.
     */
    private boolean laudInclude(List<Bean1105.LaudBean> laudBeans, Long user_id) {
        for (Bean1105.LaudBean bean : laudBeans) {
            Log.i("laudbean", new Gson().toJson(bean));
            // Objects.equals compares the Long values, and it copes with a null on either side.
            if (Objects.equals(bean.getUserId(), user_id)) {
                Log.i("laudInclude", "" + user_id);
                return true;
            }
        }
        return false;
    }

    /**
     * Only passes the call through to the base class; no behaviour is added.
     */
    @Override
    public int addHeaderView(View header) {
        return super.addHeaderView(header);
    }

    /**
     * Feeds the multi-image grid with one ImageView per url. getItem returns the url string, and
     * Glide loads it.
     */
    class ImagesAdapter extends BaseAdapter {

        private ArrayList<String> urls;

        ImagesAdapter(ArrayList<String> urls) {
            this.urls = urls;
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public Object getItem(int position) {
            return urls.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a cell only when the grid has no recycled one to reuse.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext)
                        .inflate(R.layout.imageview, parent, false);
            }
            ImageView iv_pics = convertView.findViewById(R.id.imageview);
            Glide.with(mContext).load(getItem(position)).into(iv_pics);
            return convertView;
        }

    }

    /**
     * Implemented by the host screen to begin a reply. It gets the tapped line, the row position,
     * the message id and the comment author's id and name.
     */
    public interface replyUserCommentCallBack {
        void onClickUserComment(View view, int position, Long dynamicId, Long replyUserId, String replyUserName);
    }

}
