// Stand-in for RxHttp's TypeParser (rxhttp.wrapper.parse): a parser of okhttp3 responses into the types it holds.
package rxhttp.wrapper.parse;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

public abstract class TypeParser<T> {
    protected final Type[] types;

    /** For a subclass that fixes T: reads it from the generic superclass. */
    protected TypeParser() {
        types = new Type[]{((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]};
    }

    public TypeParser(Type... types) {
        this.types = types;
    }

    public abstract T onParse(Response response) throws IOException;
}
