/*
 * Decodes a failed Retrofit response's error body into an Error through the converter registered
 * on the given Retrofit instance.
 */
package me.zalriria.data.entity.response.errors;

import retrofit2.Response;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;

import me.zalriria.data.entity.response.model.Error;

public class ErrorConverter2 {

    public static Error parseError(Retrofit retrofit, Response<?> response) {
        Error error;
        try {
            error =
                    (Error) retrofit.responseBodyConverter(Error.class, new Annotation[0]).convert(response.errorBody());
        } catch (Exception e) {
            // Any conversion failure yields a blank Error instead of an exception.
            error = new Error();
        }
        return error;
    }
}
