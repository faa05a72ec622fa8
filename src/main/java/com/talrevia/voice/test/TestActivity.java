package com.talrevia.voice.test;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talrevia.voice.R;
import com.talrevia.voice.utils.LogUtils;

public class TestActivity extends AppCompatActivity  {

    public void testActivity(){


    }

    /**
     * Closes itself only after the deep link starts; if nothing handles the scheme, startActivity
     * throws, the error is logged and the screen stays open.
     */
    public void Btn1OnClick(View view) {
        try {
            Intent t1Intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fyvoice://help_float"));
            startActivity(t1Intent);
            finish();
        } catch (Exception e) {
            LogUtils.e("跳转失败！~~~~~~~~~~");
            e.printStackTrace();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
    }
}
