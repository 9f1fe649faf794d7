/*
 * Dagger members injector for OutOfFreemiumActivity. It holds one provider for each injected
 * field, and on each injectMembers call it asks every provider for a value and assigns it to the
 * activity. This covers the fields the activity inherits from BaseActivity as well as its own
 * patientModel.
 */
package me.zalriria.android.view.activity;

import dagger.MembersInjector;
import javax.inject.Provider;

import me.zalriria.android.help.ImageLoader;
import me.zalriria.android.model.PatientModel;
import me.zalriria.android.model.ProfessionalModel;
import me.zalriria.android.model.UserModel;
import me.zalriria.android.navigation.Navigator;

public final class OutOfFreemiumActivity_MembersInjector
		implements MembersInjector<OutOfFreemiumActivity> {
	private final Provider<UserModel> userModelProvider;
	private final Provider<ProfessionalModel> professionalModelProvider;
	private final Provider<Navigator> navigatorProvider;
	private final Provider<ImageLoader> imageLoaderProvider;
	private final Provider<PatientModel> patientModelProvider;

	public OutOfFreemiumActivity_MembersInjector(Provider<UserModel> userModelProvider,
			Provider<ProfessionalModel> professionalModelProvider,
			Provider<Navigator> navigatorProvider, Provider<ImageLoader> imageLoaderProvider,
			Provider<PatientModel> patientModelProvider) {
		// These assert statements reject a null provider only when Java assertions are enabled;
		// otherwise nothing is checked here.
		assert userModelProvider != null;
		this.userModelProvider = userModelProvider;
		assert professionalModelProvider != null;
		this.professionalModelProvider = professionalModelProvider;
		assert navigatorProvider != null;
		this.navigatorProvider = navigatorProvider;
		assert imageLoaderProvider != null;
		this.imageLoaderProvider = imageLoaderProvider;
		assert patientModelProvider != null;
		this.patientModelProvider = patientModelProvider;
	}

	public static MembersInjector<OutOfFreemiumActivity> create(
			Provider<UserModel> userModelProvider, Provider<ProfessionalModel> professionalModelProvider,
			Provider<Navigator> navigatorProvider, Provider<ImageLoader> imageLoaderProvider,
			Provider<PatientModel> patientModelProvider) {
		// Static factory that takes the same arguments, in the same order, as the constructor.
		return new OutOfFreemiumActivity_MembersInjector(
				userModelProvider,
				professionalModelProvider,
				navigatorProvider,
				imageLoaderProvider,
				patientModelProvider);
	}

	@Override
	public void injectMembers(OutOfFreemiumActivity instance) {
		// A null activity is refused with NullPointerException before any provider is queried.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// The providers are asked again on every call, so whether the activity gets a shared or a
		// fresh instance depends on how each provider is scoped.
		instance.userModel = userModelProvider.get();
		instance.professionalModel = professionalModelProvider.get();
		instance.navigator = navigatorProvider.get();
		instance.imageLoader = imageLoaderProvider.get();
		instance.patientModel = patientModelProvider.get();
	}

	/**
	 * Assigns only patientModel, for callers that inject that field on its own.
	 */
	public static void injectPatientModel(OutOfFreemiumActivity instance,
			Provider<PatientModel> patientModelProvider) {
		instance.patientModel = patientModelProvider.get();
	}
}
