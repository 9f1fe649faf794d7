// Stand-in for the ActionCable Java client (com.hosopy.actioncable), written from the app's calls.
package com.hosopy.actioncable.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface Data {
    String value();
}
