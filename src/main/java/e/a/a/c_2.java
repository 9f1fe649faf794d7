package e.a.a;

import c.ac;

import com.google.b.f;
import com.google.b.w;

import e.e_2;

import java.io.IOException;

final class c_2<T> implements e_2<ac, T> {
    private final f a;
    private final w<T> b;

    c_2(f gson, w<T> adapter) {
        this.a = gson;
        this.b = adapter;
    }

    @Override public T a(ac value) throws IOException {
        com.google.b.d.a_2 jsonReader = a.a(value.e());
        try {
            return b.b(jsonReader);
        } finally {
            value.close();
        }
    }
}
