package e.a.a;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/** Use this when you would like Gson-based parsing and encoding of your model objects. */
public final class a_2 extends Converter.Factory {
    /**
     * Create an instance using a default {@link Gson} instance for conversion. Encoding to JSON
     * will use UTF-8.
     */
    public static a_2 a() {
        return a(new Gson());
    }

    /**
     * Create an instance using {@code gson} for conversion. Encoding to JSON will use UTF-8.
     */
    public static a_2 a(Gson gson) {
        return new a_2(gson);
    }

    private final Gson a;

    private a_2(Gson gson) {
        // Rejecting null here makes a missing instance fail when the factory is built, not on the
        // first conversion.
        if (gson == null) throw new NullPointerException("gson == null");
        this.a = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter is resolved once here and held by the returned converter, so each response
        // body skips the lookup.
        TypeAdapter<?> adapter = a.getAdapter(com.google.gson.reflect.TypeToken.get(type));
        return new c_2<>(a, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Annotations are not consulted, so every type gets the same JSON encoding.
        TypeAdapter<?> adapter = a.getAdapter(com.google.gson.reflect.TypeToken.get(type));
        return new b_2<>(a, adapter);
    }
}
