/*
 * Presenter for the profile screen that forwards edits to a PatientUpdatePresenter and passes its
 * results back to YourProfileView. The constructor builds that interactor with the build type's
 * web service URL and itself as callback, then has the view's component inject userModel and
 * patientModel. updateProfile adds the auth token and the current patient id to the fields it is
 * given. On success the returned patient is stored in patientModel before the view is told. After
 * destroy clears the view, both callbacks do nothing.
 */
package me.zalriria.android.presenter;

import me.zalriria.a.profile.PatientUpdatePresenter;
import me.zalriria.a.profile.PatientUpdateView;
import me.zalriria.android.buildtype.BuildTypeConfiguration;
import me.zalriria.android.model.PatientModel;
import me.zalriria.android.model.UserModel;
import me.zalriria.android.view.YourProfileView;
import me.zalriria.data.entity.response.model.Patient;

public class UpdateProfilePresenterImpl implements PatientUpdateView.PatientUpdateCallback, UpdateProfilePresenter {

    PatientUpdateView updateProfileInteractor;
    YourProfileView yourProfileView;
    protected UserModel userModel;
    protected PatientModel patientModel;

    public UpdateProfilePresenterImpl(YourProfileView yourProfileView){
        this.yourProfileView = yourProfileView;
        this.updateProfileInteractor = new PatientUpdatePresenter(BuildTypeConfiguration.WEB_SERVICE_URL, this);

        //Injection
        this.yourProfileView.getUserModelComponentFromApplication().inject(this);
    }

    //region Presenter
    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        yourProfileView = null;
    }
    //endregion

    @Override
    public void updateProfile(String avatarPath, String firstName, String lastName, String gender, int height, int weight, int age, String password, String passwordConfirmation) {
        this.updateProfileInteractor.updatePatient(userModel.getAuthToken(),
                patientModel.getPatient().getId(),
                avatarPath, firstName, lastName, gender, height, weight, age, password, passwordConfirmation
        );
    }


    @Override
    public void updateError(String error) {
        if (this.yourProfileView != null){
            yourProfileView.profileUpdateError();
        }
    }

    @Override
    public void updateSuccess(Patient patient) {
        // A null patient or a destroyed view skips both the model update and the view call, so
        // patientModel keeps the previous patient.
        if (this.yourProfileView != null && patient != null){
            patientModel.setPatient(patient);

            yourProfileView.profileUpdated(patient);
        }
    }
}
