/*
 * Shows the send sheet in an XPopup over a bare Robolectric activity and reads the label of each
 * row in its list. It then taps the third row and checks that the callback got 2 and that the
 * sheet closed. The rows are read only after idling the main looper, because the popup lays them
 * out on that looper.
 */
package com.talrevia.voice.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.talrevia.voice.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The send sheet, shown as VoiceTransferActivity shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class ButtomSendViewTest {

    @Test
    public void listsFourTargetsAndReportsTheChosenEntryId() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> chosen = new ArrayList<>();
        ButtomSendView sheet = new ButtomSendView(activity, chosen::add);
        new XPopup.Builder(activity).hasShadowBg(Boolean.TRUE).asCustom(sheet).show();
        shadowOf(Looper.getMainLooper()).idle();

        List<String> names = new ArrayList<>();
        for (int i = 0; i < sheet.rv_send_list.getChildCount(); i++) {
            names.add(((TextView) sheet.rv_send_list.getChildAt(i).findViewById(R.id.tv_bottom)).getText().toString());
        }
        assertEquals(Arrays.asList("微信使用", "QQ使用", "抖音使用", "其他APP"), names);

        // Adapter position 2 is the third target, so the reported id here equals the row's
        // position.
        sheet.rv_send_list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(Arrays.asList(2), chosen);
        assertFalse(sheet.isShow());
    }
}
