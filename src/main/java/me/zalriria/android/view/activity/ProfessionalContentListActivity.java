/*
 * onCreate inflates the shared content layout, applies the right-in/left-out opening animation,
 * sets the toolbar with an up arrow, injects, and adds the fragment. The up arrow and back both go
 * through onBackPressed, which finishes and then plays the reverse animation. Activity results go
 * straight to the fragment.
 */
package me.zalriria.android.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import javax.inject.Inject;

import me.zalriria.android.R;
import me.zalriria.android.help.ImageLoader;
import me.zalriria.android.model.ProfessionalMessagesListModel;
import me.zalriria.android.view.fragment.ProfessionalContentListFragment;

/**
 * Hosts a ProfessionalContentListFragment with every message of the professional.
 */
public class ProfessionalContentListActivity extends BaseActivity {

    /**
     * Hides BaseActivity's imageLoader; the injector fills both.
     */
    @Inject protected ImageLoader imageLoader;
    @Inject protected ProfessionalMessagesListModel professionalMessagesListModel;

    private ProfessionalContentListFragment professionalContentListFragment;

    //Layout
    private Toolbar toolbar;


    //Lifecycle events
    //**********************************************************************************************
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, ProfessionalContentListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_details);

        overrideOpenTransition();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Must follow setSupportActionBar, since showToolBarActionButton calls
        // getSupportActionBar() without a null check.
        showToolBarActionButton();

        // Runs before setLayout, so the injected models are in place before the fragment is added.
        getUserModelComponent().inject(this);

        setLayout();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id== android.R.id.home) {
            // Routed through onBackPressed so the up arrow plays the same close animation as back;
            // the superclass handler still runs and its result is returned.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is handed to the fragment, which re-sorts the list after an edit.
        professionalContentListFragment.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed(), which finishes the activity; the animation override
        // applies to that close.
        overrideCloseTransition();
    }

    //Private methods
    //**********************************************************************************************
    private void setLayout(){
        professionalContentListFragment = ProfessionalContentListFragment.newInstance();
        addFragment(R.id.fragmentContainer, professionalContentListFragment, true, false);
    }


    //Toolbar method
    //**********************************************************************************************
    private void showToolBarActionButton(){
        // Hides the title and shows the home button as an up arrow.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void overrideOpenTransition(){
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    private void overrideCloseTransition(){
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }
}
