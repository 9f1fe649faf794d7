/*
 * Gathers the app's shared string keys, numeric codes and size limits as public static final
 * fields, with no methods and no mutable state. Related constants sit in runs by prefix, such as
 * notification types, holder types or currencies, and the int codes inside one run are distinct
 * from each other. String values are matched exactly, so a change here must agree with whatever
 * sends or stores that same string, such as a push payload, an intent extra or an analytics name.
 */
package me.zalriria.android.help;

import android.net.Uri;

/**
 * The String and int fields are constant expressions, so Java copies their values into the code
 * that reads them, and every class using a changed value must be rebuilt; CONTENT_URI is the
 * exception, since it is built when the class initialises.
 */
public class Constants {
    public static final String PLATFORM = "android";
    /**
     * Uri.parse does not validate its input; this value has the content scheme, the authority
     * app.example and a path of a single slash.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://app.example/");
    /**
     * The quoted T and Z are literal characters in a SimpleDateFormat pattern, so the pattern
     * fixes no zone and a formatter must be set to UTC for the trailing Z to be accurate; SSS
     * gives three millisecond digits, so 5 ms prints as 005.
     */
    public static final String SIMPLE_DATE_FORMAT_FOR_CREATED_AT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    public static final String PART_MIME_TYPE_TEXT_PLAIN = "text/plain";
    /**
     * The three structured part types share the prefix application/json+ and differ only after the
     * plus sign, so telling them apart needs the whole string.
     */
    public static final String PART_MIME_TYPE_IMAGE = "application/json+image";
    public static final String PART_MIME_TYPE_BUTTON = "application/json+button";
    public static final String PART_MIME_TYPE_MESSAGE_TYPE = "application/json+messageType";

    public static final String PART_BUTTON_ACTION_OPEN_PROFILE = "openProfile";

    public static final String PUSH_ACTION_TO_NEW_CARD = "push_action_to_new_card";
    public static final String PUSH_ACTION_TO_GROUP_CHAT = "push_action_to_group_chat";
    public static final String PUSH_INTENT_ACTION_REFRESH_CHALLENGES_ACTIVITIES = "refreshChallengesActivities";
    public static final String PUSH_INTENT_ACTION_TOKEN_RECEIVER = "tokenReceiver";

    public static final String NOTIFICATION_TYPE_NEW_CHAT_MESSAGE = "new_chat_message";
    public static final String NOTIFICATION_TYPE_NEW_CHALLENGE_CARD = "new_challenge_card";
    public static final String NOTIFICATION_TYPE_COMPLETE_PAYMENT_1 = "complete_payment_1";
    public static final String NOTIFICATION_TYPE_COMPLETE_PAYMENT_2 = "complete_payment_2";
    public static final String NOTIFICATION_TYPE_SUBSCRIPTION_PAID = "subscription_paid";
    public static final String NOTIFICATION_TYPE_FIRST_INSTRUCTIONS = "first_instructions";
    public static final String NOTIFICATION_TYPE_SUBSCRIPTION_ENDS_SOON = "subscription_ends_soon";
    public static final String NOTIFICATION_TYPE_CHALLENGE_BEGINS = "challenge_begins";

    public static final String PUSH_INTENT_EXTRA_CLIENT_USER_ID = "client_user_id";
    /**
     * The key is thread_id with an underscore, while INTENT_EXTRA_COMMENT_THREAD_ID is threadId,
     * so a value put under one key is not found under the other.
     */
    public static final String PUSH_INTENT_EXTRA_THREAD_ID = "thread_id";

    public static final String CHALLENGE_ACTIVITY_TYPE_NOTIFICATION_CARD = "notification_card.create";
    public static final String CHALLENGE_ACTIVITY_TYPE_ACTIVITY_CARD = "card.received";
    public static final String CHALLENGE_ACTIVITY_TYPE_PRIVATE_MESSAGE_CARD = "thread.activity";

    /**
     * The biweekly count is twice the weekly one: 14 = 2 × 7.
     */
    public static final int NUMBER_CHALLENGE_ACTIVITIES_BIWEEEKLY = 14;
    public static final int NUMBER_CHALLENGE_ACTIVITIES_WEEEKLY = 7;

    /**
     * The card statuses run 1 to 3 and skip zero, so an int left at its default of 0 matches none
     * of them.
     */
    public static final int CHALLENGE_ACTIVITY_CARD_STATUS_DONE = 1;
    public static final int CHALLENGE_ACTIVITY_CARD_STATUS_MISS = 2;
    public static final int CHALLENGE_ACTIVITY_CARD_STATUS_TODAY = 3;

