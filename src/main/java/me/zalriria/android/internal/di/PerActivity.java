package me.zalriria.android.internal.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A scoping annotation to mark a Dagger scope as Activity scope.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
