/*
 * Asks request 1206 for one chat group's members, lists their nicknames in a plain ListView, then
 * titles the screen with the member count. The adapter starts empty and is refilled each time the
 * response arrives.
 */
package com.sytalor.yanchuanjiaoyu.activity.im;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.base.BaseToolbarActivity;
import com.sytalor.yanchuanjiaoyu.bean.Bean1206;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Details of the chat group "groupId": its members, from request 1206.
 */
public class GroupDetailsActivity extends BaseToolbarActivity {
    private ArrayAdapter<String> members;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_details);
        bindToolbar(R.id.toolbar);
        setToolbar();
        members = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ((ListView) findViewById(R.id.lv_members)).setAdapter(members);
        JSONObject object = new JSONObject();
        try {
            // The group is chosen only by the "groupId" extra; if the extra is absent, org.json's
            // put with a null value leaves no groupId key at all.
            object.put("groupId", getIntent().getStringExtra("groupId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttpUtils.netWork(this, "1206", object.toString(), new AESdecodeCallBack() {
            @Override
            public void setData(String data) {
                super.setData(data);
                Bean1206 bean1206 = new Gson().fromJson(data, Bean1206.class);
                // Cleared first so a repeated response replaces the names rather than appending to
                // them.
                members.clear();
                for (Bean1206.DataBean.ImMemberListBean member : bean1206.getData().getImMemberList()) {
                    members.add(member.getNickname());
                }
                // Replaces the "群组详情" title from setToolbar with the count, e.g. 群成员(12) for
                // twelve members.
                setTitle("群成员(" + members.getCount() + ")");
            }
        });
    }

    @Override
    public void setToolbar() {
        enableBackIcon();
        setTitle("群组详情");
    }
}
