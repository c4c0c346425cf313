/*
 * Creates a chat group in two steps. save checks that a name was typed and opens
 * AddWritePeopleActivity to pick members. onActivityResult, on result code 10, shows a progress
 * dialog and starts a worker thread; the thread reads the picked SchoolFlowModelCopyerBean list
 * from the returned intent, caches each person as a UserBean under "u" plus their business id, and
 * hands those ids to creatGroup. creatGroup posts request 1204 with the name, the members and the
 * current chat user as owner; on code 0 it sets RESULT_OK, finishes and opens the new group chat
 * in ChatActivity. Missing result data, a server reply or a network error each dismiss the shared
 * progress dialog.
 */
package com.sytalor.yanchuanjiaoyu.activity.im;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.db.UserBeanDao;
import com.hyphenate.easeui.model.UserBean;
import com.hyphenate.easeui.utils.DbUtils;
import com.hyphenate.easeui.widget.EaseAlertDialog;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.activity.approval.AddWritePeopleActivity;
import com.sytalor.yanchuanjiaoyu.base.BaseActivity;
import com.sytalor.yanchuanjiaoyu.bean.SchoolFlowModelCopyerBean;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeNoDialogCallBack;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewGroupActivity extends BaseActivity {
    private EditText groupNameEditText;
    private ProgressDialog progressDialog;
    private EditText introductionEditText;
    private CheckBox publibCheckBox;
    private CheckBox memberCheckbox;
    private TextView secondTextView;

    /**
     * st1 is the progress-dialog message and st2 the failure toast text, read once from resources
     * in onCreate so the worker thread's callbacks can use them.
     */
    private String st1;
    private String st2;


    @Override
    public void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.em_activity_new_group);
        groupNameEditText = (EditText) findViewById(R.id.edit_group_name);
        introductionEditText = (EditText) findViewById(R.id.edit_group_introduction);
        publibCheckBox = (CheckBox) findViewById(R.id.cb_public);
        memberCheckbox = (CheckBox) findViewById(R.id.cb_member_inviter);
        secondTextView = (TextView) findViewById(R.id.second_desc);
        st1 = getResources().getString(R.string.Is_to_create_a_group_chat);
        st2 = getResources().getString(R.string.Failed_to_create_groups);
        // Swaps the second_desc hint between two strings as the public checkbox is checked or
        // unchecked.
        publibCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    secondTextView.setText(R.string.join_need_owner_approval);
                } else {
                    secondTextView.setText(R.string.Open_group_members_invited);
                }

            }
        });
    }

    /**
     * Click handler: a name is required before members can be picked, and trim turns all-space
     * input into an empty string, so "  " becomes "" and shows the alert instead.
     */
    public void save(View view) {
        String name = groupNameEditText.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            new EaseAlertDialog(this, R.string.Group_name_cannot_be_empty).show();
        } else {
            // Request code 0; onActivityResult reacts only to result code 10 and does not check
            // the request code.
            startActivityForResult(new Intent(NewGroupActivity.this, AddWritePeopleActivity.class)
                    .putExtra("title", "添加成员")
                    .putExtra("type", 1), 0);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancelled picker, leaves the screen as it was with no
        // dialog shown.
        if (resultCode == 10) {
            progressDialog = new ProgressDialog(NewGroupActivity.this);
            progressDialog.setMessage(st1);
            // Outside touches cannot dismiss the dialog; only the failed runnable, onError or a
            // 1204 reply closes it.
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
            // Member caching and request building run on a worker thread, started after the dialog
            // is already showing.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The name is trimmed here as in save(), so the empty-name check saw the same
                    // text.
                    final String groupName = groupNameEditText.getText().toString().trim();
                    final String desc = introductionEditText.getText().toString();
                    // failure feedback has to run on the UI thread
                    final Runnable failed = new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(NewGroupActivity.this, st2, Toast.LENGTH_LONG).show();
                            progressDialog.dismiss();
                        }
                    };
                    // A missing result intent and a missing "iconBean" extra both end in the same
                    // failed runnable, which shows st2 and closes the dialog.
                    if (data == null) {
                        runOnUiThread(failed);
                        return;
                    }
                    final List<SchoolFlowModelCopyerBean> schoolFlowModelCopyerBeans = (List<SchoolFlowModelCopyerBean>) data.getSerializableExtra("iconBean");
                    if (schoolFlowModelCopyerBeans == null) {
                        runOnUiThread(failed);
                        return;
                    }
                    UserBeanDao userBeanDao = DbUtils.getHxDaoSession(NewGroupActivity.this).getUserBeanDao();
                    List<String> strings = new ArrayList<>();
                    for (int i = 0; i < schoolFlowModelCopyerBeans.size(); i++) {
                        SchoolFlowModelCopyerBean schoolFlowModelCopyerBean = schoolFlowModelCopyerBeans.get(i);
                        // Business id 42 becomes "u42", and that same string is sent as the member
                        // id and stored as the cached UserBean's username.
                        strings.add("u" + schoolFlowModelCopyerBean.getBusinessId());

                        userBeanDao.insertOrReplace(new UserBean(null,
                                schoolFlowModelCopyerBean.getName(), "u" + schoolFlowModelCopyerBean.getBusinessId(),
                                schoolFlowModelCopyerBean.getPhotoUrl()
                        ));

                    }

                    // The group owner is the user signed in to the chat client; creatGroup is
                    // called from this worker thread.
                    creatGroup(groupName, strings, EMClient.getInstance().getCurrentUser());
                }
            }).start();
        }
    }

    /**
     * Builds JSON such as {"groupName":"Math","members":["u42","u7"],"owner":...}; a JSONException
     * while building is only printed, and the request still goes out with whatever fields were
     * set.
     */
    private void creatGroup(String groupName, List<String> members, String owner) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("groupName", groupName);
            jsonObject.put("members", new JSONArray(members));
            jsonObject.put("owner", owner);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The no-dialog network variant is used because this screen already shows its own
        // progressDialog.
        MyHttpUtils.netWorkWithOutDialog(this, "1204", jsonObject.toString(), new AESdecodeNoDialogCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                progressDialog.dismiss();
            }

            @Override
            public void setData(String data) {
                super.setData(data);
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject1 = new JSONObject(data);
                    // A non-zero code means the server refused; its message is shown and the
                    // screen stays open so the user can try again.
                    if (jsonObject1.optInt("code") != 0) {
                        Toast.makeText(NewGroupActivity.this, jsonObject1.optString("message"), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(NewGroupActivity.this, "创建成功", Toast.LENGTH_SHORT).show();
                        // RESULT_OK tells the caller the group was created; its chat opens.
                        setResult(RESULT_OK);
                        // The chat is started after finish() with this activity as context; the
                        // group id comes from data.groupId in the reply and the title is the typed
                        // group name.
                        finish();
                        ChatActivity.start(NewGroupActivity.this, 2, jsonObject1.optJSONObject("data").optString("groupId"), groupName);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Click handler that closes the screen without setting a result.
     */
    public void back(View view) {
        finish();
    }
}
