/*
 * Sets up process-wide state when the app starts: two Dagger components, the default Calligraphy
 * font and the chat client, plus a crash handler when the build flag allows it. onCreate runs
 * these steps in a fixed order. The components are then handed out through plain getters, and an
 * analytics Tracker is created lazily on first request. The crash handler reports the throwable,
 * asks for LoginActivity in a new task and then ends the process.
 */
package me.zalriria.android;

import android.app.Application;
import android.content.Intent;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.crash.FirebaseCrash;

import me.zalriria.android.buildtype.BuildTypeConfiguration;
import me.zalriria.android.chat.ZalririaChatModule;
import me.zalriria.android.help.Constants;
import me.zalriria.android.internal.di.components.ApplicationComponent;
import me.zalriria.android.internal.di.components.DaggerApplicationComponent;
import me.zalriria.android.internal.di.components.DaggerUserModelComponent;
import me.zalriria.android.internal.di.components.UserModelComponent;
import me.zalriria.android.internal.di.modules.ApplicationModule;
import me.zalriria.android.internal.di.modules.UserModelModule;
import me.zalriria.android.view.activity.LoginActivity;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class AndroidApplication extends Application {

    private ApplicationComponent applicationComponent;
    private UserModelComponent userModelComponent;

    /**
     * Starts as Constants.APP_STATUS_KILLED. It is public and non-final, so other code can change
     * it.
     */
    public int appStatus = Constants.APP_STATUS_KILLED;

    private Tracker mTracker;

    @Override
    public void onCreate() {
        super.onCreate();
        // The components are built before any other setup. Their getters return null until this
        // has run.
        this.initializeInjector();
        this.initializeFont();
        this.initializeZalririaClient();
        // BuildTypeConfiguration.registerExceptionHandler is the constant true, so the handler is
        // installed on every start.
        if(BuildTypeConfiguration.registerExceptionHandler) {
            this.registerExceptionHandler();
        }
    }

    private void initializeFont() {
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath(getString(R.string.path_font_montserrat_light))
                .setFontAttrId(R.attr.fontPath)
                .build()
        );
    }

    private void initializeInjector() {
        this.applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        // This module receives the base context, while ApplicationModule above receives the
        // application itself.
        this.userModelComponent = DaggerUserModelComponent.builder()
                .userModelModule(new UserModelModule(getBaseContext()))
                .build();
    }

    private void initializeZalririaClient() {
        ZalririaChatModule.initialize(this);
    }

    private void registerExceptionHandler() {
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                ex.printStackTrace();
                FirebaseCrash.report(ex);

                Intent intent = new Intent(getBaseContext(), LoginActivity.class);
                // The flag is needed because the activity is started from the application context,
                // which has no task of its own.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

                // Exits with status 1 right after the activity request, so the process ends
                // instead of returning from the handler.
                System.exit(1);
            }
        });

    }

    public ApplicationComponent getApplicationComponent() {
        return this.applicationComponent;
    }
    /**
     * Synchronized, so concurrent first calls create only one Tracker. Later calls return the
     * cached instance.
     */
    synchronized public Tracker getDefaultTracker() {
        if (mTracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            mTracker = analytics.newTracker(R.xml.tracker);
        }
        return mTracker;
    }

    public UserModelComponent getUserModelComponent(){
        return userModelComponent;
    }
}