    public static final String CHALLENGE_ACTIVITY_CARD_TASK = "task";
    public static final String CHALLENGE_ACTIVITY_CARD_ADVICE = "advice";

    public static final String GENDER_FEMALE = "F";
    public static final String GENDER_MALE = "M";

    /**
     * Card types 1 to 3 reuse the numbers of HOLDER_TYPE_ME_TEXT to HOLDER_TYPE_ME_ACTION, so a
     * card type and a holder type cannot be told apart by value alone.
     */
    public static final int GROUP_CHAT_CARD_TYPE_TEXT = 1;
    public static final int GROUP_CHAT_CARD_TYPE_MEDIA = 2;
    public static final int GROUP_CHAT_CARD_TYPE_ACTION = 3;

    /**
     * The eleven holder types take each value from 1 to 11 once, so a new type needs an unused
     * number such as 12.
     */
    public static final int HOLDER_TYPE_ME_TEXT = 1;
    public static final int HOLDER_TYPE_ME_IMAGE = 2;
    public static final int HOLDER_TYPE_ME_ACTION = 3;
    public static final int HOLDER_TYPE_PROFESSIONAL_TEXT = 4;
    public static final int HOLDER_TYPE_PROFESSIONAL_IMAGE = 5;
    public static final int HOLDER_TYPE_PROFESSIONAL_ACTION = 6;
    public static final int HOLDER_TYPE_OTHER_TEXT = 7;
    public static final int HOLDER_TYPE_OTHER_IMAGE = 8;
    public static final int HOLDER_TYPE_OTHER_ACTION = 9;
    public static final int HOLDER_TYPE_ME_PRO_TEXT = 10;
    public static final int HOLDER_TYPE_ME_PREVIEW_PICTURE = 11;

    /**
     * Each value is a site name plus a dot with no top-level domain after it, so a host such as
     * instagram.com contains it but the bare word instagram does not.
     */
    public static final String PROFESSIONAL_INSTAGRAM_DOMAIN = "instagram.";
    public static final String PROFESSIONAL_FACEBOOK_DOMAIN = "facebook.";
    public static final String PROFESSIONAL_TWITTER_DOMAIN = "twitter.";
    public static final String PROFESSIONAL_SNAPCHAT_DOMAIN = "snapchat.";

    public static final String INTENT_EXTRA_TRANSITION_TYPE = "transitionType";
    public static final String INTENT_EXTRA_PATIENT_DETAILS = "patient";
    public static final String INTENT_EXTRA_SUBSCRIBER_DETAILS = "subscriber";
    public static final String INTENT_EXTRA_COMMENT_THREAD_ID = "threadId";
    public static final String INTENT_EXTRA_PROFESSIONAL_MESSAGE = "professionalMessage";
    public static final String INTENT_EXTRA_PROFESSIONAL_MESSAGE_TYPE = "professionalMessageType";
    public static final String INTENT_EXTRA_PROFESSIONAL_MESSAGE_TYPE_TASK = "task";
    public static final String INTENT_EXTRA_PROFESSIONAL_MESSAGE_TYPE_ADVICE = "advice";
    /**
     * The default is the same string as the task value, so it equals "task" and also matches
     * CHALLENGE_ACTIVITY_CARD_TASK.
     */
    public static final String INTENT_EXTRA_PROFESSIONAL_MESSAGE_TYPE_DEFAULT = INTENT_EXTRA_PROFESSIONAL_MESSAGE_TYPE_TASK;
    public static final String INTENT_EXTRA_PROFESSIONAL_MESSAGE_TO_EDIT = "professionalMessageToEdit";
    public static final String INTENT_EXTRA_CHALLENGE = "challenge";
    public static final String INTENT_EXTRA_CHALLENGE_ACTIVITY = "challengeActivity";
    public static final String INTENT_EXTRA_MEDIA_URI = "mediaUri";
    public static final String INTENT_EXTRA_RICH_CONTENT_TYPE = "richContentType";
    public static final String INTENT_EXTRA_IMAGE_URL = "imageUrl";
    public static final String INTENT_EXTRA_FROM_PREVIOUS_CHALLENGE = "isFromPreviousChallenge";
    public static final String INTENT_EXTRA_PATIENT_USER_ID = "patientUserId";
    public static final String INTENT_EXTRA_PATIENT_NAME = "patientName";

    public static final int INTENT_EXTRA_TRANSITION_TYPE_FROM_RIGHT = 1;
    public static final int INTENT_EXTRA_TRANSITION_TYPE_FROM_BOTTOM = 2;
    public static final int INTENT_EXTRA_TRANSITION_TYPE_ALPHA = 3;
    public static final int INTENT_EXTRA_TRANSITION_TYPE_NO_TRANSITION = 4;

