/*
 * Shows challenges as a list of ChallengeDetails views, or a notice text when there are none, and
 * opens a challenge's past activities when one is tapped. onCreateView finds the views, injects
 * dependencies and creates a presenter bound to this fragment as its YourChallengesView. It then
 * requests the list at once, so every new view sends a new request. The view callbacks toggle the
 * progress indicator, show errors in a snackbar and rebuild the list in showChallenges, and
 * onDestroy releases the presenter.
 */
package me.zalriria.android.view.fragment;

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
import me.zalriria.android.view.component.ChallengeDetails;
import me.zalriria.data.entity.response.model.Challenge;

public class YourChallengesFragment extends BaseFragment implements YourChallengesView, ChallengeDetails.OnChallengeClickListener {

    private LinearLayout challengeListLayout;
    private CircularProgressView circularProgressView;
    private TextView noClosedChallengesText;

    private ChallengesListPresenter presenter;

    /**
     * Handed to every ChallengeDetails view built in showChallenges.
     */
    protected ImageLoader imageLoader;

    public static YourChallengesFragment newInstance() {
        YourChallengesFragment fragment = new YourChallengesFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public YourChallengesFragment() {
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
        View rootView = inflater.inflate(R.layout.fragment_your_challenges, container, false);

        this.challengeListLayout = (LinearLayout) rootView.findViewById(R.id.challenges_list_layout);
        this.circularProgressView = (CircularProgressView) rootView.findViewById(R.id.progress_view);
        this.noClosedChallengesText = (TextView) rootView.findViewById(R.id.no_closed_challenges_text);

        getUserModelComponentFromApplication().inject(this);

        presenter = new ChallengesListPresenterImpl(this);
        // The request starts before the root view is returned, so the callbacks rely only on the
        // views already found above.
        presenter.getChallengesList();

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The null check covers a fragment destroyed before onCreateView ever created the
        // presenter.
        if (presenter != null) {
            presenter.destroy();
        }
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
        showSnackbar(error);
    }

    @Override
    public UserModelComponent getUserModelComponentFromApplication() {
        return getUserModelComponent();
    }

    @Override
    public void showChallenges(List<Challenge> challenges) {
        // Clearing first means each call replaces the shown list instead of appending to it.
        challengeListLayout.removeAllViews();

        // An empty list only reveals the notice text. A non-empty one hides that text and adds one
        // view per challenge, so three challenges give three views.
        if (challenges.size() > 0) {
            noClosedChallengesText.setVisibility(View.GONE);
            for (Challenge challenge : challenges) {
                ChallengeDetails challengeDetails = new ChallengeDetails(getActivity());
                challengeDetails.setImageLoader(imageLoader);
                challengeDetails.setChallenge(challenge);
                // Registering this fragment sends clicks on each view to onChallengeClick.
                challengeDetails.setOnChallengeClickListener(this);
                challengeListLayout.addView(challengeDetails);
            }
        } else {
            noClosedChallengesText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onChallengeClick(Challenge challenge) {
        getNavigator().navigateToPreviousChallengeActivities(getActivity(), challenge);
    }
}
