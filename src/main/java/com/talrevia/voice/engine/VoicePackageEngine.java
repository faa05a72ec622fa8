/*
 * Wraps a set of HTTP endpoints for voice content behind one shared Volley queue, turning each
 * JSON reply into an entity object and handing it to a callback supplied by the caller. Most
 * public methods follow the same path: build a query string, build a request whose headers come
 * from HttpHeaderUtils using the stored context and that same string, add it to the queue, then
 * read the integer "code" field in the listener, treating 0 as success and anything else as
 * failure. Replies are decoded with org.json, Gson or fastjson depending on the method.
 * getInstance must run before any request method, because it sets the context that both the queue
 * and the header builder read. getTextToVoice adds a second stage that downloads the produced
 * audio file with RxHttp before reporting success.
 */
package com.talrevia.voice.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.talrevia.voice.entity.CategoryContent;
import com.talrevia.voice.entity.ContentDetail;
import com.talrevia.voice.entity.FavIs;
import com.talrevia.voice.entity.LikeIs;
import com.talrevia.voice.entity.TextToVoiceData;
import com.talrevia.voice.entity.TextToVoiceEntity;
import com.talrevia.voice.entity.VoiceCategory;
import com.talrevia.voice.entity.VoiceCategoryLevel;
import com.talrevia.voice.entity.VoiceCollection;
import com.talrevia.voice.lisener.ContentDetailCallBack;
import com.talrevia.voice.lisener.DeleteFavCallBack;
import com.talrevia.voice.lisener.FavCallBack;
import com.talrevia.voice.lisener.LikeCallBack;
import com.talrevia.voice.lisener.ListCategoryCallBack;
import com.talrevia.voice.lisener.ListCategoryLevelCallBack;
import com.talrevia.voice.lisener.ListCollectionCallBack;
import com.talrevia.voice.lisener.ListContentCallBack;
import com.talrevia.voice.lisener.TextToSpeechCallBack;
import com.talrevia.voice.utils.HttpHeaderUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class VoicePackageEngine{
    /**
     * Static so every request's getHeaders can reach it. Each getInstance call overwrites it, so
     * headers are built from the most recently passed context, while the queue keeps the context
     * from the first call.
     */
    private static Context mContext = null;
    /**
     * Created on the first getInstance call and returned unchanged afterwards.
     */
    private static VoicePackageEngine instance = null;
    /**
     * Every request in this class goes through this one queue, which is created in the
     * constructor.
     */
    private RequestQueue mQueue = null;
    /**
     * Shared parser used by listContent, favContent and likeContent. Other methods create their
     * own Gson or use fastjson instead.
     */
    private Gson mGson = null;

    /**
     * Relies on mContext having been set by getInstance just before, because
     * Volley.newRequestQueue needs a context to build its cache and network stack.
     */
    private VoicePackageEngine(){
        mQueue = Volley.newRequestQueue(mContext);
        // On a new object the field is still null, so this check always creates the parser.
        if(mGson == null){
            mGson = new Gson();
        }
    }

    /**
     * The context is stored before the null check so the first call's context reaches the
     * constructor. A later call with another context changes the header context but does not
     * rebuild the queue.
     */
    public static VoicePackageEngine getInstance(Context context){
        mContext = context;
        if( instance == null) {
            instance = new VoicePackageEngine();
        }
        return instance;
    }

    //获取语音分类
    public void listCategory(final ListCategoryCallBack categoryCallBack){
        //使用volley进行请求
        StringRequest stringRequest = new StringRequest(Request.Method.GET,"http://api.example/api/content/category",
                new Response.Listener<String>() {
                    // Volley delivers responses on the main thread by default. For code 0 the
                    // "data" array is converted by saveVoicePackage; a reply such as {"code":5}
                    // reports failed("5").
                    @Override
                    public void onResponse(String response) {
                        // Overwritten by the reply's "code" before any use. A body without "code"
                        // throws and goes to the catch.
                        int code = 110;
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            code = jsonObject.getInt("code");
                            if(code == 0){
                                List<VoiceCategory> categoryList = saveVoicePackage(jsonObject);
                                categoryCallBack.success(categoryList);
                            }else{
                                categoryCallBack.failed(""+code);
                            }
                        }catch (JSONException e){
                            // Ends up here when the body is not JSON, or when saveVoicePackage
                            // meets a missing "id", "name" or "image", so the callback still
                            // receives a failure.
                            e.printStackTrace();
                            categoryCallBack.failed("Json解析异常");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Transport errors and non-2xx HTTP statuses arrive here and are passed on
                        // as the error's message text.
                        categoryCallBack.failed(volleyError.getMessage());
                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = null;
                // This endpoint has no query string, so null is given as the parameter part to the
                // header builder.
                headers = HttpHeaderUtils.getHeadersByDefault(mContext,null);
                return headers;
            }
        };
        //将请求添加进队列并执行请求
        mQueue.add(stringRequest);
    }

    //语音分类集合(多层级)
    public void listCategoryLevel(final ListCategoryLevelCallBack listCategoryLevelCallBack){
        // Same endpoint as listCategory with showLevel=1 added. The header builder receives
        // "showLevel=1" as well, so the headers are built from the same parameters the URL
        // carries.
        StringRequest stringRequest = new StringRequest(Request.Method.GET,"http://api.example/api/content/category"+"?showLevel=1",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        int code = 110;
                        try {
                            JSONObject json = new JSONObject(response);
                            code = json.getInt("code");
                            if(code == 0){
                                // fastjson maps the whole reply, not only "data", into
                                // VoiceCategoryLevel. The org.json pass above only reads the code
                                // first.
                                VoiceCategoryLevel voiceCategoryLevel = JSON.parseObject(response,VoiceCategoryLevel.class);
                                if(listCategoryLevelCallBack != null){
                                    listCategoryLevelCallBack.success(voiceCategoryLevel);
                                }
                            }else{
                                listCategoryLevelCallBack.failed(""+code);
                            }
                        }catch (Exception e){
                            // Catching Exception covers fastjson's own runtime parse errors as
                            // well as JSONException, and both are reported as a parse failure.
                            System.err.print("json解析异常~~~~~~~~~~~~~~~~~~~~~~~~");
                            e.printStackTrace();
                            listCategoryLevelCallBack.failed("Json解析异常");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        listCategoryLevelCallBack.failed(error.getMessage());
                    }
                }
        ){
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = null;
                headers = HttpHeaderUtils.getHeadersByDefault(mContext,"showLevel=1");
                return headers;
            }
        };
        //将请求添加进队列并执行请求
        mQueue.add(stringRequest);
    }

    //获取语音列表
    public void listContent(final int categoryId,final ListContentCallBack contentCallBack, int page){
        // The same string goes into the URL and to the header builder. For example, categoryId 12
        // and page 2 give "categoryId=12&page=2".
        String params = "categoryId="+categoryId+"&page="+page;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("http://api.example/api/content/list").append("?");
        stringBuilder.append(params);

        //使用volley进行请求
        StringRequest stringRequest = new StringRequest(stringBuilder.toString(),
                new Response.Listener<String>() {
                    // Decodes with the shared Gson after the org.json code check.
                    @Override
                    public void onResponse(String response) {
                        int code = 110;
                        try {
                            // An empty body returns here without calling either callback.
                            if(TextUtils.isEmpty(response)){
                                return;
                            }
                            JSONObject jsonObject = new JSONObject(response);
                            code = jsonObject.getInt("code");
                            if(code == 0){
                                // The TypeToken lets Gson map the full reply into CategoryContent.
                                Type type = new TypeToken<CategoryContent>(){}.getType();
                                CategoryContent categoryContent = mGson.fromJson(response,type);
                                if(contentCallBack != null){
                                    contentCallBack.success(categoryContent);
                                }
                            }else{
                                // For example, code 7 reports fail("7").
                                contentCallBack.fail(""+code);
                            }
                        }catch (JSONException e){
                            // A JSONException is printed only, and no callback runs for that
                            // reply.
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Every Volley error is reported with the same fixed text rather than the
                        // error's own message.
                        contentCallBack.fail("网络请求失败");
                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = null;
                // params is captured by this anonymous subclass, so it must stay effectively
                // final.
                headers = HttpHeaderUtils.getHeadersByDefault(mContext,params);
                return headers;
            }
        };
        //将请求添加进队列并执行请求
        mQueue.add(stringRequest);
    }

    /**
     * Requests a fixed image through the shared queue. Width and height limits of 0 make Volley
     * decode at full size, and RGB_565 stores two bytes per pixel.
     */
    public void showPic(final ListCategoryCallBack categoryCallBack){
        ImageRequest imageRequest = new ImageRequest("http://developer.android.com/images/home/aw_dac.png",
                new Response.Listener<Bitmap>() {
                    @Override
                    public void onResponse(Bitmap response) {

                    }
                }, 0, 0, Bitmap.Config.RGB_565,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });
        mQueue.add(imageRequest);
    }

    //获取语音分类
    private List<VoiceCategory> saveVoicePackage(JSONObject jsonObject) throws JSONException{
        // Builds the list by hand with org.json rather than a mapper. Any missing or wrongly typed
        // key throws JSONException, and the caller reports it as a parse failure.
        List<VoiceCategory> categoryList = new ArrayList<>();
        VoiceCategory.DateBean dateBean = new VoiceCategory.DateBean();
        JSONArray jsonArray = jsonObject.getJSONArray("data");
        // Produces one VoiceCategory per array element, in array order. An empty "data" array
        // gives an empty list, and a missing "data" key throws before the loop starts.
        for(int i =0;i<jsonArray.length();i++){
            JSONObject tempJSON = jsonArray.getJSONObject(i);
            VoiceCategory category = new VoiceCategory();
            // A fresh DateBean is made for each element so that every category holds its own
            // object.
            dateBean = new VoiceCategory.DateBean();
            dateBean.setId(tempJSON.getInt("id"));
            dateBean.setName(tempJSON.getString("name"));
            // The JSON key "image" fills the imageUrl property.
            dateBean.setImageUrl(tempJSON.getString("image"));
            category.setDateBean(dateBean);
            categoryList.add(category);
        }
        return categoryList;
    }

    /**
     * Fetches one item's detail. Failure text includes the reply's "message".
     */
    public void viewContent(int contentId,ContentDetailCallBack contentDetailCallBack){
        String params = "contentId="+ contentId;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("http://api.example/api/content/view").append("?");
        stringBuilder.append(params);
        // Logs the full request URL through the project's own LogUtils class, not the utilcode one
        // imported above.
        com.talrevia.voice.utils.LogUtils.e("tag-->"+"查看详情："+stringBuilder.toString());
        //使用volley进行请求
        StringRequest stringRequest = new StringRequest(stringBuilder.toString(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        int code = 110;
                        // This default is replaced by the reply's "message" before it is ever
                        // used.
                        String msg = "服务器异常";
                        try {
                            com.talrevia.voice.utils.LogUtils.e("tag-->"+"详情返回："+response);
                            JSONObject jsonObject = new JSONObject(response);
                            code = jsonObject.getInt("code");
                            // Read before the code check, so a reply without "message" throws even
                            // when code is 0.
                            msg = jsonObject.getString("message");
                            if(code == 0){
                                // fastjson maps the whole reply into ContentDetail.
                                ContentDetail contentDetail = JSON.parseObject(response,ContentDetail.class);
                                if(contentDetailCallBack != null){
                                    contentDetailCallBack.success(contentDetail);
                                }
                            }else{
                                // Code and message are joined with no separator. For example, code
                                // 3 and message "not found" give "3not found".
                                contentDetailCallBack.fail(code+msg);
                            }
                        }catch (JSONException e){
                            // A parse error is printed only, and no callback runs.
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        contentDetailCallBack.fail("网络请求失败");
                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = null;
                headers = HttpHeaderUtils.getHeadersByDefault(mContext,params);
                return headers;
            }
        };
        //将请求添加进队列并执行请求
        mQueue.add(stringRequest);
    }

    /**
     * Sends a favourite request for one item and returns the parsed FavIs reply.
     */
    public void favContent(int contentId,FavCallBack favCallBack){
        String params = "contentId="+contentId;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("http://api.example/api/content/favContent").append("?");
        stringBuilder.append(params);
        StringRequest stringRequest = new StringRequest(stringBuilder.toString(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        int code = 110;
                        String msg = "服务器异常";
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            code = jsonObject.getInt("code");
                            msg = jsonObject.getString("message");
                            if(code == 0){
                                Type type = new TypeToken<FavIs>(){}.getType();
                                // Gson maps the full reply into FavIs.
                                FavIs favIs = mGson.fromJson(response,type);
                                favCallBack.success(favIs);
                            }else{
                                // Same code-plus-message joining as viewContent.
                                favCallBack.fail(code+msg);
                            }
                        }catch (Exception e){
                            // Catching Exception also covers Gson's unchecked JsonSyntaxException,
                            // so any bad body is reported as a parse failure.
                            favCallBack.fail("Json解析异常");
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        favCallBack.fail("网络请求失败");
                    }
                }
        ){
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = null;
                headers = HttpHeaderUtils.getHeadersByDefault(mContext,params);
                return headers;
            }
        };
        mQueue.add(stringRequest);
    }

    /**
     * position is never sent to the server. It is captured by the listener and handed back
     * unchanged on success, so the caller can match the reply to a list row.
     */
    public void deleteFav(int favId,final int position,DeleteFavCallBack callBack){
        String params = "favId="+favId;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("http://api.example/api/content/deleteFav").append("?");
        stringBuilder.append(params);
        StringRequest stringRequestDelete = new StringRequest(stringBuilder.toString(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        int code = 110;
                        String msg = "服务器异常";
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            code = jsonObject.getInt("code");
                            msg = jsonObject.getString("message");
                            if(code == 0){
                                // Only code and message are read on success. The rest of the reply
                                // is not used.
                                callBack.success(position);
                            }else{
                                callBack.fail(code+msg);
                            }
                        } catch (JSONException e) {
                            // A parse error is printed only, and no callback runs.
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        callBack.fail("网络请求失败");
                    }
                }
        ){
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = null;
                headers = HttpHeaderUtils.getHeadersByDefault(mContext,params);
                return headers;
            }
        };
        mQueue.add(stringRequestDelete);
    }

    /**
     * The page number is the only parameter. For example, page 1 gives "page=1" in both the URL
     * and the header input.
     */
    public void listFav(int page,ListCollectionCallBack listCollectionCallBack){
        String params = "page="+page;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("http://api.example/api/content/listFav").append("?");
        stringBuilder.append(params);
        //使用volley进行请求
        StringRequest stringRequest = new StringRequest(stringBuilder.toString(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        int code = 110;
                        String msg = "服务器异常";
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            code = jsonObject.getInt("code");
                            msg = jsonObject.getString("message");

                            if(TextUtils.isEmpty(response)){
                                return;
                            }
                            com.talrevia.voice.utils.LogUtils.e("list -fav ---->"+response);
                            if(code == 0){
                                VoiceCollection voiceCollection = JSON.parseObject(response,VoiceCollection.class);
                                com.talrevia.voice.utils.LogUtils.e("list -fav ---->页码"+voiceCollection.getPageInfo().getTotalPages());
                                if(listCollectionCallBack != null){
                                    listCollectionCallBack.success(voiceCollection);
                                }
                            }else{
                                // For example, code 2 with message "x" reports "2x".
                                listCollectionCallBack.fail(code + msg);
                            }
                        }catch (JSONException e){
                            e.printStackTrace();
                            listCollectionCallBack.fail("Json解析异常");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        listCollectionCallBack.fail("网络请求失败");
                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = null;
                headers = HttpHeaderUtils.getHeadersByDefault(mContext,params);
                return headers;
            }

            // Volley's default decoding takes the charset from the Content-Type header and falls
            // back to ISO-8859-1. This override always decodes the bytes as UTF-8, so non-ASCII
            // text is read correctly even when the header gives no charset.
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                try {
                    String str = new String(response.data,"UTF-8");
                    // Cache headers are still parsed, so Volley's caching works as it would with
                    // the default parser.
                    return Response.success(str,HttpHeaderParser.parseCacheHeaders(response));
                }catch (UnsupportedEncodingException e){
                    e.printStackTrace();
                }
                // Reached only when UTF-8 decoding throws; the default charset handling is then
                // used.
                return super.parseNetworkResponse(response);
            }
        };
        //将请求添加进队列并执行请求
        mQueue.add(stringRequest);
    }

    /**
     * Sends the request with the usual headers. Both listeners have empty bodies, so the caller
     * gets no result.
     */
    public void playFile(int fileId){
        String params = "fileId="+fileId;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("http://api.example/api/content/playFile").append("?");
        stringBuilder.append(params);
        StringRequest stringRequest = new StringRequest(stringBuilder.toString(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = null;
                headers = HttpHeaderUtils.getHeadersByDefault(mContext,params);
                return headers;
            }

        };
        //将请求添加进队列并执行请求
        mQueue.add(stringRequest);
    }

    /**
     * Follows the same flow as favContent, but maps the reply into LikeIs.
     */
    public void likeContent(int contentId,LikeCallBack likeCallBack){
        String params = "contentId="+contentId;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("http://api.example/api/content/likeContent").append("?");
        stringBuilder.append(params);
        StringRequest stringRequest = new StringRequest(stringBuilder.toString(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        int code = 110;
                        String msg = "服务器异常";
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            code = jsonObject.getInt("code");
                            msg = jsonObject.getString("message");
                            if(code == 0){
                                Type type = new TypeToken<LikeIs>(){}.getType();
                                // Parsed with the shared Gson. A syntax error is caught by the
                                // Exception handler below.
                                LikeIs likeIs = mGson.fromJson(response,type);
                                likeCallBack.success(likeIs);
                            }else{
                                likeCallBack.fail(code+msg);
                            }
                        }catch (Exception e){
                            likeCallBack.fail("Json解析异常");
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        likeCallBack.fail("网络请求失败");
                    }
                }
        ){
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = null;
                headers = HttpHeaderUtils.getHeadersByDefault(mContext,params);
                return headers;
            }
        };
        mQueue.add(stringRequest);
    }

    public void getBannerVoiceList(final ListContentCallBack contentCallBack){
        //使用volley进行请求
        StringRequest stringRequest = new StringRequest("http://api.example/api/voice/getBannerVoiceList",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        int code = 110;
                        try {
                            if(TextUtils.isEmpty(response)){
                                return;
                            }
                            // Removes the exact text ,"pageInfo":"" so an empty-string pageInfo
                            // never reaches Gson. For example, {"code":0,"data":[],"pageInfo":""}
                            // becomes {"code":0,"data":[]}. Any other spacing or key order is left
                            // unchanged.
                            response = response.replace(",\"pageInfo\":\"\"","");
                            Gson gson = new Gson();
                            CategoryContent categoryContent = gson.fromJson(response,CategoryContent.class);
                            // The code is read from the mapped object rather than from a separate
                            // org.json pass.
                            code = categoryContent.getCode();
                            if(code == 0){
                                contentCallBack.success(categoryContent);
                            }else{
                                contentCallBack.fail(""+code);
                            }
                        }catch (JsonSyntaxException e){
                            // Only Gson syntax errors are caught here, and they become a
                            // parse-failure callback.
                            e.printStackTrace();
                            contentCallBack.fail("Json解析异常");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        contentCallBack.fail("网络请求失败");
                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = null;
                // This endpoint takes no parameters, so null is given to the header builder.
                headers = HttpHeaderUtils.getHeadersByDefault(mContext,null);
                return headers;
            }
        };
        //将请求添加进队列并执行请求
        mQueue.add(stringRequest);
    }

    /**
     * Sent as a POST with no body. The reply is handled the same way as getBannerVoiceList, but
     * without the pageInfo stripping.
     */
    public void getTopVoiceContentList(final ListContentCallBack callBack){
        final String temp = "http://api.example/api/voice/getTopVoiceContentList";
        // utilcode's LogUtils.a logs the URL at assert level.
        LogUtils.a(temp);
        StringRequest stringRequest = new StringRequest(Request.Method.POST,temp,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        int code = 110;
                        try {
                            if(TextUtils.isEmpty(response)){
                                return;
                            }
                            Gson gson = new Gson();
                            CategoryContent categoryContent = gson.fromJson(response,CategoryContent.class);
                            code = categoryContent.getCode();
                            if(code == 0){
                                callBack.success(categoryContent);
                            }else{
                                callBack.fail(""+code);
                            }
                        }catch (JsonSyntaxException e){
                            e.printStackTrace();
                            callBack.fail("Json解析异常");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        callBack.fail("网络请求失败");
                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = null;
                headers = HttpHeaderUtils.getHeadersByDefault(mContext,null);
                return headers;
            }
        };
        //将请求添加进队列并执行请求
        mQueue.add(stringRequest);
    }

    /**
     * Works in two stages: the server turns the text into audio and returns a file URL, then that
     * file is downloaded locally.
     */
    public void getTextToVoice(String content,final TextToSpeechCallBack textToSpeechCallBack){
        // The header builder receives the unencoded text, while the URL carries
        // Uri.encode(content). For example, "a b" becomes content=a%20b in the URL but "content=a
        // b" for the headers.
        final String params = "content="+content;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("http://api.example/api/voice/getTextToVoice").append("?");
        stringBuilder.append("content=").append(Uri.encode(content));
        StringRequest stringRequest = new StringRequest(stringBuilder.toString(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        TextToVoiceEntity data;
                        try {
                            // Any syntax error becomes null, so the single check below handles
                            // every bad reply.
                            data = new Gson().fromJson(response,TextToVoiceEntity.class);
                        }catch (JsonSyntaxException e){
                            data = null;
                        }
                        TextToVoiceData content = data == null ? null : data.getData();
                        // Fails when nothing parsed, "data" is absent, code is not 0, or fileUrl
                        // is empty. The fixed text is used only when nothing parsed; otherwise the
                        // server's message is passed on.
                        if(content == null || data.getCode() != 0 || TextUtils.isEmpty(content.getFileUrl())){
                            textToSpeechCallBack.fail(data == null ? "服务器异常" : data.getMessage());
                            return;
                        }
                        // Files go under Music in the app's external files directory.
                        // createOrExistsDir also returns true when the directory already exists.
                        String filePaths = PathUtils.getExternalAppFilesPath();
                        filePaths = filePaths + "/Music";
                        boolean sucess = FileUtils.createOrExistsDir(filePaths);
                        if(!sucess){
                            // On failure only a long toast is shown, and neither callback is
                            // called.
                            ToastUtils.showLong("存储语音文件失败！请检测存储权限后重试！");
                            return;
                        }
                        // The file name is fixed, so each conversion overwrites the previous
                        // download at the same path.
                        final String filePath = filePaths + "/" + "text_to_speech.wav";
                        // observeOn switches to the main thread, so both download callbacks run
                        // there.
                        RxHttp.get(content.getFileUrl())
                                .asDownload(filePath)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(s -> {
                                    // Success passes the local file path, not the remote URL.
                                    textToSpeechCallBack.success(filePath);
                                },throwable -> {
                                    // Download errors report the throwable's own message.
                                    textToSpeechCallBack.fail(throwable.getMessage());
                                });
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Errors from the first stage pass on Volley's message.
                        textToSpeechCallBack.fail(volleyError.getMessage());
                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() {
                // Uses the unencoded params built above, not the encoded URL query.
                Map<String, String> headers = HttpHeaderUtils.getHeadersByDefault(mContext,params);
                return headers;
            }
        };
        // Only the first-stage request goes through the Volley queue. The download is started
        // later by RxHttp.
        mQueue.add(stringRequest);
    }
}
