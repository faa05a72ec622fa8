/*
 * Shows two tabs over one ViewPager whose pages come from SearchFragmentAdapter, with the
 * TabLayout linked to the pager. The back view finishes the page, and close() lets a hosted
 * fragment end it from outside. The starting tab is read from the intent once, in onCreate.
 */
package com.talrevia.voice.ui;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talrevia.voice.R;
import com.talrevia.voice.adapter.SearchFragmentAdapter;
import com.talrevia.voice.base.BaseActivity;

import java.util.Arrays;

/**
 * 我的收藏 and 我的录音 as two tabs; the extra "type_flag" picks the tab shown first
 * (1 = recordings).
 */
public class MyCollectionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        TabLayout tabLayout = findViewById(R.id.activity_search_tab_layout);
        ViewPager viewPager = findViewById(R.id.activity_search_view_pager);
        SearchFragmentAdapter adapter = new SearchFragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        adapter.setList(Arrays.asList("我的收藏", "我的录音"));
        // Any value other than 1 opens the first tab. That includes a missing extra, which reads
        // as the default 0; a value of 2 also gives index 0.
        viewPager.setCurrentItem(getIntent().getIntExtra("type_flag", 0) == 1 ? 1 : 0);
    }

    /**
     * Called by CollectionFragment when the login fails.
     */
    public void close() {
        finish();
    }
}
