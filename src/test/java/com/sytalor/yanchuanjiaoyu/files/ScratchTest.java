package com.sytalor.yanchuanjiaoyu.files;

import android.content.Intent;

import com.sytalor.yanchuanjiaoyu.AppTest;
import com.sytalor.yanchuanjiaoyu.Hands;
import com.sytalor.yanchuanjiaoyu.activity.fileviewer.FileViewerActivity;
import com.sytalor.yanchuanjiaoyu.model.dao.UserDao;

import org.junit.Test;

public class ScratchTest extends AppTest {
    @Test
    public void scratch() {
        Hands h = Hands.launch();
        System.out.println(h.screen());
        h.type("et_login_phone", "13800000001").type("et_login_password", "123456").click("tv_login");
        System.out.println(h.screen());
        System.out.println("LOGED " + UserDao.getLoged());
        System.out.println("TOKEN " + UserDao.getLoged().getToken() + " " + server.state.find("core", "users", "id", 1));
        h.open(FileViewerActivity.class, new Intent().putExtra("operatorType", 1).putExtra("readStatus", 2));
        System.out.println(h.screen());
    }
}
