package me.zalriria.android.internal.di.modules;

import android.content.Context;

import me.zalriria.android.AndroidApplication;

/**
 * A module to wrap the Application state and expose it to the graph.
 */
public class ApplicationModule {
    /**
     * Kept as the application object and handed out only as a Context.
     */
    private final AndroidApplication application;

    /**
     * Stored as given. A null application is caught only later, by the factory's get call.
     */
    public ApplicationModule(AndroidApplication application) {
        this.application = application;
    }

    /**
     * Expose the application to dependents in the graph.
     */
    Context provideApplicationContext() {
        return application;
    }
}
