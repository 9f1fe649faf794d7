/*
 * Turns raw chat Messages from the shared ZalririaChatModule into GroupChatMessageV2 view items,
 * and passes send and retrieve requests on to that module. parseMessage fills in the sender id,
 * name, avatar, dates and sender type. parseParts then reads each Part by MIME type to set the
 * card type, body and media details, and only after that does getHolderType combine sender and
 * card type into a holder type. getGroupChatMessages drops items whose sender, card or holder type
 * is 0, or whose text body is empty. The injected models identify the current user, and a patient
 * lookup map, rebuilt after refreshPatientsList succeeds, supplies avatars and names for other
 * senders.
 */
package me.zalriria.android.presenter;

import com.google.common.base.Strings;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.zalriria.a.patient.PatientListPresenter;
import me.zalriria.a.patient.PatientListView;
import me.zalriria.android.buildtype.BuildTypeConfiguration;
import me.zalriria.android.chat.ZalririaChatModule;
import me.zalriria.android.chatClient.model.MediaBodyPart;
import me.zalriria.android.chatClient.model.Message;
import me.zalriria.android.chatClient.model.Part;
import me.zalriria.android.help.Constants;
import me.zalriria.android.help.Utils;
import me.zalriria.android.mapper.PatientsListModelDataMapper;
import me.zalriria.android.model.GroupChatMessageV2;
import me.zalriria.android.model.ImageSize;
import me.zalriria.android.model.PatientModel;
import me.zalriria.android.model.PatientsListModel;
import me.zalriria.android.model.ProfessionalModel;
import me.zalriria.android.model.UserModel;
import me.zalriria.android.view.ChatViewV2;
import me.zalriria.data.entity.response.model.PartContentAction;
import me.zalriria.data.entity.response.model.Patient;

/**
 * Acts both as the chat presenter and as the PatientListCallback that receives the refreshed
 * patient list from patientListRefreshInteractor.
 */
