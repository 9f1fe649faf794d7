package me.zalriria.data.entity.response.errors;

import e.l;
import e.m;

import java.lang.annotation.Annotation;

import me.zalriria.data.entity.response.model.Error;

public class ErrorConverter2 {

    /**
     * Any exception while converting the body gives an empty Error instead of being thrown.
     */
    public static Error parseError(m retrofit, l<?> response) {
        Error error;
        try {
            error =
                    (Error) retrofit.b(Error.class, new Annotation[0]).a(response.c());
        } catch (Exception e) {
            error = new Error();
        }
        return error;
    }
}
