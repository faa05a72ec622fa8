/*
 * Shows a list of user guides and opens the guide page that matches the tapped row; the back
 * button and the hardware back key both close the screen. onCreate inflates the layout and stores
 * itself in mContext. It then finds the views, wires the close button and fills the list, in that
 * order, because each later step uses views found by initWidget.
 */
package com.talrevia.voice.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.talrevia.voice.R;
import com.talrevia.voice.adapter.UserGuideAdapter;
import com.talrevia.voice.base.BaseActivity;
import com.talrevia.voice.ui.guide.ExtraGuid1Activity;
import com.talrevia.voice.ui.guide.ExtraGuid2Activity;
import com.talrevia.voice.ui.guide.FloatingWinGameGuideActivity;
import com.talrevia.voice.ui.guide.FloatingWinOPPOGuideExtraActivity;
import com.talrevia.voice.ui.guide.FloatingWindowGuideActivity;

public class UserGuideActivity extends BaseActivity {

    private ListView listView;
    private UserGuideAdapter guideAdapter;

    /**
     * 关闭
     */
    private Button close;

    private Context mContext;


    /**
     * Only the back button id is handled; clicks from any other view fall through the switch and
     * do nothing.
     */
    View.OnClickListener backClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.activity_float_window_guide_back_btn:
                    finish();
                    break;
            }
        }
    };

    /**
     * 获取控件
     */
    private void initWidget() {
        close = (Button) findViewById(R.id.activity_float_window_guide_back_btn);
        listView = (ListView) findViewById(R.id.float_window_guide_listview);

    }

    /**
     * The adapter is built once and then kept; list rows 0 to 5 each open one guide page, and any
     * other position is ignored.
     */
    private void listViewEvent() {
        if (guideAdapter == null) {
            guideAdapter=new UserGuideAdapter(mContext);
        }
        listView.setAdapter(guideAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position){
                    case 0:
                        openPage(VoicePackageGuidActivity.class);
                        break;
                    case 1:
                        openPage(FloatingWindowGuideActivity.class);
                        break;
                    case 2:
                        openPage(FloatingWinGameGuideActivity.class);
                        break;
                    case 3:
                        openPage(FloatingWinOPPOGuideExtraActivity.class);
                        break;
                    case 4:
                        openPage(ExtraGuid1Activity.class);
                        break;
                    case 5:
                        openPage(ExtraGuid2Activity.class);
                        break;
                    default:
                        break;
                }
            }
        });
    }


    /**
     * Starts the given activity class through mContext, which onCreate sets to this activity, so
     * this must not run before onCreate.
     */
    private void openPage(Class clz){
        Intent i = new Intent();
        i.setClass(mContext, clz);
        mContext.startActivity(i);
    }

    private void setOnClick() {
        close.setOnClickListener(backClickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_guide);
        mContext=this;

        initWidget();
        setOnClick();
        listViewEvent();
    }


    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // The back key closes the screen; every key, back included, is still passed to the
        // superclass, and its result is returned.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    /**
     * Self-contained regex demo that prints its results to standard output. With the sample
     * string, each run of digits collapses to one underscore, giving A_B_C_D_E_F, and splitting on
     * digit runs yields the six letters A through F. The boolean checks a string against a
     * four-two-two digit pattern separated by hyphens.
     */
    public class RegexDemo06 {
        public void run(){
            String str = "A1B22C333D4444E55555F" ;
            // 全部将数字替换为“_”
            String s = str.replaceAll("\\d+", "_") ;
            // 验证是否符合日期格式
            boolean b = "1983-07-27".matches("\\d{4}-\\d{2}-\\d{2}") ;
            // 以数字进行字符串的拆分
            String result[] = str.split("\\d+") ;
            System. out . println("字符串替换操作：" + s) ;
            System. out . println("字符串验证：" + b);
            System. out . print("字符串的拆分：");
            for ( int x = 0 ; x < result. length ; x++) {
                System. out . print(result[x] + "\t");
            }
        }

    }
}
