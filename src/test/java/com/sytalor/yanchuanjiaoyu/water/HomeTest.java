/*
 * Checks the water SDK's home and unit screens against the seeded accounts, confirming each screen
 * change with on. The unit test chains three steps that share the server's state. It makes the
 * second unit the default, adds a third unit from the picker, and then reaches the three-unit
 * limit. Afterwards both the person info and the home must show the changes.
 */
package com.sytalor.yanchuanjiaoyu.water;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;

import com.alreto.yc_water_sdk.ui.activity.Main.MainActivity;
import com.alreto.yc_water_sdk.ui.activity.Main.MyCompanyActivity;
import com.alreto.yc_water_sdk.ui.activity.Main.PersonInfoActivity;
import com.alreto.yc_water_sdk.ui.activity.pop.CompanySelectActivity;
import com.sytalor.yanchuanjiaoyu.Hands;

import org.junit.Test;

/** The water home (balances per unit, person info) and the user's units (default, add, limit). */
public class HomeTest extends WaterTest {

    @Test
    public void homeShowsEachUnitsBalanceAndThePersonInfo() {
        Hands h = parent();
        see(h, "47.50", "延川县第一中学", "35.50", "宝塔区第二中学", "12.00");
        // No scan order is running yet, so the scan-consume tip stays hidden.
        assertFalse(shown(h, "rlScanConsumeTips"));
        h.click("ivPersonInfo");
        on(h, PersonInfoActivity.class);
        see(h, "李家长", "13800000002", "延川县第一中学", "8800123456");
    }

    @Test
    public void unitsAreSwitchedAddedAndLimited() {
        Hands h = parent().click("ivPersonInfo");
        see(h, "我的单位");
        h.item("recyclerPersonInfo", 3);
        on(h, MyCompanyActivity.class);
        see(h, "最多添加3个单位", "宝塔区第二中学");
        // Tapping a row makes that unit the default. The server marks account 2 with isDefault 1.
        h.item("recyclerCompany", 1);   // 宝塔区第二中学 becomes the default
        assertEquals(1, water("accounts", "userAccountId", 2).get("isDefault").getAsInt());
        h.click("rlAddCompany").click("llCompanyChoose");
        on(h, CompanySelectActivity.class);
        h.item("wheelCompany", 1).click("tvSure").click("tvFinish");
        on(h, MyCompanyActivity.class);
        see(h, "延川县实验小学");
        // Three units is the limit, so the next tap on add must only show the limit toast.
        assertEquals(3, ((RecyclerView) h.view("recyclerCompany")).getAdapter().getItemCount());
        h.click("rlAddCompany");
        toast(h, "最多添加3个单位");
        h.click("ivBack");
        on(h, PersonInfoActivity.class);
        // Back on person info, the new default unit shows, and its card is unbound.
        see(h, "宝塔区第二中学", "未绑定");
        h.click("ivBack");
        on(h, MainActivity.class);
        see(h, "延川县实验小学");
    }
}
