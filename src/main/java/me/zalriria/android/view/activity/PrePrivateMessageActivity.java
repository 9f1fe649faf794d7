/*
 * Shows an intro before a private message is written. A client sees text naming their professional
 * and an Ask button; a professional sees HTML text naming the patient and a Write message button.
 * The button opens the message input for result, and when that returns, its result code is passed
 * to this screen's caller and the screen closes. The screen slides in and out from the bottom, and
 * the toolbar's close icon goes through onBackPressed so that the same exit animation plays.
 */
package me.zalriria.android.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.common.base.Strings;

import me.zalriria.android.R;
import me.zalriria.android.help.Constants;
import me.zalriria.android.model.UserModel;

public class PrePrivateMessageActivity extends BaseActivity implements View.OnClickListener {

	private TextView newPrivateMessageText;
	private TextView newPrivateMessageButton;

	/**
	 * Taken from the patientUserId extra, 0 when that extra is absent, and passed to the message
	 * input.
	 */
	private int patientUserId;
	/**
	 * Read from the patientName extra; only the professional layout uses it.
	 */
	private String patientName;

	public static Intent getCallingIntent(Context context) {
		return new Intent(context, PrePrivateMessageActivity.class);
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pre_private_message);
		patientUserId = getIntent().getIntExtra("patientUserId", 0);
		patientName = (String) getIntent().getSerializableExtra("patientName");
		// Get Views ready
		coordinatorLayout = findViewById(R.id.coordinator_layout);
		Toolbar toolbar = findViewById(R.id.toolbar);
		newPrivateMessageText = findViewById(R.id.new_private_message_text);
		newPrivateMessageButton = findViewById(R.id.new_private_message_button);
		setSupportActionBar(toolbar);
		showToolBarActionButton();
		// Get everything ready
		getUserModelComponent().inject(this);
		// Applied as the activity starts so that it slides in from the bottom.
		overrideOpenTransition();
		setLayout();
	}

	@Override protected void onResume() {
		super.onResume();
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case Constants.REQUEST_CODE_NEW_PRIVATE_MESSAGE:
				// Passes the message screen's result code unchanged to whoever opened this screen,
				// then closes it with the slide-down animation.
				setResult(resultCode);
				finish();
				overrideCloseTransition();
				break;
		}
	}

	@Override public void onBackPressed() {
		super.onBackPressed();
		// Called after the back handling so that the close animation replaces the default one.
		overrideCloseTransition();
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// Routing the close icon through onBackPressed gives it the same exit animation as the
			// system back key.
			onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * View.OnClickListener Methods
	 */

	@Override public void onClick(View view) {
		if (view == newPrivateMessageButton) {
			navigator.navigateToInputPrivateMessage(this, patientUserId, Constants.REQUEST_CODE_NEW_PRIVATE_MESSAGE, Constants.INTENT_EXTRA_TRANSITION_TYPE_ALPHA);
		}
	}

	private void setLayout() {
		// With an unmatched user type, a missing professional model or an empty patientName, the
		// texts keep their layout defaults, but the listener below is still attached.
		switch (userModel.getUserType()) {
			case UserModel.USER_TYPE_CLIENT:
				if (professionalModel != null) {
					newPrivateMessageText.setText(
							getString(
									R.string.new_private_message_text,
									professionalModel.getProfessional().getUser().getFirstName()
							)
					);
					newPrivateMessageButton.setText(getString(R.string.ask));
				}
				break;
			case UserModel.USER_TYPE_PROFESSIONAL:
				if (!Strings.isNullOrEmpty(patientName)) {
					String text = getString(
							R.string.new_private_message_text_from_professional, patientName);
					// From API 24 the one-argument fromHtml is deprecated, so on those versions
					// the legacy mode flag is passed explicitly.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
						newPrivateMessageText.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
					} else {
						newPrivateMessageText.setText(Html.fromHtml(text));
					}
					newPrivateMessageButton.setText(getString(R.string.write_message));
				}
				break;
		}
		newPrivateMessageButton.setOnClickListener(this);
	}

	private void showToolBarActionButton() {
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayShowTitleEnabled(false);
			getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
	}

	private void overrideOpenTransition() {
		overridePendingTransition(R.anim.enter_from_bottom, R.anim.no_transition);
	}

	private void overrideCloseTransition() {
		overridePendingTransition(R.anim.no_transition, R.anim.exit_from_bottom);
	}
}
