// Stand-in for rxhttp.wrapper.param.RxHttp, the class RxHttp's annotation processor generates: a GET request
// on OkHttp whose body is downloaded to a file, as an Observable that runs on the io scheduler.
package rxhttp.wrapper.param;

import java.io.File;
import java.io.IOException;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

public class RxHttp {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Request request;

    private RxHttp(Request request) {
        this.request = request;
    }

    public static RxHttp get(String url) {
        return new RxHttp(new Request.Builder().url(url).get().build());
    }

    /** Emits destPath once the whole body is written there. */
    public Observable<String> asDownload(String destPath) {
        return Observable.fromCallable(() -> {
            try (Response response = CLIENT.newCall(request).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    throw new IOException("HTTP " + response.code() + " " + request.url());
                }
                try (BufferedSink sink = Okio.buffer(Okio.sink(new File(destPath)))) {
                    sink.writeAll(response.body().source());
                }
                return destPath;
            }
        }).subscribeOn(Schedulers.io());
    }
}
