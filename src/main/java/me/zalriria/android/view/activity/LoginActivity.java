/*
 * Shows the login form, sends credentials only once the terms box is ticked, and asks for external
 * storage write permission before moving on. The presenter reports the outcome through
 * loginSuccess, goToNoChallengeScreen or goToProfessionalNoChallengeScreen; each one stores a
 * target in navigateTo and calls checkPermissions. Whether the permission is already granted,
 * declined in the rationale dialog or answered in the system prompt, the flow ends in
 * permissionsManaged, which opens the stored screen and finishes. The presenter follows the
 * lifecycle: resume plus a logged-in check on each onResume, pause on onPause and destroy on
 * onDestroy.
 */
package me.zalriria.android.view.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.common.base.Strings;

import me.zalriria.android.R;
import me.zalriria.android.internal.di.components.UserModelComponent;
import me.zalriria.android.presenter.LoginPresenter;
import me.zalriria.android.presenter.LoginPresenterImpl;
import me.zalriria.android.view.LoginView;

public class LoginActivity extends BaseActivity implements View.OnClickListener, LoginView {

    private LinearLayout loginLayout;

    private CircularProgressView circularProgressView;

    private AppCompatEditText username;
    private AppCompatEditText password;
    private CheckBox termsCheckbox;
    private TextView termsConditionsText;
    private TextView loginButton;
    private TextView recoverPasswordText;

    private LoginPresenter presenter;

