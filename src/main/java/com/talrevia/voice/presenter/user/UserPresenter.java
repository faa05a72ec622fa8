/*
 * Implements the user contract by posting JSON requests through Volley and sending the replies to
 * whichever view built the presenter. Each constructor sets one view and registers the presenter
 * with it, leaving the other view field null, so every callback checks for null before use. All
 * instances share one lazily created request queue. A reply with code 0 counts as success; any
 * other code goes with its message to the view, and transport failures only show a toast.
 */
package com.talrevia.voice.presenter.user;

import android.content.Context;
import android.content.Intent;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.blankj.utilcode.util.LogUtils;
import com.talrevia.voice.entity.BindPhoneEntity;
import com.talrevia.voice.entity.UserEntity;
import com.talrevia.voice.utils.BeanUtils;
import com.talrevia.voice.utils.ConfigUtils;
import com.talrevia.voice.utils.HttpHeaderUtils;
import com.talrevia.voice.utils.TipsUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserPresenter implements UserContract.Presenter {
    private UserContract.BindPhoneView mBindPhoneView;
    private UserContract.VisitorLoginView mVisitorLoginView;

    /**
     * Only the bind-phone view is set here; visitor-login replies from this instance reach no
     * view.
     */
    public UserPresenter(UserContract.BindPhoneView mBindPhoneView) {
        this.mBindPhoneView = BeanUtils.checkNotNull(mBindPhoneView);
        mBindPhoneView.setPresenter(this);
    }

    public UserPresenter(UserContract.VisitorLoginView mVisitorLoginView) {
        this.mVisitorLoginView = BeanUtils.checkNotNull(mVisitorLoginView);
        mVisitorLoginView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    /**
     * Shared by every presenter instance; created on first use by getRequestQueue.
     */
    private static RequestQueue sRequestQueue;

    /**
     * Synchronized so two first calls cannot each build a queue; the queue keeps the application
     * context rather than the passed-in one.
     */
    private static synchronized RequestQueue getRequestQueue(Context context) {
        if (sRequestQueue == null)
            sRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
        return sRequestQueue;
    }

    @Override
    public void bindPhone(final Context context,String phoneNumber, String code) {
        RequestQueue requestQueue = getRequestQueue(context);
        Map<String, String> params = new HashMap<>();
        params.put("mobile",phoneNumber);
        params.put("verifyCode",code);
        // Request body is a flat JSON object with the keys mobile and verifyCode.
        JSONObject jsonObject = new JSONObject(params);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "http://api.example/api/user/bindMobile",
                jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try{
                    LogUtils.d("返回---"+response);
                    int code = response.getInt("code");
                    String message = response.getString("message");
                    // Only code 0 sends the fixed "bound successfully" text; any other code
                    // forwards the server's code and message.
                    if(code == 0){
                        BindPhoneEntity bindPhoneEntity = com.alibaba.fastjson.JSON.parseObject(response.toString(), BindPhoneEntity.class);
                        if(mBindPhoneView != null)
                            mBindPhoneView.setBindPhone("绑定成功！");
                    }else {
                        if(mBindPhoneView != null)
                            mBindPhoneView.setErrorMessage(code,message);
                    }

                }catch (JSONException e){
                    // A reply without code or message throws here, and the view gets no callback
                    // at all.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Transport errors, including non-2xx status and unparsable bodies, reach only
                // this toast, never the view.
                TipsUtil.getInstance().showToast(context,"网络请求失败");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                // Headers come from HttpHeaderUtils with a null second argument, the same for all
                // three requests.
                return HttpHeaderUtils.getHeadersByDefault(context, null);
            }
        };
        requestQueue.add(jsonObjectRequest);
    }

    @Override
    public void getVerifyCodeByBindMobile(final String phoneNumber, final Context context) {
        RequestQueue requestQueue = getRequestQueue(context);
        Map<String, String> params = new HashMap<>();
        params.put("mobile",phoneNumber);
        JSONObject jsonObject = new JSONObject(params);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "http://api.example/api/user/getVerifyCodeByBindMobile",
                jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try{
                    LogUtils.d("返回---"+response);
                    int code = response.getInt("code");
                    String message = response.getString("message");
                    // Success only shows a "sent" toast; errors go to the bind-phone view, so a
                    // presenter built for the visitor view drops them.
                    if(code == 0){
                        TipsUtil.getInstance().showToast(context,"发送成功");
                    }else {
                        if(mBindPhoneView != null)
                            mBindPhoneView.setErrorMessage(code,message);
                    }

                }catch (JSONException e){
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                TipsUtil.getInstance().showToast(context,"网络请求失败");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return HttpHeaderUtils.getHeadersByDefault(context, null);
            }
        };
        requestQueue.add(jsonObjectRequest);
    }

    @Override
    public void loginByUserToken(final Context context, final int id) {
        RequestQueue requestQueue = getRequestQueue(context);
        Map<String, String> params = new HashMap<>();
        // Empty map, so the body is an empty JSON object; the request sends no fields beyond the
        // headers.
        JSONObject jsonObject = new JSONObject(params);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "http://api.example/api/user/loginByUserToken",
                jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if(response == null)
                    return;
                // The caller's id is captured by the closure and passed on so it comes back in the
                // view callback.
                visitorLoginSuccess(response,context,id);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                TipsUtil.getInstance().showToast(context,"网络请求失败");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return HttpHeaderUtils.getHeadersByDefault(context, null);
            }
        };
        requestQueue.add(jsonObjectRequest);

    }

    /**
     * Handles the token-login reply: on code 0 it parses the whole reply into a UserEntity, saves
     * its data through ConfigUtils, broadcasts action.shfy.login, then tells the view. The save
     * and broadcast happen before the view callback and even when no view is set.
     */
    private void visitorLoginSuccess( JSONObject response , Context context,int id) {
        try {
            LogUtils.d("loginByVisitor--->" + response);
            int code = response.getInt("code");
            String message = response.getString("message");
            if (code == 0) {
                UserEntity userEntity = com.alibaba.fastjson.JSON.parseObject(response.toString(), UserEntity.class);
                ConfigUtils.getInstance().saveUserInfo(userEntity.getData(),context);
                context.sendBroadcast(new Intent("action.shfy.login"));
                if(mVisitorLoginView != null)
                    mVisitorLoginView.visitorLoginSuccess(userEntity,id);

            } else {
                // Any non-zero code reaches the view with the server's message and the original
                // id.
                if(mVisitorLoginView != null)
                    mVisitorLoginView.visitorLoginFailure(code, message,id);
            }
        } catch (JSONException e) {
            // A reply missing code or message is only logged; neither view callback fires.
            e.printStackTrace();
        }
    }
}
