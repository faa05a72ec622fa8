/*
 * Deserializes an HTTP response into an ApiEncryptPageResponse whose element type is the parser's
 * first type argument, then logs it. It throws a ParseException for any nonzero code. The @Parser
 * annotation registers it with RxHttp under the name "EncryptResponsePage" so request builders can
 * select it.
 */
package app.net.parser

import com.blankj.utilcode.util.LogUtils
import com.daldero.library.net.entity.base.ApiEncryptPageResponse
import java.io.IOException
import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type
import okhttp3.Response
import rxhttp.wrapper.annotation.Parser
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.parse.TypeParser
import rxhttp.wrapper.utils.Converter

@Parser(name = "EncryptPageResponse")
class EncryptPageParser<T> : TypeParser<ApiEncryptPageResponse<T>> {

    constructor() : super()
    constructor(type: Type) : super(type)

    @Throws(IOException::class)
    override fun onParse(response: Response): ApiEncryptPageResponse<T> {
        // The whole body is parsed at once, with the envelope class parameterized by types[0], the
        // type handed to the constructor.
        val result: ApiEncryptPageResponse<T> = Converter.convertTo(response, ApiEncryptPageResponse::class, types[0])
        LogUtils.d("lib-network <---" + response.request().url() + " ", result)
        var data = result.getEncryptData()

        if (data == null && (types[0] is GenericArrayType || (types[0] as? Class<*>)?.isArray == true)) {
            data = ArrayList()
        } else if (data == null && types[0] == Any::class.java) {
            data = ArrayList()
        }

        // The code is checked only after logging, so failed responses still show up in the debug
        // log before the exception carries the code and message.
        if (result.getCode() != 0) {
            throw ParseException("${result.getCode()}", result.getMessage(), response)
        }
        return result
    }
}
