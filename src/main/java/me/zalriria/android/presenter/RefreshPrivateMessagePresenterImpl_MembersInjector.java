/*
 * Fills the private message refresh presenter's single protected field, the user model, from one
 * provider. The presenter triggers it from its constructor before building helpers that need the
 * auth token. One get() call per injection.
 */
package me.zalriria.android.presenter;

import dagger.MembersInjector;
import javax.inject.Provider;

import me.zalriria.android.model.UserModel;

public final class RefreshPrivateMessagePresenterImpl_MembersInjector implements MembersInjector<RefreshPrivateMessagePresenterImpl> {
    private final Provider<UserModel> userModelProvider;

    public RefreshPrivateMessagePresenterImpl_MembersInjector(Provider<UserModel> userModelProvider) {
        // Active only with JVM assertions enabled.
        assert userModelProvider != null;
        this.userModelProvider = userModelProvider;
    }

    public static MembersInjector<RefreshPrivateMessagePresenterImpl> create(Provider<UserModel> userModelProvider) {
        return new RefreshPrivateMessagePresenterImpl_MembersInjector(userModelProvider);
    }

    @Override
    public void injectMembers(RefreshPrivateMessagePresenterImpl instance) {
        // A null target is refused before the provider is consulted.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.userModel = this.userModelProvider.get();
    }

    public static void injectUserModel(RefreshPrivateMessagePresenterImpl instance, Provider<UserModel> userModelProvider) {
        instance.userModel = userModelProvider.get();
    }
}
