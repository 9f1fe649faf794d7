/*
 * Fills all seven protected fields of the splash presenter, the shared models and the image
 * loader, each from its own provider. The presenter's constructor runs it before reading
 * userModel's auth token. injectMembers assigns the fields in a fixed order, with one get() per
 * field. The static helpers set a single field apiece. Because the presenter writes loaded data
 * into these models, other screens see it only if their providers return the same instances.
 */
package me.zalriria.android.presenter;

import dagger.MembersInjector;
import javax.inject.Provider;

import me.zalriria.android.help.ImageLoader;
import me.zalriria.android.model.ChallengeActivitiesListModel;
import me.zalriria.android.model.PatientModel;
import me.zalriria.android.model.PatientsListModel;
import me.zalriria.android.model.ProfessionalMessagesListModel;
import me.zalriria.android.model.ProfessionalModel;
import me.zalriria.android.model.UserModel;

public final class SplashPresenterImpl_MembersInjector implements MembersInjector<SplashPresenterImpl> {
    /**
     * One final provider per presenter field, kept for the injector's lifetime and queried again
     * on every injection.
     */
    private final Provider<UserModel> userModelProvider;
    private final Provider<PatientModel> patientModelProvider;
    private final Provider<ProfessionalModel> professionalModelProvider;
    private final Provider<PatientsListModel> patientsListModelProvider;
    private final Provider<ChallengeActivitiesListModel> challengeActivitiesListModelProvider;
    private final Provider<ProfessionalMessagesListModel> professionalMessagesListModelProvider;
    private final Provider<ImageLoader> imageLoaderProvider;

    /**
     * Providers are taken positionally, but each has a distinct type argument, so passing two in
     * the wrong order fails to compile rather than mixing up fields.
     */
    public SplashPresenterImpl_MembersInjector(Provider<UserModel> userModelProvider, Provider<PatientModel> patientModelProvider, Provider<ProfessionalModel> professionalModelProvider, Provider<PatientsListModel> patientsListModelProvider, Provider<ChallengeActivitiesListModel> challengeActivitiesListModelProvider, Provider<ProfessionalMessagesListModel> professionalMessagesListModelProvider, Provider<ImageLoader> imageLoaderProvider) {
        // These checks only run when JVM assertions are enabled; otherwise a null provider is
        // accepted and fails at its first get().
        assert userModelProvider != null;
        this.userModelProvider = userModelProvider;
        assert patientModelProvider != null;
        this.patientModelProvider = patientModelProvider;
        assert professionalModelProvider != null;
        this.professionalModelProvider = professionalModelProvider;
        assert patientsListModelProvider != null;
        this.patientsListModelProvider = patientsListModelProvider;
        assert challengeActivitiesListModelProvider != null;
        this.challengeActivitiesListModelProvider = challengeActivitiesListModelProvider;
        assert professionalMessagesListModelProvider != null;
        this.professionalMessagesListModelProvider = professionalMessagesListModelProvider;
        assert imageLoaderProvider != null;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    /**
     * Static factory that simply forwards to the constructor in the same parameter order.
     */
    public static MembersInjector<SplashPresenterImpl> create(Provider<UserModel> userModelProvider, Provider<PatientModel> patientModelProvider, Provider<ProfessionalModel> professionalModelProvider, Provider<PatientsListModel> patientsListModelProvider, Provider<ChallengeActivitiesListModel> challengeActivitiesListModelProvider, Provider<ProfessionalMessagesListModel> professionalMessagesListModelProvider, Provider<ImageLoader> imageLoaderProvider) {
        return new SplashPresenterImpl_MembersInjector(userModelProvider, patientModelProvider, professionalModelProvider, patientsListModelProvider, challengeActivitiesListModelProvider, professionalMessagesListModelProvider, imageLoaderProvider);
    }

    @Override
    public void injectMembers(SplashPresenterImpl instance) {
        // A null presenter is rejected before any provider is asked for a value, so no instance is
        // created needlessly.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Every injection calls get() on all seven providers, so a provider that creates a new
        // instance per call would leave this presenter's models unshared with other screens.
        instance.userModel = this.userModelProvider.get();
        instance.patientModel = this.patientModelProvider.get();
        instance.professionalModel = this.professionalModelProvider.get();
        instance.patientsListModel = this.patientsListModelProvider.get();
        instance.challengeActivitiesListModel = this.challengeActivitiesListModelProvider.get();
        instance.professionalMessagesListModel = this.professionalMessagesListModelProvider.get();
        // The image loader is assigned last, but no field depends on another, so the order has no
        // effect on the result.
        instance.imageLoader = this.imageLoaderProvider.get();
    }

    /**
     * Static per-field helpers mirror injectMembers one field at a time, each calling get() once.
     */
    public static void injectUserModel(SplashPresenterImpl instance, Provider<UserModel> userModelProvider) {
        instance.userModel = userModelProvider.get();
    }

    public static void injectPatientModel(SplashPresenterImpl instance, Provider<PatientModel> patientModelProvider) {
        instance.patientModel = patientModelProvider.get();
    }

    public static void injectProfessionalModel(SplashPresenterImpl instance, Provider<ProfessionalModel> professionalModelProvider) {
        instance.professionalModel = professionalModelProvider.get();
    }

    public static void injectPatientsListModel(SplashPresenterImpl instance, Provider<PatientsListModel> patientsListModelProvider) {
        instance.patientsListModel = patientsListModelProvider.get();
    }

    public static void injectChallengeActivitiesListModel(SplashPresenterImpl instance, Provider<ChallengeActivitiesListModel> challengeActivitiesListModelProvider) {
        instance.challengeActivitiesListModel = challengeActivitiesListModelProvider.get();
    }

    public static void injectProfessionalMessagesListModel(SplashPresenterImpl instance, Provider<ProfessionalMessagesListModel> professionalMessagesListModelProvider) {
        instance.professionalMessagesListModel = professionalMessagesListModelProvider.get();
    }

    public static void injectImageLoader(SplashPresenterImpl instance, Provider<ImageLoader> imageLoaderProvider) {
        instance.imageLoader = imageLoaderProvider.get();
    }
}
