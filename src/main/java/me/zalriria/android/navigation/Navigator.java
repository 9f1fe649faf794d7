package me.zalriria.android.navigation;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;

import com.google.common.base.Strings;

import me.zalriria.android.R;
import me.zalriria.android.help.Constants;
import me.zalriria.android.view.activity.ClientDetailsActivity;
import me.zalriria.android.view.activity.ClientHomeActivity;
import me.zalriria.android.view.activity.ContentDetailsActivity;
import me.zalriria.android.view.activity.EditProfessionalMessageActivity;
import me.zalriria.android.view.activity.EditProfessionalProfileActivity;
import me.zalriria.android.view.activity.GroupChatActivity;
import me.zalriria.android.view.activity.ImageCardDetailActivity;
import me.zalriria.android.view.activity.ImageDetailActivity;
import me.zalriria.android.view.activity.InputPrivateMessageActivity;
import me.zalriria.android.view.activity.NoChallengeActivity;
import me.zalriria.android.view.activity.OutOfFreemiumActivity;
import me.zalriria.android.view.activity.PlayVideoActivity;
import me.zalriria.android.view.activity.PrePrivateMessageActivity;
import me.zalriria.android.view.activity.PreviousChallengeActivitiesActivity;
import me.zalriria.android.view.activity.PrivateMessageActivity;
import me.zalriria.android.view.activity.ProfessionalContentDetailsActivity;
import me.zalriria.android.view.activity.ProfessionalContentListActivity;
import me.zalriria.android.view.activity.ProfessionalHomeActivity;
import me.zalriria.android.view.activity.ProfessionalNoChallengeActivity;
import me.zalriria.android.view.activity.SplashActivity;
import me.zalriria.android.view.activity.YourChallengesActivity;
import me.zalriria.android.view.activity.YourProfessionalProfileActivity;
import me.zalriria.android.view.activity.YourProfileActivity;
import me.zalriria.data.entity.response.model.Challenge;
import me.zalriria.data.entity.response.model.ChallengeActivity;
import me.zalriria.data.entity.response.model.Patient;
import me.zalriria.data.entity.response.model.ProfessionalMessage;
import me.zalriria.data.entity.response.model.Subscriber;

/**
 * Class used to navigate through the application.
 */
public class Navigator {

    /**
     * Holds no state, so every instance behaves the same; the generated factory creates one with
     * this constructor.
     */
    public Navigator() {

    }

    /**
     * Goes to the client details screen.
     *
     * @param context A Context of the application package implementing this class.
     */
    public void navigateToClientDetails(Activity context, int requestCode, Patient patientToShow,
                                        Subscriber subscriber) {
        // A null Activity turns the call into a no-op, so nothing starts and no result ever comes
        // back for requestCode.
        if (context != null) {
            Intent intent = ClientDetailsActivity.getCallingIntent(context);
            // A null patient or subscriber leaves its extra out entirely, so the receiving screen
            // sees the key as absent.
            if (patientToShow != null)
                intent.putExtra("patient",patientToShow);
            if (subscriber != null)
                intent.putExtra("subscriber",subscriber);
            // The result is delivered to the calling Activity's onActivityResult under this
            // requestCode.
            context.startActivityForResult(intent,requestCode);
        }
    }

