/*
 * Fills the challenge-activity refresh presenter's user model and activity list model from their
 * providers. The presenter calls it from its constructor via the activity's component. Each field
 * receives exactly one get() result per injection. The refreshed list written by the presenter is
 * visible elsewhere only when the list provider hands out a shared instance.
 */
package me.zalriria.android.presenter;

import dagger.MembersInjector;
import javax.inject.Provider;

import me.zalriria.android.model.ChallengeActivitiesListModel;
import me.zalriria.android.model.UserModel;

public final class RefreshChallengeActivitiesPresenterImpl_MembersInjector implements MembersInjector<RefreshChallengeActivitiesPresenterImpl> {
    private final Provider<UserModel> userModelProvider;
    private final Provider<ChallengeActivitiesListModel> challengeActivitiesListModelProvider;

    public RefreshChallengeActivitiesPresenterImpl_MembersInjector(Provider<UserModel> userModelProvider, Provider<ChallengeActivitiesListModel> challengeActivitiesListModelProvider) {
        // Checked only when JVM assertions are on; without them a null provider is kept and fails
        // later at injection.
        assert userModelProvider != null;
        this.userModelProvider = userModelProvider;
        assert challengeActivitiesListModelProvider != null;
        this.challengeActivitiesListModelProvider = challengeActivitiesListModelProvider;
    }

    public static MembersInjector<RefreshChallengeActivitiesPresenterImpl> create(Provider<UserModel> userModelProvider, Provider<ChallengeActivitiesListModel> challengeActivitiesListModelProvider) {
        return new RefreshChallengeActivitiesPresenterImpl_MembersInjector(userModelProvider, challengeActivitiesListModelProvider);
    }

    @Override
    public void injectMembers(RefreshChallengeActivitiesPresenterImpl instance) {
        // Rejects a null target before touching any provider, so no get() side effects happen for
        // a bad call.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The user model is set first, but the two assignments are independent; each comes from
        // its own provider.
        instance.userModel = this.userModelProvider.get();
        instance.challengeActivitiesListModel = this.challengeActivitiesListModelProvider.get();
    }

    /**
     * Static helpers each set one field from one get() call, for injecting fields separately from
     * injectMembers.
     */
    public static void injectUserModel(RefreshChallengeActivitiesPresenterImpl instance, Provider<UserModel> userModelProvider) {
        instance.userModel = userModelProvider.get();
    }

    public static void injectChallengeActivitiesListModel(RefreshChallengeActivitiesPresenterImpl instance, Provider<ChallengeActivitiesListModel> challengeActivitiesListModelProvider) {
        instance.challengeActivitiesListModel = challengeActivitiesListModelProvider.get();
    }
}
