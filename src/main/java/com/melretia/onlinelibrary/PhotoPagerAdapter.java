/*
 * Backs a ViewPager image preview. Each page is a new full-size ImageView that Glide loads from
 * the photo's path. Tapping any page finishes the hosting Activity, so a single tap closes the
 * whole preview. The page count follows the list it was given, so changing that list requires
 * notifyDataSetChanged.
 */
package com.melretia.onlinelibrary;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.melretia.onlinelibrary.Entities.PhotoEntity;

import java.util.ArrayList;

/**
 * 图片预览的每一页：整张图片，点击关闭预览
 */
public class PhotoPagerAdapter extends PagerAdapter {
    private final Activity activity;
    private final ArrayList<PhotoEntity> photos;

    public PhotoPagerAdapter(Activity activity, ArrayList<PhotoEntity> photos) {
        this.activity = activity;
        this.photos = photos;
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the ImageView itself as the page key, so identity comparison is
        // enough here.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The placeholder shows until Glide finishes the load, and it stays if the path cannot be
        // loaded.
        Glide.with(activity).load(photos.get(position).getPath()).placeholder(R.drawable.placeholder_image).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        // The page must be added to the container before it is returned. Otherwise the pager has a
        // key with no visible view.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the ImageView returned by instantiateItem, so removing it undoes exactly
        // that add.
        container.removeView((View) object);
    }
}
