/*
 * Hosts a chat screen in an EaseChatFragment and registers itself as that fragment's helper. It
 * reads the chat type, peer id and peer nickname from the launch intent and passes them to the
 * fragment, along with the logged-in user's name and photo. When the fragment asks for chat
 * details, it posts request 1206 with the peer id as the group id and caches every returned member
 * as a UserBean on a background thread. Back on the UI thread, it opens GroupDetailsActivity for
 * group chats whose group the chat client knows. The other helper callbacks are empty or return
 * false or null.
 */
package com.sytalor.yanchuanjiaoyu.activity.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.db.UserBeanDao;
import com.hyphenate.easeui.model.UserBean;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.utils.DbUtils;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.base.BaseActivity;
import com.sytalor.yanchuanjiaoyu.bean.Bean1206;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.model.dao.UserDao;
import com.sytalor.yanchuanjiaoyu.util.LogUtil;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatActivity extends BaseActivity implements EaseChatFragment.EaseChatFragmentHelper {
    /**
     * Request code used when opening GroupDetailsActivity for a result.
     */
    private static final int REQUEST_CODE_GROUP_DETAIL = 13;
    private String userId;
    private int chatType;
    private UserBeanDao userBeanDao;
    private String toNick;

    @Override
    public void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_chart);
        initView();

    }

    private void initView() {


        // The DAO is kept in a field because the member-caching thread in getGroupPeople writes
        // through it.
        userBeanDao = DbUtils.getHxDaoSession(this).getUserBeanDao();
        FragmentManager fm = getSupportFragmentManager();
        EaseChatFragment fragment = new EaseChatFragment();
        fragment.setChatFragmentHelper(this);
        Bundle args = new Bundle();
        Intent intent = getIntent();
        // Without the extra the chat type defaults to 1; UserInfoActivity launches with 1 and
        // NewGroupActivity with 2.
        chatType = intent.getIntExtra("chatType", 1);
        args.putInt("chatType", chatType);
        userId = intent.getStringExtra("userId");
        args.putString("userId", userId);
        // Sender name and avatar come from the logged-in user, so UserDao.getLoged() must return a
        // user before this screen opens.
        args.putString("nick", UserDao.getLoged().getName());
        args.putString("icon", UserDao.getLoged().getPhotoUrl());
        toNick = intent.getStringExtra("tonick");
        args.putString("tonick", toNick);

        fragment.setArguments(args);
        // The fragment gets its arguments before the transaction adds it into fram_root, so they
        // are in place when it starts.
        fm.beginTransaction().add(R.id.fram_root, fragment).commit();
    }

    /**
     * Static launcher that packs the three extras initView reads; tonick is the peer's display
     * name.
     */
    public static void start(Context mContext, int chatType, String userId, String tonick) {
        mContext.startActivity(new Intent(mContext, ChatActivity.class)
                .putExtra("chatType", chatType)
                .putExtra("userId", userId)
                .putExtra("tonick", tonick)
        );
    }


    @Override
    public void onSetMessageAttributes(EMMessage message) {

    }

    @Override
    public void onEnterToChatDetails() {
        getGroupPeople();

    }

    /**
     * Posts {"groupId": userId} for any chat type; for a one-to-one chat userId is the peer's id
     * and the reply is still parsed and cached, but only chatType 2 goes on to the details screen.
     */
    private void getGroupPeople() {
        JSONObject object = new JSONObject();
        try {
            object.put("groupId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttpUtils.netWork(this, "1206", object.toString(), new AESdecodeCallBack() {
            @Override

            public void setData(String data) {
                super.setData(data);
                LogUtil.e(TAG, "1206response:" + data);
                final Bean1206 bean1206 = new Gson().fromJson(data, Bean1206.class);
                // Database writes run on a new thread so the UI thread is not held up by them.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        for (Bean1206.DataBean.ImMemberListBean bean : bean1206.getData().getImMemberList()) {
                            userBeanDao.insertOrReplace(new UserBean(null,
                                    bean.getNickname(), bean.getUsername(),
                                    bean.getPhotoUrl()
                            ));
                        }
                        // Showing a toast and starting an activity happen on the UI thread, so
                        // this step is posted back with runOnUiThread.
                        runOnUiThread(new Runnable() {

                            @Override

                            public void run() {
                                // 2 is the group chat type
                                if (chatType == 2) {

                                    // If the chat client has no local record of this group, a
                                    // toast is shown and the details screen is not opened.
                                    if (EMClient.getInstance().groupManager().getGroup(userId) == null) {
                                        Toast.makeText(ChatActivity.this, R.string.gorup_not_found, Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    startActivityForResult(new Intent(ChatActivity.this, GroupDetailsActivity.class).
                                            putExtra("groupId", userId), REQUEST_CODE_GROUP_DETAIL);
                                }
                            }
                        });

                    }
                }).start();

            }
        });

    }

    @Override
    public void onAvatarClick(String username) {

    }

    @Override
    public void onAvatarLongClick(String username) {

    }

    @Override
    public boolean onMessageBubbleClick(EMMessage message) {
        return false;
    }

    @Override
    public void onMessageBubbleLongClick(EMMessage message) {

    }

    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        // Returns null, so no custom chat row provider is supplied.
        return null;
    }


    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {
        return false;
    }
}
