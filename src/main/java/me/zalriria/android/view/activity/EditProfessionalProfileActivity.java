/*
 * Hosts EditProfessionalProfileFragment and passes saving, activity results and permission results
 * to it. The toolbar save button saves and keeps the screen open. The back key and the home button
 * set closeAfterSave and then save, so the screen closes only when the outcome is reported.
 * profileUpdated finishes if closeAfterSave is set and otherwise shows a success snackbar.
 * profileUpdateError always finishes.
 */
package me.zalriria.android.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import me.zalriria.android.R;
import me.zalriria.android.view.fragment.EditProfessionalProfileFragment;

public class EditProfessionalProfileActivity extends BaseActivity {

    /**
     * Kept as a field because results and save requests are forwarded to this fragment after
     * setLayout creates it.
     */
    EditProfessionalProfileFragment editProfessionalProfileFragment;

    private TextView saveButton;
    /**
     * Only ever set to true, never reset. After one back or home press, any later successful save
     * also closes the screen.
     */
    private boolean closeAfterSave = false;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, EditProfessionalProfileActivity.class);
    }

    private void setLayout() {
        editProfessionalProfileFragment = EditProfessionalProfileFragment.newInstance();
        addFragment(R.id.fragmentContainer, editProfessionalProfileFragment, true, false);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveProfile();
            }
        });
    }

    private void showToolBarActionButton()
    {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if(getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }
    /**
     * Every result goes straight to the fragment, without calling super, so this relies on
     * setLayout having already created it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        editProfessionalProfileFragment.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Does not call super. The screen stays open until the save outcome arrives through
     * profileUpdated or profileUpdateError.
     */
    @Override
    public void onBackPressed() {
        closeAfterSave = true;
        saveProfile();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_your_profile);

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator_layout);

        saveButton = (TextView) findViewById(R.id.toolbar_save_button);

        showToolBarActionButton();

        setLayout();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            // Treated like the back key. The item is still passed to super afterwards.
            closeAfterSave = true;
            saveProfile();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults)
    {
        editProfessionalProfileFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        trackScreen("myProfile", true);
    }

    /**
     * Finishes whether or not closeAfterSave is set.
     */
    public void profileUpdateError() {
        finish();
    }

    public void profileUpdated() {
        if (closeAfterSave) {
            finish();
        } else {
            showUserNotification(getString(R.string.success_msg_profile_updated));
        }
    }

    /**
     * Hides the keyboard first, then asks the fragment to save. The result comes back through
     * profileUpdated or profileUpdateError.
     */
    public void saveProfile() {
        // With no focused view there is no keyboard to hide.
        InputMethodManager imm = (InputMethodManager) getSystemService(EditProfessionalProfileActivity.INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null)
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        editProfessionalProfileFragment.saveButtonClicked();
    }

    public void showUserNotification(String message) {
        showSnackbar(message, coordinatorLayout);
    }
}
