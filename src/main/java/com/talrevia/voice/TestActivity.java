package com.talrevia.voice;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talrevia.voice.utils.LogUtils;

public class TestActivity extends AppCompatActivity {

    private Activity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        mContext = this;
    }

    /**
     * If nothing handles the "fyvoice" scheme, startActivity throws; the catch logs it and
     * finish() is skipped, so the page stays open.
     */
    public void Btn1OnClick(View view) {
        try{
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("fyvoice://help_float"));
            startActivity(i);
            finish();
        }catch (Exception e){
            LogUtils.e("跳转失败！~~~~~~~~~~");
            e.printStackTrace();
        }
    }

    public void Btn2OnClick(View view) {

    }
}
