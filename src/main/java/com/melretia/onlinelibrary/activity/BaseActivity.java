/*
 * A template for the chat screens. onCreate sets the subclass's layout, then calls initView before
 * initData, so initData can use views that initView looked up.
 */
package com.melretia.onlinelibrary.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 在线客服界面的基类：setContentView(getLayoutId())，然后 initView、initData
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();
}
