// Stand-in for RxHttp's Converter (rxhttp.wrapper.utils): a response body into rawType<types> with Gson.
package rxhttp.wrapper.utils

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlin.reflect.KClass
import okhttp3.Response

object Converter {

    @JvmStatic
    fun <T> convertTo(response: Response, rawType: KClass<*>, vararg types: Type): T {
        val type = TypeToken.getParameterized(rawType.java, *types).type
        val body = response.body()?.string() ?: throw java.io.IOException("empty body: " + response.request().url())
        return GsonUtil.getObject(body, type)
    }
}
