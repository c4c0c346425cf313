package com.sytalor.yanchuanjiaoyu.dm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alreto.device_management_sdk.R;
import com.alreto.device_management_sdk.ui.activity.DmAddDeviceActivity;
import com.alreto.device_management_sdk.ui.activity.DmCountActivity;
import com.alreto.device_management_sdk.ui.activity.DmDeviceDetailsActivity;
import com.alreto.device_management_sdk.ui.activity.DmPlatformTabActivity;
import com.alreto.google.zxing_chen.encoding.EncodingHandler;
import com.google.gson.JsonArray;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.sytalor.yanchuanjiaoyu.AppTest;
import com.sytalor.yanchuanjiaoyu.Hands;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The device-management SDK's jobs, each from the teacher's home tile. */
public class DeviceManagementTest extends AppTest {
    private Hands h;

    /** The tile opens the teacher's unit with its menu; 异常记录 shows the two unhandled messages. */
    @Test
    public void homeTileOpensTheUnitsHome() {
        enter();
        assertEquals("延川县第一中学", text("tvName"));
        assertEquals(6, rows("RecycleTab"));
        assertEquals("2", text("tvItemNoticeNum"));
    }

    /** An unknown scanned code opens the add form; unit and building are picked and the device is added. */
    @Test
    public void scannedUnknownCodeIsAdded() {
        enter();
        h.set("scan", "YC9001").click("iv_right");
        assertEquals(DmAddDeviceActivity.class, h.top().getClass());
        assertEquals("YC9001", text("etDeviceCode"));
        h.click("tvUnitSelected").click("tvSure").click("tvBuildingSelected").click("tvSure");
        assertEquals("教学楼", text("tvBuildingSelected"));
        h.type("etAddress", "105").click("tvAdd");
        assertEquals("添加成功", h.toast());
        assertEquals("教学楼 105", server.state.find("dm", "devices", "deviceCode", "YC9001").get("address").getAsString());
    }

    /** A pick that comes back to the add form after the system recreated it is not taken; picked again, it is. */
    @Test
    public void addFormRecreatedWhileTheUnitPickerIsOpen() {
        enter();
        h.set("scan", "YC9001").click("iv_right").click("tvUnitSelected");
        h.recreate(DmAddDeviceActivity.class).click("tvSure");
        assertEquals("请选择", text("tvUnitSelected"));
        h.click("tvUnitSelected").click("tvSure").click("tvBuildingSelected").click("tvSure");
        assertEquals("教学楼", text("tvBuildingSelected"));
    }

    /** A known scanned code opens its details; a maintenance visit adds a fix record. */
    @Test
    public void scannedDeviceGetsARepairRecord() {
        enter();
        h.set("scan", "YC1002").click("iv_right");
        assertEquals("YC1002", text("tvDeviceId"));
        assertEquals("异常", text("tvStatus"));
        assertEquals(1, rows("rvList"));
        h.click("tvMaintain").click("确定维护");
        assertEquals(2, rows("rvList"));
        assertTrue(h.screen(), h.screen().contains("刘师傅") && h.screen().contains("王老师"));
    }

    /** A device's details left before their reply came: the reply finds the screen gone and shows nothing. */
    @Test
    public void detailsLeftBeforeTheirReply() {
        enter();
        int toasts = ShadowToast.shownToastCount();
        ActivityController<DmDeviceDetailsActivity> details = Robolectric.buildActivity(DmDeviceDetailsActivity.class,
                new Intent().putExtra("deviceId", "2"));
        synchronized (server.state) {   // the server answers only after the user has left
            details.setup().pause().stop().destroy();
        }
        h.settle();
        assertEquals(ShadowToast.getTextOfLatestToast(), toasts, ShadowToast.shownToastCount());
    }

    /** The unit's devices, filtered by status. */
    @Test
    public void unitDevicesFilterByStatus() {
        enter();
        h.item("RecycleTab", 2);
        assertEquals(3, rows("rvList"));
        h.click("tvStatus").item("rvPopList", 3);
        assertEquals(1, rows("rvList"));
        assertEquals("No.YC1002", text("tvName"));
    }

    /** All units, filtered by agent; a unit opens its own home. */
    @Test
    public void unitsFilterByAgentAndOpenTheirHome() {
        enter();
        h.item("RecycleTab", 1);
        assertEquals(3, rows("rvList"));
        h.click("tvUnit").item("rvPopList", 2);
        assertEquals(1, rows("rvList"));
        h.item("rvList", 0);
        assertEquals(DmPlatformTabActivity.class, h.top().getClass());
        assertEquals("宝塔区第二中学", text("tvName"));
    }

