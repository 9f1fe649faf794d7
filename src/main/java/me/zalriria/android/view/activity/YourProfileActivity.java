/*
 * Hosts the editable profile form in a fragment and turns leaving the screen into a save. Back,
 * the toolbar up arrow and the save button all hide the keyboard and ask the fragment to save. The
 * first two also mark the activity to close once the save succeeds. Activity results and
 * permission results are passed straight to the fragment.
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
import me.zalriria.android.view.fragment.YourProfileFragment;

public class YourProfileActivity extends BaseActivity
{
    /**
     * Set only in setLayout during onCreate; the forwarding methods and saveProfile dereference it
     * without a null check.
     */
    YourProfileFragment yourProfileFragment;

    // Other activity variables
    private boolean closeAfterSave = false;
    private TextView saveButton;

    public static Intent getCallingIntent(Context context)
    {
        return new Intent(context, YourProfileActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // super is not called and the result always goes to the fragment, so results for any
        // request code reach it.
        yourProfileFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed()
    {
        // super.onBackPressed is not called, so back never closes the screen directly; closing
        // waits for profileUpdated or profileUpdateError.
        closeAfterSave = true;
        saveProfile();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_your_profile);

        // Attach activity members to layout members
        coordinatorLayout = (CoordinatorLayout)findViewById(R.id.coordinator_layout);
        saveButton = (TextView)findViewById(R.id.toolbar_save_button);

        // Show the toolbar, populate it and activate the back button
        showToolBarActionButton();

        // Set up the layout for the activity
        setLayout();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            closeAfterSave = true;
            // super.onOptionsItemSelected still runs for the home item after the save is started.
            saveProfile();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults)
    {
        // The permission result is handed to the fragment, because the fragment receives the grant
        // results only through this call.
        yourProfileFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Track screen view
        trackScreen("myProfile", true);
    }

    public void profileUpdateError()
    {
        // A failed update closes the screen whether or not closeAfterSave is set.
        finish();
    }

    public void profileUpdated()
    {
        // The save button alone leaves the flag false and shows the success message; after back or
        // up, the screen finishes instead.
        if(closeAfterSave)
        {
            finish();
        }
        else
        {
            showUserNotification(getString(R.string.success_msg_profile_updated));
        }
    }

    public void saveProfile()
    {
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden before the fragment saves, when a view holds focus.
        if (getCurrentFocus() != null)
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        yourProfileFragment.saveButtonClicked();
    }

    public void showUserNotification(String message)
    {
        showSnackbar(message, coordinatorLayout);
    }

    private void setLayout()
    {
        yourProfileFragment = YourProfileFragment.newInstance();
        addFragment(R.id.fragmentContainer, yourProfileFragment, true, false);
        saveButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // This path does not set closeAfterSave, so a plain save keeps the screen open.
                saveProfile();
            }
        });
    }

    private void showToolBarActionButton()
    {
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }
}
