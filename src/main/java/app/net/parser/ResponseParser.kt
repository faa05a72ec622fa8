/*
 * Parses a plain ApiResponse envelope whose data field is kept as a JSON string, then decodes it
 * with Gson into T. A paged result that comes from a refresh but holds no items is turned into an
 * error. So is any nonzero code, and each such error is thrown as a ParseException with the code
 * as a string.
 */
package app.net.parser

import com.blankj.utilcode.util.LogUtils
import com.daldero.library.net.entity.base.ApiPagerResponse
import com.daldero.library.net.entity.base.ApiResponse
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.Response
import rxhttp.wrapper.annotation.Parser
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.parse.TypeParser
import rxhttp.wrapper.utils.Converter
import rxhttp.wrapper.utils.GsonUtil

@Parser(name = "Response")
class ResponseParser<T> : TypeParser<T> {
    constructor() : super()
    constructor(type: Type) : super(type)

    @Throws(IOException::class)
    override fun onParse(response: Response): T {
        // Keeping the data as a String here lets the code be checked before the second decode into
        // types[0].
        val result: ApiResponse<String> =
            Converter.convertTo(response, ApiResponse::class, String::class.java)
        LogUtils.d("lib-network <---" + response.request().url() + " ", result)
        val data = if(result.getCode() == 0 && result.getData() != null) {
            try {
                GsonUtil.getObject(result.getData(), types[0])
            } catch (e: Exception) {
                // A payload that fails to decode gives "" for String targets; any other target
                // type throws a ParseException carrying the decode error.
                if (types[0] == String::class.java) {
                    ""
                } else {
                    throw ParseException("${result.getCode()}", e.message, response)
                }
            }
        } else if (types[0] == String::class.java) {//code!=0,返回
            ""
        } else {
            null
        }

        //刷新成功,且无数据
        val pageResponse = data as? ApiPagerResponse<*>
        // The empty-refresh check comes before the code check. A code-0 pager response with
        // isRefresh and isEmpty both true is therefore reported as code "99999" with the server
        // message.
        if (pageResponse != null) {
            if (pageResponse.isRefresh && pageResponse.isEmpty) {
                throw ParseException("99999", result.getMessage(), response)
            }
        }
        if (result.getCode() != 0) {
            throw ParseException("${result.getCode()}", result.getMessage(), response)
        }

        return data!! as T
    }
}
