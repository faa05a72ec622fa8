/*
 * A full-screen image viewer that pages through a list of PhotoEntity objects and shows "current /
 * total" counters. actionStart puts the list and a starting index into the Intent; initView reads
 * them, builds a PhotoPagerAdapter over the list and jumps to that index. Page changes update only
 * the current-page counter, while initData writes the total and hides the counter bar when there
 * is at most one photo.
 */
package com.melretia.onlinelibrary.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.melretia.onlinelibrary.Entities.PhotoEntity;
import com.melretia.onlinelibrary.PhotoPagerAdapter;
import com.melretia.onlinelibrary.R;
import com.melretia.onlinelibrary.Utils.LogUtils;
import com.melretia.onlinelibrary.view.HackyForOnlineViewPager;

import java.util.ArrayList;

public class PhotoPreviewForOnlineActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    ImageView backImage;
    TextView sumPager;
    TextView positionPager;
    TextView symbolText;
    HackyForOnlineViewPager viewPager;
    RelativeLayout bottomLayout;


    /**
     * Replaced in initView by the list from the Intent.
     */
    private ArrayList<PhotoEntity> photos = new ArrayList<>();


    /**
     * The list travels as a Parcelable extra, so PhotoEntity must be Parcelable. Position is
     * zero-based, the same index passed to setCurrentItem.
     */
    public static void actionStart(Activity activity, ArrayList<PhotoEntity> photos, int position) {
        Intent intent = new Intent(activity, PhotoPreviewForOnlineActivity.class);
        intent.putParcelableArrayListExtra("obj", photos);
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_for_online_lib;
    }

    @Override
    protected void initData() {

        if (null != sumPager) {
            // Writes the total count; the current-page counter is handled separately in
            // onPageSelected.
            sumPager.setText(String.valueOf(photos.size()));
        }
        if(null == photos || photos.size() <= 1) {
            bottomLayout.setVisibility(View.GONE);
        }


    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_00)
                .statusBarDarkFont(true)
                .init();
        sumPager = findViewById(R.id.sum_pager);
        symbolText = findViewById(R.id.symbol);
        viewPager = findViewById(R.id.viewpager);
        positionPager = findViewById(R.id.position_pager);
        bottomLayout = findViewById(R.id.layout_bottom);
        backImage = findViewById(R.id.iv_back);
        backImage.setOnClickListener(v -> onViewClicked());
        // Missing extras give defaults here: the index falls back to 0, while the list can be
        // null, which the size call in the log below would not survive.
        photos = getIntent().getParcelableArrayListExtra("obj");
        int position = getIntent().getIntExtra("position",0);
        LogUtils.i("current photos:"+photos.size()+" position:"+position);
        PhotoPagerAdapter pagerAdapter = new PhotoPagerAdapter(this, photos);
        viewPager.setAdapter(pagerAdapter);
        // The listener is attached before setCurrentItem so that jumping to a non-zero start page
        // also updates the counter through onPageSelected.
        viewPager.addOnPageChangeListener(this);
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // The pager index is zero-based while the counter is one-based, so page 0 shows "1".
        positionPager.setText(String.valueOf(position + 1));
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    public void onViewClicked() {
        finish();
    }
}
