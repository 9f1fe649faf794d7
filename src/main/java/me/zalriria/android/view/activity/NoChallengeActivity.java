package me.zalriria.android.view.activity;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import me.zalriria.android.R;
import me.zalriria.android.view.fragment.NoChallengeFragment;

/**
 * Hosts NoChallengeFragment: a client without a current challenge sees the past challenges and a
 * link to find a new one.
 */
public class NoChallengeActivity extends BaseActivity {

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, NoChallengeActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_details);

        showToolBarActionButton();

        addFragment(R.id.fragmentContainer, newFragment(), true, false);
    }

    /** What the screen shows; YourChallengesActivity shows its own fragment in the same frame. */
    protected Fragment newFragment() {
        return NoChallengeFragment.newInstance();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void showToolBarActionButton() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }
}
