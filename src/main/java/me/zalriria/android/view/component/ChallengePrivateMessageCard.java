/*
 * Builds a card that shows the first few comments of a challenge activity as PrivateMessageComment
 * rows, with a see-more row when the list is longer, and passes card taps to a listener.
 * setChallengeActivity starts a rebuild through invalidate, which calls setLayout. setIds and
 * setImageLoader only store values. Call them before setChallengeActivity so the rows use them.
 */
package me.zalriria.android.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.zalriria.android.R;
import me.zalriria.android.help.ImageLoader;
import me.zalriria.data.entity.response.model.ChallengeActivity;
import me.zalriria.data.entity.response.model.Comment;

public class ChallengePrivateMessageCard extends FrameLayout implements ChallengeComponentCard
{
    private Context context;

    private FrameLayout cardRootView;

    private LinearLayout messageList;

    private LinearLayout seeMoreLayout;

    private TextView seeMoreText;

    private ChallengeActivity challengeActivity;

    /**
     * Each comment's user id is compared with this to pick the client message style. It is also
     * passed to the listener when the card is tapped.
     */
    private int clientId;

    private int professionalId;

    private ImageLoader imageLoader;

    private OnChallengeComponentClickListener listener;

    public ChallengePrivateMessageCard(Context context)
    {
        super(context, null);
        initCard(context, null);
    }

    public ChallengePrivateMessageCard(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initCard(context, attrs);
    }

    private void initCard(Context context, AttributeSet attrs)
    {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.challenge_private_message_card, this);

        cardRootView = (FrameLayout) findViewById(R.id.card_root_view);
        messageList = (LinearLayout) findViewById(R.id.messages_list);
        seeMoreLayout = (LinearLayout) findViewById(R.id.see_more_layout);
        seeMoreText = (TextView) findViewById(R.id.see_more_text);

        setLayout();
    }

    /**
     * Rebuilds the rows from scratch on each call, so the list is cleared first to stop duplicate
     * rows. With no activity or no comments, the list stays empty and the see-more row keeps its
     * previous visibility.
     */
    private void setLayout()
    {
        messageList.removeAllViews();

        if (challengeActivity != null && challengeActivity.getEntity() != null &&
                challengeActivity.getEntity().getComments().size() > 0)
        {
            int viewsCount;

            // At most four rows are drawn: 7 comments gives 4 rows, and 2 comments gives 2.
            if (challengeActivity.getEntity().getComments().size() > 4)
            {
                viewsCount = 4;
            }
            else
            {
                viewsCount = challengeActivity.getEntity().getComments().size();
            }

            int messageType;

            for (int i = 0; i < viewsCount; i++)
            {
                Comment comment = challengeActivity.getEntity().getComments().get(i);

                PrivateMessageComment privateMessage = new PrivateMessageComment(context);
                privateMessage.setImageLoader(imageLoader);

                // Stays empty when the user, the avatar or its list URL is missing, and the row
                // then receives the empty string.
                String imageUrl = "";

                if (comment.getUser() != null && comment.getUser().getAvatar() != null &&
                        !com.google.common.base.Strings.isNullOrEmpty(comment.getUser().getAvatar().getList()))
                {
                    imageUrl = comment.getUser().getAvatar().getList();
                }

                // 1 for the client's own messages, 2 for everyone else's (a comment without a user
                // included)
                if (comment.getUser() != null && comment.getUser().getId() == clientId)
                {
                    messageType = PrivateMessageComment.FROM_CLIENT;
                }
                else
                {
                    messageType = PrivateMessageComment.FROM_PROFESSIONAL;
                }

                // True only for the final comment of the whole list. With 3 comments, row index 2
                // is marked last; with 6 comments, no drawn row is.
                boolean isLast = i == challengeActivity.getEntity().getComments().size() - 1;

                privateMessage.setData(imageUrl, comment.getBody(), messageType, isLast);

                messageList.addView(privateMessage);
            }

            if (challengeActivity.getEntity().getComments().size() > viewsCount)
            {
                seeMoreLayout.setVisibility(VISIBLE);
                // The number shown comes from getCommentsCount rather than the list size, so a
                // count of 10 with 4 rows drawn shows 6.
                int remaining = challengeActivity.getEntity().getCommentsCount() - viewsCount;
                seeMoreText.setText(getResources().getString(R.string.see_more_comments, remaining));
            }
            else
            {
                seeMoreLayout.setVisibility(GONE);
            }
        }

        if (challengeActivity != null)
        {
            // The listener field is read at click time, so a listener set after the activity still
            // receives taps.
            cardRootView.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (listener != null)
                    {
                        listener.onPrivateMessageClicked(challengeActivity, clientId);
                    }
                }
            });
        }
    }

    /**
     * Every invalidate call, including ones the framework makes, reruns setLayout and recreates
     * all rows.
     */
    @Override
    public void invalidate()
    {
        super.invalidate();

        setLayout();
    }

    public void setChallengeActivity(ChallengeActivity challengeActivity)
    {
        this.challengeActivity = challengeActivity;
        invalidate();
        requestLayout();
    }

    public void setIds(int clientId, int professionalId)
    {
        this.clientId = clientId;
        this.professionalId = professionalId;
    }

    public void setImageLoader(ImageLoader imageLoader)
    {
        this.imageLoader = imageLoader;
    }

    public void setOnChallengeComponentClickListener(OnChallengeComponentClickListener listener)
    {
        this.listener = listener;
    }
}
