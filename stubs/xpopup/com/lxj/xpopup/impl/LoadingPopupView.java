// Stand-in for XPopup's LoadingPopupView (com.lxj.xpopup.impl): a spinner with its title on a dark card.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

/**
 * The title is fixed when the popup is built: this stub has no setTitle, unlike XPopup's
 * LoadingPopupView, whose title can be changed while it shows.
 */
public class LoadingPopupView extends CenterPopupView {
    private final CharSequence title;

    public LoadingPopupView(Context context, CharSequence title) {
        super(context);
        this.title = title;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        LinearLayout card = card(getContext(), 0xCC000000);
        int padding = card.getPaddingTop();
        card.setGravity(Gravity.CENTER);
        card.addView(new ProgressBar(getContext()));
        if (title != null && title.length() > 0) {
            TextView titleView = new TextView(getContext());
            titleView.setText(title);
            titleView.setTextColor(Color.WHITE);
            titleView.setPadding(0, padding / 2, 0, 0);
            card.addView(titleView);
        }
        addView(card);
    }

    /** A vertical card with rounded corners in the given colour, padded 20dp. */
    static LinearLayout card(Context context, int color) {
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(8 * density);
        card.setBackground(background);
        return card;
    }
}
