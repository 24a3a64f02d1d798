// Stand-in for Retrofit's GsonConverterFactory (shrunk name m.h0.a.a_2): hands on to retrofit2.converter.gson.
package m.h0.a;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class a_2 extends Converter.Factory {
    private final GsonConverterFactory gson = GsonConverterFactory.create();

    public static a_2 c() { return new a_2(); }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return gson.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] params, Annotation[] method, Retrofit retrofit) {
        return gson.requestBodyConverter(type, params, method, retrofit);
    }
}