    /**
     * Sender types run 1 to 4, and ME_PROFESSIONAL is a fourth value of its own rather than ME
     * plus PROFESSIONAL; since 1 + 2 = 3 is OTHER, these codes cannot be combined as flags.
     */
    public static final int GROUP_CHAT_SENDER_TYPE_ME = 1;
    public static final int GROUP_CHAT_SENDER_TYPE_PROFESSIONAL = 2;
    public static final int GROUP_CHAT_SENDER_TYPE_OTHER = 3;
    public static final int GROUP_CHAT_SENDER_TYPE_ME_PROFESSIONAL = 4;

    /**
     * These are three-letter ISO 4217 currency codes, compared as exact upper-case strings.
     */
    public static final String CURRENCY_AUSTRALIAN_DOLAR = "AUD";
    public static final String CURRENCY_CANADIAN_DOLLAR = "CAD";
    public static final String CURRENCY_BRITISH_POUND = "GBP";
    public static final String CURRENCY_DANISH_KRONE = "DKK";
    public static final String CURRENCY_EURO = "EUR";
    public static final String CURRENCY_HONG_KONG_DOLLAR = "HKD";
    /**
     * JPY has no minor unit, unlike every other code in this run, so amounts in it carry no
     * decimal places.
     */
    public static final String CURRENCY_JAPANESE_YEN = "JPY";
    public static final String CURRENCY_MEXICAN_PESO = "MXN";
    public static final String CURRENCY_NEW_ZEALAND_DOLLAR = "NZD";
    public static final String CURRENCY_NORWEGIAN_KRONE = "NOK";
    public static final String CURRENCY_SINGAPORE_DOLLAR = "SGD";
    public static final String CURRENCY_SWEDISH_KRONA = "SEK";
    public static final String CURRENCY_SWISS_FRANC = "CHF";
    public static final String CURRENCY_UNITED_STATES_DOLLAR = "USD";
    public static final String CURRENCY_BRAZILIAN_REAL = "BRL";

    /**
     * Landscape is 0, so an int that was never set reads as landscape rather than portrait.
     */
    public static final int IMAGE_SIZE_ORIENTATION_PORTRAIT = 1;
    public static final int IMAGE_SIZE_ORIENTATION_LANDSCAPE = 0;

    /**
     * This equals 3,600,000, and an int multiplication by 597 hours or more passes
     * Integer.MAX_VALUE of 2,147,483,647 and wraps negative, so longer spans must be multiplied as
     * long.
     */
    public static final int ONE_HOUR_IN_MILLIS = 1000 * 60 * 60;

    public static final int CHAT_MESSAGE_RICH_CONTENT_TYPE_IMAGE = 1;
    public static final int CHAT_MESSAGE_RICH_CONTENT_TYPE_VIDEO = 2;

    public static final String PUSH_INTENT_ACTION_CHALLENGE_BEGINS = "challengeBegins";
    public static final String PUSH_INTENT_ACTION_NEW_SUBSCRIBER = "newSubscriber";
    public static final String PUSH_INTENT_ACTION_REFRESH_PRIVATE_MESSAGES = "refreshPrivateMessages";

    public static final String PUSH_ACTION = "push_action";

    /**
     * The request codes step by 1000 and are all distinct, and each stays below 65,536, the 16-bit
     * limit a FragmentActivity places on request codes.
     */
    public static final int REQUEST_CODE_NEW_PRIVATE_MESSAGE = 1000;
    public static final int REQUEST_CODE_RESPOND_MESSAGE = 2000;
    public static final int REQUEST_CODE_SEE_CLIENT_DETAILS = 3000;
    public static final int REQUEST_CODE_EDIT_PROFESSIONAL_MESSAGE = 4000;
    public static final int REQUEST_CODE_SEND_EMAIL_CODE = 5000;
    public static final int REQUEST_CODE_PAY_FREEMIUM = 6000;

    /**
     * Activity reserves RESULT_CANCELED as 0, RESULT_OK as -1 and RESULT_FIRST_USER as 1, so 100
     * is a custom result code that clashes with none of them.
     */
    public static final int RESULT_FORCE_REFRESH = 100;


