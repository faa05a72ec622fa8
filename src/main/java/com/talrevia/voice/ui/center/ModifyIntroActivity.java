/*
 * Screen for editing the user's self-introduction. It fills the text field from shared
 * preferences. On save, if the device has a network, it sends an update through UserEngine with
 * the new intro and an empty nickName. On success it returns the server's UserInfoUpdate to the
 * calling page under "user_info" with result code 1234 and closes. On failure the error text goes
 * to LoginInvalidDealUtil.
 */
package com.talrevia.voice.ui.center;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.talrevia.voice.R;
import com.talrevia.voice.engine.UserEngine;
import com.talrevia.voice.entity.UserInfoUpdate;
import com.talrevia.voice.lisener.ModifyInfoCallback;
import com.talrevia.voice.receiver.NetUtil;
import com.talrevia.voice.utils.LoginInvalidDealUtil;
import com.talrevia.voice.utils.SharedPreferencesUtil;
import com.talrevia.voice.utils.TipsUtil;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 * Extends the plain Activity rather than BaseActivity, and nothing here shows a progress dialog
 * while the request runs.
 */
public class ModifyIntroActivity extends Activity implements View.OnClickListener {

    private ImageView back;
    private Button save;
    private EditText introduce;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dig_user_info_modify_introduct);
        mContext = this;
        // Views must be found before loadIntro writes into the EditText.
        init$setClick();
        loadIntro();
    }

    /**
     * 初始化View和设置监听
     */
    private void init$setClick() {
        back = findViewById(R.id.activity_modify_intro_back);
        save = findViewById(R.id.activity_modify_intro_save);
        introduce = findViewById(R.id.activity_modify_intro_et);

        save.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_modify_intro_back:
                finish();
                break;
            case R.id.activity_modify_intro_save:
                // A save while offline is stopped here with a toast, before any request is built.
                if (NetUtil.NETWORK_NONE == NetUtil.getInstance().getNetworkStatus(mContext)) {
                    TipsUtil.getInstance().showToast(mContext, "当前无网络，请稍后再试");
                    return;
                }
                commitIntroduceModify();
                break;
        }
    }

    /**
     * 加载介绍部分
     */
    void loadIntro() {
        // Whatever intro was last saved in preferences is shown as the starting text.
        String introduceStr = SharedPreferencesUtil.getInstance().getUserIntro(mContext);
        introduce.setText(introduceStr);
    }

    /**
     * 提交修改之后的简介
     */
    private void commitIntroduceModify() {
        // The text is sent as typed, without trimming; an empty field sends an empty intro.
        String intro = introduce.getText().toString();

        Map<String, String> params = new HashMap<>();
        // This page sends an empty nickName alongside the intro.
        params.put("nickName", "");
        params.put("intro", intro);

        // The outcome arrives through modifyInfoCallback below.
        UserEngine.getInstance(mContext).updateInfo(params, modifyInfoCallback);
    }

    /**
     * Created together with the activity instance, so it exists before any save click can reach
     * commitIntroduceModify.
     */
    ModifyInfoCallback modifyInfoCallback = new ModifyInfoCallback() {
        @Override
        public void modifySuccess(UserInfoUpdate userInfoUpdate) {
            TipsUtil.getInstance().showToast(mContext, "修改成功");

            // 不在本地修改数据，只将返回的数据传给前一个界面
            Intent intent = new Intent();
            intent.putExtra("user_info", userInfoUpdate);
            // The calling page has to check for result code 1234 and read the "user_info" extra to
            // pick up the change.
            setResult(1234, intent);
            finish();
        }

        @Override
        public void modifyFail(String errorTip) {
            // No toast is shown here; the error text is handed over whole and the page stays open.
            LoginInvalidDealUtil.getInstance().dealLoginInvalidCallback(mContext, errorTip);
        }
    };

    public class DynaProxyDemo{

        public void run(String[] args) {
            MyInvocationHandler inter = new MyInvocationHandler();
            Subject sub = (Subject) inter.bind(new RealSubject());
            String info = sub.say("张三", 2);
            System.out.println(info);
        }
    }

    class MyInvocationHandler implements InvocationHandler {
        private Object obj;

        public Object bind(Object obj) {
            this.obj = obj;
            return Proxy.newProxyInstance(obj.getClass().getClassLoader(), obj.getClass()
                    .getInterfaces(), this);
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            Object temp = method.invoke(obj, args); // 调用目标对象的目标方法
            return temp;
        }
    }

    interface Subject {
        String say(String name, int age);
    }

    class RealSubject implements Subject {
        @Override
        public String say(String name, int age) {
            return "姓名：" + name + "，年龄：" + age;
        }
    }
}
