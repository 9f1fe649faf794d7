/*
 * Decodes a failed Retrofit response's error body into a FileError through the converter the given
 * Retrofit instance supplies for that class.
 */
package me.zalriria.data.entity.response.errors;

import retrofit2.Response;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;

import me.zalriria.data.entity.response.model.FileError;

/**
 * File error converter
 */
public class FileErrorConverter {

    public static FileError parseFileError(Retrofit retrofit, Response<?> response) {
        FileError error;
        try {
            error = (FileError) retrofit.responseBodyConverter(FileError.class, new Annotation[0]).convert(response.errorBody());
        } catch (Exception e) {
            // Any exception here yields a blank FileError rather than propagating.
            error = new FileError();
        }
        return error;
    }
}