    /**
     * Goes to the home screen.
     *
     * @param context A Context of the application package implementing this class.
     */
    public void navigateToClientHome(Activity context, ImageView heroView, Bundle extras) {
        // A null Activity makes this a no-op.
        if (context != null) {
            Intent intent = ClientHomeActivity.getCallingIntent(context);
            // All keys in the caller's bundle are copied onto the intent unchanged.
            if (extras != null)
                intent.putExtras(extras);

            // The name is looked up even when no transition plays; the target screen's shared
            // element must carry the same transition name for the animation to match.
            String transName = context.getString(R.string.transition_professional_profile);

            // Scene transitions need API 21 or later; below that, or without a hero view, the
            // screen opens with the default animation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && heroView != null){
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(context, heroView, transName);
                context.startActivity(intent, options.toBundle());
            }else{
                context.startActivity(intent);
            }

        }
    }

    /**
     * Goes to the exercise detail screen.
     *
     * @param context A Context of the application package implementing this class.
     */
    public void navigateToContentDetails(Activity context, ChallengeActivity challengeActivity, int transitionType) {
        // Passes no hero view and isFromPreviousChallenge false, so this path never plays a
        // shared-element transition.
        navigateToContentDetails(context, challengeActivity, null, transitionType,false);
    }

    /**
     * Goes to the exercise detail screen.
     *
     * @param context A Context of the application package implementing this class.
     */
    public void navigateToContentDetails(Activity context, ChallengeActivity challengeActivity, ImageView heroView,int transitionType, boolean isFromPreviousChallenge) {
        if (context != null) {
            Intent intent = ContentDetailsActivity.getCallingIntent(context);
            // The challenge activity is put even when it is null.
            intent.putExtra("challengeActivity",challengeActivity);
            intent.putExtra("isFromPreviousChallenge",isFromPreviousChallenge);

            // Only 1 and 2 are forwarded; any other value leaves the transitionType key unset.
            if (transitionType == Constants.INTENT_EXTRA_TRANSITION_TYPE_FROM_BOTTOM || transitionType == Constants.INTENT_EXTRA_TRANSITION_TYPE_FROM_RIGHT){
                intent.putExtra("transitionType",transitionType);
            }

            // Shares its transition name with the image card detail screen.
            String transName = context.getString(R.string.transition_exercise_detail);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && heroView != null){
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(context, heroView, transName);
                context.startActivity(intent, options.toBundle());
            }else{
                context.startActivity(intent);
            }

        }
    }

    /**
     * Goes to the edit professional message screen.
     *
     * @param context A Context of the application package implementing this class.
     * @param requestCode A request code value to identify the activity and return results.
     * @param messageType The type of message to be edited.
     */
    public void navigateToEditProfessionalMessage(Activity context, int requestCode, String messageType) {
        if (context != null){
            Intent intent = EditProfessionalMessageActivity.getCallingIntent(context);
            intent.putExtra("professionalMessageType",messageType);
            // A false flag marks create mode, where only the message type is sent and no message
            // object.
            intent.putExtra("professionalMessageToEdit",false);
            context.startActivityForResult(intent,requestCode);
        }
    }

    /**
     * Goes to the edit professional message screen.
     *
     * @param context A Context of the application package implementing this class.
     * @param requestCode A request code value to identify the activity and return results.
     * @param professionalMessage A ProfessionalMessage view Model with its values set.
     */
    public void navigateToEditProfessionalMessage(Activity context, int requestCode, ProfessionalMessage professionalMessage) {
        if (context != null){
            Intent intent = EditProfessionalMessageActivity.getCallingIntent(context);
            intent.putExtra("professionalMessage",professionalMessage);
            // A true flag marks edit mode, where the full message is sent instead of a type.
            intent.putExtra("professionalMessageToEdit",true);
            context.startActivityForResult(intent,requestCode);
        }
    }

    /**
     * Goes to the edit professional profile screen.
     *
     * @param context A Context of the application package implementing this class.
     * @param heroView The shared element to be used as transition.
     */
    public void navigateToEditProfessionalProfile(Activity context,ImageView heroView) {
        if (context != null){
            Intent intent = EditProfessionalProfileActivity.getCallingIntent(context);

            // Uses the same transition name as the professional home and profile screens.
            String transName = context.getString(R.string.transition_professional_profile);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && heroView != null){
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(context, heroView, transName);
                context.startActivity(intent, options.toBundle());
            }else{
                context.startActivity(intent);
            }
        }
    }

    /**
     * Goes to the group chat screen.
     *
     * @param context A Context of the application package implementing this class.
     */
    public void navigateToGroupChat(Context context) {
        // A plain Context is enough here because no result or transition is needed.
        if (context != null) {
            context.startActivity(GroupChatActivity.getCallingIntent(context));
        }
    }

    /**
     * Goes to the exercise image detail screen.
     *
     * @param context A Context of the application package implementing this class.
     */
    public void navigateToImageCardDetail(Activity context, String url,ImageView heroView) {
        if (context != null) {
            Intent intent = ImageCardDetailActivity.getCallingIntent(context);
            // The URL is put even when it is null.
            intent.putExtra("imageUrl",url);

            String transName = context.getString(R.string.transition_exercise_detail);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && heroView != null){
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(context, heroView, transName);
                context.startActivity(intent, options.toBundle());
            }else{
                context.startActivity(intent);
            }

        }
    }

    /**
     * Goes to the image detail screen.
     *
     * @param context A Context of the application package implementing this class.
     */
    public void navigateToImageDetail(Context context, String url, int messageType) {
        if (context != null) {
            Intent intent = ImageDetailActivity.getCallingIntent(context);
            // The URL travels under the mediaUri key and messageType under richContentType; the
            // receiving screen must read those keys.
            intent.putExtra("mediaUri",url);
            intent.putExtra("richContentType",messageType);
            context.startActivity(intent);
        }
    }

    /**
     * Goes to the input private message screen.
     *
     * @param context A Context of the application package implementing this class.
     * @param patientUserId The user ID of the chat partner.
     * @param requestCode A request code value to identify the activity and return results.
     * @param transitionType The type of transition to be used.
     */
    public void navigateToInputPrivateMessage(Activity context, int patientUserId, int requestCode,
                                              int transitionType) {
        // Delegates with parentThread 0, which is still sent as the threadId extra.
        navigateToInputPrivateMessage(context, patientUserId,requestCode,transitionType,0);
    }

    /**
     * Goes to the input private message screen.
     *
     * @param context A Context of the application package implementing this class.
     * @param patientUserId The user ID of the chat partner.
     * @param requestCode A request code value to identify the activity and return results.
     * @param transitionType The type of transition to be used.
     * @param parentThread The ID of the thread.
     */
    public void navigateToInputPrivateMessage(Activity context, int patientUserId, int requestCode,
                                              int transitionType, int parentThread) {
        if (context != null) {
            Intent intent = InputPrivateMessageActivity.getCallingIntent(context);

            // This screen accepts only 3 and 2, unlike the 1 and 2 accepted by the private message
            // and content details screens.
            if (transitionType == Constants.INTENT_EXTRA_TRANSITION_TYPE_ALPHA || transitionType == Constants.INTENT_EXTRA_TRANSITION_TYPE_FROM_BOTTOM){
                intent.putExtra("transitionType",transitionType);
            }

            intent.putExtra("patientUserId",patientUserId);
            // The thread id is always put, including the 0 passed by the shorter overload.
            intent.putExtra("threadId",parentThread);
            context.startActivityForResult(intent,requestCode);
        }
    }

    /**
     * Goes to the no challenge screen.
     *
     * @param context A Context of the application package implementing this class.
     */
    public void navigateToNoChallenge(Context context) {
        if (context != null) {
            context.startActivity(NoChallengeActivity.getCallingIntent(context));
        }
    }

    /**
     * Goes to the out of freemium screen.
     *
     * @param context A Context of the application package implementing this class.
     */
    public void navigateToOutOfFreemium(Context context) {
        if (context != null) {
            context.startActivity(OutOfFreemiumActivity.getCallingIntent(context));
        }
    }

    /**
     * Goes to the play video screen.
     *
     * @param context A Context of the application package implementing this class.
     */
    public void navigateToPlayVideos(Context context,String url) {
        if (context != null) {
            Intent intent = PlayVideoActivity.getCallingIntent(context);
            intent.putExtra("videoUrl", url);
            context.startActivity(intent);
        }
    }

    /**
     * Goes to new message screen.
     *
     * @param context A Context of the application package implementing this class.
     * @param patientUserId The user ID of the chat partner.
     * @param patientNick The nickname of the chat partner.
     * @param requestCode A request code value to identify the activity and return results.
     */
    public void navigateToPrePrivateMessage(Activity context, int patientUserId, String patientNick,
                                            int requestCode) {
        if (context != null) {
            Intent intent = PrePrivateMessageActivity.getCallingIntent(context);
            intent.putExtra("patientUserId",patientUserId);
            // A null or empty nickname leaves patientName unset rather than putting an empty
            // string.
            if (!Strings.isNullOrEmpty(patientNick))
                intent.putExtra("patientName",patientNick);
            context.startActivityForResult(intent,requestCode);
        }
    }

    /**
     * Goes to the previous challenge activities screen.
     *
     * @param context A Context of the application package implementing this class.
     * @param challenge The challenge to show the activities of.
     */
    public void navigateToPreviousChallengeActivities(Context context, Challenge challenge) {
        if (context != null) {
            Intent intent = PreviousChallengeActivitiesActivity.getCallingIntent(context);
            intent.putExtra("challenge",challenge);
            context.startActivity(intent);
        }
    }

    /**
     * Goes to the private message screen.
     *
     * @param context A Context of the application package implementing this class.
     * @param patientUserId The user ID of the chat partner.
     * @param requestCode A request code value to identify the activity and return results.
     * @param transitionType The type of transition to be used.
     */
    public void navigateToPrivateMessage(Activity context, int patientUserId, int requestCode,
                                         int transitionType, int threadId) {
        if (context != null) {
            Intent intent = PrivateMessageActivity.getCallingIntent(context);

            // Only 1 and 2 are forwarded; other values leave the transitionType key unset.
            if (transitionType == Constants.INTENT_EXTRA_TRANSITION_TYPE_FROM_RIGHT || transitionType == Constants.INTENT_EXTRA_TRANSITION_TYPE_FROM_BOTTOM){
                intent.putExtra("transitionType",transitionType);
            }

            intent.putExtra("patientUserId",patientUserId);
            // The thread id is always put, whatever its value.
            intent.putExtra("threadId", threadId);
            context.startActivityForResult(intent,requestCode);
        }
    }

    /**
     * Goes to the professional content details screen.
     *
     * @param context A Context of the application package implementing this class.
     * @param requestCode A request code value to identify the activity and return results.
     * @param professionalMessage The clicked professional message view model.
     * @param isFromPreviousChallenge Whether it was sent from the previous challenge screen or not.
     */
    public void navigateToProfessionalContentDetails(Activity context, int requestCode,
                                                     ProfessionalMessage professionalMessage,
                                                     boolean isFromPreviousChallenge) {
        if (context != null){
            Intent intent = ProfessionalContentDetailsActivity.getCallingIntent(context);
            intent.putExtra("professionalMessage",professionalMessage);
            // The flag is always put, so the receiver can read it without a default.
            intent.putExtra("isFromPreviousChallenge",isFromPreviousChallenge);
            context.startActivityForResult(intent,requestCode);
        }
    }

    /**
     * Goes to the professional content list screen.
     *
     * @param context A Context of the application package implementing this class.
     */
    public void navigateToProfessionalContentList(Context context) {
        // A null context makes this a no-op.
        if (context != null)
            context.startActivity(ProfessionalContentListActivity.getCallingIntent(context));
    }

    /**
     * Goes to the home screen.
     *
     * @param context A Context of the application package implementing this class.
     */
    public void navigateToProfessionalHome(Activity context, ImageView heroView, Bundle extras) {
        if (context != null) {
            Intent intent = ProfessionalHomeActivity.getCallingIntent(context);
            // Caller extras are merged into the intent before it starts.
            if (extras != null)
                intent.putExtras(extras);

            // Reuses the professional profile transition name, as the client home screen does.
            String transName = context.getString(R.string.transition_professional_profile);

            // Without API 21 or a hero view, the screen starts without a shared-element animation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && heroView != null){
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(context, heroView, transName);
                context.startActivity(intent, options.toBundle());
            }else{
                context.startActivity(intent);
            }
        }
    }

    /**
     * Goes to the no challenge screen.
     *
     * @param context A Context of the application package implementing this class.
     */
    public void navigateToProfessionalNoChallenge(Context context) {
        if (context != null) {
            context.startActivity(ProfessionalNoChallengeActivity.getCallingIntent(context));
        }
    }

    /**
     * Goes to the splash screen.
     *
     * @param context A Context of the application package implementing this class.
     * @param extras Extras needed to launch the splash screen.
     */
    public void navigateToSplash(Context context, Bundle extras) {
        if (context != null) {
            Intent intent = SplashActivity.getCallingIntent(context);
            // Splash receives only what the caller supplies; with null extras it starts with no
            // extras at all.
            if (extras != null)
                intent.putExtras(extras);
            context.startActivity(intent);
        }
    }

    /**
     * Goes to your challenges screen.
     *
     * @param context A Context of the application package implementing this class.
     */
    public void navigateToYourChallenges(Context context) {
        if (context != null) {
            context.startActivity(YourChallengesActivity.getCallingIntent(context));
        }
    }

    /**
     * Goes to your professional profile screen.
     *
     * @param context A Context of the application package implementing this class.
     */
    public void navigateToYourProfessionalProfile(Activity context,ImageView heroView) {
        if (context != null){
            Intent intent = YourProfessionalProfileActivity.getCallingIntent(context);

            String transName = context.getString(R.string.transition_professional_profile);

            // Same rule as the other hero transitions: both API 21 and a non-null hero view are
            // needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && heroView != null){
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(context, heroView, transName);
                context.startActivity(intent, options.toBundle());
            }else{
                context.startActivity(intent);
            }
        }
    }

    /**
     * Goes to your professional profile screen.
     *
     * @param context A Context of the application package implementing this class.
     */
    public void navigateToYourProfessionalProfile(Context context) {
        // Overload without a hero view, so it always starts plainly with no transition.
        if (context != null)
            context.startActivity(YourProfessionalProfileActivity.getCallingIntent(context));
    }

    /**
     * Goes to your profile screen.
     *
     * @param context A Context of the application package implementing this class.
     */
    public void navigateToYourProfile(Context context) {
        if (context != null) {
            context.startActivity(YourProfileActivity.getCallingIntent(context));
        }
    }
}
