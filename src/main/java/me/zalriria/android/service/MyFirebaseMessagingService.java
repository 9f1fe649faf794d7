/*
 * Receives Firebase Cloud Messaging pushes and either hands a data message to a screen that is
 * open, through a local broadcast, or posts a system notification. onMessageReceived wraps the
 * data map in a NotificationModel and switches on its type. For the challenge, subscriber and
 * private message types, sendNotification runs only when the broadcast found no receiver. Chat
 * messages are decided by the application's appStatus field instead. sendNotification switches on
 * the same type to choose the activity and extras that the notification opens.
 */
package me.zalriria.android.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.util.ArrayMap;

import com.google.common.base.Strings;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import me.zalriria.android.AndroidApplication;
import me.zalriria.android.R;
import me.zalriria.android.chat.ZalririaChatModule;
import me.zalriria.android.help.Constants;
import me.zalriria.android.model.NotificationModel;
import me.zalriria.android.view.activity.GroupChatActivity;
import me.zalriria.android.view.activity.LoginActivity;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "ZalriRia";

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Only pushes with a data payload are handled; a message whose data map is empty takes no
        // action here.
        if (remoteMessage.getData().size() > 0) {
            ArrayMap<String, String> notificationData = (ArrayMap<String, String>) remoteMessage.getData();
            NotificationModel notificationModel = new NotificationModel(notificationData);

            // A missing or empty type skips the switch, and types not listed below fall through it
            // with no effect, because the switch has no default.
            if (!Strings.isNullOrEmpty(notificationModel.getType())){
                switch (notificationModel.getType()) {
                    case "new_challenge_card":
                    case "new_challenge_card_payment":
                    case "first_instructions":
                    case "subscription_ends_soon":
                    case "subscription_paid":
                    case "complete_payment_1":
                    case "complete_payment_2":
                        // LocalBroadcastManager.sendBroadcast returns true when at least one
                        // receiver matches the action, so the system notification appears only
                        // when no open screen took the refresh.
                        if (!refreshChallengesActivities()){
                            sendNotification(notificationModel);
                        }
                        break;
                    case "new_challenge_subscriber":
                        // The push text goes to the listening screen as the broadcast's message
                        // extra; with no listener, the same text is shown in the notification
                        // instead.
                        if (!notifyNewSubscriber(notificationModel.getMessage())){
                            sendNotification(notificationModel);
                        }

                        break;
                    case "private_message":
                        // An open private message screen refreshes itself; otherwise the
                        // notification carries the user and thread ids needed to open that thread.
                        if (!refreshPrivateMessages()){
                            sendNotification(notificationModel);
                        }
                        break;
                    case "challenge_begins":
                        if (!notifyChallengeBegins(notificationModel.getMessage())){
                            sendNotification(notificationModel);
                        }
                        break;
                    case "new_chat_message":
                        // Chat messages ignore broadcasts. In the background state the chat module
                        // reloads its messages, and any exception from that reload is swallowed so
                        // the notification below is still posted.
                        if (((AndroidApplication)getApplication()).appStatus == Constants.APP_STATUS_BACKGROUND){
                            try {
                                ZalririaChatModule.getInstance().reloadMessages();
                            } catch (Exception e){

                            }
                        }
                        // Background and killed states post the notification; any other appStatus
                        // value shows nothing for a chat message.
                        if (((AndroidApplication)getApplication()).appStatus == Constants.APP_STATUS_BACKGROUND ||
                                ((AndroidApplication)getApplication()).appStatus == Constants.APP_STATUS_KILLED){
                            sendNotification(notificationModel);
                        }
                        break;
                }
            }
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
        }
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param pushData FCM message body received.
     */
    private void sendNotification(NotificationModel pushData) {

        // By default the notification opens LoginActivity with CLEAR_TOP, which closes activities
        // above an existing LoginActivity in the task; the extras added below carry the push
        // type's action and ids.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Types not listed here, such as challenge_begins or the subscription and payment ones,
        // open LoginActivity with no extras.
        switch (pushData.getType()){
            case "new_challenge_card":
            case "new_challenge_card_payment":
                intent.putExtra("push_action", "push_action_to_new_card");
                break;
            case "new_challenge_subscriber":
                intent.putExtra("push_action", "push_action_new_subscriber");
                break;
            case "private_message":
                intent.putExtra("push_action", "push_action_to_new_private_message");
                intent.putExtra("client_user_id", pushData.getUserTypeId());
                intent.putExtra("thread_id", pushData.getThreadId());
                break;
            case "new_chat_message":
                intent.putExtra("push_action", "push_action_to_group_chat");
                // In the background state the intent is replaced by one for GroupChatActivity that
                // carries no extras; in the killed state the LoginActivity intent keeps
                // push_action_to_group_chat.
                if (((AndroidApplication)getApplication()).appStatus == Constants.APP_STATUS_BACKGROUND){
                    intent = new Intent(this, GroupChatActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
                break;
        }

        // FLAG_ONE_SHOT lets this pending intent fire once; FLAG_UPDATE_CURRENT gives a pending
        // intent not yet fired the extras of this push.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


        // Any exception while building or posting the notification is printed and dropped, so
        // onMessageReceived never sees it.
        try {
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.drawable.ic_stat_ic_notificacion_android)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(pushData.getMessage())
                    .setAutoCancel(true)
                    .setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary ))
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent);

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // The fixed id 0 makes each new notification replace the one already shown, so only
            // the latest push stays in the tray.
            notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());


        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Asks open challenge screens to refresh and returns whether any receiver was registered for
     * the action.
     */
    private boolean refreshChallengesActivities(){
        Intent startCardIntent = new Intent("refreshChallengesActivities");
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        return localBroadcastManager.sendBroadcast(startCardIntent);
    }
    /**
     * Sends the push text in the message extra to a screen listening for challengeBegins; false
     * means no screen was listening.
     */
    private boolean notifyChallengeBegins(String message){
        Intent startCardIntent = new Intent("challengeBegins");
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        startCardIntent.putExtra("message", message);
        return localBroadcastManager.sendBroadcast(startCardIntent);
    }
    /**
     * Sends the subscriber text in the message extra; the return value decides whether
     * onMessageReceived falls back to a notification.
     */
    private boolean notifyNewSubscriber(String subscriberMessage){
        Intent newSubscriberIntent = new Intent("newSubscriber");
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        newSubscriberIntent.putExtra("message",subscriberMessage);
        return localBroadcastManager.sendBroadcast(newSubscriberIntent);
    }
    /**
     * Asks an open private message screen to reload, returning false when none is registered.
     */
    private boolean refreshPrivateMessages(){
        Intent privateMessageIntent = new Intent("refreshPrivateMessages");
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        return localBroadcastManager.sendBroadcast(privateMessageIntent);
    }

}
