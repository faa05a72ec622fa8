/*
 * Drives the VIP purchase flows end to end against a stub server started by TestServer.start(),
 * whose orders map is read and changed directly to stand in for payment. Each test registers a
 * guest device, fetches its config and then builds real activities: the VIP price page, the pay
 * page, the discount offer, the share task and the recorder. The page is then worked through taps,
 * pause and resume, dialogs and toasts. The private helpers wait for a newly shown dialog and read
 * TextView text by id, so the tests need no fixed sleeps apart from the share timer.
 */
package com.talrevia.voice.ui;

import static com.talrevia.voice.engine.TestServer.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrevia.voice.R;
import com.talrevia.voice.adapter.VipTypeAdapter;
import com.talrevia.voice.engine.TestServer;
import com.talrevia.voice.utils.SharedPreferencesUtil;
import com.talrevia.voice.utils.VipIsValidUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/**
 * Every test runs under Robolectric with a fresh stub server, so orders and users do not carry
 * over between tests.
 */
@RunWith(RobolectricTestRunner.class)
public class VipJobsTest {

    @Test
    public void theVipPageShowsTheServersPricesAndAnOrderStaysUnpaidUntilPaid() {
        // The server handle is kept so the test can look orders up by number and mark them paid.
        StubServer server = TestServer.start();
        loggedInDevice();
        ActivityController<VIPActivity> page = Robolectric.buildActivity(VIPActivity.class).setup();
        RecyclerView types = page.get().findViewById(R.id.activity_vip_recyclerview);
        // The list is filled from the server's price call, so the test waits until the adapter
        // exists and holds all three types before it reads any row.
        until(() -> types.getAdapter() != null && types.getAdapter().getItemCount() == 3);
        View first = types.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("月度会员", text(first, R.id.tv_price_name));
        // The first type's price shows as a yen sign followed by the amount with two decimals.
        assertEquals("\uffe518.00", text(first, R.id.tv_totle_price));

        // H5 (支付宝, preselected): the pay page is the server's, which takes no money.
        page.get().findViewById(R.id.activity_vip_commit_btn).performClick();
        Intent pay = TestServer.whenOpened(VipBuyActivity.class);
        String payUrl = pay.getStringExtra("url");
        // The order number is the last path segment of the pay URL; a URL ending in "/abc" yields
        // "abc".
        String orderNo = payUrl.substring(payUrl.lastIndexOf('/') + 1);
        assertTrue(server.orders.containsKey(orderNo));
        VipBuyActivity buy = Robolectric.buildActivity(VipBuyActivity.class, pay).setup().get();
        // The pay page's WebView must have loaded exactly the URL it was handed in the "url"
        // extra.
        assertEquals(payUrl, shadowOf((WebView) buy.findViewById(R.id.fragment_webview)).getLastLoadedUrl());
        buy.finish();
        // Pausing and resuming the VIP page is what makes it re-check the still unpaid order, and
        // the check ends in the "支付失败" dialog.
        page.pause().resume();
        Dialog failed = nextDialog(null);
        assertEquals("支付失败", text(failed, R.id.title));

        // Paid (by this test alone): the manual re-query opens the VIP.
        server.orders.get(orderNo).paid = true;
        failed.findViewById(R.id.yes).performClick();
        // Passing the failure dialog makes the wait skip it and return only the success dialog
        // that follows it.
        Dialog success = nextDialog(failed);
        assertEquals("开通成功", text(success, R.id.title));
        until(() -> VipIsValidUtil.getInstance(page.get()).vipIsValid());

        // 微信支付 finds no WeChat.
        page.get().<GridView>findViewById(R.id.activity_vip_pay_type_grid).performItemClick(null, 1, 1);
        page.get().findViewById(R.id.activity_vip_commit_btn).performClick();
        until(() -> "该应用未安装".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aTypeChosenBeforeLeavingStaysShownAndIsTheOneOrdered() {
        StubServer server = TestServer.start();
        loggedInDevice();
        ActivityController<VIPActivity> page = Robolectric.buildActivity(VIPActivity.class).setup();
        RecyclerView types = page.get().findViewById(R.id.activity_vip_recyclerview);
        until(() -> types.getAdapter() != null && types.getAdapter().getItemCount() == 3);
        // The second row may be off screen, so the list is scrolled and the main looper idled
        // until a view holder exists for position 1.
        types.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        String chosen = text(types.findViewHolderForAdapterPosition(1).itemView, R.id.tv_totle_price);
        types.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.vip_layout).performClick();
        // The adapter is kept so the wait below can tell when the reload on resume has put in a
        // new one.
        RecyclerView.Adapter<?> before = types.getAdapter();

        // the prices reload on return, and the chosen type is still the one shown
        page.pause().resume();
        until(() -> types.getAdapter() != before);
        shadowOf(Looper.getMainLooper()).idle();
        // The new adapter must still mark position 1 as chosen, not fall back to the first type.
        assertEquals(1, ((VipTypeAdapter) types.getAdapter()).clickPosition);
        page.get().findViewById(R.id.activity_vip_commit_btn).performClick();
        String payUrl = TestServer.whenOpened(VipBuyActivity.class).getStringExtra("url");
        StubServer.Order order = server.orders.get(payUrl.substring(payUrl.lastIndexOf('/') + 1));
        // The order amount is in hundredths; 1800 formats as 1800/100 = 18 and 1800%100 = 0,
        // giving the yen sign followed by "18.00", which must equal the price text of the chosen
        // row.
        assertEquals(chosen, String.format("\uffe5%d.%02d", order.amount / 100, order.amount % 100));
    }

    @Test
    public void leavingTheVipPageUnpaidOffersTheDiscountOnTheMainScreen() {
        StubServer server = TestServer.start();
        loggedInDevice();
        // The main screen is built first so it exists when the VIP page closes and the discount
        // offer is started from it.
        Robolectric.buildActivity(MainActivity.class).setup();
        // Taking the VIP page through destroy with no order paid is what brings up the discount
        // offer.
        Robolectric.buildActivity(VIPActivity.class).setup().pause().stop().destroy();
        Intent offer = TestServer.whenOpened(VipDiscountDigAct.class);
        VipDiscountDigAct discount = Robolectric.buildActivity(VipDiscountDigAct.class, offer).setup().get();
        assertEquals("原价68元", text(discount.getWindow().getDecorView(), R.id.discount_init_price_txt));
        assertEquals("￥38", text(discount.getWindow().getDecorView(), R.id.discount_price_txt));
        // Once shown, it waits 12 hours.
        assertEquals(false, SharedPreferencesUtil.getInstance().getIsShowDiscountWin(discount));

        // 购买 places the discounted order and opens its pay page, which takes no money.
        discount.findViewById(R.id.discount_buy_btn).performClick();
        // The buy tap starts the pay page asynchronously, so the test waits until any started
        // activity is queued before it takes that activity.
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        String payUrl = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString();
        StubServer.Order order = server.orders.get(payUrl.substring(payUrl.lastIndexOf('/') + 1));
        // 3800 hundredths is the 38 shown on the offer, so the order was placed at the discounted
        // price rather than the original 68.
        assertEquals(3800, order.amount);
        assertFalse(order.paid);
    }

    @Test
    public void sharingFromTheVoiceTabForFourSecondsGivesVip() throws InterruptedException {
        Activity device = loggedInDevice();
        // The server offers the share reward to a user with a paid order (marked paid by this test).
        TestServer.payVip(device);
        // The current VIP time is kept to prove later that the reward extended it.
        String vipTime = TestServer.config(device).getData().getVipTime();

        // WeChat is there to share to.
        ComponentName wechat = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        // WeChat's share activity is registered with a text/plain SEND filter, so the share panel
        // can resolve it as a target.
        shadowOf(device.getPackageManager()).addActivityIfNotPresent(wechat);
        shadowOf(device.getPackageManager()).addIntentFilterForActivity(wechat, filter());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.middle_tab).performClick();
        until(() -> main.findViewById(R.id.share_ivbtn) != null && main.findViewById(R.id.share_ivbtn).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.share_ivbtn).performClick();
        ActivityController<ShareTaskTipDigAct> tip = Robolectric.buildActivity(ShareTaskTipDigAct.class, TestServer.whenOpened(ShareTaskTipDigAct.class)).setup();
        tip.get().findViewById(R.id.share_task_confirm_btn).performClick();
        // The share panel is an AlertDialog whose list row 0 is WeChat; tapping it must start an
        // activity in the WeChat package.
        AlertDialog panel = (AlertDialog) nextDialog(null);
        panel.getListView().performItemClick(null, 0, 0);
        assertEquals("com.tencent.mm", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getPackage());
        tip.pause();
        // Both the real clock and the main looper's clock are moved past four seconds, so the time
        // away from the tip page measures as more than 4000 ms whichever clock the page reads.
        Thread.sleep(4100);
        shadowOf(Looper.getMainLooper()).idleFor(4100, TimeUnit.MILLISECONDS);
        tip.resume();
        TestServer.whenOpened(ShareSuccessDigAct.class);
        // The VIP time strings are compared with compareTo, so the new time must sort after the
        // one saved before sharing.
        assertTrue(TestServer.config(device).getData().getVipTime().compareTo(vipTime) > 0);
    }

