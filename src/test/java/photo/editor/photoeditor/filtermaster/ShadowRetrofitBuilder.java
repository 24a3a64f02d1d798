/*
 * Robolectric shadow that intercepts two Retrofit.Builder calls and then passes each to the real
 * method, so Retrofit's own url parsing and building still run.
 */
package photo.editor.photoeditor.filtermaster;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.os.Handler;
import android.os.Looper;

import okhttp3.HttpUrl;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import retrofit2.Retrofit;

/**
 * The host's part of Retrofit. On a device Retrofit posts its callbacks to the main thread; here
 * build() gives it the main looper to do so. The system property filtermaster.api.url (e.g.
 * http://127.0.0.1:8123) replaces the scheme, host and port of each base url, so that the start
 * and the tests reach the stand-in server on this machine.
 */
@Implements(Retrofit.Builder.class)
public class ShadowRetrofitBuilder {
    @RealObject
    private Retrofit.Builder builder;

    @Implementation
    protected Retrofit.Builder baseUrl(String url) {
        String target = System.getProperty("filtermaster.api.url");
        if (target != null && !target.isEmpty()) {
            // HttpUrl.get throws IllegalArgumentException when the property is not a valid http or
            // https url; only scheme, host and port are swapped, so the base url's path survives.
            HttpUrl to = HttpUrl.get(target);
            url = HttpUrl.get(url).newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).toString();
        }
        return reflector(BuilderReflector.class, builder).baseUrl(url);
    }

    @Implementation
    protected Retrofit build() {
        // Set right before the real build, so it replaces any executor set earlier; callbacks then
        // run only when a test idles the main looper.
        builder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
        return reflector(BuilderReflector.class, builder).build();
    }

    @ForType(Retrofit.Builder.class)
    interface BuilderReflector {
        @Direct
        Retrofit.Builder baseUrl(String url);

        @Direct
        Retrofit build();
    }
}
