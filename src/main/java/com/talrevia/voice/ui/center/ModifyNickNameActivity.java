/*
 * Screen for editing the user's nickname. It fills the field from the name in shared preferences.
 * On save, if a network is available, it sends the new nickName with an empty intro through
 * UserEngine. On success it returns the server's UserInfoUpdate to the calling page under
 * "user_info" with result code 1234 and closes. On failure the error text goes to
 * LoginInvalidDealUtil.
 */
package com.talrevia.voice.ui.center;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.talrevia.voice.R;
import com.talrevia.voice.base.BaseActivity;
import com.talrevia.voice.engine.UserEngine;
import com.talrevia.voice.entity.UserInfoUpdate;
import com.talrevia.voice.lisener.ModifyInfoCallback;
import com.talrevia.voice.receiver.NetUtil;
import com.talrevia.voice.utils.LoginInvalidDealUtil;
import com.talrevia.voice.utils.SharedPreferencesUtil;
import com.talrevia.voice.utils.TipsUtil;

import java.util.HashMap;
import java.util.Map;

public class ModifyNickNameActivity extends BaseActivity implements View.OnClickListener {

    private ImageView back;
    private Button save;
    private EditText nickName;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_modify_nick_name);
        mContext = this;
        // Views must exist before loadNickName writes into the EditText.
        init$setClick();
        loadNickName();
    }

    /**
     * 初始化View和设置监听
     */
    private void init$setClick() {
        back = findViewById(R.id.activity_modify_nickname_back);
        save = findViewById(R.id.activity_modify_nickname_save);
        nickName = findViewById(R.id.activity_personal_nickname_change_et);

        save.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_modify_nickname_back:
                finish();
                break;
            case R.id.activity_modify_nickname_save:
                // A save while offline is stopped here with a toast, before the request is built.
                if (NetUtil.NETWORK_NONE == NetUtil.getInstance().getNetworkStatus(mContext)) {
                    TipsUtil.getInstance().showToast(mContext, "当前无网络，请稍后再试");
                    return;
                }
                commitNickNameModify();
                break;
        }
    }

    /**
     * 加载昵称
     */
    void loadNickName() {
        String nickNameStr = SharedPreferencesUtil.getInstance().getUserName(mContext);
        nickName.setText(nickNameStr);
    }

    /**
     * 提交修改之后的昵称
     */
    private void commitNickNameModify() {
        // The nickname is sent untrimmed; an empty field sends an empty nickName.
        String nickN = nickName.getText().toString();

        Map<String, String> params = new HashMap<>();
        params.put("nickName", nickN);
        // This page sends an empty intro alongside the nickname.
        params.put("intro", "");

        UserEngine.getInstance(mContext).updateInfo(params, modifyInfoCallback);
    }

    /**
     * Field initializer, so the callback exists before any save click can use it.
     */
    ModifyInfoCallback modifyInfoCallback = new ModifyInfoCallback() {
        @Override
        public void modifySuccess(UserInfoUpdate userInfoUpdate) {
            TipsUtil.getInstance().showToast(mContext, "修改成功");

            // 不在本地修改数据，只将返回的数据传给前一个界面
            Intent intent = new Intent();
            intent.putExtra("user_info", userInfoUpdate);
            // The caller must match result code 1234 and read "user_info" to see the new nickname.
            setResult(1234, intent);
            finish();
        }

        @Override
        public void modifyFail(String errorTip) {
            // The page stays open after a failure; the error text is handed over unchanged.
            LoginInvalidDealUtil.getInstance().dealLoginInvalidCallback(mContext, errorTip);
        }
    };

    interface Fruit{
        public void eat();
    }

    class Apple implements Fruit {
        @Override
        public void eat(){
            System.out.println("** 吃苹果。");
        }
    }

    class Orange implements Fruit{
        @Override
        public void eat(){
            System.out.println("** 吃橘子。");
        }
    }

}