    @Test
    public void theVoiceChangerUsesUpTheFreeTrialsTheSplashCounted() {
        TestServer.mainScreen();
        // The splash sets the free trial count to 3 before any use.
        until(() -> SharedPreferencesUtil.getInstance().getAppFreeCount() == 3);
        ActivityController<RecorderActivity> recorder = Robolectric.buildActivity(RecorderActivity.class).setup();
        assertEquals("免费试用次数:3", text(recorder.get().getWindow().getDecorView(), R.id.tv_free_count));

        Robolectric.buildActivity(VoiceTransferActivity.class).setup();
        // Opening the voice changer once uses one trial, taking the count from 3 to 2.
        until(() -> SharedPreferencesUtil.getInstance().getAppFreeCount() == 2);
        // The recorder reads the count again on resume, so its label shows 2 only after the pause
        // and resume.
        recorder.pause().resume();
        assertEquals("免费试用次数:2", text(recorder.get().getWindow().getDecorView(), R.id.tv_free_count));
    }

    /**
     * The IntentFilter constructor that takes a MIME type declares a checked exception, so a
     * failure here is turned into an AssertionError and fails the test.
     */
    private static IntentFilter filter() {
        try {
            IntentFilter send = new IntentFilter(Intent.ACTION_SEND, "text/plain");
            send.addCategory(Intent.CATEGORY_DEFAULT);
            return send;
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Creates a device, logs in as a guest and fetches the config, in that order; the returned
     * activity is used as a context for later server calls.
     */
    private static Activity loggedInDevice() {
        Activity device = TestServer.newDevice();
        TestServer.guest(device);
        TestServer.config(device);
        return device;
    }

    /**
     * Waits for a showing dialog that is not the one given; passing null accepts any showing
     * dialog.
     */
    private static Dialog nextDialog(Dialog before) {
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The Dialog and View overloads read a TextView's text by id; a missing view or one of another
     * type fails with an exception.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
