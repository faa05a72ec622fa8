/*
 * Checks that exchanging the 10-coin chat bubble fails with no coins and succeeds once the day's
 * sign-in has earned some. The shop is paused and stopped while a check-in page earns the coins,
 * then restarted and resumed until it shows the new balance. Dialogs are followed with
 * DaySignJobsTest's nextDialog, each wait given the dialog before it so that an older one is not
 * taken again.
 */
package com.talrevia.voice.ui;

import static com.talrevia.voice.engine.TestServer.until;
import static com.talrevia.voice.ui.DaySignJobsTest.cell;
import static com.talrevia.voice.ui.DaySignJobsTest.nextDialog;
import static com.talrevia.voice.ui.DaySignJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrevia.voice.R;
import com.talrevia.voice.engine.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class ExchangeShopJobsTest {

    @Test
    public void anExchangeIsRefusedWithoutCoinsAndSucceedsWithSignInCoins() {
        Activity device = TestServer.newDevice();
        TestServer.guest(device);
        ActivityController<ExchangeShopActivity> shop = Robolectric.buildActivity(ExchangeShopActivity.class).setup();
        TextView balance = shop.get().findViewById(R.id.award_status_tv);
        // A new guest starts with 0 coins, which must show before the first exchange.
        until(() -> "可用点券：0".equals(balance.getText().toString()));

        exchange(shop.get(), null);
        Dialog refused = nextDialog(null);
        assertEquals("兑换失败", text(refused, R.id.title));
        assertEquals("很遗憾：4005点券不足~", text(refused, R.id.message));
        refused.findViewById(R.id.yes).performClick();

        // Today's sign-in earns at least the 10 coins the goods cost.
        shop.pause().stop();
        int today = LocalDate.now().getDayOfWeek().getValue() - 1;
        // Today's award from the same table as DaySignJobsTest; its lowest value, 10, already
        // covers the goods.
        int coins = new int[]{10, 10, 15, 15, 20, 20, 30}[today];
        DaySignActivity sign = Robolectric.buildActivity(DaySignActivity.class).setup().get();
        cell(sign, today).performClick();
        // Closes the award without the video, so the balance is the plain award.
        nextDialog(refused).findViewById(R.id.no).performClick();
        sign.finish();
        shop.restart().start().resume();
        until(() -> ("可用点券：" + coins).equals(balance.getText().toString()));

        Dialog confirm = exchange(shop.get(), refused);
        Dialog done = nextDialog(confirm);
        assertEquals("兑换成功", text(done, R.id.title));
        assertEquals("当前账号增加专属聊天气泡，请返回查看", text(done, R.id.message));
        // Success takes the price off the balance, e.g. 15 - 10 = 5 coins left.
        until(() -> ("可用点券：" + (coins - 10)).equals(balance.getText().toString()));
    }

    /** Taps 专属聊天气泡 (10 coins) and confirms; returns the confirm dialog. */
    private static Dialog exchange(ExchangeShopActivity shop, Dialog before) {
        RecyclerView goods = shop.findViewById(R.id.recycler_view);
        // The list has four goods, and the bubble is the last, at position 3.
        until(() -> goods.getAdapter().getItemCount() == 4);
        goods.scrollToPosition(3);
        shadowOf(Looper.getMainLooper()).idle();
        View item = goods.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("10点券", ((TextView) item.findViewById(R.id.goods_need_award_num)).getText().toString());
        item.performClick();
        Dialog confirm = nextDialog(before);
        assertEquals("专属聊天气泡", text(confirm, R.id.message));
        confirm.findViewById(R.id.yes).performClick();
        return confirm;
    }
}