    /**
     * Set by the presenter callbacks before checkPermissions. Its default 0 matches no case, so
     * permissionsManaged does nothing if it runs before any callback.
     */
    private int navigateTo = 0;
    public static final int NAVIGATE_TO_SPLASH = 1;
    public static final int NAVIGATE_TO_NO_CHALLENGES = 2;
    public static final int NAVIGATE_TO_PROFESSIONAL_NO_CHALLENGES = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator_layout);

        loginLayout = (LinearLayout) findViewById(R.id.login_layout);

        circularProgressView = (CircularProgressView) findViewById(R.id.progress_view);

        username = (AppCompatEditText) findViewById(R.id.username);
        password = (AppCompatEditText) findViewById(R.id.password);
        termsCheckbox = (CheckBox) findViewById(R.id.terms_checkbox);
        termsConditionsText = (TextView) findViewById(R.id.terms_and_conditions);
        loginButton = (TextView) findViewById(R.id.login_button);
        recoverPasswordText = (TextView) findViewById(R.id.recover_password_text);

        loginButton.setOnClickListener(this);

        presenter = new LoginPresenterImpl(this);

        setLayout();
    }

    private void setLayout() {

        // The form stays hidden until the presenter calls showLoginLayout.
        loginLayout.setVisibility(View.INVISIBLE);

        // The two link strings are formatted into the terms text, which is then parsed as HTML.
        String termsText = getString(R.string.terms_conditions, getString(R.string.conditions_link), getString(R.string.privacy_link));

        // The flags overload of Html.fromHtml exists only from API 24 (N); older versions use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            termsConditionsText.setText(Html.fromHtml(termsText , Html.FROM_HTML_MODE_LEGACY));
        } else {
            termsConditionsText.setText(Html.fromHtml(termsText));
        }

        // LinkMovementMethod makes the parsed links in the text clickable.
        termsConditionsText.setMovementMethod(LinkMovementMethod.getInstance());

        recoverPasswordText.setText(Html.fromHtml(getString(R.string.recover_password_text)));
        recoverPasswordText.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @Override
    public void onClick(View view) {

        // The keyboard is hidden only when some view has focus, because its window token is needed
        // for the call.
        if (getCurrentFocus() != null)
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

        // Credentials reach the presenter only with the terms box ticked, together with the
        // language code of the current locale, for example "en".
        if(termsCheckbox.isChecked()) {
            presenter.validateCredentials(username.getText().toString(), password.getText().toString(), getResources().getConfiguration().locale.getLanguage());
        }
        else {
            showSnackbar(getString(R.string.terms_conditions_error), coordinatorLayout, R.color.buttonBackgroundColorHighlighted);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // presenter is null only before onCreate assigns it. checkUserLogged runs on every resume,
        // so coming back to this screen checks the session again.
        if (presenter != null) {
            presenter.resume();
            presenter.checkUserLogged();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (presenter != null) {
            presenter.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (presenter != null) {
            presenter.destroy();
        }
    }

    private void checkPermissions() {

        // If the permission is already granted, navigation starts at once. Otherwise a rationale
        // dialog is shown when the system says one is due, and if not, the system prompt is
        // requested directly.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                showMessageOKCancel(getString(R.string.write_permissions_message),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancel skips the request and navigates anyway; Grant opens the
                                // system prompt, whose answer arrives in
                                // onRequestPermissionsResult.
                                switch (which) {
                                    case DialogInterface.BUTTON_NEGATIVE:
                                        permissionsManaged();
                                        break;
                                    case DialogInterface.BUTTON_POSITIVE:
                                        ActivityCompat.requestPermissions(LoginActivity.this,
                                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                                        break;
                                }
                            }
                        });

            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }

        } else {
            permissionsManaged();
        }

    }

    private void showMessageOKCancel(String message, DialogInterface.OnClickListener onClickListener) {

        // setCancelable(false) means the dialog closes only through one of its two buttons, so one
        // of the two paths in checkPermissions always runs.
        AlertDialog alertDialog = new AlertDialog.Builder(LoginActivity.this, R.style.DialogStyle)
                .setTitle(getString(R.string.write_permissions_title))
                .setMessage(message)
                .setPositiveButton(getString(R.string.grant).toUpperCase(), onClickListener)
                .setNegativeButton(getString(R.string.cancel).toUpperCase(), onClickListener)
                .setCancelable(false)
                .create();

        alertDialog.show();

        // The dialog buttons are looked up after show(), which is when they exist, so their
        // colours are set here.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.buttonBackgroundColor));
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.buttonBackgroundColor));

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[],
                                           int[] grantResults) {

        // requestCode and grantResults are not checked, so navigation goes on whether the
        // permission was granted or denied.
        permissionsManaged();

    }

    public void permissionsManaged() {

        switch (navigateTo) {
            case NAVIGATE_TO_SPLASH:
                // The challenge image is cached before leaving, but only when the user model has
                // one.
                if(!Strings.isNullOrEmpty(userModel.getChallengeImage())) {
                    imageLoader.cacheImage(userModel.getChallengeImage());
                }
                navigateToSplash();
                break;
            case NAVIGATE_TO_NO_CHALLENGES:
                navigator.navigateToNoChallenge(this);
                finish();
                break;
            case NAVIGATE_TO_PROFESSIONAL_NO_CHALLENGES:
                navigator.navigateToProfessionalNoChallenge(this);
                finish();
                break;
        }

    }

    @Override
    public void loginSuccess() {
        navigateTo = NAVIGATE_TO_SPLASH;
        checkPermissions();
    }

    @Override
    public void goToNoChallengeScreen() {
        navigateTo = NAVIGATE_TO_NO_CHALLENGES;
        checkPermissions();
    }

    @Override
    public void goToProfessionalNoChallengeScreen() {
        navigateTo = NAVIGATE_TO_PROFESSIONAL_NO_CHALLENGES;
        checkPermissions();
    }

    @Override
    public void showProgress() {
        circularProgressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        circularProgressView.setVisibility(View.GONE);
    }

    @Override
    public void showLoginLayout() {
        loginLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoginLayout() {
        loginLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Passes this activity's intent extras on to the splash screen, then finishes so that back
     * does not return to the login screen.
     */
    public void navigateToSplash() {
        navigator.navigateToSplash(this, getIntent().getExtras());
        finish();
    }

    @Override
    public void setUsernameError() {
        showSnackbar(getString(R.string.username_error), coordinatorLayout, R.color.buttonBackgroundColorHighlighted);
    }

    @Override
    public void setPasswordError() {
        showSnackbar(getString(R.string.password_error), coordinatorLayout, R.color.buttonBackgroundColorHighlighted);
    }

    @Override
    public void showLoginError(String errorMessage) {
        showSnackbar(errorMessage, coordinatorLayout, R.color.buttonBackgroundColorHighlighted);
    }

    @Override
    public UserModelComponent getUserModelComponentFromApplication() {
        return getUserModelComponent();
    }

}
