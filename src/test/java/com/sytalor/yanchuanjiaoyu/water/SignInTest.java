package com.sytalor.yanchuanjiaoyu.water;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.alreto.yc_water_sdk.ui.activity.Main.AddCompanyActivity;
import com.alreto.yc_water_sdk.ui.activity.Main.MainActivity;
import com.alreto.yc_water_sdk.ui.activity.pop.CompanySelectActivity;
import com.google.gson.JsonArray;
import com.sytalor.yanchuanjiaoyu.Hands;
import com.sytalor.yanchuanjiaoyu.util.EncryptionUtils;

import org.junit.Test;

/** A parent signed in to the school app is signed in to the water SDK and lands on its home. */
public class SignInTest extends WaterTest {

    @Test
    public void registeredParentLandsOnWaterHome() {
        Hands h = Hands.asParent();
        on(h, MainActivity.class);
        see(h, "47.50");
    }

    @Test
    public void newParentIsRegisteredAndAddsAUnit() {
        JsonArray users = server.state.list("water", "users");
        users.remove(0);   // 李家长 13800000002 has no water account yet
        Hands h = Hands.asParent();
        on(h, AddCompanyActivity.class);
        // 陕西省 / 延安市 from assets/area.json; the units of that city then show in the unit picker
        see(h, "新增单位");
        h.click("llProvinceChoose").item("wheelProvince", 2).item("wheelCity", 1).click("tvSure");
        on(h, CompanySelectActivity.class);
        h.item("wheelCompany", 1).click("tvSure");
        assertEquals("陕西省  延安市", text(h, "tvProvince"));
        assertEquals("延川县实验小学", text(h, "tvCompany"));
        h.click("tvFinish");
        on(h, MainActivity.class);
        see(h, "0.00");
        assertEquals("[102]", water("users", "mobile", "13800000002").get("organizationIds").toString());
        // registered with the password's digest, which is all the app keeps of it
        assertEquals(EncryptionUtils.md5("123456"), water("users", "mobile", "13800000002").get("password").getAsString());
        assertFalse(h.top().getSharedPreferences("yanchuanjiaoyu", 0).getAll().containsValue("123456"));
    }
}
