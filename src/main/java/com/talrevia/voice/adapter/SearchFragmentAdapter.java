/*
 * Builds search tabs from a list of title strings. getItem picks the fragment class by an exact
 * match against four fixed titles and passes the title as the "name" argument; any other title
 * yields null. setList replaces the titles and refreshes the pager.
 */
package com.talrevia.voice.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.talrevia.voice.fragment.CollectionFragment;
import com.talrevia.voice.fragment.RecodeListFragment;
import com.talrevia.voice.fragment.SearchFragmentContent;
import com.talrevia.voice.fragment.SearchFragmentFile;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 搜索的Fragment 适配器
 */
public class SearchFragmentAdapter extends FragmentPagerAdapter {

    /**
     * Tab titles in display order; the count and every lookup here read from this list.
     */
    private List<String> names = new ArrayList<>();

    public SearchFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public Fragment getItem(int i) {
        Bundle bundle = new Bundle();
        bundle.putString("name", names.get(i));
        // Matching is exact and case-sensitive, so a title that differs by any character falls
        // through to null.
        if ("语音包".equals(names.get(i))) {
            Fragment fragment = new SearchFragmentContent();
            fragment.setArguments(bundle);
            return fragment;
        } else if ("语音文件".equals(names.get(i))) {
            Fragment fragment = new SearchFragmentFile();
            fragment.setArguments(bundle);
            return fragment;
        } else if ("我的收藏".equals(names.get(i))) {
            Fragment fragment = new CollectionFragment();
            fragment.setArguments(bundle);
            return fragment;
        } else if ("我的录音".equals(names.get(i))) {
            RecodeListFragment fragment = new RecodeListFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = names.get(position);
        // A null title shows as an empty tab label.
        if (title == null) {//空
            title = "";
        } else if (title.length() > 15) {// 如果long,缩短
            // Titles longer than 15 characters are cut: a 20-character title shows its first 15
            // characters plus "...".
            title = title.substring(0, 15) + "...";
        }
        return title;
    }

    public void setList(List<String> newList) {
        names.clear();
        // Copies the elements; a null list throws here, from addAll.
        names.addAll(newList);
        notifyDataSetChanged();
    }
}
