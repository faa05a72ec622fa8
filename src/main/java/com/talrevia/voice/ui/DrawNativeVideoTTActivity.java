/*
 * Shows a full-screen vertical feed of native express ads, one per page. onCreate sets up a
 * RecyclerView with a vertical LinearLayoutManager and a PagerSnapHelper so each scroll settles on
 * a single item. It then loads ads using the code id from the starting intent. Each ad view that
 * arrives is appended to the adapter, which renders it into the item's video layout. On failure a
 * no-ad toast is shown, and the close button finishes the activity.
 */
package com.talrevia.voice.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daldero.library.ad.AdCallbacks;
import com.daldero.library.ad.AdContentData;
import com.daldero.library.ad.api.AdManagerHolder;
import com.daldero.library.ad.view.nativeexpress.BaseAdNativeExpressView;
import com.talrevia.voice.R;
import com.talrevia.voice.base.BaseActivity;
import com.talrevia.voice.utils.TipsUtil;

import java.util.Collections;
import java.util.List;

/**
 * 穿山甲 draw 视频推荐：按 "tt_draw_native_video_codeId" 拉取 draw 广告，一屏一条上下翻
 */
public class DrawNativeVideoTTActivity extends BaseActivity {

    /**
     * This count is passed as the last argument of loadAdAndShow. The activity loads only once, so
     * the feed does not grow beyond the results of that one call.
     */
    private static final int DRAW_AD_COUNT = 3;

    private BaseQuickAdapter<BaseAdNativeExpressView, BaseViewHolder> adapter =
            new BaseQuickAdapter<BaseAdNativeExpressView, BaseViewHolder>(R.layout.item_view_pager_tt) {
                @Override
                protected void convert(@NonNull BaseViewHolder holder, BaseAdNativeExpressView item) {
                    // Rendering happens on every bind, so a recycled holder gets the current
                    // item's ad drawn into its video layout.
                    item.renderAD((FrameLayout) holder.getView(R.id.video_layout));
                }
            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw_native_video_tt);
        findViewById(R.id.close_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        // If the extra is missing, the code id is null and goes into the ad request unchanged.
        loadDrawAd(getIntent().getStringExtra("tt_draw_native_video_codeId"));
    }

    private void loadDrawAd(String codeId) {
        AdContentData data = new AdContentData();
        data.setAdChannel(data.getCHANNEL_TOUTIAO());
        data.setAdType(data.getTYPE_DRAW());
        data.setAdCodeId(codeId);
        new AdManagerHolder().loadAdAndShow(Collections.singletonList(data), new AdCallbacks() {
            @Override
            public void onAdNativeExpress(@NonNull List<BaseAdNativeExpressView> adListView) {
                super.onAdNativeExpress(adListView);
                // addData appends the views and notifies the adapter, so the new ads become pages
                // in the feed.
                adapter.addData(adListView);
            }

            @Override
            public void onFail(int adid, @NonNull String msg, int code) {
                super.onFail(adid, msg, code);
                // A failed load only shows a toast. The activity stays open with an empty list
                // until the user closes it.
                TipsUtil.getInstance().showNoAdToast(DrawNativeVideoTTActivity.this);
            }
        }, DRAW_AD_COUNT);
    }
}
