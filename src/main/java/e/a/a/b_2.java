package e.a.a;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import retrofit2.Converter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

/**
 * Encodes a value to a request body with the adapter it was built with; the output is always
 * UTF-8.
 */
final class b_2<T> implements Converter {
    private static final MediaType a = MediaType.parse("application/json; charset=UTF-8");
    private static final Charset b = Charset.forName("UTF-8");
    private final Gson c_4;
    private final TypeAdapter<T> d;

    b_2(Gson gson, TypeAdapter<T> adapter) {
        this.c_4 = gson;
        this.d = adapter;
    }


    @Override
    public Object convert(Object value) throws IOException {
        return b((T) value);
    }

    public RequestBody b(T value) throws IOException {
        okio.Buffer buffer = new okio.Buffer();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), b);
        com.google.gson.stream.JsonWriter jsonWriter = c_4.newJsonWriter(writer);
        d.write(jsonWriter, value);
        // Closing before reading the buffer lets any characters still held by the writers reach
        // it.
        jsonWriter.close();
        return RequestBody.create(a, buffer.readByteString());
    }
}
