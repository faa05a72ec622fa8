/*
 * Contract tying two user screens to one presenter type: a bind-phone view and a token-login view.
 * The presenter binds a phone number with a verification code, requests that code, and logs in by
 * user token, reporting results back to the view it was built with.
 */
package com.talrevia.voice.presenter.user;

import android.content.Context;

import com.talrevia.voice.entity.UserEntity;
import com.talrevia.voice.presenter.BasePresenter;
import com.talrevia.voice.presenter.BaseView;

/**
 * Description: 用户相关
 */

public interface UserContract {
    interface BindPhoneView extends BaseView<Presenter> {
        void setBindPhone(String responseInfo);
    }

    interface VisitorLoginView extends BaseView<Presenter> {
        void visitorLoginSuccess(UserEntity userEntity,int id);
        void visitorLoginFailure(int code, String message,int id);
    }

    interface Presenter extends BasePresenter{
        /**
         * 绑定手机
         * @param context
         * @param phoneNumber 手机号
         * @param code 验证码
         * */
        void bindPhone(Context context,String phoneNumber, String code);

        /**
         * 获取手机验证码
         * @param phoneNumber 手机号
         * @param context 上下文
         * */
        void getVerifyCodeByBindMobile(String phoneNumber, Context context);

        /**
         * The id travels with the request and is handed back unchanged in the view's success or
         * failure callback.
         */
        void loginByUserToken(Context context,int id);
    }
}
