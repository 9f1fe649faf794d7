/*
 * Shows a challenge's name and the owning user's avatar and full name, and reports taps on the
 * whole block with that challenge. setChallenge stores the challenge and calls invalidate, which
 * is overridden to rerun setLayout, so the views are filled only once a challenge is set. The
 * image loader must be set first for the avatar to load.
 */
package me.zalriria.android.view.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import me.zalriria.android.R;
import me.zalriria.android.help.ImageLoader;
import me.zalriria.data.entity.response.model.Challenge;

public class ChallengeDetails extends LinearLayout {

    private CircleImageView challengeProfessionalPicture;

    private TextView challengeCourseTitle;

    private TextView challengeProfessionalName;

    private LinearLayout rootView;

    private Challenge challenge;

    private ImageLoader imageLoader;

    private OnChallengeClickListener listener;

    public ChallengeDetails(Context context) {
        super(context, null);
        this.initChallengeDetails(context);
    }

    public ChallengeDetails(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initChallengeDetails(context);
    }

    private void initChallengeDetails(Context context) {

        LayoutInflater.from(context).inflate(R.layout.challenge_details, this);

        rootView = (LinearLayout)findViewById(R.id.challenge_details_root_view);
        challengeProfessionalPicture = (CircleImageView)findViewById(R.id.challenge_professional_picture);
        challengeCourseTitle = (TextView)findViewById(R.id.challenge_course_title);
        challengeProfessionalName = (TextView)findViewById(R.id.challenge_professional_name);

        setLayout();
    }

    /**
     * Does nothing until a challenge exists; each call attaches a new root click listener that
     * reads the listener field at tap time.
     */
    private void setLayout() {

        if (this.challenge != null) {

            rootView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (listener != null) listener.onChallengeClick(challenge);
                }
            });

            // The avatar uses its detail URL and is skipped when the loader, the user or the
            // avatar is missing.
            if (imageLoader != null && challenge.getUser() != null && challenge.getUser().getAvatar() != null)
                imageLoader.displayImage(challenge.getUser().getAvatar().getDetail(), challengeProfessionalPicture);
            if (!TextUtils.isEmpty(challenge.getName()))
                challengeCourseTitle.setText(challenge.getName());
            if (challenge.getUser() != null) {
                // Trimming drops the joining space when one part is empty, e.g. first name "Ana"
                // and last name "" give "Ana".
                String fullName = (challenge.getUser().getFirstName() + " " + challenge.getUser().getLastName()).trim();
                challengeProfessionalName.setText(fullName);
            }
        }
    }

    @Override
    public void invalidate() {

        super.invalidate();
        this.setLayout();
    }

    public Challenge getChallenge() {
        return this.challenge;
    }

    /**
     * Passing null leaves the views and the earlier root listener as they were; an empty name
     * keeps the previous title.
     */
    public void setChallenge(Challenge challenge) {

        this.challenge = challenge;
        this.invalidate();
        this.requestLayout();
    }

    /**
     * Not applied until the next setChallenge or invalidate.
     */
    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setOnChallengeClickListener(OnChallengeClickListener listener) {
        this.listener = listener;
    }

    public interface OnChallengeClickListener {
        public void onChallengeClick(Challenge challenge);
    }
}
