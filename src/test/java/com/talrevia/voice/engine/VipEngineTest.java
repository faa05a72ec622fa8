/*
 * Checks VipEngine's config, price and order calls against the stub server, as a guest on a fresh
 * device. Results pass through AtomicReferences that the callbacks fill and that TestServer.await
 * reads while running the main looper. The failure callbacks throw AssertionError, so an error
 * reply fails the test. The order test chains three steps, prices then order then status query,
 * and each step waits for the previous answer.
 */
package com.talrevia.voice.engine;

import static com.talrevia.voice.engine.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.talrevia.voice.entity.ConfigInfo;
import com.talrevia.voice.entity.OrderStatus;
import com.talrevia.voice.entity.VipOrderInfo;
import com.talrevia.voice.entity.VipPriceInfo;
import com.talrevia.voice.entity.wx.WXInfo;
import com.talrevia.voice.entity.wx.WxAPPInfo;
import com.talrevia.voice.lisener.ConfigInfoCallBack;
import com.talrevia.voice.lisener.QueryOrderCallBack;
import com.talrevia.voice.lisener.VipOrderCallBack;
import com.talrevia.voice.lisener.VipPriceCallBack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class VipEngineTest {
    private VipEngine engine;

    @Before
    public void setUp() {
        Activity activity = TestServer.newDevice();
        engine = VipEngine.getInstance(activity);
        // Logs in as a guest, as the splash screen does, so every test here runs with a session.
        TestServer.guest(activity);
    }

    @Test
    public void theConfigOfAGuestShowsAdsAndBecomesTheSharedOne() {
        final AtomicReference<ConfigInfo> answer = new AtomicReference<>();
        engine.getConfig(new ConfigInfoCallBack() {
            @Override
            public void success(ConfigInfo info) {
                answer.set(info);
            }

            @Override
            public void failure(String s) {
                throw new AssertionError(s);
            }
        });
        ConfigInfo config = await(answer);
        // getConfig also makes the parsed config the shared ConfigInfo instance. assertSame checks
        // that it is the same object passed to the callback.
        assertSame(config, ConfigInfo.getInstance());
        assertTrue(config.getData().getIsGuest());
        // A guest without VIP is expected to see ads and to have an isValid of 0.
        assertTrue(config.getData().isShoaAd());
        assertEquals(0, config.getData().getIsValid());
    }

    @Test
    public void anOrderStaysUnpaid() {
        final AtomicReference<VipPriceInfo> prices = new AtomicReference<>();
        engine.getVipPrice(new VipPriceCallBack() {
            @Override
            public void success(VipPriceInfo data) {
                prices.set(data);
            }

            @Override
            public void failure(String s) {
                throw new AssertionError(s);
            }
        });
        VipPriceInfo.DataBean price = await(prices).getData();
        assertFalse(price.getVipTypes().isEmpty());
        assertFalse(price.getPayWays().isEmpty());

        final AtomicReference<String> orderNo = new AtomicReference<>();
        // Orders the first listed VIP type with the first pay way. Whichever of the three success
        // callbacks that pay way leads to, each one yields the order number.
        engine.vipOrder(price.getVipTypes().get(0).getId(), price.getPayWays().get(0).getId(), new VipOrderCallBack() {
            @Override
            public void successAPP(WxAPPInfo info, int payType) {
                orderNo.set(info.getData().getOrderNo());
            }

            @Override
            public void successMini(WXInfo info, int payType) {
                orderNo.set(info.getData().getOrderNo());
            }

            @Override
            public void successH5(VipOrderInfo info, int payType) {
                orderNo.set(info.getData().getOrderNo());
            }

            @Override
            public void failure(String s) {
                throw new AssertionError(s);
            }
        });
        final AtomicReference<OrderStatus> status = new AtomicReference<>();
        // await(orderNo) runs before queryOrder is called, so the query always has an order
        // number.
        engine.queryOrder(await(orderNo), new QueryOrderCallBack() {
            @Override
            public void success(OrderStatus orderStatus) {
                status.set(orderStatus);
            }

            @Override
            public void failure(String msg) {
                throw new AssertionError(msg);
            }
        });
        // Nothing here marks the order paid on the server, unlike TestServer.payVip, so its status
        // is still 0.
        assertEquals(0, await(status).getData().getOrderStatus());
    }
}
