package com.sytalor.yanchuanjiaoyu.water;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alreto.yc_water_sdk.ui.activity.Main.MainActivity;
import com.alreto.yc_water_sdk.ui.activity.Main.MyCompanyActivity;
import com.alreto.yc_water_sdk.ui.activity.Main.PersonInfoActivity;
import com.sytalor.yanchuanjiaoyu.Hands;

import org.junit.Test;

/** Jobs 3 and 4: the water home (balances per unit, person info) and the user's units (default, add, limit). */
public class HomeTest extends WaterTest {

    @Test
    public void homeShowsEachUnitsBalanceAndThePersonInfo() {
        Hands h = Hands.asParent();
        String home = h.screen();
        assertTrue(home, home.contains("延川县第一中学") && home.contains("35.50") && home.contains("宝塔区第二中学") && home.contains("12.00"));
        assertEquals(View.GONE, h.view("rlScanConsumeTips").getVisibility());
        h.click("ivPersonInfo");
        on(h, PersonInfoActivity.class);
        String info = h.screen();
        assertTrue(info, info.contains("李家长") && info.contains("13800000002") && info.contains("8800123456"));
    }

    @Test
    public void unitsAreSwitchedAddedAndLimited() {
        Hands h = Hands.asParent().click("ivPersonInfo").item("recyclerPersonInfo", 3);
        on(h, MyCompanyActivity.class);
        assertEquals("最多添加3个单位", text(h, "tvMaxNumTips"));
        h.item("recyclerCompany", 1);   // 宝塔区第二中学 becomes the default
        assertEquals(1, water("accounts", "userAccountId", 2).get("isDefault").getAsInt());
        h.click("rlAddCompany").click("llCompanyChoose").item("wheelCompany", 1).click("tvSure").click("tvFinish");
        on(h, MyCompanyActivity.class);
        assertEquals(3, ((RecyclerView) h.view("recyclerCompany")).getAdapter().getItemCount());
        h.click("rlAddCompany");
        assertEquals("最多添加3个单位", h.toast());
        h.back();
        on(h, PersonInfoActivity.class);
        assertTrue(h.screen(), h.screen().contains("宝塔区第二中学") && h.screen().contains("未绑定"));
        h.back();
        on(h, MainActivity.class);
        assertTrue(h.screen().contains("延川县实验小学"));
    }
}
