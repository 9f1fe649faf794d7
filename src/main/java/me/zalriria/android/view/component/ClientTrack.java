/*
 * Shows one challenge subscriber as a row with an avatar, a name and fourteen day markers split
 * into two weeks. Markers are set from message days and completed days, measured against the
 * current challenge day worked out from the start date. setData and setOneWeekWorkshop rebuild the
 * row through invalidate. setImageLoader and setMessageDayList only store values, so they must
 * come first. Row taps are passed to a listener.
 */
package me.zalriria.android.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import me.zalriria.android.R;
import me.zalriria.android.help.ImageLoader;
import me.zalriria.android.help.Utils;
import me.zalriria.data.entity.response.model.Subscriber;

public class ClientTrack extends LinearLayout
{
    private Context context;

    private LinearLayout rootView;

    private CircleImageView clientImage;

    private TextView clientNameView;

    private LinearLayout dividerView;

    private LinearLayout weekOne;

    private LinearLayout weekTwo;

    /**
     * Fourteen markers in layout order. The completed-day loop relies on index i standing for
     * challenge day i + 1.
     */
    private List<TrackSmall> tracks = new ArrayList<>();

    private Subscriber subscriber;

    private String challengeStartedAt;

    private boolean isLastSubscriber = false;

    private boolean isOneWeekWorkshop = false;

    private ImageLoader imageLoader;

    private OnSubscriberClickListener listener;

    /**
     * Holds 1-based challenge day numbers. It is kept by reference and read only when setLayout
     * runs.
     */
    private List<Integer> messageDayList = new ArrayList<>();

    public ClientTrack(Context context)
    {
        super(context, null);
        initClientTrack(context, null);
    }

    public ClientTrack(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initClientTrack(context, attrs);
    }

    private void initClientTrack(Context context, AttributeSet attrs)
    {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.client_track, this);

        rootView = (LinearLayout) findViewById(R.id.root_view);
        clientImage = (CircleImageView) findViewById(R.id.client_image);
        clientNameView = (TextView) findViewById(R.id.client_name);
        dividerView = (LinearLayout) findViewById(R.id.divider);
        weekOne = (LinearLayout) findViewById(R.id.week_1);
        weekTwo = (LinearLayout) findViewById(R.id.week_2);

        tracks.add((TrackSmall) findViewById(R.id.track_small_0));
        tracks.add((TrackSmall) findViewById(R.id.track_small_1));
        tracks.add((TrackSmall) findViewById(R.id.track_small_2));
        tracks.add((TrackSmall) findViewById(R.id.track_small_3));
        tracks.add((TrackSmall) findViewById(R.id.track_small_4));
        tracks.add((TrackSmall) findViewById(R.id.track_small_5));
        tracks.add((TrackSmall) findViewById(R.id.track_small_6));
        tracks.add((TrackSmall) findViewById(R.id.track_small_7));
        tracks.add((TrackSmall) findViewById(R.id.track_small_8));
        tracks.add((TrackSmall) findViewById(R.id.track_small_9));
        tracks.add((TrackSmall) findViewById(R.id.track_small_10));
        tracks.add((TrackSmall) findViewById(R.id.track_small_11));
        tracks.add((TrackSmall) findViewById(R.id.track_small_12));
        tracks.add((TrackSmall) findViewById(R.id.track_small_13));

