/*
 * Volley request that encodes a parameter map as a multipart/form-data body and returns the reply
 * as a string. getBody writes one text part per plain value and one file part per File in a List
 * value; each part opens with the random boundary that getBodyContentType announces.
 * parseNetworkResponse decodes the reply and stores the response headers, and deliverResponse then
 * hands both to SuccessListener.onResponses.
 */
package com.talrevia.voice.engine;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.blankj.utilcode.util.FileIOUtils;
import com.talrevia.voice.utils.HttpHeaderUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class FormRequest extends Request<String> {
    /**
     * 正确数据的回调
     */
    private SuccessListener listener;
    private Context mContext;

    /**
     * 请求数据类型的参数
     */
    private Map<String, Object> params;

    /**
     * 边界标识 随机生成
     */
    private final String BOUNDARY = "------" + UUID.randomUUID().toString();
    /**
     * Raw map of response headers, set in parseNetworkResponse and read in deliverResponse, which
     * runs after it for the same response.
     */
    private Map headers;

    /**
     * 换行键
     */
    private final String NEW_LINE = "\r\n";

    /**
     * 类型
     */
    private final String MULTIPART_FORM_DATA = "multipart/form-data";

    /**
     * 定义一个国际公认的字符编码
     */

    private String charSet = "utf-8";

    /**
     * @param url           请求地址
     * @param params        请求参数若无则为null（为null时使用GET，否则POST）
     * @param listener      正确返回监听
     * @param errorListener 错误返回监听
     */

    public FormRequest(Context mContext, String url, Map<String, Object> params,
                       SuccessListener listener, Response.ErrorListener errorListener) {
        // A null params map makes this a GET; any map, even an empty one, makes it a POST.
        super((params == null ? Request.Method.GET : Request.Method.POST), url, errorListener);
        this.listener = listener;
        this.params = params;
        this.mContext = mContext;
    }


    @Override
    public byte[] getBody() throws AuthFailureError {
        // A null or empty map falls back to Volley's default body.
        if (params != null && params.size() > 0) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            StringBuffer stringBuffer = new StringBuffer();
            for (String key : params.keySet()) {
                Object value = params.get(key);
                //文件列表：每个文件一个带文件名的部分
                if (value instanceof List) {
                    // An empty list writes no part at all.
                    for (Object item : (List<?>) value) {
                        File file = (File) item;
                        stringBuffer.append("--" + BOUNDARY).append(NEW_LINE);
                        stringBuffer.append("Content-Disposition: form-data; name=\"").append(key).append("\"; filename=\"").append(file.getName()).append("\"").append(NEW_LINE);
                        stringBuffer.append(NEW_LINE);
                        // The buffered text is flushed before the file bytes, so text parts
                        // already in the buffer go out ahead of the file and parts keep the map's
                        // iteration order.
                        byte[] head = stringBuffer.toString().getBytes(Charset.forName(charSet));
                        byte[] data = FileIOUtils.readFile2BytesByStream(file);
                        body.write(head, 0, head.length);
                        // If the file can't be read, the part is sent with its header and no
                        // content.
                        if (data != null) body.write(data, 0, data.length);
                        stringBuffer.setLength(0);
                        // The CRLF that ends this file's data stays in the buffer and is written
                        // ahead of the next boundary or the closing one.
                        stringBuffer.append(NEW_LINE);
                    }
                    continue;
                }
                //添加分割边界
                stringBuffer.append("--" + BOUNDARY);
                //换行
                stringBuffer.append(NEW_LINE);
                //添加请求key字段
                stringBuffer.append("Content-Disposition: form-data; name=\"").append(key).append("\"").append(NEW_LINE);
                stringBuffer.append(NEW_LINE);
                //请求的值
                stringBuffer.append(value);
                stringBuffer.append(NEW_LINE);
            }
            // After the last part comes the closing delimiter, which is the boundary with a
            // trailing "--".
            stringBuffer.append("--" + BOUNDARY + "--");
            stringBuffer.append(NEW_LINE);
            try {
                // Text buffered since the last file, plus the closing delimiter, is written last.
                byte[] tail = stringBuffer.toString().getBytes(charSet);
                body.write(tail, 0, tail.length);
                return body.toByteArray();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return stringBuffer.toString().getBytes();
            }
        } else {
            return super.getBody();
        }
    }

    @Override
    public String getBodyContentType() {
        // The header carries the same BOUNDARY used in the body, e.g.
        // "multipart/form-data;boundary=------" followed by the UUID.
        return MULTIPART_FORM_DATA + ";boundary=" + BOUNDARY;
    }

    //重写header

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {

        return HttpHeaderUtils.getHeadersByDefault(mContext, null);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            headers = response.headers;
            // Decodes with the charset named in the response headers, or Volley's default when
            // none is given.
            String str = new String(response.data, HttpHeaderParser.parseCharset(headers));
            return Response.success(str, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(String response) {
        // The reply string and the stored headers go to onResponses; this class never calls the
        // plain onResponse inherited from Response.Listener.
        listener.onResponses(response, headers);
    }

    /**
     * 设置成功回调的接口
     */
    public interface SuccessListener extends Response.Listener {
        /**
         * Receives both the decoded body and the raw response headers.
         */
        void onResponses(String response, Map headers);
    }

}
