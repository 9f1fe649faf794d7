package e.a.a;

import c.aa;
import c.u;

import com.google.b.f;
import com.google.b.w;

import e.e_2;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

/**
 * Encodes a value to a request body with the adapter it was built with; the output is always
 * UTF-8.
 */
final class b_2<T> implements e_2 {
    private static final u a = u.a("application/json; charset=UTF-8");
    private static final Charset b = Charset.forName("UTF-8");
    private final f c_4;
    private final w<T> d;

    b_2(f gson, w<T> adapter) {
        this.c_4 = gson;
        this.d = adapter;
    }


    @Override
    public Object a(Object value) throws IOException {
        return b((T) value);
    }

    public aa b(T value) throws IOException {
        d.c_2 buffer = new d.c_2();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.d(), b);
        com.google.b.d.c_2 jsonWriter = c_4.a(writer);
        d.a(jsonWriter, value);
        // Closing before reading the buffer lets any characters still held by the writers reach
        // it.
        jsonWriter.close();
        return aa.a(a, buffer.q());
    }
}
