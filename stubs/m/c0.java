// Stand-in for Retrofit's Retrofit (shrunk name m.c0): hands on to retrofit2.
package m;

import android.os.Handler;
import android.os.Looper;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import okhttp3.HttpUrl;
import retrofit2.*;

public final class c0 {
    private final Retrofit retrofit;

    c0(Retrofit retrofit) { this.retrofit = retrofit; }

    public <T> T b(Class<T> service) { return retrofit.create(service); }

    public static final class b_2 {
        public final List<Converter.Factory> d = new ArrayList<>();
        private String baseUrl;

        // The system property filtermaster.api.url (e.g. http://127.0.0.1:8123) replaces scheme, host and port.
        public b_2 a(String url) {
            String target = System.getProperty("filtermaster.api.url");
            if (target != null && !target.isEmpty()) {
                HttpUrl to = HttpUrl.get(target);
                url = HttpUrl.get(url).newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).toString();
            }
            baseUrl = url;
            return this;
        }

        public c0 b() {
            Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl);
            d.forEach(builder::addConverterFactory);
            Executor main = new Handler(Looper.getMainLooper())::post;
            return new c0(builder.addCallAdapterFactory(new Adapters()).callbackExecutor(main).build());
        }
    }

    private static final class Adapters extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != d_2.class) return null;
            Type body = getParameterUpperBound(0, (ParameterizedType) returnType);
            Executor executor = retrofit.callbackExecutor();
            return new CallAdapter<Object, d_2<Object>>() {
                @Override
                public Type responseType() { return body; }

                @Override
                public d_2<Object> adapt(Call<Object> call) { return new Wrapped<>(call, executor); }
            };
        }
    }

    private record Wrapped<T>(Call<T> call, Executor executor) implements d_2<T> {
        @Override
        public void B(f_2<T> callback) {
            call.enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> c, Response<T> r) {
                    b0<T> result = new b0<>(r.code(), r.body());
                    executor.execute(() -> callback.onResponse(Wrapped.this, result));
                }

                @Override
                public void onFailure(Call<T> c, Throwable t) {
                    executor.execute(() -> callback.onFailure(Wrapped.this, t));
                }
            });
        }
    }
}
