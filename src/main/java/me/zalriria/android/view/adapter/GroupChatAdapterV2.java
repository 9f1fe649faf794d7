/*
 * Shows a group chat in a RecyclerView, where each message's holder type picks both the row layout
 * in onCreateViewHolder and the binding branch in onBindViewHolder. The adapter works on the list
 * it is given rather than on a copy, and callers add to it through addItem and previewImageItem. A
 * local image being sent first appears as a placeholder row: previewImageItem appends it and
 * records its position and object in two parallel pending lists. When the matching image message
 * later arrives through addItem, it overwrites the oldest placeholder in place. After a caller
 * reloads the list, notifyAdapterDataSetChanged puts pending placeholders back, starts background
 * caching of image previews and redraws, and rows hide their date when a message is close in time
 * to the one above.
 */
package me.zalriria.android.view.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.common.base.Strings;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import me.zalriria.android.R;
import me.zalriria.android.help.Constants;
import me.zalriria.android.help.ImageLoader;
import me.zalriria.android.help.Utils;
import me.zalriria.android.model.GroupChatMessageV2;

public class GroupChatAdapterV2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list itself, not a copy, so messages added here are visible to whoever holds
     * that list, and getGroupChatMessages hands back this same object.
     */
    private List<GroupChatMessageV2> groupChatMessages;
    private Context context;
    private OnChallengeActivityListener listener;
    private ImageLoader imageLoader;
    /**
     * Parallel to pendingImages: entry i is the list position of placeholder i. Both lists are
     * ordered oldest first and must always grow and shrink together.
     */
    private List<Integer> pendingImagesIndexes = new ArrayList<>();
    /**
     * Placeholder messages not yet replaced by a real image message; addItem consumes entry 0
     * first.
     */
    private List<GroupChatMessageV2> pendingImages = new ArrayList<>();

    public GroupChatAdapterV2(Context context, List<GroupChatMessageV2> groupChatMessages,
                              ImageLoader imageLoader) {
        this.context = context;
        this.groupChatMessages = groupChatMessages;
        this.imageLoader = imageLoader;
        // Starts caching previews for the initial messages on a separate thread, so the
        // constructor does not wait for it.
        cachePreviews();
    }

    /**
     * Warms the image loader's cache with the preview of every image-type message, starting one
     * new thread per call and touching no views.
     */
    private void cachePreviews() {
        // The thread walks this snapshot, so later adds to groupChatMessages on the UI thread
        // cannot change the list while it is being iterated.
        final List<GroupChatMessageV2> messagesCopy = new ArrayList<>();
        messagesCopy.addAll(groupChatMessages);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                for (GroupChatMessageV2 message : messagesCopy) {
                    // picture holder types
                    switch (message.getHolderType()) {
                        case Constants.HOLDER_TYPE_ME_IMAGE:
                        case Constants.HOLDER_TYPE_PROFESSIONAL_IMAGE:
                        case Constants.HOLDER_TYPE_OTHER_IMAGE:
                            // Text and action messages match no case and are skipped.
                            imageLoader.cacheImage(message.getPreviewRichContentUri());
                            break;
                    }

                }
            }
        });
        thread.start();
    }

    /**
     * Puts pending placeholders back after the list was reloaded. A recorded index equal to the
     * size appends. A smaller index inserts there and shifts later items down. A larger index
     * appends too and records the new position. Example: with size 5, index 5 appends at 5, and
     * index 7 appends at 5 and becomes 5.
     */
    private void fillMessagesWithPreviews() {
        for (int i = 0; i < pendingImagesIndexes.size(); i++) {
            if (groupChatMessages.size() <= pendingImagesIndexes.get(i)) {
                pendingImagesIndexes.set(i, groupChatMessages.size());
                groupChatMessages.add(pendingImages.get(i));
            } else if (groupChatMessages.size() > pendingImagesIndexes.get(i)) {
                groupChatMessages.add(pendingImagesIndexes.get(i), pendingImages.get(i));
            }
        }
    }

    /**
     * Builds a placeholder for an image the user is sending: stamped with the current time, typed
     * as an own image, and without a message id, which is what makes onBindViewHolder draw it as
     * pending.
     */
    private GroupChatMessageV2 getPreviewChatMessage() {

        GroupChatMessageV2 previewMessage = new GroupChatMessageV2();
        SimpleDateFormat inFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        Date originalDate = new Date();
        previewMessage.setOriginalDate(inFormat.format(originalDate));
        // Replaces the value set on the line above, so originalDate ends up in whatever format
        // this helper returns. shouldHideDate parses originalDate with the ISO-like pattern, and a
        // value it cannot parse leaves the date shown.
        previewMessage.setOriginalDate(Utils.getGMTDateStringFromDate(originalDate));
        previewMessage.setDate(Utils.getDateStringFromDate(originalDate));
        // The own-image type makes the row use PictureFromMeViewHolder, the only binding branch
        // that handles a missing id.
        previewMessage.setHolderType(Constants.HOLDER_TYPE_ME_IMAGE);
        return previewMessage;
    }

    /**
     * Copies the incoming message into the object already at index instead of replacing the list
     * entry; index must be inside the list or get throws IndexOutOfBoundsException.
     */
    private void overrideGroupChatMessage(GroupChatMessageV2 message, int index) {
        groupChatMessages.get(index).setGroupChatMessage(message);
    }


    /**
     * Sizes the image view from the message's stored dimensions before loading, so the row has its
     * final size while the image is still loading.
     */
    private void setPreview(final MediaViewHolder holder, final GroupChatMessageV2 message) {
        // Clears the recycled row's old image so it does not show while the new one loads.
        holder.pictureImage.setImageDrawable(null);
        // Without a stored size, the layout params stay as the recycled view left them.
        if (message.getImageSize() != null) {
            int width = message.getImageSize().getWidth();
            int height = message.getImageSize().getHeight();
            // When either side exceeds MAX_PREVIEW_IMAGE_SIZE, both sides come from
            // Utils.getResizedValuesForPreview, element 0 as width and element 1 as height;
            // smaller images keep their own size.
            if (width > Constants.MAX_PREVIEW_IMAGE_SIZE || height > Constants.MAX_PREVIEW_IMAGE_SIZE) {
                int[] values = Utils.getResizedValuesForPreview(message.getImageSize().getWidth(),
                        message.getImageSize().getHeight());
                width = values[0];
                height = values[1];
            }
            holder.pictureImage.getLayoutParams().width = width;
            holder.pictureImage.getLayoutParams().height = height;
        }
        imageLoader.displayImage(message.getPreviewRichContentUri(), holder.pictureImage);
    }

    /**
     * Returns true when this message and the one above are at most ONE_HOUR_IN_MILLIS apart, in
     * either order since the difference is absolute. Position 0 always shows its date, and a date
     * that fails to parse prints a stack trace and also leaves the date shown.
     */
    private boolean shouldHideDate(int position) {
        if (position > 0) {
            // The quoted 'Z' is matched as literal text, and both dates are parsed the same way,
            // so only their difference decides the result.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            try {
                Date dateCurrentMessage = formatter.parse(getGroupChatMessages().get(position).getOriginalDate());
                Date dateLastMessage = formatter.parse(getGroupChatMessages().get(position - 1).getOriginalDate());
                long diff = Math.abs(dateCurrentMessage.getTime() - dateLastMessage.getTime());
                return diff <= Constants.ONE_HOUR_IN_MILLIS;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }


    /**
     * Adds a message unless an equal one is already in the list, and returns whether anything
     * changed. An own-image message with a placeholder pending fills the oldest placeholder row
     * instead of adding a row; anything else is appended.
     */
    public boolean addItem(GroupChatMessageV2 groupChatMessage) {
        if (!groupChatMessages.contains(groupChatMessage)) {
            if (groupChatMessage.getHolderType() == Constants.HOLDER_TYPE_ME_IMAGE &&
                    pendingImagesIndexes.size() > 0) {
                int index = pendingImagesIndexes.get(0);
                // Example: after two previewImageItem calls that recorded positions 7 and 8, the
                // first own-image message overwrites row 7, and the pending lists then hold only
                // position 8.
                overrideGroupChatMessage(groupChatMessage, index);
                // Both pending lists drop their first entry together so they stay aligned.
                pendingImagesIndexes.remove(0);
                pendingImages.remove(0);
                notifyItemChanged(index);
            } else {
                groupChatMessages.add(groupChatMessage);
                // The message was not in the list before and was just appended, so indexOf finds
                // it at the last position.
                notifyItemInserted(groupChatMessages.indexOf(groupChatMessage));
            }
            return true;
        }
        return false;
    }

    /**
     * Returns the live list, not a copy; changing it without a notify call leaves the view out of
     * date.
     */
    public List<GroupChatMessageV2> getGroupChatMessages() {
        return groupChatMessages;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return groupChatMessages != null ? groupChatMessages.size() : 0;
    }


    @Override
    public int getItemViewType(int position) {
        // Holder types double as view types, so for each type onCreateViewHolder must build the
        // holder class that onBindViewHolder casts to.
        return groupChatMessages.get(position).getHolderType();
    }

    /**
     * Returns the live list; a caller that edits it must edit the index list at the same position,
     * or placeholders and positions fall out of step.
     */
    public List<GroupChatMessageV2> getPendingImages() {
        return pendingImages;
    }

    /**
     * Returns the live list, paired entry for entry with getPendingImages.
     */
    public List<Integer> getPendingImagesIndexes() {
        return pendingImagesIndexes;
    }

    /**
     * Meant to be called after the message list was reloaded. Placeholders go back in first, so
     * both the background cache snapshot and the redraw include them.
     */
    public void notifyAdapterDataSetChanged() {
        fillMessagesWithPreviews();
        cachePreviews();
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each branch casts the holder to the class that onCreateViewHolder made for the same
        // type; a type with no branch reaches default and is left unbound.
        final GroupChatMessageV2 message = groupChatMessages.get(position);
        switch (message.getHolderType()) {
            case Constants.HOLDER_TYPE_ME_TEXT:
                ((TextFromMeViewHolder) holder).dateText.setText(message.getDate());
                // Only the exact spelling "Http" is lowered; other mixed-case schemes are left as
                // they are.
                String bodyText = message.getBody().replace("Http", "http");
                ((TextFromMeViewHolder) holder).bodyText.setText(bodyText);
                ((TextFromMeViewHolder) holder).bodyText.setLinksClickable(true);
                String urlRegex = "[a-zA-Z]+:\\/\\/[^ \\n]*";
                Pattern urlPattern = Pattern.compile(urlRegex);
                // The empty scheme prefix keeps the matched text as the link target, unchanged.
                Linkify.addLinks(((TextFromMeViewHolder) holder).bodyText, urlPattern, "");
                ((TextFromMeViewHolder) holder).bodyText
                        .setLinkTextColor(ContextCompat.getColor(context, R.color.group_chat_message_from_me_text_color));

                if (shouldHideDate(position)) {
                    ((TextFromMeViewHolder) holder).dateText.setVisibility(View.GONE);
                } else {
                    ((TextFromMeViewHolder) holder).dateText.setVisibility(View.VISIBLE);
                }
                break;
            case Constants.HOLDER_TYPE_ME_IMAGE:
                PictureFromMeViewHolder pictureFromMeViewHolder = (PictureFromMeViewHolder) holder;
                pictureFromMeViewHolder.dateText.setText(message.getDate());
                if (shouldHideDate(position)) {
                    pictureFromMeViewHolder.dateText.setVisibility(View.GONE);
                } else {
                    pictureFromMeViewHolder.dateText.setVisibility(View.VISIBLE);
                }
                // A message without an id, such as a placeholder from previewImageItem, gets no
                // size or play overlay update, and no click listener (one left by a recycled row
                // is cleared). It only gets the placeholder photo and the progress layout.
                if (message.getMessageId() != null) {
                    // Real images are sized and loaded through setPreview, while placeholders in
                    // the else branch get a fixed drawable instead.
                    setPreview(pictureFromMeViewHolder, message);
                    pictureFromMeViewHolder.cardContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null) {
                                // The listener is read at click time, so one set after binding
                                // still receives clicks; with none set, clicks do nothing.
                                listener.onChallengeActivityClicked(message);
                            }
                        }
                    });
                    if(message.getRichContentType() == Constants.CHAT_MESSAGE_RICH_CONTENT_TYPE_VIDEO){
                        pictureFromMeViewHolder.playVideoImage.setVisibility(View.VISIBLE);
                    } else {
                        pictureFromMeViewHolder.playVideoImage.setVisibility(View.GONE);
                    }
                    // Hides the progress layout that a recycled placeholder row may have left
                    // visible.
                    pictureFromMeViewHolder.progressViewLayout.setVisibility(View.GONE);
                } else {
                    pictureFromMeViewHolder.pictureImage.setImageDrawable(ContextCompat.getDrawable(context,
                            R.drawable.placeholder_photo));
                    pictureFromMeViewHolder.cardContainer.setOnClickListener(null);
                    pictureFromMeViewHolder.progressViewLayout.setVisibility(View.VISIBLE);
                }
                break;
            // All three action types share one layout, and the body is always the fixed
            // completed-action string, never the message body.
            case Constants.HOLDER_TYPE_ME_ACTION:
            case Constants.HOLDER_TYPE_PROFESSIONAL_ACTION:
            case Constants.HOLDER_TYPE_OTHER_ACTION:
                ((ActionMessageViewHolder) holder).dateText.setText(message.getDate());
                ((ActionMessageViewHolder) holder).senderNameText.setText(message.getSenderName());
                ((ActionMessageViewHolder) holder).bodyText.setText(context.getString(R.string.action_activity_completed));
                if (shouldHideDate(position)) {
                    ((ActionMessageViewHolder) holder).dateText.setVisibility(View.GONE);
                } else {
                    ((ActionMessageViewHolder) holder).dateText.setVisibility(View.VISIBLE);
                }
                break;
            case Constants.HOLDER_TYPE_PROFESSIONAL_IMAGE:
            case Constants.HOLDER_TYPE_OTHER_IMAGE:
                ((PictureMessageViewHolder) holder).dateText.setText(message.getDate());
                ((PictureMessageViewHolder) holder).senderNameText.setText(message.getSenderName());
                // With no loader or no avatar address, the default avatar is set explicitly, so a
                // recycled row does not keep the previous sender's picture.
                if (imageLoader != null && !Strings.isNullOrEmpty(message.getSenderImage())) {
                    imageLoader.displayImage(message.getSenderImage(), ((PictureMessageViewHolder) holder).senderImage,
                            R.drawable.ic_empty_picture_profile);
                } else {
                    ((PictureMessageViewHolder) holder).senderImage.setImageResource(R.drawable.ic_empty_picture_profile);
                }

                setPreview((PictureMessageViewHolder) holder, message);
                ((PictureMessageViewHolder) holder).cardContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onChallengeActivityClicked(message);
                        }
                    }
                });
                if(message.getRichContentType() == Constants.CHAT_MESSAGE_RICH_CONTENT_TYPE_VIDEO){
                    ((PictureMessageViewHolder) holder).playVideoImage.setVisibility(View.VISIBLE);
                } else {
                    ((PictureMessageViewHolder) holder).playVideoImage.setVisibility(View.GONE);
                }
                if (shouldHideDate(position)) {
                    ((PictureMessageViewHolder) holder).dateText.setVisibility(View.GONE);
                    // Consecutive messages from the same sender within the time window hide the
                    // name and avatar, unless the message above is an action card. Here the avatar
                    // becomes INVISIBLE rather than GONE, so it keeps its space in the layout.
                    if (position > 0 &&
                            groupChatMessages.get(position - 1).getCardType() != Constants.GROUP_CHAT_CARD_TYPE_ACTION &&
                            message.getSenderId() == groupChatMessages.get(position - 1).getSenderId()) {
                        ((PictureMessageViewHolder) holder).senderNameText.setVisibility(View.GONE);
                        ((PictureMessageViewHolder) holder).senderImage.setVisibility(View.INVISIBLE);
                    } else {
                        ((PictureMessageViewHolder) holder).senderNameText.setVisibility(View.VISIBLE);
                        ((PictureMessageViewHolder) holder).senderImage.setVisibility(View.VISIBLE);
                    }
                } else {
                    ((PictureMessageViewHolder) holder).dateText.setVisibility(View.VISIBLE);
                    ((PictureMessageViewHolder) holder).senderNameText.setVisibility(View.VISIBLE);
                    ((PictureMessageViewHolder) holder).senderImage.setVisibility(View.VISIBLE);
                }

                break;
            // Text from others and from professionals share one holder class; only the layout and
            // the link color differ.
            case Constants.HOLDER_TYPE_PROFESSIONAL_TEXT:
            case Constants.HOLDER_TYPE_OTHER_TEXT:
                ((TextMessageViewHolder) holder).dateText.setText(message.getDate());
                ((TextMessageViewHolder) holder).senderNameText.setText(message.getSenderName());
                if (imageLoader != null && !Strings.isNullOrEmpty(message.getSenderImage())) {
                    imageLoader.displayImage(message.getSenderImage(), ((TextMessageViewHolder) holder).senderImage,
                            R.drawable.ic_empty_picture_profile);

                } else {
                    ((TextMessageViewHolder) holder).senderImage.setImageResource(R.drawable.ic_empty_picture_profile);
                }
                // bodyText, urlRegex and urlPattern were declared in the ME_TEXT case; all cases
                // of a switch share one scope, so they are reassigned here rather than redeclared.
                bodyText = message.getBody().replace("Http", "http");
                ((TextMessageViewHolder) holder).bodyText.setText(bodyText);
                ((TextMessageViewHolder) holder).bodyText.setLinksClickable(true);
                urlRegex = "[a-zA-Z]+:\\/\\/[^ \\n]*";
                urlPattern = Pattern.compile(urlRegex);
                Linkify.addLinks(((TextMessageViewHolder) holder).bodyText, urlPattern, "");
                // Professional messages get white links; messages from others get the others-text
                // color.
                if (message.getHolderType() == Constants.HOLDER_TYPE_PROFESSIONAL_TEXT) {
                    ((TextMessageViewHolder) holder).bodyText
                            .setLinkTextColor(ContextCompat.getColor(context, R.color.white));
                } else {
                    ((TextMessageViewHolder) holder).bodyText
                            .setLinkTextColor(ContextCompat.getColor(context, R.color.group_chat_message_from_others_text_color));
                }
                if (shouldHideDate(position)) {
                    ((TextMessageViewHolder) holder).dateText.setVisibility(View.GONE);
                    // Same grouping rule as for pictures, but here the avatar is removed with
                    // GONE, so the text row takes its space.
                    if (position > 0 &&
                            groupChatMessages.get(position - 1).getCardType() != Constants.GROUP_CHAT_CARD_TYPE_ACTION &&
                            message.getSenderId() == groupChatMessages.get(position - 1).getSenderId()) {
                        ((TextMessageViewHolder) holder).senderNameText.setVisibility(View.GONE);
                        ((TextMessageViewHolder) holder).senderImage.setVisibility(View.GONE);
                    } else {
                        ((TextMessageViewHolder) holder).senderNameText.setVisibility(View.VISIBLE);
                        ((TextMessageViewHolder) holder).senderImage.setVisibility(View.VISIBLE);
                    }
                } else {
                    ((TextMessageViewHolder) holder).dateText.setVisibility(View.VISIBLE);
                    ((TextMessageViewHolder) holder).senderNameText.setVisibility(View.VISIBLE);
                    ((TextMessageViewHolder) holder).senderImage.setVisibility(View.VISIBLE);
                }
                break;
            // Own professional text reuses TextFromMeViewHolder on its own layout and always gets
            // white links.
            case Constants.HOLDER_TYPE_ME_PRO_TEXT:
                ((TextFromMeViewHolder) holder).dateText.setText(message.getDate());
                bodyText = message.getBody().replace("Http", "http");
                ((TextFromMeViewHolder) holder).bodyText.setText(bodyText);
                ((TextFromMeViewHolder) holder).bodyText.setLinksClickable(true);
                urlRegex = "[a-zA-Z]+:\\/\\/[^ \\n]*";
                urlPattern = Pattern.compile(urlRegex);
                Linkify.addLinks(((TextFromMeViewHolder) holder).bodyText, urlPattern, "");
                ((TextFromMeViewHolder) holder).bodyText
                        .setLinkTextColor(ContextCompat.getColor(context, R.color.white));
                if (shouldHideDate(position)) {
                    ((TextFromMeViewHolder) holder).dateText.setVisibility(View.GONE);
                } else {
                    ((TextFromMeViewHolder) holder).dateText.setVisibility(View.VISIBLE);
                }
                break;
            // Unknown types keep the row exactly as onCreateViewHolder inflated it.
            default:
                break;
        }
    }

    /**
     * Maps each holder type to a layout and a holder class. The three action types share one
     * layout, and both own text types share TextFromMeViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;
        switch (viewType) {
            case Constants.HOLDER_TYPE_ME_IMAGE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_from_me_picture, parent, false);
                viewHolder = new PictureFromMeViewHolder(view);
                break;
            case Constants.HOLDER_TYPE_ME_TEXT:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_from_me, parent, false);
                viewHolder = new TextFromMeViewHolder(view);
                break;
            case Constants.HOLDER_TYPE_ME_PRO_TEXT:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_from_me_professional, parent, false);
                viewHolder = new TextFromMeViewHolder(view);
                break;
            case Constants.HOLDER_TYPE_OTHER_TEXT:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_from_others, parent, false);
                viewHolder = new TextMessageViewHolder(view);
                break;
            case Constants.HOLDER_TYPE_PROFESSIONAL_TEXT:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_from_professional, parent, false);
                viewHolder = new TextMessageViewHolder(view);
                break;
            case Constants.HOLDER_TYPE_PROFESSIONAL_IMAGE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_from_professional_picture, parent, false);
                viewHolder = new PictureMessageViewHolder(view);
                break;
            case Constants.HOLDER_TYPE_OTHER_IMAGE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_from_others_picture, parent, false);
                viewHolder = new PictureMessageViewHolder(view);
                break;
            case Constants.HOLDER_TYPE_ME_ACTION:
            case Constants.HOLDER_TYPE_PROFESSIONAL_ACTION:
            case Constants.HOLDER_TYPE_OTHER_ACTION:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_for_action, parent, false);
                viewHolder = new ActionMessageViewHolder(view);
                break;
            // Unknown types still get a row from the others-text layout, which onBindViewHolder
            // then leaves as inflated.
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_from_others, parent, false);
                viewHolder = new TextMessageViewHolder(view);


        }
        return viewHolder;
    }

    /**
     * Appends a placeholder for an image being sent and records it as pending, so the next
     * own-image message passed to addItem replaces it; always returns true.
     */
    public boolean previewImageItem() {
        GroupChatMessageV2 previewMessage = getPreviewChatMessage();
        groupChatMessages.add(previewMessage);
        // A fresh object was just appended, so this is normally the last position; it is stored so
        // addItem knows which row to overwrite.
        int index = groupChatMessages.indexOf(previewMessage);
        pendingImagesIndexes.add(index);
        pendingImages.add(previewMessage);
        notifyItemInserted(index);
        return true;
    }

    /**
     * Null is allowed, since both click handlers check for it.
     */
    public void setOnChallengeActivityListener(OnChallengeActivityListener listener) {
        this.listener = listener;
    }

    /**
     * Called with the bound message when an image or video card is tapped.
     */
    public interface OnChallengeActivityListener {
        void onChallengeActivityClicked(GroupChatMessageV2 message);
    }

    /**
     * Base for the two picture holders, which gives setPreview one type to size and load into;
     * progressViewLayout is only toggled for own pictures.
     */
    private class MediaViewHolder extends RecyclerView.ViewHolder {
        ImageView pictureImage;
        LinearLayout progressViewLayout;

        public MediaViewHolder(View itemView) {
            super(itemView);
            pictureImage = (ImageView) itemView.findViewById(R.id.message_picture);
            progressViewLayout = (LinearLayout) itemView.findViewById(R.id.progress_view_layout);
        }
    }

    /**
     * Each holder looks up its views once. An id absent from the inflated layout leaves that field
     * null, and binding then throws a NullPointerException.
     */
    private class TextMessageViewHolder extends RecyclerView.ViewHolder {

        TextView dateText;
        TextView senderNameText;
        TextView bodyText;
        ImageView senderImage;

        public TextMessageViewHolder(View itemView) {
            super(itemView);
            dateText = (TextView) itemView.findViewById(R.id.message_date);
            senderNameText = (TextView) itemView.findViewById(R.id.sender_name);
            senderImage = (ImageView) itemView.findViewById(R.id.sender_image);
            bodyText = (TextView) itemView.findViewById(R.id.message_body);
        }
    }

    /**
     * Used for both own-text layouts, so both must contain message_date and message_body.
     */
    private class TextFromMeViewHolder extends RecyclerView.ViewHolder {

        TextView dateText;
        TextView bodyText;

        public TextFromMeViewHolder(View itemView) {
            super(itemView);
            dateText = (TextView) itemView.findViewById(R.id.message_date);
            bodyText = (TextView) itemView.findViewById(R.id.message_body);
        }
    }

    /**
     * Adds the sender header, tap target and play overlay for pictures from others and from
     * professionals.
     */
    private class PictureMessageViewHolder extends MediaViewHolder {

        TextView dateText;
        TextView senderNameText;
        ImageView senderImage;
        FrameLayout cardContainer;
        ImageView playVideoImage;

        public PictureMessageViewHolder(View itemView) {
            super(itemView);
            dateText = (TextView) itemView.findViewById(R.id.message_date);
            senderNameText = (TextView) itemView.findViewById(R.id.sender_name);
            senderImage = (ImageView) itemView.findViewById(R.id.sender_image);
            cardContainer = (FrameLayout) itemView.findViewById(R.id.card_view_container);
            playVideoImage = (ImageView) itemView.findViewById(R.id.play_video_image);
        }

    }

    /**
     * Own pictures have a tap target and play overlay but no sender name or avatar.
     */
    private class PictureFromMeViewHolder extends MediaViewHolder {

        TextView dateText;
        FrameLayout cardContainer;
        ImageView playVideoImage;

        public PictureFromMeViewHolder(View itemView) {
            super(itemView);
            dateText = (TextView) itemView.findViewById(R.id.message_date);
            cardContainer = (FrameLayout) itemView.findViewById(R.id.card_view_container);
            playVideoImage = (ImageView) itemView.findViewById(R.id.play_video_image);
        }

    }

    /**
     * Action rows, whose body is always given a fixed string.
     */
    private class ActionMessageViewHolder extends RecyclerView.ViewHolder {

        TextView dateText;
        TextView senderNameText;
        TextView bodyText;

        public ActionMessageViewHolder(View itemView) {
            super(itemView);
            dateText = (TextView) itemView.findViewById(R.id.message_date);
            senderNameText = (TextView) itemView.findViewById(R.id.sender_name);
            bodyText = (TextView) itemView.findViewById(R.id.message_body);
        }
    }
}
