/*
 * Reads a response whose payload arrives as a JSON string inside an ApiEncryptResponse envelope,
 * then decodes that string with Gson into the requested type T. A decoding failure or a nonzero
 * code becomes a ParseException. When a String is requested and there is no payload, the result
 * falls back to an empty string.
 */
package app.net.parser

import com.blankj.utilcode.util.LogUtils
import com.daldero.library.net.entity.base.ApiEncryptPageResponse
import com.daldero.library.net.entity.base.ApiEncryptResponse
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.Response
import rxhttp.wrapper.annotation.Parser
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.parse.TypeParser
import rxhttp.wrapper.utils.Converter
import rxhttp.wrapper.utils.GsonUtil

@Parser(name = "EncryptResponse")
class EncryptResponseParser<T> : TypeParser<T> {
    constructor() : super()
    constructor(type: Type) : super(type)

    @Throws(
        IOException::class
    )
    override fun onParse(response: Response): T {
        // The envelope is parsed with String as its data type, so the payload stays raw text until
        // the code is known to be zero.
        val result: ApiEncryptResponse<String> =
            Converter.convertTo(response, ApiEncryptResponse::class, String::class.java)
        LogUtils.d("lib-network <---" + response.request().url() + " ", result)
        val data = if(result.getCode() == 0 && result.getEncryptData() != null) {
            try {
                GsonUtil.getObject(result.getEncryptData(), types[0])
            } catch (e: Exception) {
                // A payload that fails to decode gives "" for String targets; any other target
                // type throws a ParseException carrying the decode error.
                if (types[0] == String::class.java) {
                    ""
                } else {
                    throw ParseException("${result.getCode()}", e.message, response)
                }
            }
        } else {
            // This fallback also catches a decode that returns null. For example, code 3 with a
            // String target yields "" here, and the check below then throws ParseException("3",
            // message).
            null//异常后返回
        } ?: if (types[0] == String::class.java) {//code!=0,返回
            ""
        } else {
            null
        }

        val pageResponse = data as? ApiEncryptPageResponse<*>

        // This check runs after decoding, so a nonzero code always wins over whatever value was
        // decoded or substituted above.
        if (result.getCode() != 0) {
            throw ParseException("${result.getCode()}", result.getMessage(), response)
        }
        return data!! as T
    }
}
