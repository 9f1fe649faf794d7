/*
 * Shows a paywall to a client whose trial has run out: the professional's picture and name, the
 * challenge name, and a pay button labelled with the challenge price and currency symbol. Tapping
 * the button opens the payment URL in an external viewer for result. When the viewer returns,
 * PatientDetailsPresenter reloads the patient, then the SplashPresenter reloads the user
 * information, and userDataForClientLoaded checks the trial flag. If the trial is still expired,
 * the paywall is redrawn; otherwise the chat client is loaded, the client home is opened, and this
 * screen closes. The model objects are shared state filled by injection, and lifecycle calls are
 * forwarded to the SplashPresenter.
 */
package me.zalriria.android.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.inject.Inject;

import de.hdodenhof.circleimageview.CircleImageView;

import me.zalriria.a.patient.PatientDetailsPresenter;
import me.zalriria.a.patient.PatientDetailsView;
import me.zalriria.android.AndroidApplication;
import me.zalriria.android.R;
import me.zalriria.android.buildtype.BuildTypeConfiguration;
import me.zalriria.android.chat.ZalririaChatModule;
import me.zalriria.android.internal.di.components.UserModelComponent;
import me.zalriria.android.model.PatientModel;
import me.zalriria.android.presenter.SplashPresenter;
import me.zalriria.android.presenter.SplashPresenterImpl;
import me.zalriria.android.view.SplashView;
import me.zalriria.data.entity.response.model.Patient;

/**
 * Screen for a client whose trial has expired. It offers a payment link, and after returning from
 * payment it reloads the patient and the user information to decide whether to stay here or move
 * on to the client home.
 */
