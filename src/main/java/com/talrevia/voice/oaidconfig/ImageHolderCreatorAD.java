/*
 * Builds one banner page view per item as a stretched ImageView, filled either from a bundled
 * drawable or by Glide from a remote image URL.
 */
package com.talrevia.voice.oaidconfig;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.talrevia.voice.entity.ADEntity;
import com.to.aboomy.banner.HolderCreator;

public class ImageHolderCreatorAD implements HolderCreator {

    @Override
    public View createView(Context context, int index, Object o) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        if (o != null) {
            final ADEntity.DataBean data = (ADEntity.DataBean) o;
            // Type 1 means a local resource id and any other type loads the ad image URL; a null
            // item leaves the view blank.
            if (1 == data.getType()) {
                imageView.setImageResource(data.getResId());
            } else {
                Glide.with(imageView).load(data.getAdImageUrl()).into(imageView);
            }
        }
        return imageView;
    }
}
