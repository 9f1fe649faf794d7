/*
 * Renders a fourteen-day strip of check icons whose images come from one of two data sources,
 * chosen by whichever setter ran last. setChallengeActivities and setChallengeActivity fill a
 * day-indexed activity array and switch to the activities source, while setChallengeProgress
 * stores progress, the start time and the message days and switches to the progress source. Each
 * setter calls invalidate, which this class overrides to rerun setLayout, so every redraw repaints
 * the icons from the stored state. Icons are tagged with their 1-based day, and one shared click
 * listener uses that tag to hand back the activity stored for that day.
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

public class BiWeeklyTrackLayout extends LinearLayout {

    /**
     * Has the same value as SOURCE_CHALLENGE_ACTIVITIES, so before any setter runs, setLayout
     * takes the activities branch, which changes nothing while the array holds only nulls.
     */
    public static final int SOURCE_DEFAULT = 1;

    public static final int SOURCE_CHALLENGE_ACTIVITIES = 1;

    public static final int SOURCE_CHALLENGE_PROGRESS = 2;

    /**
     * Index i holds the icon for day i + 1; challengeActivities and the completed-day lookup in
     * setLayout use the same indexing.
     */
    private ImageView[] checkListImages = new ImageView[14];

    /**
     * Filled by setChallengeActivity at index day - 1; entries stay null for days that have no
     * received card.
     */
    private ChallengeActivity[] challengeActivities = new ChallengeActivity[14];

    /**
     * Days, 1-based, on which the progress source may mark an icon as missed or today.
     */
    private List<Integer> messageDayList = new ArrayList<>();

    private String startedAt;

    private Context context;

    private int source = SOURCE_DEFAULT;

    private OnCheckStatusListener listener;

    private ChallengeProgress challengeProgress;

    public BiWeeklyTrackLayout(Context context) {

        this(context, null);
    }

    public BiWeeklyTrackLayout(Context context, AttributeSet attrs) {

        super(context, attrs);

        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.bi_weekly_track_layout, this);

        // Each icon's tag is its 1-based day; setLayout reads it to compare with the start and
        // message days, and the click listener reads it to pick challengeActivities[tag - 1].
        checkListImages[0] = (ImageView)findViewById(R.id.check_list_1);
        checkListImages[0].setTag(1);
        checkListImages[1] = (ImageView)findViewById(R.id.check_list_2);
        checkListImages[1].setTag(2);
        checkListImages[2] = (ImageView)findViewById(R.id.check_list_3);
        checkListImages[2].setTag(3);
        checkListImages[3] = (ImageView)findViewById(R.id.check_list_4);
        checkListImages[3].setTag(4);
        checkListImages[4] = (ImageView)findViewById(R.id.check_list_5);
        checkListImages[4].setTag(5);
        checkListImages[5] = (ImageView)findViewById(R.id.check_list_6);
        checkListImages[5].setTag(6);
        checkListImages[6] = (ImageView)findViewById(R.id.check_list_7);
        checkListImages[6].setTag(7);
        checkListImages[7] = (ImageView)findViewById(R.id.check_list_8);
        checkListImages[7].setTag(8);
        checkListImages[8] = (ImageView)findViewById(R.id.check_list_9);
        checkListImages[8].setTag(9);
        checkListImages[9] = (ImageView)findViewById(R.id.check_list_10);
        checkListImages[9].setTag(10);
        checkListImages[10] = (ImageView)findViewById(R.id.check_list_11);
        checkListImages[10].setTag(11);
        checkListImages[11] = (ImageView)findViewById(R.id.check_list_12);
        checkListImages[11].setTag(12);
        checkListImages[12] = (ImageView)findViewById(R.id.check_list_13);
        checkListImages[12].setTag(13);
        checkListImages[13] = (ImageView)findViewById(R.id.check_list_14);
        checkListImages[13].setTag(14);

        this.setLayout();
    }

    /**
     * Completed gives the done icon; otherwise an activity created today gives today and an older
     * one gives missed, e.g. an uncompleted activity created yesterday shows the miss icon. A null
     * activity or entity leaves the icon and its listener as they were.
     */
    private void setCheckListImage(ImageView imageView, ChallengeActivity challengeActivity) {

        if (challengeActivity == null || challengeActivity.getEntity() == null) return;

        int status = !challengeActivity.getEntity().getCompleted()
                ? (Utils.isChallengeActivityForToday(challengeActivity.getEntity().getCreatedAt())
                        ? Constants.CHALLENGE_ACTIVITY_CARD_STATUS_TODAY
                        : Constants.CHALLENGE_ACTIVITY_CARD_STATUS_MISS)
                : Constants.CHALLENGE_ACTIVITY_CARD_STATUS_DONE;

        switch (status) {
            case Constants.CHALLENGE_ACTIVITY_CARD_STATUS_DONE:
                imageView.setImageResource(R.drawable.ic_check_lm_done);
                imageView.setOnClickListener(this.checkStatusOnClickListener);
                break;
            case Constants.CHALLENGE_ACTIVITY_CARD_STATUS_MISS:
                imageView.setImageResource(R.drawable.ic_check_lm_miss);
                imageView.setOnClickListener(this.checkStatusOnClickListener);
                break;
            case Constants.CHALLENGE_ACTIVITY_CARD_STATUS_TODAY:
                imageView.setImageResource(R.drawable.ic_check_lm_today);
                imageView.setOnClickListener(this.checkStatusOnClickListener);
                break;
            default:
                imageView.setImageResource(R.drawable.ic_check_lm_next_filled);
                imageView.setOnClickListener(null);
                break;
        }
    }

    /**
     * Repaints from whichever source was set last. In progress mode only message days are touched
     * before the completed pass, e.g. start day 5, message days [2, 5, 7] and completed days [2]
     * give day 2 done, day 5 today and day 7 unchanged.
     */
    private void setLayout() {

        int startDayActivity = 0;

        switch (source) {
            case SOURCE_CHALLENGE_PROGRESS:

                startDayActivity = Utils.getChallengeActivityDayFromStartedAt(this.startedAt);

                for (ImageView checkListImage : this.checkListImages) {

                    // The tags were stored as Integer in the constructor, so the cast unboxes
                    // them.
                    int day = (int) checkListImage.getTag();


                    if (this.messageDayList.contains(day)) {

                        // Message days after the start day keep their current image.
                        if (day < startDayActivity) {
                            checkListImage.setImageResource(R.drawable.ic_check_lm_miss);
                        }
                        else if (day == startDayActivity) {
                            checkListImage.setImageResource(R.drawable.ic_check_lm_today);
                        }
                    }
                }

                // Runs after the message-day pass, so done overrides miss or today for the same
                // day. challengeProgress is dereferenced here, so this branch relies on
                // setChallengeProgress having stored a non-null one.
                if (challengeProgress.getCompletedDays() != null && challengeProgress.getCompletedDays().size() > 0) {

                    for (int day : challengeProgress.getCompletedDays()) {
                        // Completed days outside 1..14 are skipped instead of indexing past the
                        // array.
                        if (day > 0 && day <= checkListImages.length) checkListImages[day - 1].setImageResource(R.drawable.ic_check_lm_done);
                    }
                }

                break;

            case SOURCE_CHALLENGE_ACTIVITIES:

                for (int i = 0; i < this.challengeActivities.length; i++) {
                    ChallengeActivity challengeActivity = this.challengeActivities[i];
                    setCheckListImage(this.checkListImages[i], challengeActivity);
                }

                break;

            default:
                break;
        }
    }

    /**
     * Every invalidate, including those from the setters, reapplies setLayout, so the icons follow
     * the stored state.
     */
    @Override
    public void invalidate() {

        super.invalidate();
        this.setLayout();
    }

    /**
     * Shared by every icon that setCheckListImage wires. It reads the listener field at tap time,
     * so a listener set after the icons were drawn still receives clicks.
     */
    View.OnClickListener checkStatusOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {

            if (listener == null) return;

            int tag = (int)v.getTag();

            if (tag > 0) listener.onCheckStatusClicked(challengeActivities[tag - 1]);
        }
    };

    /**
     * Only activities keyed "card.received" are placed. Each accepted one triggers its own redraw,
     * and a later activity for the same day replaces an earlier one.
     */
    public void setChallengeActivities(List<ChallengeActivity> challengeActivities) {

        for (ChallengeActivity challengeActivity : challengeActivities) {

            if (!challengeActivity.getKey().equals("card.received")) continue;

            this.setChallengeActivity(challengeActivity);
        }
    }

    /**
     * Switches to the activities source even when the day is then rejected; a day outside 1..14
     * changes nothing else.
     */
    public void setChallengeActivity(ChallengeActivity challengeActivity) {

        if (this.challengeActivities == null) return;

        this.source = SOURCE_CHALLENGE_ACTIVITIES;

        int day = challengeActivity.getEntity().getChallengeDay();

        if (day <= 0 || day > this.challengeActivities.length) return;

        this.challengeActivities[day - 1] = challengeActivity;
        this.invalidate();
        this.requestLayout();
    }

    /**
     * setLayout calls contains on messageDayList and reads challengeProgress directly, so neither
     * should be null.
     */
    public void setChallengeProgress(ChallengeProgress challengeProgress, String startedAt, List<Integer> messageDayList) {

        this.challengeProgress = challengeProgress;
        this.startedAt = startedAt;
        this.messageDayList = messageDayList;
        this.source = SOURCE_CHALLENGE_PROGRESS;

        this.invalidate();
        this.requestLayout();
    }

    public void setOnCheckStatusListener(OnCheckStatusListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the activity stored for the tapped day; an icon only gets the click listener when
     * that activity was non-null.
     */
    public interface OnCheckStatusListener {
        public void onCheckStatusClicked(ChallengeActivity challengeActivity);
    }
}