    /** After a refresh the area popup's city column lists only the chosen province's cities. */
    @Test
    public void areaCitiesStayTheProvincesAfterRefresh() {
        enter();
        h.item("RecycleTab", 1);
        h.click("tvArea").item("rvProvince", 1).item("rvCity", 0).item("rvDown", 0);
        h.pull("smart", true).click("tvArea");
        assertEquals(1, rows("rvCity"));
    }

    /** The map shows the agent's units as markers; a search narrows them and a marker's window opens that unit. */
    @Test
    public void mapMarkerOpensTheUnitsHome() {
        enter();
        h.item("RecycleTab", 0);
        ViewGroup map = h.view("mapView");
        assertEquals(2, ((ViewGroup) map.getChildAt(0)).getChildCount());
        h.type("etSearch", "实验").enter("etSearch");
        h.click("延川县实验小学").click("延川县实验小学#2");   // the marker, then its info window
        assertEquals("延川县实验小学", text("tvName"));
    }

    /** A unit's notice switch is saved on the server. */
    @Test
    public void noticeSwitchIsSaved() {
        enter();
        h.item("RecycleTab", 3);
        assertEquals(2, rows("rvList"));
        RecyclerView list = h.view("rvList");
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.switchSend).performClick();
        h.settle();
        assertEquals("1", server.state.find("dm", "organizations", "organizationId", 102).get("send").getAsString());
    }

    /** Handling an abnormal-device message moves it to 已处理 and lowers the home badge. */
    @Test
    public void handledMessageLeavesTheUnhandledList() {
        enter();
        h.item("RecycleTab", 5);
        assertEquals("未处理(2)", text("rbUnhandled"));
        h.item("rvList", 0).click("tvHandle");
        assertEquals("未处理(1)", text("rbUnhandled"));
        assertEquals("已处理(2)", text("rbHandled"));
        h.back();
        assertEquals("1", text("tvItemNoticeNum"));
        h.item("RecycleTab", 5).item("rvList", 0).click("tvHandle");
        assertEquals("未处理(0)", text("rbUnhandled"));
        assertEquals("已处理(3)", text("rbHandled"));
        h.back();
        assertNull(h.screen(), h.view("tvItemNoticeNum"));
    }

    /** The month's daily totals and the six-month trend; choosing a month reloads them. */
    @Test
    public void statisticsShowDailyAndMonthlyTotals() {
        enter();
        h.item("RecycleTab", 4);
        assertEquals("合计：16.00元，异常1次，处理1次", text("tvDaySum"));
        h.click("rbMonthCount");
        assertEquals("合计：46.00元，异常3次，处理3次", text("tvMonthSum"));
        String month = text("tvTime");
        h.click("tvTime").click("tvSure");
        assertEquals(month, text("tvTime"));
        assertEquals("合计：16.00元，异常1次，处理1次", text("tvDaySum"));
    }

    /** The statistics, rebuilt by the system with their saved state, show the same totals. */
    @Test
    public void statisticsSurviveARecreation() {
        enter();
        h.item("RecycleTab", 4).recreate(DmCountActivity.class);
        assertEquals("合计：16.00元，异常1次，处理1次", text("tvDaySum"));
        h.click("rbMonthCount");
        assertEquals("合计：46.00元，异常3次，处理3次", text("tvMonthSum"));
    }

    /** The QR encoder's image reads back as the text it was given. */
    @Test
    public void qrCodeReadsBack() throws Exception {
        Bitmap bitmap = EncodingHandler.createQRCode("YC1001", 200, 200, null);
        int[] pixels = new int[200 * 200];
        bitmap.getPixels(pixels, 0, 200, 0, 0, 200, 200);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(200, 200, pixels)));
        assertEquals("YC1001", new QRCodeReader().decode(image).getText());
    }

    /** Signs the teacher in and taps the home tile of the device-management system (apType 10). */
    private void enter() {
        h = Hands.asTeacher();
        JsonArray tiles = server.state.list("shell", "apps");
        int tile = 0;
        while (tiles.get(tile).getAsJsonObject().get("apType").getAsInt() != 10) {
            tile++;
        }
        h.item("rv_home_app_list", tile);
        assertTrue(h.screen(), h.top() instanceof DmPlatformTabActivity);
    }

    private String text(String id) {
        TextView v = h.view(id);
        assertNotNull(h.screen(), v);
        return v.getText().toString();
    }

    private int rows(String id) {
        RecyclerView list = h.view(id);
        return list.getAdapter().getItemCount();
    }
}