    public static final String PUSH_ACTION_TO_NEW_PRIVATE_MESSAGE = "push_action_to_new_private_message";
    public static final String PUSH_ACTION_TO_NEW_SUBSCRIBER = "push_action_new_subscriber";
    public static final String NOTIFICATION_TYPE_NEW_CHALLENGE_CARD_PAYMENT = "new_challenge_card_payment";
    public static final String NOTIFICATION_TYPE_NEW_CHALLENGE_SUBSCRIBER = "new_challenge_subscriber";
    /**
     * The value is private_message with no new_ prefix, unlike NOTIFICATION_TYPE_NEW_CHAT_MESSAGE,
     * so it must be matched as written rather than built from the name.
     */
    public static final String NOTIFICATION_TYPE_NEW_PRIVATE_MESSAGE = "private_message";

    /**
     * App states run 1 to 3 and skip zero, so an unset int reads as none of them.
     */
    public static final int APP_STATUS_KILLED = 1;
    public static final int APP_STATUS_FOREGROUND = 2;
    public static final int APP_STATUS_BACKGROUND = 3;

    public static final String GOOGLE_ANALYTICS_EVENT_ACTION_EXERCISE = "_exercise";
    public static final String GOOGLE_ANALYTICS_EVENT_ACTION_INFO = "_info";
    public static final String GOOGLE_ANALYTICS_EVENT_CATEGORY_TO_CARD_CARD = "toCard_card";
    public static final String GOOGLE_ANALYTICS_EVENT_CATEGORY_TO_CARD_BALL = "toCard_ball";
    public static final String GOOGLE_ANALYTICS_EVENT_CATEGORY_SEND_PRIVATE_MESSAGE = "SendPrivateMessage";
    public static final String GOOGLE_ANALYTICS_SCREEN_CUSTOMER_HOME = "customerHome";
    public static final String GOOGLE_ANALYTICS_SCREEN_CARD = "card";
    public static final String GOOGLE_ANALYTICS_SCREEN_MY_PROFILE = "myProfile";
    public static final String GOOGLE_ANALYTICS_SCREEN_PRO_PROFILE = "proProfile";
    public static final String GOOGLE_ANALYTICS_SCREEN_CHAT = "chat";
    public static final String GOOGLE_ANALYTICS_SCREEN_PAST_CHALLENGES = "pastChallenges";
    public static final String GOOGLE_ANALYTICS_SCREEN_OLD_CARD = "oldCard";
    public static final String GOOGLE_ANALYTICS_SCREEN_PRIVATE_MESSAGE = "privateMessage";
    public static final String GOOGLE_ANALYTICS_SCREEN_PRIVATE_THREAD = "privateThread";
    public static final String GOOGLE_ANALYTICS_EVENT_CATEGORY_CHAT_SEND = "chatSend";
    public static final String GOOGLE_ANALYTICS_EVENT_ACTION_SEND_TEXT = "sendText";
    public static final String GOOGLE_ANALYTICS_EVENT_ACTION_SEND_PHOTO = "sendPhoto";
    public static final String GOOGLE_ANALYTICS_EVENT_ACTION_SEND_VIDEO = "sendVideo";
    public static final String GOOGLE_ANALYTICS_EVENT_ACTION_NEW = "new";
    public static final String GOOGLE_ANALYTICS_EVENT_ACTION_OLD = "old";
    public static final String GOOGLE_ANALYTICS_EVENT_ACTION_REPLY = "reply";
    public static final String GOOGLE_ANALYTICS_EVENT_ACTION_SAME_DAY = "sameDay";
    public static final String GOOGLE_ANALYTICS_EVENT_ACTION_OTHER_DAY = "otherDay";
    public static final String GOOGLE_ANALYTICS_EVENT_CATEGORY_CARD_COMPLETION = "cardCompletion";

    /**
     * The Firebase parameter names use letters only and stay under the 40-character limit Firebase
     * Analytics sets on parameter names, while the default challenge value is a parameter value,
     * not a name.
     */
    public static final String FIREBASE_ANALYTICS_VALUE_CHALLENGE_DEFAULT = "noChallenge";
    public static final String FIREBASE_ANALYTICS_PARAM_CHALLENGE_NAME = "challengeName";
    public static final String FIREBASE_ANALYTICS_PARAM_CHAT = "chat";
    public static final String FIREBASE_ANALYTICS_PARAM_COMPLETION_TIME = "completionTime";
    public static final String FIREBASE_ANALYTICS_PARAM_COMPLETION_TYPE = "completionType";
    public static final String FIREBASE_ANALYTICS_PARAM_CARD_REFERRAL = "cardReferral";

    /**
     * The preview limit of 512 is a quarter of the full limit of 2048.
     */
    public static final int MAX_IMAGE_SIZE = 2048;
    public static final int MAX_PREVIEW_IMAGE_SIZE = 512;

}
