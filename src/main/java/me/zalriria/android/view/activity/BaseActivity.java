/*
 * Serves as the common parent for the app's activities. In onCreate it receives its dependencies
 * from the application component, and it wraps the base context for fonts. It also offers fragment
 * switching, analytics tracking and styled snackbars. While resumed it listens to five local
 * broadcasts: they are registered in onResume and removed in onPause, so this activity does not
 * handle broadcasts sent while it is paused. Each broadcast is routed by user type to a presenter,
 * to an optional listener set from outside, or to a snackbar on coordinatorLayout. onPause and
 * onResume also pause and resume the chat module and record the foreground or background status on
 * the application.
 */
package me.zalriria.android.view.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.common.base.Strings;
import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Inject;

import me.zalriria.a.dashboard.DashboardPresenter;
import me.zalriria.android.AndroidApplication;
import me.zalriria.android.R;
import me.zalriria.android.buildtype.BuildTypeConfiguration;
import me.zalriria.android.chat.ZalririaChatModule;
import me.zalriria.android.help.Constants;
import me.zalriria.android.help.ImageLoader;
import me.zalriria.android.help.Utils;
import me.zalriria.android.internal.di.components.ApplicationComponent;
import me.zalriria.android.internal.di.components.UserModelComponent;
import me.zalriria.android.internal.di.modules.ActivityModule;
import me.zalriria.android.model.ProfessionalModel;
import me.zalriria.android.model.UserModel;
import me.zalriria.android.navigation.Navigator;
import me.zalriria.android.presenter.RefreshChallengeActivitiesPresenterImpl;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate and null until then.
     */
    public FirebaseAnalytics mFirebaseAnalytics;

    /**
     * These listeners are optional: every caller checks for null, so an unset listener just skips
     * that notification.
     */
    private OnRefreshListener onRefreshListener;
    private OnNewSubscriberListener newSubscriberListener;
    private OnChallengeBeginsListener challengeBeginsListener;
    /**
     * The broadcast receivers skip their snackbar while this is null, so a subclass must assign it
     * to see those messages.
     */
    protected CoordinatorLayout coordinatorLayout;

    /**
     * Filled by injection in onCreate; the receivers and tracking methods read the user type from
     * userModel, so they rely on that injection having run.
     */
    @Inject protected UserModel userModel;
    @Inject protected ProfessionalModel professionalModel;
    @Inject protected Navigator navigator;
    @Inject protected ImageLoader imageLoader;

    // Sends the received push token together with device details to the backend
    BroadcastReceiver tokenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String token = intent.getStringExtra("token");

            // A missing or empty token extra sends nothing.
            if (!Strings.isNullOrEmpty(token)) {
                String osVersion = Utils.getOSVersionName();
                String deviceName = Utils.getDeviceName();

                // A new presenter is built for each broadcast, so it uses whatever auth token
                // userModel holds at that moment.
                DashboardPresenter dashboardPresenter = new DashboardPresenter(BuildTypeConfiguration.WEB_SERVICE_URL, userModel.getAuthToken());
                dashboardPresenter.registerPushDevice(token, "android", osVersion, deviceName);
            }
        }
    };

    /**
     * Handles the "refreshChallengesActivities" action by asking a new presenter, bound to this
     * activity, to refresh challenge activities.
     */
    BroadcastReceiver refreshChallengeActivitiesReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            RefreshChallengeActivitiesPresenterImpl refreshChallengeActivitiesPresenter = new RefreshChallengeActivitiesPresenterImpl(BaseActivity.this);
            refreshChallengeActivitiesPresenter.refreshChallengeActivities();
        }
    };

    BroadcastReceiver refreshPrivateMessagesReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Clients refresh challenge activities directly, professionals hand off to
            // onRefreshListener, and any other user type is ignored.
            switch(userModel.getUserType()) {
                case UserModel.USER_TYPE_CLIENT:
                    RefreshChallengeActivitiesPresenterImpl refreshChallengeActivitiesPresenter = new RefreshChallengeActivitiesPresenterImpl(BaseActivity.this);
                    refreshChallengeActivitiesPresenter.refreshChallengeActivities();
                    break;
                case UserModel.USER_TYPE_PROFESSIONAL:
                    if (onRefreshListener != null) onRefreshListener.refreshPrivateMessages();
                    break;
            }
        }
    };

    BroadcastReceiver challengeBeginsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String body = intent.getStringExtra("message");

            // The listener runs for every user type; only the snackbar below is limited to
            // professionals.
            if (challengeBeginsListener != null) {
                challengeBeginsListener.onChallengeBegins();
            }

            if (coordinatorLayout != null && !Strings.isNullOrEmpty(body) && userModel.getUserType() == UserModel.USER_TYPE_PROFESSIONAL) {
                showSnackbar(body, coordinatorLayout, R.color.buttonBackgroundColorHighlighted);
            }
        }
    };

    BroadcastReceiver newSubscriberReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String body = intent.getStringExtra("message");

            // Uses the same snackbar conditions as challengeBeginsReceiver, but here the snackbar
            // is shown before the listener is called.
            if (coordinatorLayout != null && !Strings.isNullOrEmpty(body) && userModel.getUserType() == UserModel.USER_TYPE_PROFESSIONAL) {
                showSnackbar(body, coordinatorLayout, R.color.buttonBackgroundColorHighlighted);
            }

            if (newSubscriberListener != null) newSubscriberListener.onNewSubscriber();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs right after super.onCreate, so subclass code placed after its own
        // super.onCreate call can use the injected fields.
        getApplicationComponent().inject(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Every context this activity uses goes through Calligraphy's wrapper, which applies its
        // font handling to inflated views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Shows a fragment tagged with its simple class name. If the back stack holds an entry with
     * that tag, popping back to it is enough and nothing is added. Otherwise a replace is
     * committed if no fragment has that tag, if forceAdd is set, or if the fragment in
     * R.id.fragmentContainer is of another class. Example: two calls with a new ProfileFragment,
     * clearBackStack true and forceAdd false. The first call replaces the container. The second
     * call does nothing, because no back stack entry exists but the tag is found and that fragment
     * is current.
     */
    protected void addFragment(int containerViewId, Fragment fragment, boolean clearBackStack, boolean forceAdd) {
        if (clearBackStack) {
            // Drops all back stack entries, so the fragment added below becomes the root.
            getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

        String fragmentTag = fragment.getClass().getSimpleName();
        // Flag 0 pops only the entries above the named one, leaving that entry on top.
        boolean fragmentPopped = getFragmentManager().popBackStackImmediate(fragmentTag, 0);

        if (!fragmentPopped) { //fragment not in back stack, create it.
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            Fragment localFragment = getFragmentManager().findFragmentByTag(fragmentTag);
            if (localFragment == null || forceAdd || !isCurrentFragment(fragment)) {
               // After a clear, the new fragment is kept out of the back stack so it stays the
               // root.
               if (!clearBackStack) fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
               fragmentTransaction.replace(containerViewId, fragment, fragmentTag);
               fragmentTransaction.commit();
            }
        }
    }

    protected boolean isCurrentFragment(Fragment fragment) {
        Fragment currentFragment = getFragmentManager().findFragmentById(R.id.fragmentContainer);
        // Compares full class names, so any two instances of the same class count as the same
        // fragment.
        return currentFragment != null && currentFragment.getClass().getName().equals(fragment.getClass().getName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with registerReceivers in onResume, so each receiver is registered once per
        // resumed period.
        unregisterReceivers();
        ZalririaChatModule.getInstance().pause();
        // A killed status is kept as it is rather than being turned into background.
        if (((AndroidApplication) getApplication()).appStatus != Constants.APP_STATUS_KILLED) {
            ((AndroidApplication) getApplication()).appStatus = Constants.APP_STATUS_BACKGROUND;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerReceivers();
        ZalririaChatModule.getInstance().resume();
        ((AndroidApplication) getApplication()).appStatus = Constants.APP_STATUS_FOREGROUND;
    }

    public Navigator getNavigator() {
        return navigator;
    }

    protected ActivityModule getActivityModule() {
        // A new module is built on each call.
        return new ActivityModule(this);
    }

    protected ApplicationComponent getApplicationComponent() {
        return ((AndroidApplication)getApplication()).getApplicationComponent();
    }

    public UserModelComponent getUserModelComponent() {
        return ((AndroidApplication) getApplication()).getUserModelComponent();
    }

    private void registerReceivers() {
        // Senders must use these action strings exactly for the receivers to fire.
        LocalBroadcastManager.getInstance(this).registerReceiver(tokenReceiver, new IntentFilter("tokenReceiver"));
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshChallengeActivitiesReceiver, new IntentFilter("refreshChallengesActivities"));
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshPrivateMessagesReceiver, new IntentFilter("refreshPrivateMessages"));
        LocalBroadcastManager.getInstance(this).registerReceiver(challengeBeginsReceiver, new IntentFilter("challengeBegins"));
        LocalBroadcastManager.getInstance(this).registerReceiver(newSubscriberReceiver, new IntentFilter("newSubscriber"));
    }

    private void unregisterReceivers() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(tokenReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshChallengeActivitiesReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshPrivateMessagesReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(challengeBeginsReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(newSubscriberReceiver);
    }

    public void notifyRefresh() {
        if (onRefreshListener != null) onRefreshListener.refreshChallengeActivities();
    }

    public Tracker getTracker() {
        return ((AndroidApplication) getApplication()).getDefaultTracker();
    }

    /**
     * With regularUsersOnly true, the event is sent only for client users, and nothing is sent if
     * userModel is null; with it false, the event is always sent. A null or empty label is left
     * off the hit.
     */
    public void trackEvent(String category, String label, String action, boolean regularUsersOnly) {
        if (!regularUsersOnly) {
            HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder().setAction(action).setCategory(category);
            if (!Strings.isNullOrEmpty(label)) builder.setLabel(label);
            getTracker().send(builder.build());
        } else {
            if (userModel != null && userModel.getUserType() == UserModel.USER_TYPE_CLIENT) {
                HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder().setAction(action).setCategory(category);
                if (!Strings.isNullOrEmpty(label)) builder.setLabel(label);
                getTracker().send(builder.build());
            }
        }
    }

    public void trackScreen(String label, boolean regularUsersOnly) {
        if (!regularUsersOnly) {
            // The screen name is set on the shared tracker, so later hits from the same tracker
            // carry it too.
            getTracker().setScreenName(label);
            getTracker().send(new HitBuilders.ScreenViewBuilder().build());
        } else {
            if (userModel != null && userModel.getUserType() == UserModel.USER_TYPE_CLIENT) {
                getTracker().setScreenName(label);
                getTracker().send(new HitBuilders.ScreenViewBuilder().build());
            }
        }
    }

    /**
     * Uses the highlighted button color and adds no action.
     */
    public void showSnackbar(String body, View view) {
        showSnackbar(body, "", view, R.color.buttonBackgroundColorHighlighted, null);
    }

    public void showSnackbar(String body, View view, int color) {
        showSnackbar(body, "", view, color, null);
    }

    public void showSnackbar(String body, String actionText, View view, int color, SnackbarAction action) {
        // A null or empty body is replaced by the something_went_wrong text with default styling;
        // the action and color passed in are dropped.
        if (Strings.isNullOrEmpty(body)) {
            showSnackbar(getString(R.string.something_went_wrong), view);
        } else {
            // Only the first character is upper-cased, so "saved" becomes "Saved" and the rest
            // stays as given.
            Snackbar snackbar = Snackbar
                    .make(view, body.substring(0, 1).toUpperCase() + body.substring(1), Snackbar.LENGTH_LONG);
            // No button is added without action text; with a null action, the button only
            // dismisses the snackbar.
            if (!Strings.isNullOrEmpty(actionText)) {
                snackbar.setAction(actionText, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (action != null) action.onAction();
                    }
                });
            }
            // Resource IDs are positive, so a color of 0 or less falls back to colorPrimary; an ID
            // that fails to resolve also falls back, through the catch.
            if (color > 0) {
                try {
                    snackbar.getView().setBackgroundColor(ContextCompat.getColor(BaseActivity.this, color));
                } catch (Exception e) {
                    //fallback
                    snackbar.getView().setBackgroundColor(ContextCompat.getColor(BaseActivity.this, R.color.colorPrimary));
                }
            } else {
                snackbar.getView().setBackgroundColor(ContextCompat.getColor(BaseActivity.this, R.color.colorPrimary));
            }
            TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
            // The text is set to white whatever the background color.
            textView.setTextColor(ContextCompat.getColor(BaseActivity.this, R.color.white));
            snackbar.show();
        }
    }

    /**
     * Only one listener of each kind is held: a later call replaces the earlier one, and null
     * clears it.
     */
    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public void setNewSubscriberListener(OnNewSubscriberListener newSubscriberListener) {
        this.newSubscriberListener = newSubscriberListener;
    }

    public void setChallengeBeginsListener(OnChallengeBeginsListener challengeBeginsListener) {
        this.challengeBeginsListener = challengeBeginsListener;
    }

    /**
     * Package-private, so only code in this package can implement it.
     */
    interface SnackbarAction {
        void onAction();
    }

    public interface OnRefreshListener {
        void refreshChallengeActivities();
        void refreshPrivateMessages();
    }

    public interface OnNewSubscriberListener {
        void onNewSubscriber();
    }

    public interface OnChallengeBeginsListener {
        void onChallengeBegins();
    }
}
