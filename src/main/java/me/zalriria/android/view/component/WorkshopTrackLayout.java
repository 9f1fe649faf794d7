/*
 * Shows a two-week tracker of fourteen check-mark icons in two week rows, each icon tagged with
 * its 1-based day number. All rendering happens in setLayout, which runs from the constructor and
 * again from the invalidate override. It picks icons from one of two sources: per-day
 * ChallengeActivity objects, or a ChallengeProgress with completed days plus a list of message
 * days compared with the current day. Each setter stores its data, records the source, then calls
 * invalidate and requestLayout to re-render. Tapping an icon that has an activity passes that
 * day's activity to the OnCheckStatusListener.
 */
package me.zalriria.android.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import me.zalriria.android.R;
import me.zalriria.android.help.Constants;
import me.zalriria.android.help.Utils;
import me.zalriria.data.entity.response.model.ChallengeActivity;
import me.zalriria.data.entity.response.model.ChallengeProgress;

/**
 * Two weeks track layout showing one check mark per challenge day.
 */
public class WorkshopTrackLayout extends LinearLayout {

    private Context context;
    private LinearLayout weekOne, weekTwo;
    /**
     * Index i holds the icon for day i + 1, and the activity array below follows the same mapping.
     */
    private ImageView[] checkListImages = new ImageView[14];
    private ChallengeActivity[] challengeActivities = new ChallengeActivity[14];
    private boolean isOneWeekWorkshop = false;
    /**
     * 1-based day numbers that have a message, matched against the icon tags in the progress
     * branch.
     */
    private List<Integer> messageDayList = new ArrayList<>();

    public static final int SOURCE_DEFAULT = 1;
    /**
     * This equals SOURCE_DEFAULT, so a fresh view renders through the activities branch.
     */
    public static final int SOURCE_CHALLENGE_ACTIVITIES = 1;
    public static final int SOURCE_CHALLENGE_PROGRESS = 2;

    private int source = SOURCE_DEFAULT;
    private ChallengeProgress challengeProgress;
    /**
     * Passed to Utils to work out the current challenge day for the progress branch.
     */
    private String startedAt;

    private OnCheckStatusListener listener;

    public WorkshopTrackLayout(Context context) {
        this(context, null);
    }

