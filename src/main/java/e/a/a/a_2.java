package e.a.a;

import c.aa;
import c.ac;

import com.google.b.f;
import com.google.b.w;

import e.e_2;
import e.m;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/** Use this when you would like Gson-based parsing and encoding of your model objects. */
public final class a_2 extends e_2.a_2 {
    /**
     * Create an instance using a default {@link f} instance for conversion. Encoding to JSON
     * will use UTF-8.
     */
    public static a_2 a() {
        return a(new f());
    }

    /**
     * Create an instance using {@code gson} for conversion. Encoding to JSON will use UTF-8.
     */
    public static a_2 a(f gson) {
        return new a_2(gson);
    }

    private final f a;

    private a_2(f gson) {
        // Rejecting null here makes a missing instance fail when the factory is built, not on the
        // first conversion.
        if (gson == null) throw new NullPointerException("gson == null");
        this.a = gson;
    }

    @Override
    public e_2<ac, ?> a(Type type, Annotation[] annotations, m retrofit) {
        // The adapter is resolved once here and held by the returned converter, so each response
        // body skips the lookup.
        w<?> adapter = a.a(com.google.b.c.a_2.a(type));
        return new c_2<>(a, adapter);
    }

    @Override
    public e_2<?, aa> a(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, m retrofit) {
        // Annotations are not consulted, so every type gets the same JSON encoding.
        w<?> adapter = a.a(com.google.b.c.a_2.a(type));
        return new b_2<>(a, adapter);
    }
}
