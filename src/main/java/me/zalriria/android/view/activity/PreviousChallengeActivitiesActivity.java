/*
 * Lists the content of a past challenge. The challenge arrives serialized in the challenge extra;
 * its name and its owner's full name fill the header, and a PreviousContentListFragment for it
 * fills the fragment container.
 */
package me.zalriria.android.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import me.zalriria.android.R;
import me.zalriria.android.view.fragment.PreviousContentListFragment;
import me.zalriria.data.entity.response.model.Challenge;

public class PreviousChallengeActivitiesActivity extends BaseActivity {

	private Challenge challenge;

	private TextView courseName;
	private TextView professionalName;

	public static Intent getCallingIntent(Context context) {
		return new Intent(context, PreviousChallengeActivitiesActivity.class);
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_previous_challenge_activities);
		// Get Views ready
		courseName = findViewById(R.id.course_name);
		professionalName = findViewById(R.id.professional_name);
		// Get Data Ready
		challenge = (Challenge) getIntent().getSerializableExtra("challenge");
		// Get everything ready
		showToolBarActionButton();
		// setLayout reads the challenge, so the extra has to be decoded before this call.
		setLayout();
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// Home goes straight to the base back handling, and the event is still passed to the
			// superclass.
			super.onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}

	private void setLayout() {
		courseName.setText(challenge.getName());
		// Joins the first and last name with one space and does not trim the result.
		professionalName.setText(
				challenge.getUser().getFirstName() + " " + challenge.getUser().getLastName()
		);
		addFragment(
				R.id.fragmentContainer, PreviousContentListFragment.newInstance(challenge), true, false);
	}

	private void showToolBarActionButton() {
		// The toolbar is looked up and made the action bar here, so the settings below apply to
		// it.
		setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayShowTitleEnabled(false);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
	}
}