public class ChatPresenterImplV2 implements PatientListView.PatientListCallback,
        ChatPresenterV2{

    /**
     * These fields stay null until the view component's inject call in the constructor has run;
     * the parsing and refresh methods depend on that call having happened.
     */
    @Inject
    protected PatientModel patientModel;
    @Inject
    protected PatientsListModel patientsListModel;
    @Inject
    protected ProfessionalModel professionalModel;
    @Inject
    protected UserModel userModel;

    private ChatViewV2 chatView;

    private PatientListView patientListRefreshInteractor;

    private PatientsListModelDataMapper patientsListModelDataMapper;
    /**
     * Patients keyed by Integer, looked up with sender user ids in getSenderImage and with
     * content-action user ids in parseParts. It is null when no PatientsListModel was injected,
     * and it is replaced as a whole in onRefreshSuccess.
     */
    private HashMap<Integer, Patient> patientsHashMap;

    /**
     * Obtained through getInstance() rather than created here, and used for every send and
     * retrieve request.
     */
    private ZalririaChatModule chatClient;

    private int patientListRefreshed = 0;

    public ChatPresenterImplV2(ChatViewV2 chatView) {
        this.chatView = chatView;

        // Injection must run first, because the null check below and the auth token read depend on
        // the injected fields.
        this.chatView.getUserModelComponentFromApplication().inject(this);

        // The mapper and lookup map are built only when the list model was injected; otherwise
        // both stay null.
        if (patientsListModel != null) {
            patientsListModelDataMapper = new PatientsListModelDataMapper();
            patientsHashMap = patientsListModelDataMapper.getHashMap(patientsListModel);
        }

        // The auth token is read once here and handed to PatientListPresenter, with this presenter
        // registered as its callback.
        patientListRefreshInteractor = new PatientListPresenter(BuildTypeConfiguration.WEB_SERVICE_URL, userModel.getAuthToken(),
                this);

        chatClient = ZalririaChatModule.getInstance();
    }

    // maps the sender type and the card type to the view holder type
    private int getHolderType(int senderType, int cardType) {
        // A known sender type maps each card type to a holder, and an unknown card type gives 0,
        // which getGroupChatMessages treats as a message to drop. A sender type that matches no
        // case falls through to the other-action holder instead of 0.
        switch (senderType) {
            case Constants.GROUP_CHAT_SENDER_TYPE_ME:
                switch (cardType) {
                    case Constants.GROUP_CHAT_CARD_TYPE_TEXT:
                        return Constants.HOLDER_TYPE_ME_TEXT;
                    case Constants.GROUP_CHAT_CARD_TYPE_MEDIA:
                        return Constants.HOLDER_TYPE_ME_IMAGE;
                    case Constants.GROUP_CHAT_CARD_TYPE_ACTION:
                        return Constants.HOLDER_TYPE_ME_ACTION;
                    default:
                        return 0;
                }
            case Constants.GROUP_CHAT_SENDER_TYPE_PROFESSIONAL:
                switch (cardType) {
                    case Constants.GROUP_CHAT_CARD_TYPE_TEXT:
                        return Constants.HOLDER_TYPE_PROFESSIONAL_TEXT;
                    case Constants.GROUP_CHAT_CARD_TYPE_MEDIA:
                        return Constants.HOLDER_TYPE_PROFESSIONAL_IMAGE;
                    case Constants.GROUP_CHAT_CARD_TYPE_ACTION:
                        return Constants.HOLDER_TYPE_PROFESSIONAL_ACTION;
                    default:
                        return 0;
                }
            case Constants.GROUP_CHAT_SENDER_TYPE_OTHER:
                switch (cardType) {
                    case Constants.GROUP_CHAT_CARD_TYPE_TEXT:
                        return Constants.HOLDER_TYPE_OTHER_TEXT;
                    case Constants.GROUP_CHAT_CARD_TYPE_MEDIA:
                        return Constants.HOLDER_TYPE_OTHER_IMAGE;
                    case Constants.GROUP_CHAT_CARD_TYPE_ACTION:
                        return Constants.HOLDER_TYPE_OTHER_ACTION;
                    default:
                        return 0;
                }
            // A professional's own messages get their own text holder but reuse the ME image and
            // action holders.
            case Constants.GROUP_CHAT_SENDER_TYPE_ME_PROFESSIONAL:
                switch (cardType) {
                    case Constants.GROUP_CHAT_CARD_TYPE_TEXT:
                        return Constants.HOLDER_TYPE_ME_PRO_TEXT;
                    case Constants.GROUP_CHAT_CARD_TYPE_MEDIA:
                        return Constants.HOLDER_TYPE_ME_IMAGE;
                    case Constants.GROUP_CHAT_CARD_TYPE_ACTION:
                        return Constants.HOLDER_TYPE_ME_ACTION;
                    default:
                        return 0;
                }
            default:
                return Constants.HOLDER_TYPE_OTHER_ACTION;
        }
    }

    /**
     * Formats the creation timestamp through Utils; parseMessage also keeps the raw value as
     * originalDate.
     */
    private String getMsgDate(Message message) {
        return Utils.getDateFromCreatedAt(message.getCreatedAt());
    }

    /**
     * Returns 0 when the sender or its id is missing, so a null Integer is not unboxed.
     */
    private int getSenderId(Message message) {
        if (message.getSender() == null ||
                message.getSender().getId() == null) {
            return 0;
        } else {
            return message.getSender().getId();
        }
    }

    /**
     * Avatar candidates in order: the professional, then patientModel's user (only for user type
     * 0), then the patient lookup. The first one whose avatar list Strings.isNullOrEmpty rejects
     * wins. A null message, a missing sender id or no match returns "".
     */
    private String getSenderImage(Message message) {
        if (message == null) {
            return "";
        } else if (message.getSender() != null &&
                message.getSender().getId() != null) {
            int senderId = message.getSender().getId();
            if (professionalModel.getProfessional().getUser().getId() == senderId
                    && professionalModel.getProfessional().getUser().getAvatar() != null
                    && !Strings.isNullOrEmpty(professionalModel.getProfessional().getUser().getAvatar().getList())) {
                return professionalModel.getProfessional().getUser().getAvatar().getList();
            } else if ((userModel.getUserType() == UserModel.USER_TYPE_CLIENT) &&
                    (patientModel.getPatient().getUser().getId() == senderId) &&
                    patientModel.getPatient().getUser().getAvatar() != null &&
                    !Strings.isNullOrEmpty(patientModel.getPatient().getUser().getAvatar().getList())) {
                return patientModel.getPatient().getUser().getAvatar().getList();
            } else if (patientsHashMap != null && patientsHashMap.containsKey(senderId) &&
                    patientsHashMap.get(senderId).getUser().getAvatar() != null &&
                    !Strings.isNullOrEmpty(patientsHashMap.get(senderId).getUser().getAvatar().getList())) {
                return patientsHashMap.get(senderId).getUser().getAvatar().getList();
            }
        }

        return "";
    }

    /**
     * Joins first and last name with a space and trims the result, so an empty last name leaves no
     * trailing space and two empty names give "". A null message or sender gives "".
     */
    private String getSenderName(Message message) {
        if (message == null) {
            return "";
        } else {
            String senderName = "";

            if (message.getSender() != null) {
                senderName = message.getSender().getFirstName() + " " + message.getSender().getLastName();
            }
            
            if (!Strings.isNullOrEmpty(senderName)) {
                senderName = senderName.trim();
            }
            return senderName;
        }
    }

    /**
     * Classifies the sender relative to the logged-in user. For a client, their own patient user
     * is ME, the professional is PROFESSIONAL and anyone else is OTHER. For a professional,
     * themselves is ME_PROFESSIONAL and everyone else is OTHER. Any other user type, or a missing
     * sender or id, gives 0, which getGroupChatMessages filters out.
     */
    private int getSenderType(Message message) {
        if (message == null ||
                message.getSender() == null ||
                message.getSender().getId() == null) {
            return 0;
        } else {
            int senderId = message.getSender().getId();
            switch (userModel.getUserType()) {
                case UserModel.USER_TYPE_CLIENT:
                    return (senderId == patientModel.getPatient().getUser().getId()) ?
                            Constants.GROUP_CHAT_SENDER_TYPE_ME :
                            ((senderId == professionalModel.getProfessional().getUser().getId()) ?
                                    Constants.GROUP_CHAT_SENDER_TYPE_PROFESSIONAL :
                                    Constants.GROUP_CHAT_SENDER_TYPE_OTHER);
                case UserModel.USER_TYPE_PROFESSIONAL:
                    return (senderId == professionalModel.getProfessional().getUser().getId()) ?
                            Constants.GROUP_CHAT_SENDER_TYPE_ME_PROFESSIONAL :
                            Constants.GROUP_CHAT_SENDER_TYPE_OTHER;
                default:
                    return 0;
            }
        }
    }

    /**
     * Order matters here: parseParts may override senderId, senderName and senderType, so the
     * holder type is computed last from the final sender and card types.
     */
    private GroupChatMessageV2 parseMessage(Message msg) {
        GroupChatMessageV2 groupChatMessage = new GroupChatMessageV2();

        groupChatMessage.setMessageId(msg.getId());

        groupChatMessage.setSenderId(getSenderId(msg));
        groupChatMessage.setSenderName(getSenderName(msg));
        groupChatMessage.setSenderImage(getSenderImage(msg));

        groupChatMessage.setDate(getMsgDate(msg));
        groupChatMessage.setOriginalDate(msg.getCreatedAt());

        groupChatMessage.setSenderType(getSenderType(msg));

        // For an action part, this call replaces the sender type set just above with OTHER.
        parseParts(msg, groupChatMessage);

        groupChatMessage.setHolderType(getHolderType(groupChatMessage.getSenderType(),
                groupChatMessage.getCardType()));

        return groupChatMessage;
    }

    /**
     * Walks every part. The card type ends up as that of the last text, media or action part,
     * while the bodies of all text parts are concatenated.
     */
    private void parseParts(Message msg, GroupChatMessageV2 groupChatMessage) {
        String mergedBody = "";
        int richContentType = 0;

        for (Part part: msg.getParts()) {
            switch (part.getMimeType()) {
                case "text/plain":
                    groupChatMessage.setCardType(Constants.GROUP_CHAT_CARD_TYPE_TEXT);
                    // Each text body is followed by a newline; for example, parts "Hi" and "there"
                    // build "Hi\nthere\n", which is trimmed later to "Hi\nthere".
                    mergedBody = mergedBody
                            + part.getBody()
                            + "\n";
                    break;

                case "image/jpeg":
                case "image/png":
                case "image/gif":
                case "image/jpg":
                    groupChatMessage.setCardType(Constants.GROUP_CHAT_CARD_TYPE_MEDIA);
                    Gson imageGson = new Gson();
                    // The body is turned into a Gson tree and bound to MediaBodyPart;
                    // getAsJsonObject requires that the body serializes to a JSON object.
                    MediaBodyPart mediaBodyPart = imageGson.fromJson(imageGson.toJsonTree(part.getBody()).getAsJsonObject(),
                            MediaBodyPart.class);
                    // Size and file URIs are both optional, and only the original dimensions are
                    // copied.
                    if (mediaBodyPart.getSize() != null) {
                        ImageSize imageSize = new ImageSize();
                        imageSize.setHeight(mediaBodyPart.getSize().getOriginal().getHeight());
                        imageSize.setWidth(mediaBodyPart.getSize().getOriginal().getWidth());
                        groupChatMessage.setImageSize(imageSize);
                    }
                    if (mediaBodyPart.getFile() != null) {
                        groupChatMessage.setOriginalRichContentUri(mediaBodyPart.getFile().getOriginal());
                        groupChatMessage.setPreviewRichContentUri(mediaBodyPart.getFile().getPreview());
                    }
                    // The rich content type records the last image or video part; 0 means none and
                    // is never written to the message.
                    richContentType = Constants.CHAT_MESSAGE_RICH_CONTENT_TYPE_IMAGE;

                    break;

                case "video/mp4":
                    // A video part sets only the rich content type and leaves the card type as
                    // other parts set it.
                    richContentType = Constants.CHAT_MESSAGE_RICH_CONTENT_TYPE_VIDEO;
                    break;

                case "application/json+contentAction":
                    // Action parts are shown as OTHER, overriding getSenderType's result. If the
                    // acting user is found in the patient map, the sender id and name are replaced
                    // by that patient's.
                    groupChatMessage.setSenderType(Constants.GROUP_CHAT_SENDER_TYPE_OTHER);
                    groupChatMessage.setCardType(Constants.GROUP_CHAT_CARD_TYPE_ACTION);

                    try {
                        Gson systemJson = new Gson();
                        PartContentAction partContentAction = systemJson.fromJson(
                                systemJson.toJsonTree(part.getBody()).getAsJsonObject(), PartContentAction.class);

                        // The lookup uses the action's user id; a user missing from the map leaves
                        // the sender fields from parseMessage as they were.
                        Patient patient = patientsHashMap.get(partContentAction.getUserId());

                        if (patient != null && patient.getUser() != null) {
                            groupChatMessage.setSenderId(partContentAction.getUserId());
                            groupChatMessage.setSenderName(patient.getUser().getFirstName()
                                    + " "
                                    + patient.getUser().getLastName());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                default: break;
            }
        }

        // The body is set only when Strings.isNullOrEmpty rejects the merged text; otherwise the
        // message keeps its default body.
        if (!Strings.isNullOrEmpty(mergedBody)) {
            groupChatMessage.setBody(mergedBody.trim());
        }

        // Only a positive type is written, so a message with no image or video part keeps its
        // default rich content type.
        if (richContentType > 0) {
            groupChatMessage.setRichContentType(richContentType);
        }
    }

    @Override
    public void destroy() {
        chatView = null;
    }

    /**
     * Only triggers retrieval on the chat client; no messages come back through this method.
     */
    @Override
    public void drawConversation() {
        chatClient.retrieveAllMessages();
    }

    /**
     * Converts a single message without the filtering that getGroupChatMessages applies.
     */
    @Override
    public GroupChatMessageV2 getGroupChatMessage(Message chatMessage) {
        return parseMessage(chatMessage);
    }

    @Override
    public List<GroupChatMessageV2> getGroupChatMessages(List<Message> chatMessages) {
        List<GroupChatMessageV2> messages = new ArrayList<>();

        // Items that are kept stay in input order.
        for (Message msg: chatMessages) {
            GroupChatMessageV2 newMsg = getGroupChatMessage(msg);

            // skip text messages without body and messages without sender, card or holder type
            if ((newMsg.getCardType() == Constants.GROUP_CHAT_CARD_TYPE_TEXT
                    && Strings.isNullOrEmpty(newMsg.getBody())) ||
                    newMsg.getSenderType() == 0 ||
                    newMsg.getCardType() == 0 ||
                    newMsg.getHolderType() == 0) {
                // skip
            } else {
                messages.add(newMsg);
            }
        }

        return messages;
    }

    /**
     * Refresh failures change nothing, so the previous lookup map keeps serving parses.
     */
    public void onNetworkError() {
    }

    public void onRefreshError(String error) {
    }

    /**
     * Stores the new patients in the shared list model and rebuilds the lookup map, so later
     * parses find avatars and action names for newly listed patients.
     */
    @Override
    public void onRefreshSuccess(List<Patient> patients) {
        patientsListModel.setPatients(patients);
        patientsHashMap = patientsListModelDataMapper.getHashMap(patientsListModel);
    }

    @Override
    public void pause() {
        if (chatClient != null) {
        }
    }

    /**
     * Requests the current professional's patients; the results come back through this class's
     * PatientListCallback methods.
     */
    @Override
    public void refreshPatientsList() {
        patientListRefreshInteractor.loadPatientList(professionalModel.getProfessional().getId());
    }

    @Override
    public void resume() {
        if (chatClient != null && chatView != null) {
        }
    }

    /**
     * The sending methods pass straight to the chat client and do not touch the view.
     */
    @Override
    public void sendImage(String url) {
        chatClient.sendImage(url);
    }

    @Override
    public void sendMessage(String messageBody) {
        chatClient.sendMessage(messageBody);
    }

    @Override
    public void sendVideo(String url) {
        chatClient.sendVideo(url);
    }
}
