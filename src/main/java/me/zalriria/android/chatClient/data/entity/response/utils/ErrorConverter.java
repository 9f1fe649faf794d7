/*
 * Turns a failed Retrofit response's error body into an Error using the Retrofit instance's own
 * response converter, so error JSON is parsed the same way as success bodies. When finding or
 * running the converter throws, a new empty Error is returned instead of an exception.
 */
package me.zalriria.android.chatClient.data.entity.response.utils;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;

public class ErrorConverter {
    public static Error parseError(Retrofit retrofit, Response<?> response) {
        Error error;

        try {
            Converter<ResponseBody, Error> converter =
                    retrofit.responseBodyConverter(Error.class, new Annotation[0]);
            error = converter.convert(response.errorBody());
        } catch (Exception e) {
            return new Error();
        }

        return error;
    }
}
