/*
 * Shows a two-tab search screen and runs a search when the user presses Enter in the text field.
 * The pages come from SearchFragmentAdapter, which is given the fixed tab titles. A search needs a
 * stored session id. With one, the key has its spaces removed, is URL-encoded as UTF-8 and kept in
 * value, and two VoiceSearchEngine requests run, one for content and one for files. Each non-null
 * result is stamped with the encoded key and sent as a broadcast, one action per result type, so
 * the activity never hands results to the fragments itself.
 */
package com.talrevia.voice.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.android.material.tabs.TabLayout;
import com.talrevia.voice.R;
import com.talrevia.voice.adapter.SearchFragmentAdapter;
import com.talrevia.voice.base.BaseActivity;
import com.talrevia.voice.engine.VoiceSearchEngine;
import com.talrevia.voice.entity.SearchContent;
import com.talrevia.voice.entity.SearchFile;
import com.talrevia.voice.lisener.ContentSearchCallBack;
import com.talrevia.voice.lisener.FileSearchCallBack;
import com.talrevia.voice.utils.ActivityOpenUtil;
import com.talrevia.voice.utils.LoginInvalidDealUtil;
import com.talrevia.voice.utils.SharedPreferencesUtil;
import com.talrevia.voice.utils.TipsUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class SearchActivity extends BaseActivity {

    class House extends Observable {

        private float price;

        public House(float price) {
            this.price = price;
        }

        public float getPrice() {
            return price;
        }

        public void setPrice(float price) {
            super.setChanged();
            super.notifyObservers(price);
            this.price = price;
        }

        @Override
        public String toString() {
            return "房子价格为：" + price;
        }
    }

    class HousePriceObserver implements Observer {

        private String name;

        public HousePriceObserver(String name) {
            super();
            this.name = name;
        }

        @Override
        public void update(Observable o, Object arg) {
            if(arg instanceof Float) {

                System.out.print(name + "观察到价格更改为：");

                System.out.println(((Float) arg).floatValue());
            }
        }
    }

    private Context mContext;
    private EditText editText;
    private InputMethodManager manager;
    /**
     * URL-encoded key of the latest search. setResultContent and setResultFile read it later to
     * tag their results, so dealSearch must set it before search runs.
     */
    private String value = null;
    private SearchFragmentAdapter adapter;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private FrameLayout loadingLayout;
    private LinearLayout searchClean;
    private Button searchCancel;
    /**
     * Text of the tab the user last selected, as reported by the listener added in initWidget.
     */
    private String mCurrentTabTitle;     //标签页的当前状态

    private List<String> names;

    private RelativeLayout mRlVipRoot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // mContext must be set before any search, since dealSearch, the callbacks and the toasts
        // all use it. The calls below must keep their order: initWidget creates the adapter and
        // initData fills names, and only then can setList use both.
        mContext = this;

        //实例化控件
        initWidget();

        //初始化数据
        initData();
        //加载数据
        adapter.setList(names);
    }

    /**
     * Binds the views, links the pager to the tab row, wires the cancel, clear and banner clicks,
     * and installs the Enter-key listener last, once editText has been found.
     */
    private void initWidget(){
        manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        loadingLayout = findViewById(R.id.framlayout);
        tabLayout = findViewById(R.id.activity_search_tab_layout);
        viewPager = findViewById(R.id.activity_search_view_pager);
        adapter = new SearchFragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Ties the tab row to the pager's adapter, so the tabs follow whatever list setList later
        // gives it.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mCurrentTabTitle = tab.getText().toString();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        mRlVipRoot = findViewById(R.id.rl_vip_root);

        editText = findViewById(R.id.activity_search_edittext);
        searchCancel = findViewById(R.id.activity_search_cancel);
        searchClean = findViewById(R.id.activity_search_clean);
        // 取消操作
        searchCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 清楚搜索栏的所有信息
        searchClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only empties the field. Results already broadcast and the loading layer are left
                // as they are.
                editText.setText("");
            }
        });

        // The banner shows only when getIsShow returns 1 and getVipValid returns anything but 1.
        // For example, 1 and 0 show it and make a tap open VIPActivity, while 1 and 1 hide it.
        if(SharedPreferencesUtil.getInstance().getIsShow(this) == 1 && SharedPreferencesUtil.getInstance().getVipValid(this) != 1) {
            mRlVipRoot.setVisibility(View.VISIBLE);
            mRlVipRoot.setOnClickListener(view -> {
                ActivityUtils.startActivity(new Intent(this, VIPActivity.class));
            });
        } else {
            mRlVipRoot.setVisibility(View.GONE);
        }

        //键盘事件监听
        editOnKeyListenr();
    }

    /**
     * 数据
     */
    private void initData() {
        // Two fixed titles, "voice file" and "voice package". Their order in the list sets the
        // order of the tabs.
        names = new ArrayList<>();
        names.add("语音文件");
        names.add("语音包");
    }

    /**
     * 键盘回车监听事件
     */
    private void editOnKeyListenr() {
        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only to the down event of Enter, so one press searches once. Returning
                // false leaves the key unconsumed, so the EditText still handles it too.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    if(manager.isActive()){
                        manager.hideSoftInputFromWindow(editText.getApplicationWindowToken(), 0);
                    }
                    dealSearch();
                }
                return false;
            }
        });
    }

    /**
     * 处理搜索
     */
    private void dealSearch() {

        // With no session id, the user is told to log in first and sent to the login page with 0.
        // No request is made and no loading is shown.
        String sessionId = SharedPreferencesUtil.getInstance().getSessionId(mContext);
        if(TextUtils.isEmpty(sessionId)) {
            TipsUtil.getInstance().showToast(mContext, "请先登录！");
            // 未登录跳转到登陆界面
            ActivityOpenUtil.getInstance().gotoLoginPage(mContext, 0);
        } else {
            // Removes every plain space anywhere in the text but not tabs or other whitespace. For
            // example, " ab c " becomes "abc", and a field of only spaces becomes empty and gets
            // the empty-content toast.
            String searchKey = editText.getText().toString().replaceAll(" ", "");
            if(TextUtils.isEmpty(searchKey)) {
                TipsUtil.getInstance().showToast(mContext, "搜索内容为空！");
                return;
            } else {
                try {
                    // Reserved characters and non-ASCII text become percent escapes. For example,
                    // "a&b" becomes "a%26b" and "c+d" becomes "c%2Bd".
                    value = URLEncoder.encode(searchKey, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            // This runs only for a non-empty key. search() still shows its own toast when value is
            // null or empty.
            showProgress();
            search(value);
        }
    }

    /**
     * 开启load
     */
    private void showProgress() {
        if(loadingLayout != null) {
            // Acts only on GONE. A layer left INVISIBLE is not shown.
            if(View.GONE == loadingLayout.getVisibility()) {
                loadingLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 取消load
     */
    private void dismissProgress() {
        // Hides the layer only while it is VISIBLE, so extra calls do nothing.
        if(loadingLayout != null && loadingLayout.getVisibility() == View.VISIBLE){
            loadingLayout.setVisibility(View.GONE);
        }
    }

    private void search(String searchValue) {
        // With no adapter, the loading layer is hidden and no request is sent.
        if(null == adapter) {
            dismissProgress();
            return;
        }
        // Both requests are started back to back without waiting for each other, and each reports
        // through its own callback.
        if(TextUtils.isEmpty(searchValue)) {
            TipsUtil.getInstance().showToast(mContext, "搜索内容不可为空!");
            dismissProgress();
        } else {
            // 搜索我的语音文件
            searchVoiceContent(searchValue);
            // 搜索我的语音包列表
            searchVoiceFile(searchValue);
        }
    }

    /**
     * 搜索语音文件
     * @param searchValue
     */
    private void searchVoiceContent(String searchValue) {
        // Calls searchContent with 1 and the encoded key. Success and failure both hide the
        // loading layer. A failure's string goes to LoginInvalidDealUtil.
        VoiceSearchEngine.getInstance(mContext).searchContent(1, searchValue, new ContentSearchCallBack() {
            @Override
            public void success(SearchContent searchContent) {
                // Whichever of the two requests answers first hides the loading layer. The second
                // dismiss then finds it GONE and does nothing.
                dismissProgress();
                setResultContent(searchContent);
            }

            @Override
            public void fail(String value) {
                dismissProgress();
                LoginInvalidDealUtil.getInstance().dealLoginInvalidCallback(mContext, value);
            }
        });
    }

    /**
     * 搜索语音包
     * @param searchValue
     */
    private void searchVoiceFile(String searchValue) {
        // Mirrors searchVoiceContent for files: it calls searchFile with 1, hides loading on
        // either outcome, and routes failure text to LoginInvalidDealUtil.
        VoiceSearchEngine.getInstance(mContext).searchFile(1, searchValue, new FileSearchCallBack() {
            @Override
            public void success(SearchFile searchFile) {
                dismissProgress();
                setResultFile(searchFile);
            }

            @Override
            public void fail(String value) {
                dismissProgress();
                LoginInvalidDealUtil.getInstance().dealLoginInvalidCallback(mContext, value);
            }
        });
    }

    /**
     * 设置语音文件结果
     * @param content
     */
    private void setResultContent(SearchContent content) {
        // A null result sends no broadcast, so the pages keep what they last received.
        if(null == content) {
            return;
        } else {
            // The keyword set here is the encoded form, not the typed text. For example, typing
            // "a&b" tags the result with "a%26b". The result travels as the "search_result" extra
            // of a "result.search.content" broadcast.
            content.setKeyWord(value);
            Intent intent = new Intent("result.search.content");
            intent.putExtra("search_result", content);
            sendBroadcast(intent);
        }
    }

    /**
     * 设置语音包结果
     * @param file
     */
    private void setResultFile(SearchFile file) {
        if(null == file) {
            return;
        } else {
            // Same as for content, but the broadcast action is "result.search.file".
            file.setKeyWord(value);
            Intent intent = new Intent("result.search.file");
            intent.putExtra("search_result", file);
            sendBroadcast(intent);
        }
    }
}
