/*
 * Lists the user's earlier challenges on a screen shown when there is no current challenge, with a
 * link out to find a new one. onCreateView injects the image loader, creates the presenter and
 * requests the list at once. The answer comes back through the progress methods, showChallenges or
 * loadDataError. Each challenge becomes a ChallengeDetails row whose clicks return to
 * onChallengeClick and lead to that challenge's past activities. The presenter is released in
 * onDestroy.
 */
package me.zalriria.android.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import java.util.List;

import me.zalriria.android.R;
import me.zalriria.android.help.ImageLoader;
import me.zalriria.android.internal.di.components.UserModelComponent;
import me.zalriria.android.presenter.ChallengesListPresenter;
import me.zalriria.android.presenter.ChallengesListPresenterImpl;
import me.zalriria.android.view.YourChallengesView;
import me.zalriria.android.view.activity.BaseActivity;
import me.zalriria.android.view.component.ChallengeDetails;
import me.zalriria.data.entity.response.model.Challenge;

public class NoChallengeFragment extends BaseFragment implements View.OnClickListener, YourChallengesView, ChallengeDetails.OnChallengeClickListener {
    /**
     * Set by the members injector in onCreateView and handed to every row that showChallenges
     * builds.
     */
    protected ImageLoader imageLoader;

    private CircularProgressView circularProgressView;
    private LinearLayout challengeListLayout;
    private TextView findNewChallenge;
    private TextView previousChallengesText;

    private ChallengesListPresenter presenter;

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment NoChallengeFragment.
     */
    public static NoChallengeFragment newInstance() {
        NoChallengeFragment fragment = new NoChallengeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public NoChallengeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_no_challenge, container, false);

        challengeListLayout = (LinearLayout) rootView.findViewById(R.id.challenges_list_layout);
        circularProgressView = (CircularProgressView)rootView.findViewById(R.id.progress_view);
        findNewChallenge = (TextView)rootView.findViewById(R.id.find_new_challenge);
        previousChallengesText = (TextView)rootView.findViewById(R.id.previous_challenges_text);

        // Injection comes before the list request, so imageLoader is set by the time rows are
        // created.
        getUserModelComponentFromApplication().inject(this);
        presenter = new ChallengesListPresenterImpl(this);
        presenter.getChallengesList();
        findNewChallenge.setOnClickListener(this);

        return rootView;
    }

    @Override
    public UserModelComponent getUserModelComponentFromApplication() {
        // The cast needs the host to be a BaseActivity.
        return ((BaseActivity)getActivity()).getUserModelComponent();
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
    public void loadDataError(String error) {
        // Errors go to the snackbar helper inherited from BaseFragment; the list stays as it was.
        showSnackbar(error);
    }

    @Override
    public void showChallenges(List<Challenge> challenges) {
        // Clearing first makes each call replace the rows rather than append to them. Example:
        // three challenges give three rows and a visible heading, and an empty list gives no rows
        // and a hidden heading.
        challengeListLayout.removeAllViews();
        if(challenges.size() > 0) {
            previousChallengesText.setVisibility(View.VISIBLE);
            for (Challenge challenge : challenges) {
                ChallengeDetails challengeDetails = new ChallengeDetails(getActivity());
                challengeDetails.setImageLoader(imageLoader);
                challengeDetails.setChallenge(challenge);
                challengeDetails.setOnChallengeClickListener(this);
                challengeListLayout.addView(challengeDetails);
            }
        } else {
            previousChallengesText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(presenter != null) {
            // The null check covers a fragment whose view, and therefore presenter, was never
            // created.
            presenter.destroy();
        }
    }

    @Override
    public void onClick(View view) {
        // Compared by reference, since findNewChallenge is the only view that registers this
        // listener.
        if(view == findNewChallenge) {
            // The URL comes from string resources and opens in whatever app handles ACTION_VIEW
            // for it.
            String url = getActivity().getString(R.string.no_challenge_url);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        }
    }

    @Override
    public void onChallengeClick(Challenge challenge) {
        // Navigation goes through the navigator inherited from BaseFragment and carries the
        // clicked challenge.
        getNavigator().navigateToPreviousChallengeActivities(getActivity(), challenge);
    }
}