        setLayout();
    }

    /**
     * Nothing is reset first, so a marker that is not matched below keeps the status it already
     * had.
     */
    private void setLayout()
    {
        if (subscriber != null)
        {
            // The avatar loads only if an image loader was set before this run.
            if (imageLoader != null &&
                    subscriber.getPatient() != null &&
                    subscriber.getPatient().getUser() != null &&
                    subscriber.getPatient().getUser().getAvatar() != null &&
                    !com.google.common.base.Strings.isNullOrEmpty(subscriber.getPatient().getUser().getAvatar().getList()))
            {
                imageLoader.displayImage(subscriber.getPatient().getUser().getAvatar().getList(), clientImage);
            }

            if (subscriber.getPatient() != null && subscriber.getPatient().getUser() != null)
            {
                String name = subscriber.getPatient().getUser().getFirstName().trim() + " " +
                        subscriber.getPatient().getUser().getLastName().trim();

                clientNameView.setText(name);
            }

            int currentDay = Utils.getChallengeActivityDayFromStartedAt(challengeStartedAt);

            // Message days get status 2 when past, 3 when today
            for (TrackSmall current : tracks)
            {
                // Each marker's tag must be a numeric string: tag "3" gives day 4, and a
                // non-numeric tag would make parseInt throw.
                int currentDayNumber = Integer.parseInt((String) current.getTag()) + 1;

                // Message days before today are set to missed, today's is set to today, and later
                // ones are left alone. For example, with current day 5, day 3 becomes missed and
                // day 7 is untouched.
                if (messageDayList.contains(currentDayNumber))
                {
                    if (currentDayNumber < currentDay)
                    {
                        current.setTrackStatus(TrackSmall.TRACK_STATUS_MISSED);
                    }
                    else if (currentDayNumber == currentDay)
                    {
                        current.setTrackStatus(TrackSmall.TRACK_STATUS_TODAY);
                    }
                }
            }

            // Completed days get status 1
            if (subscriber.getChallengeProgress() != null &&
                    subscriber.getChallengeProgress().getCompletedDays() != null &&
                    subscriber.getChallengeProgress().getCompletedDays().size() > 0)
            {
                // Runs after the message-day pass, so a completed day shows as done even if it was
                // also a message day.
                for (int completedDay : subscriber.getChallengeProgress().getCompletedDays())
                {
                    // Skips days outside 1 to 14 to keep the index in range: day 3 sets
                    // tracks.get(2), while day 0 or 15 is ignored.
                    if (completedDay > 0 && completedDay <= tracks.size())
                    {
                        tracks.get(completedDay - 1).setTrackStatus(TrackSmall.TRACK_STATUS_DONE);
                    }
                }
            }

            if (isLastSubscriber)
            {
                dividerView.setVisibility(GONE);
            }
            else
            {
                dividerView.setVisibility(VISIBLE);
            }

            rootView.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (listener != null)
                    {
                        listener.onSubscriberClicked(subscriber);
                    }
                }
            });
        }

        // Runs even with no subscriber, so the second week hides as soon as setOneWeekWorkshop is
        // called.
        if (isOneWeekWorkshop)
        {
            weekTwo.setVisibility(GONE);
        }
        else
        {
            weekTwo.setVisibility(VISIBLE);
        }
    }

    /**
     * Each invalidate, including framework-driven ones, reruns setLayout.
     */
    @Override
    public void invalidate()
    {
        super.invalidate();

        setLayout();
    }

    public void setData(Subscriber subscriber, String challengeStartedAt, boolean isLastSubscriber)
    {
        this.subscriber = subscriber;
        this.challengeStartedAt = challengeStartedAt;
        this.isLastSubscriber = isLastSubscriber;

        invalidate();
        requestLayout();
    }

    public void setImageLoader(ImageLoader imageLoader)
    {
        this.imageLoader = imageLoader;
    }

    /**
     * Does not rebuild, so call it before setData or setOneWeekWorkshop for the days to be
     * applied.
     */
    public void setMessageDayList(List<Integer> messageDayList)
    {
        this.messageDayList = messageDayList;
    }

    public void setOnSubscriberClickListener(OnSubscriberClickListener listener)
    {
        this.listener = listener;
    }

    public void setOneWeekWorkshop(boolean isOneWeekWorkshop)
    {
        this.isOneWeekWorkshop = isOneWeekWorkshop;
        invalidate();
        requestLayout();
    }

    /**
     * Receives the subscriber whose row was tapped. The row gets a click handler only once a
     * subscriber is set.
     */
    public interface OnSubscriberClickListener
    {
        void onSubscriberClicked(Subscriber subscriber);
    }
}