    /**
     * This constructor (also reached from the one-argument form) inflates the layout and fills
     * checkListImages and the week rows; every later render assumes both exist.
     */
    public WorkshopTrackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.bi_weekly_track_layout, this);

        weekOne = (LinearLayout) findViewById(R.id.week_1);
        weekTwo = (LinearLayout) findViewById(R.id.week_2);

        checkListImages[0] = (ImageView) findViewById(R.id.check_list_1);
        // Each tag is a boxed day number, later read back as an int by the click listener and by
        // the progress branch.
        checkListImages[0].setTag(1);
        checkListImages[1] = (ImageView) findViewById(R.id.check_list_2);
        checkListImages[1].setTag(2);
        checkListImages[2] = (ImageView) findViewById(R.id.check_list_3);
        checkListImages[2].setTag(3);
        checkListImages[3] = (ImageView) findViewById(R.id.check_list_4);
        checkListImages[3].setTag(4);
        checkListImages[4] = (ImageView) findViewById(R.id.check_list_5);
        checkListImages[4].setTag(5);
        checkListImages[5] = (ImageView) findViewById(R.id.check_list_6);
        checkListImages[5].setTag(6);
        checkListImages[6] = (ImageView) findViewById(R.id.check_list_7);
        checkListImages[6].setTag(7);
        checkListImages[7] = (ImageView) findViewById(R.id.check_list_8);
        checkListImages[7].setTag(8);
        checkListImages[8] = (ImageView) findViewById(R.id.check_list_9);
        checkListImages[8].setTag(9);
        checkListImages[9] = (ImageView) findViewById(R.id.check_list_10);
        checkListImages[9].setTag(10);
        checkListImages[10] = (ImageView) findViewById(R.id.check_list_11);
        checkListImages[10].setTag(11);
        checkListImages[11] = (ImageView) findViewById(R.id.check_list_12);
        checkListImages[11].setTag(12);
        checkListImages[12] = (ImageView) findViewById(R.id.check_list_13);
        checkListImages[12].setTag(13);
        checkListImages[13] = (ImageView) findViewById(R.id.check_list_14);
        checkListImages[13].setTag(14);

        // With the default source and all activities null, this first render changes no icons and
        // only applies the week-two visibility.
        setLayout();
    }

    /**
     * Maps tag day N to challengeActivities[N - 1]. Only setCheckListImage attaches this listener,
     * and only for a non-null activity, so the entry it reads has been filled.
     */
    View.OnClickListener checkStatusOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                int currentDay = (int) v.getTag();
                if (currentDay > 0) {
                    listener.onCheckStatusClicked(challengeActivities[currentDay - 1]);
                }
            }
        }
    };

    /**
     * Status is chosen in order: completed gives DONE, otherwise created today gives TODAY,
     * otherwise MISS. A null activity or entity leaves the icon and its click listener as they
     * were.
     */
    private void setCheckListImage(ImageView imageView, ChallengeActivity challengeActivity) {
        if (challengeActivity != null && challengeActivity.getEntity() != null) {
            switch (challengeActivity.getEntity().getCompleted() ? Constants.CHALLENGE_ACTIVITY_CARD_STATUS_DONE
                    : Utils.isChallengeActivityForToday(challengeActivity.getEntity().getCreatedAt())
                    ? Constants.CHALLENGE_ACTIVITY_CARD_STATUS_TODAY : Constants.CHALLENGE_ACTIVITY_CARD_STATUS_MISS) {
                case Constants.CHALLENGE_ACTIVITY_CARD_STATUS_TODAY:
                    imageView.setImageResource(R.drawable.ic_check_lm_today);
                    imageView.setOnClickListener(checkStatusOnClickListener);
                    break;
                case Constants.CHALLENGE_ACTIVITY_CARD_STATUS_DONE:
                    imageView.setImageResource(R.drawable.ic_check_lm_done);
                    imageView.setOnClickListener(checkStatusOnClickListener);
                    break;
                case Constants.CHALLENGE_ACTIVITY_CARD_STATUS_MISS:
                    imageView.setImageResource(R.drawable.ic_check_lm_miss);
                    imageView.setOnClickListener(checkStatusOnClickListener);
                    break;
                default:
                    imageView.setImageResource(R.drawable.ic_check_lm_next_filled);
                    imageView.setOnClickListener(null);
                    break;
            }
        }
    }

    private void setLayout() {
        switch (source) {
            case SOURCE_CHALLENGE_ACTIVITIES:

                for (int i = 0; i < challengeActivities.length; i++) {
                    setCheckListImage(checkListImages[i], challengeActivities[i]);
                }

                break;
            case SOURCE_CHALLENGE_PROGRESS:

                // The loop below compares this value with each icon's day tag.
                int currentDay = Utils.getChallengeActivityDayFromStartedAt(startedAt);

                for (ImageView imageView : checkListImages) {
                    int tag = (int) imageView.getTag();
                    // Example: with message days [3, 5, 9] and current day 5, day 3 shows missed,
                    // day 5 shows today, and day 9 keeps its icon.
                    if (messageDayList.contains(tag)) {
                        if (tag < currentDay) {
                            imageView.setImageResource(R.drawable.ic_check_lm_miss);
                        } else if (tag == currentDay) {
                            imageView.setImageResource(R.drawable.ic_check_lm_today);
                        }
                    }
                }

                // This runs after the message-day pass, so a done icon replaces a missed or today
                // icon for the same day. Days outside 1..14 are skipped, and challengeProgress
                // must be non-null here.
                if (challengeProgress.getCompletedDays() != null && challengeProgress.getCompletedDays().size() > 0) {
                    for (int i : challengeProgress.getCompletedDays()) {
                        if (i > 0 && i <= checkListImages.length) {
                            checkListImages[i - 1].setImageResource(R.drawable.ic_check_lm_done);
                        }
                    }
                }
                break;
        }


        // Only the row's visibility changes; icons in week two are still updated above.
        if (isOneWeekWorkshop) {
            weekTwo.setVisibility(GONE);
        } else {
            weekTwo.setVisibility(VISIBLE);
        }
    }

    /**
     * Every invalidate, including those from the framework, re-runs setLayout, so each setter's
     * call re-renders the icons.
     */
    @Override
    public void invalidate() {
        super.invalidate();

        setLayout();
    }

    /**
     * Only activities keyed "card.received" are used; when two share a day, the later one in the
     * list replaces the earlier.
     */
    public void setChallengeActivities(List<ChallengeActivity> challengeActivityList) {
        for (ChallengeActivity challengeActivity : challengeActivityList) {
            if (challengeActivity.getKey().equals("card.received")) {
                setChallengeActivity(challengeActivity);
            }
        }
    }

    public void setChallengeActivity(ChallengeActivity challengeActivity) {
        if (challengeActivities != null) {
            this.source = SOURCE_CHALLENGE_ACTIVITIES;

            // Challenge day 1..14 maps to index 0..13. Any other day is ignored and does not
            // trigger a re-render.
            int index = challengeActivity.getEntity().getChallengeDay();
            if (index > 0 && index <= challengeActivities.length) {
                challengeActivities[index - 1] = challengeActivity;
                invalidate();
                requestLayout();
            }
        }
    }

    /**
     * Switches the source to progress. The same challengeProgress is dereferenced on every later
     * render, so it must not be null.
     */
    public void setChallengeProgress(ChallengeProgress challengeProgress, String startedAt, List<Integer> messageDay) {
        this.challengeProgress = challengeProgress;
        this.startedAt = startedAt;
        this.messageDayList = messageDay;
        this.source = SOURCE_CHALLENGE_PROGRESS;

        invalidate();
        requestLayout();
    }

    public void setOnCheckStatusListener(OnCheckStatusListener listener) {
        this.listener = listener;
    }

    public void setOneWeekWorkshop(boolean isOneWeekWorkshop) {
        this.isOneWeekWorkshop = isOneWeekWorkshop;
        invalidate();
        requestLayout();
    }

    public interface OnCheckStatusListener {
        void onCheckStatusClicked(ChallengeActivity challengeActivity);
    }
}