public class OutOfFreemiumActivity extends BaseActivity implements View.OnClickListener, SplashView,
		PatientDetailsView.PatientDetailsCallback {

	private LinearLayout mainLayout;
	private AppBarLayout appBarLayout;

	private CircleImageView professionalPictureView;
	private TextView workshopNameView;
	private TextView professionalNameView;
	private TextView payFreemiumButton;

	/**
	 * Injected in onCreate. setLayout, getPaymentUrl and the reload path all read its patient and
	 * current challenge, and onPatientDetailsSuccess replaces the patient it holds.
	 */
	@Inject protected PatientModel patientModel;

	/**
	 * Receives pause, resume and destroy from the activity lifecycle and performs
	 * loadUserInformation, reporting back through the SplashView methods below.
	 */
	private SplashPresenter presenter;

	private Toolbar toolbar;

	public static Intent getCallingIntent(Context context) {
		return new Intent(context, OutOfFreemiumActivity.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Lets the content draw behind the status bar; setLayout makes up for this by padding the
		// main layout and the app bar by the status bar height.
		getWindow().getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
		);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_out_of_freemium);
		coordinatorLayout = findViewById(R.id.coordinator_layout);
		toolbar = findViewById(R.id.toolbar);
		mainLayout = findViewById(R.id.main_layout);
		appBarLayout = findViewById(R.id.app_bar_layout);
		professionalPictureView = findViewById(R.id.professional_picture);
		workshopNameView = findViewById(R.id.workshop_name);
		professionalNameView = findViewById(R.id.professional_name);
		payFreemiumButton = findViewById(R.id.pay_freemium_button);
		// Fills the injected models, navigator and image loader that setLayout reads, so it has to
		// run before setLayout.
		getUserModelComponent().inject(this);
		presenter = new SplashPresenterImpl(this);
		payFreemiumButton.setOnClickListener(this);
		showToolBarActionButton();
		setLayout();
	}

	@Override
	public void onClick(View view) {
		String paymentUrl = getPaymentUrl();
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(paymentUrl));
		// Request code 6000 is the one matched in onActivityResult, which reloads the patient when
		// the viewer returns.
		startActivityForResult(intent, 6000);
	}

	@Override protected void onDestroy() {
		super.onDestroy();
		if (presenter != null) {
			presenter.destroy();
		}
	}

	private void setLayout() {
		int statusBarHeight = getStatusBarHeight();
		// Both the content and the app bar are pushed down by the status bar height, which is 0
		// when the platform has no status_bar_height resource.
		mainLayout.setPadding(0, statusBarHeight, 0, 0);
		appBarLayout.setPadding(0, statusBarHeight, 0, 0);
		// Professional Picture
		if (professionalModel.getProfessional() == null ||
				professionalModel.getProfessional().getUser() == null ||
				professionalModel.getProfessional().getUser().getAvatar() == null ||
				imageLoader == null) {
			// This placeholder is used when any link in the professional, user, avatar chain is
			// null or when no image loader was injected.
			professionalPictureView.setImageResource(R.drawable.ic_empty_picture_profile);
		} else {
			imageLoader.displayImage(
					professionalModel.getProfessional().getUser().getAvatar().getTiles(),
					professionalPictureView
			);
		}
		// Workshop Name
		workshopNameView.setText(userModel.getChallengeName());
		// Professional Name
		if (professionalModel.getProfessional() != null &&
				professionalModel.getProfessional().getUser() != null) {
			// For first name "Ana" and an empty last name this builds "Ana ", which trim reduces
			// to "Ana". When the professional or user is missing, the name view keeps its earlier
			// text.
			String professionalName = professionalModel.getProfessional().getUser().getFirstName()
					+ " " + professionalModel.getProfessional().getUser().getLastName();
			professionalName = professionalName.trim();
			professionalNameView.setText(professionalName);
		}
		// Pay Button
		String currencySymbol =
				getCurrencySymbol(patientModel.getPatient().getCurrentChallenge().getCurrency());
		// The price and the symbol from getCurrencySymbol fill the pay_freemium_button_text format
		// arguments in that order.
		String payFreemiumText =
				getString(R.string.pay_freemium_button_text,
						patientModel.getPatient().getCurrentChallenge().getPrice(), currencySymbol
				);
		payFreemiumButton.setText(payFreemiumText);
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// finish closes the paywall, and the event is still passed on to the superclass.
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the payment request is handled, and the patient is reloaded whatever resultCode the
		// viewer returned.
		switch (requestCode) {
			case 6000:
				// A new presenter is built for each return and authenticated with the user's
				// token. It calls back onPatientDetailsSuccess or onPatientDetailsError on this
				// activity.
				new PatientDetailsPresenter(BuildTypeConfiguration.WEB_SERVICE_URL, userModel.getAuthToken(), this)
						.loadPatient(patientModel.getPatient().getId());
				break;
		}
	}

	@Override public void onPatientDetailsSuccess(Patient patient) {
		// The fresh patient has to be stored before loadUserInformation, because
		// checkIfClientOutOfFreemium later reads the trial flag from patientModel.
		patientModel.setPatient(patient);
		if (presenter != null) {
			presenter.loadUserInformation();
		}
	}

	// The paywall stays when the patient cannot be reloaded.
	@Override public void onPatientDetailsError(String message) {
	}

	@Override protected void onPause() {
		super.onPause();
		if (presenter != null) {
			presenter.pause();
		}
	}

	@Override protected void onResume() {
		super.onResume();
		if (presenter != null) {
			presenter.resume();
		}
	}

	@Override public UserModelComponent getUserModelComponentFromApplication() {
		// Casts the application to AndroidApplication to reach its shared user-model component.
		return ((AndroidApplication) getApplication()).getUserModelComponent();
	}

	/**
	 * SplashView Methods
	 */

	@Override public void userDataForProfessionalLoaded() {
	}

	// The paywall stays when the data cannot be reloaded.
	@Override public void userDataLoadError(String message) {
	}

	/**
	 * Reached after presenter.loadUserInformation, which runs once the patient is reloaded after
	 * the payment page.
	 */
	@Override public void userDataForClientLoaded() {
		checkIfClientOutOfFreemium();
	}

	private void showToolBarActionButton() {
		// The toolbar becomes the action bar first so that the flags below apply to it. Its home
		// button then arrives in onOptionsItemSelected as android.R.id.home.
		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayShowTitleEnabled(false);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
	}

	private String getCurrencySymbol(String currency) {
		String currencySymbol;
		// Maps a three-letter currency code to a localized symbol string. An unlisted code, such
		// as "ZAR", falls back to the euro symbol, and a null code throws NullPointerException
		// because Java cannot switch on a null String.
		switch (currency) {
			case "AUD":
				currencySymbol = getString(R.string.currency_australian_dollar);
				break;
			case "BRL":
				currencySymbol = getString(R.string.currency_brazilian_real);
				break;
			case "GBP":
				currencySymbol = getString(R.string.currency_british_pound);
				break;
			case "CAD":
				currencySymbol = getString(R.string.currency_canadian_dollar);
				break;
			case "DKK":
				currencySymbol = getString(R.string.currency_danish_krone);
				break;
			case "EUR":
				currencySymbol = getString(R.string.currency_euro);
				break;
			case "HKD":
				currencySymbol = getString(R.string.currency_hong_kong_dollar);
				break;
			case "JPY":
				currencySymbol = getString(R.string.currency_japanese_yen);
				break;
			case "MXN":
				currencySymbol = getString(R.string.currency_mexican_peso);
				break;
			case "NZD":
				currencySymbol = getString(R.string.currency_new_zealand_dollar);
				break;
			case "NOK":
				currencySymbol = getString(R.string.currency_norwegian_krone);
				break;
			case "SGD":
				currencySymbol = getString(R.string.currency_singapore_dollar);
				break;
			case "SEK":
				currencySymbol = getString(R.string.currency_swedish_krona);
				break;
			case "CHF":
				currencySymbol = getString(R.string.currency_swiss_franc);
				break;
			case "USD":
				currencySymbol = getString(R.string.currency_united_states_dollar);
				break;
			default:
				currencySymbol = getString(R.string.currency_euro);
				break;
		}
		return currencySymbol;
	}

	private String getPaymentUrl() {
		// The payment_url format receives three arguments: the configured base URL, the user's
		// auth token, and the current challenge's invitation code.
		return getString(R.string.payment_url, BuildTypeConfiguration.FREEMIUM_PAYMENT_URL,
				userModel.getAuthToken(),
				patientModel.getPatient().getCurrentChallenge().getInvitationCode()
		);
	}

	private void checkIfClientOutOfFreemium() {
		// Boolean.TRUE.equals treats a null trial flag as not expired, so only an explicit true
		// keeps the paywall and redraws it with the reloaded data.
		if (Boolean.TRUE.equals(patientModel.getPatient().getTrialExpired())) {
			setLayout();
		} else {
			loadChatClient();
			// The extras of the intent that opened this screen are passed on to the client home.
			navigator.navigateToClientHome(OutOfFreemiumActivity.this, null, getIntent().getExtras());
			// The finish runs on this thread's looper 500 ms later instead of immediately, after
			// the client home has been requested.
			new Handler().postDelayed(new Runnable() {
				@Override public void run() {
					OutOfFreemiumActivity.this.finish();
				}
			}, 500);
		}
	}

	private void loadChatClient() {
		// Loads the shared chat module's client before the client home opens.
		ZalririaChatModule.getInstance().loadClient();
	}

	public int getStatusBarHeight() {
		int result = 0;
		// Looks up the platform's status_bar_height dimension by name. getIdentifier returns 0
		// when it is absent, which leaves the height at 0.
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}
}
