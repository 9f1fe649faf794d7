package me.zalriria.data.entity.response.errors;

import e.l;
import e.m;

import java.lang.annotation.Annotation;

import me.zalriria.data.entity.response.model.FileError;

/**
 * File error converter
 */
public class FileErrorConverter {

    /**
     * Any exception while converting the body gives an empty FileError, so callers need no try
     * block.
     */
    public static FileError parseFileError(m retrofit, l<?> response) {
        FileError error;
        try {
            error = (FileError) retrofit.b(FileError.class, new Annotation[0]).a(response.c());
        } catch (Exception e) {
            error = new FileError();
        }
        return error;
    }
}
