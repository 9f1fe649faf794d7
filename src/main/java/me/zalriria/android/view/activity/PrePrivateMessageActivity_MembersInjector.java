/*
 * Dagger members injector for PrePrivateMessageActivity. It keeps four providers and, whenever
 * injectMembers runs, copies a value from each into the matching inherited field. Unlike the
 * OutOfFreemiumActivity injector, it has no patientModel provider.
 */
package me.zalriria.android.view.activity;

import dagger.MembersInjector;
import javax.inject.Provider;

import me.zalriria.android.help.ImageLoader;
import me.zalriria.android.model.ProfessionalModel;
import me.zalriria.android.model.UserModel;
import me.zalriria.android.navigation.Navigator;

public final class PrePrivateMessageActivity_MembersInjector
		implements MembersInjector<PrePrivateMessageActivity> {
	private final Provider<UserModel> userModelProvider;
	private final Provider<ProfessionalModel> professionalModelProvider;
	private final Provider<Navigator> navigatorProvider;
	private final Provider<ImageLoader> imageLoaderProvider;

	public PrePrivateMessageActivity_MembersInjector(Provider<UserModel> userModelProvider,
			Provider<ProfessionalModel> professionalModelProvider,
			Provider<Navigator> navigatorProvider, Provider<ImageLoader> imageLoaderProvider) {
		// These assert checks run only when Java assertions are enabled.
		assert userModelProvider != null;
		this.userModelProvider = userModelProvider;
		assert professionalModelProvider != null;
		this.professionalModelProvider = professionalModelProvider;
		assert navigatorProvider != null;
		this.navigatorProvider = navigatorProvider;
		assert imageLoaderProvider != null;
		this.imageLoaderProvider = imageLoaderProvider;
	}

	public static MembersInjector<PrePrivateMessageActivity> create(
			Provider<UserModel> userModelProvider, Provider<ProfessionalModel> professionalModelProvider,
			Provider<Navigator> navigatorProvider, Provider<ImageLoader> imageLoaderProvider) {
		// Factory that passes its four providers to the constructor in the same order.
		return new PrePrivateMessageActivity_MembersInjector(
				userModelProvider, professionalModelProvider, navigatorProvider, imageLoaderProvider);
	}

	@Override
	public void injectMembers(PrePrivateMessageActivity instance) {
		// A null target throws NullPointerException before any provider is asked for a value.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Each provider's get() is called again on every injection, so whether instances are
		// shared follows each provider's scope.
		instance.userModel = userModelProvider.get();
		instance.professionalModel = professionalModelProvider.get();
		instance.navigator = navigatorProvider.get();
		instance.imageLoader = imageLoaderProvider.get();
	}
}
