/*
 * Fills the private message presenter's two protected model fields from their providers. The
 * presenter's constructor triggers it through the view's component before it reads the auth token.
 * Each injection calls get() once per field, so whether the presenter shares model instances with
 * other screens depends on how those providers are bound.
 */
package me.zalriria.android.presenter;

import dagger.MembersInjector;
import javax.inject.Provider;

import me.zalriria.android.model.ChallengeActivitiesListModel;
import me.zalriria.android.model.UserModel;

public final class PrivateMessagePresenterImpl_MembersInjector implements MembersInjector<PrivateMessagePresenterImpl> {
    private final Provider<UserModel> userModelProvider;
    private final Provider<ChallengeActivitiesListModel> challengeActivitiesListModelProvider;

    public PrivateMessagePresenterImpl_MembersInjector(Provider<UserModel> userModelProvider, Provider<ChallengeActivitiesListModel> challengeActivitiesListModelProvider) {
        // These asserts only fire when JVM assertions are enabled; otherwise a null provider is
        // stored and fails at the first get().
        assert userModelProvider != null;
        this.userModelProvider = userModelProvider;
        assert challengeActivitiesListModelProvider != null;
        this.challengeActivitiesListModelProvider = challengeActivitiesListModelProvider;
    }

    public static MembersInjector<PrivateMessagePresenterImpl> create(Provider<UserModel> userModelProvider, Provider<ChallengeActivitiesListModel> challengeActivitiesListModelProvider) {
        return new PrivateMessagePresenterImpl_MembersInjector(userModelProvider, challengeActivitiesListModelProvider);
    }

    @Override
    public void injectMembers(PrivateMessagePresenterImpl instance) {
        if (instance == null) {
            // A null instance is rejected with an explicit exception before any provider is asked
            // for a value.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.userModel = this.userModelProvider.get();
        instance.challengeActivitiesListModel = this.challengeActivitiesListModelProvider.get();
    }

    /**
     * Per-field helpers call get() once on the given provider, so callers can inject a single
     * field without building an injector.
     */
    public static void injectUserModel(PrivateMessagePresenterImpl instance, Provider<UserModel> userModelProvider) {
        instance.userModel = userModelProvider.get();
    }

    public static void injectChallengeActivitiesListModel(PrivateMessagePresenterImpl instance, Provider<ChallengeActivitiesListModel> challengeActivitiesListModelProvider) {
        instance.challengeActivitiesListModel = challengeActivitiesListModelProvider.get();
    }
}
