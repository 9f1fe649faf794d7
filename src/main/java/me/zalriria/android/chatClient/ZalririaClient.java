package me.zalriria.android.chatClient;

import android.content.Context;

import com.google.common.base.Strings;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.hosopy.actioncable.ActionCable;
import com.hosopy.actioncable.ActionCableException;
import com.hosopy.actioncable.Channel;
import com.hosopy.actioncable.Consumer;
import com.hosopy.actioncable.Subscription;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.zalriria.android.buildtype.BuildTypeConfiguration;
import me.zalriria.android.chatClient.data.db.DatabaseHandler;
import me.zalriria.android.chatClient.data.entity.response.utils.Utils;
import me.zalriria.android.chatClient.data.executors.DefaultExecutorSupplier;
import me.zalriria.android.chatClient.data.repository.MarkConversationAsReadRepository;
import me.zalriria.android.chatClient.data.repository.MarkConversationAsReadRepositoryImpl;
import me.zalriria.android.chatClient.data.repository.MessageListRepository;
import me.zalriria.android.chatClient.data.repository.MessageListRepositoryImpl;
import me.zalriria.android.chatClient.data.repository.UploadMediaRepository;
import me.zalriria.android.chatClient.data.repository.UploadMediaRepositoryImpl;
import me.zalriria.android.chatClient.exceptions.SyncingMessagesException;
import me.zalriria.android.chatClient.listeners.ZalririaEventListener;
import me.zalriria.android.chatClient.listeners.ZalririaNotificationsListener;
import me.zalriria.android.chatClient.model.MediaBodyPart;
import me.zalriria.android.chatClient.model.Message;
import me.zalriria.android.chatClient.model.MessageReceived;
import me.zalriria.android.chatClient.model.MessageSent;
import me.zalriria.android.chatClient.model.NotificationReceived;
import me.zalriria.android.chatClient.model.Receipt;
import me.zalriria.android.chatClient.subscriptions.ChatSubscription;
import me.zalriria.android.chatClient.subscriptions.NotificationSubscription;

/**
 * Single process-wide client held in a static field. The subscription callbacks are built in
 * static factories and reach it only through getInstance(), so initialize or newInstance must have
 * run before any channel event arrives.
 */
public class ZalririaClient {
    public static final String CONVERSATION_CHANNEL_ID_PARAM = "id";

    public static final String CONVERSATION_CHAT_CHANNEL_NAME = "ConversationsChannel";
    public static final String CONVERSATION_NOTIF_CHANNEL_NAME = "NotificationsChannel";

    public static final String CONSUMER_HEADER_AUTHORIZATION = "Authorization";
    public static final String CONSUMER_HEADER_ORIGIN = "Origin";
    public static final String CONSUMER_HEADER_ORIGIN_VALUE = "http://chatapp.example";

    public static final String MIME_TYPE_VIDEO = "video/mp4";
    public static final String MIME_TYPE_IMAGE = "image/jpg";


    private static ZalririaClient client;

    private Consumer consumer;
    private Channel chatChannel;
    private Channel notificationsChannel;
    private ChatSubscription chatSubscription;
    private NotificationSubscription notificationSubscription;

    private String authorization;
    private String conversationId;

    private boolean isSync = false;
    private boolean chatChannelConnected = false;
    private boolean notificationsChannelConnected = false;

    private OnSyncListener onSyncListener;

    private ZalririaEventListener zalririaEventListener;
    private ZalririaNotificationsListener zalririaNotificationsListener;

    private List<Message> allMessages;

    private MessageListRepository messageListRepository = new MessageListRepositoryImpl();
    private UploadMediaRepository uploadMediaRepository = new UploadMediaRepositoryImpl();
    private MarkConversationAsReadRepository markConversationAsReadRepository = new MarkConversationAsReadRepositoryImpl();

    private Context context;

    /**
     * Must run before any method that touches the database, because every DatabaseHandler here is
     * built from this context. An existing instance is kept and only its context is replaced.
     */
    public static void initialize(Context context) {
        if (client == null) {
            client = new ZalririaClient();
        }

        client.context = context;
    }

    public static ZalririaClient newInstance(String authorization, String conversationId) {

        if (client == null) {
            client = new ZalririaClient();
        }
        // Authorization and conversation are only taken on first use
        if (client.authorization == null)
            client.authorization = authorization;
        if (Strings.isNullOrEmpty(client.conversationId)) {
            client.conversationId = conversationId;
        }
        // The consumer, both channels and both subscriptions are built only once, on the first
        // call that finds no consumer. Later calls with another conversationId or token reuse the
        // first channels and headers. If createConsumer returned null, both subscriptions stay
        // null and the next call tries again.
        if (client.consumer == null) {
            client.consumer = createConsumer(authorization);
            client.chatChannel = createChatChannel(conversationId);
            client.chatSubscription = (ChatSubscription)createChatSubscription(client.consumer, client.chatChannel);
            client.notificationsChannel = createNotificationsChannel(conversationId);
            client.notificationSubscription = (NotificationSubscription)createNotificationSubscription(client.consumer, client.notificationsChannel);
        }

        // Each call swaps in a new empty cache and starts a fresh sync, so getMessages throws
        // until that sync finishes. Lists returned earlier are no longer updated.
        client.allMessages = new ArrayList<>();
        client.loadAllMessages();
        // Uses the stored conversationId, which is the one kept from first use and not necessarily
        // the argument.
        client.cleanOldConversations(client.conversationId);

        return client;
    }

    /**
     * Runs on the lightweight background executor, so the caller is not blocked by the database
     * work.
     */
    private void cleanOldConversations(final String conversationToClean) {
        DefaultExecutorSupplier.getInstance().forLightWeightBackgroundTasks().execute(new Runnable() {
            @Override
            public void run() {
                final DatabaseHandler databaseHandler = new DatabaseHandler(context);
                databaseHandler.cleanOldConversations(conversationToClean);
            }
        });
    }

    public void getUnreadMessagesCount() {
        if (isNotificationsChannelConnected()) {
            notificationSubscription.getUnreadMessagesCount();
        }
    }

    /**
     * The server request and the local update run in one background task. The local conversation
     * is marked read without waiting on the listener, whose callbacks do nothing.
     */
    public void markConversationAsRead(final String fromMessageId) {
        DefaultExecutorSupplier.getInstance().forLightWeightBackgroundTasks().execute(new Runnable() {
            @Override
            public void run() {
                // The listener is set on the shared repository each time and replaces any earlier
                // one.
                markConversationAsReadRepository.setListener(new MarkConversationAsReadRepository.OnRequestedListener() {
                    @Override
                    public void onSucceed() {

                    }

                    @Override
                    public void onError(String message) {

                    }

                    @Override
                    public void onException(Throwable err) {

                    }
                });

                markConversationAsReadRepository.markAsReadFrom(authorization, conversationId, fromMessageId);

                DatabaseHandler databaseHandler = new DatabaseHandler(context);
                databaseHandler.markConversationAsRead(conversationId);
            }
        });
    }

    /**
     * Returns null only when the URI cannot be parsed; connect and disconnect check for that.
     * Reconnection is capped at 30 attempts. The token goes into the handshake headers, so a
     * consumer keeps the token it was built with.
     */
    private static Consumer createConsumer(String authorization) {
        Consumer consumer = null;
        try {
            URI uri = new URI(BuildTypeConfiguration.CHAT_CABLE_URL);

            Consumer.Options options = new Consumer.Options();
            options.reconnection = true;
            options.reconnectionMaxAttempts = 30;

            Map<String, String> headers = new HashMap<>();
            headers.put(CONSUMER_HEADER_AUTHORIZATION, authorization);
            headers.put(CONSUMER_HEADER_ORIGIN, CONSUMER_HEADER_ORIGIN_VALUE);

            options.headers = headers;

            consumer = ActionCable.createConsumer(uri, options);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        return consumer;
    }

    private static Channel createChatChannel(String conversationId) {
        Channel channel = new Channel(CONVERSATION_CHAT_CHANNEL_NAME);
        channel.addParam(CONVERSATION_CHANNEL_ID_PARAM, conversationId);

        return channel;
    }

    private static Channel createNotificationsChannel(String conversationId) {
        Channel channel = new Channel(CONVERSATION_NOTIF_CHANNEL_NAME);
        channel.addParam(CONVERSATION_CHANNEL_ID_PARAM, conversationId);

        return channel;
    }

    /**
     * Returns null when either argument is null, and newInstance casts that null through
     * unchanged. Rejected, disconnected and failed all clear the chat connected flag.
     */
    private static Subscription createChatSubscription(Consumer consumer, Channel channel) {
        Subscription subscription = null;

        if (consumer != null && channel != null) {
            subscription = consumer.getSubscriptions().create(channel, ChatSubscription.class);

            subscription.onConnected(new Subscription.ConnectedCallback() {
                @Override
                public void call() {
                    ZalririaClient.getInstance().setChatChannelConnected(true);
                }
            }).onRejected(new Subscription.RejectedCallback() {
                @Override
                public void call() {
                    ZalririaClient.getInstance().setChatChannelConnected(false);
                }
            }).onReceived(new Subscription.ReceivedCallback() {
                @Override
                public void call(JsonElement jsonObject) {
                    // Order matters. The message is saved before the listener is told, so a read
                    // mark the listener makes finds it stored; then a received receipt goes back.
                    MessageReceived messageReceived = MessageReceived.generateMessage(jsonObject);

                    ZalririaClient.getInstance().saveNewMessage(messageReceived);
                    ZalririaClient.getInstance().notifyNewMessage(messageReceived);
                    if (messageReceived.getBody() != null) {
                        ZalririaClient.getInstance().markMessageAsReceived(messageReceived.getBody().getMessage());
                    }
                }
            }).onDisconnected(new Subscription.DisconnectedCallback() {
                @Override
                public void call() {
                    ZalririaClient.getInstance().setChatChannelConnected(false);
                }
            }).onFailed(new Subscription.FailedCallback() {
                @Override
                public void call(ActionCableException e) {
                    ZalririaClient.getInstance().setChatChannelConnected(false);
                }
            });
        }

        return subscription;
    }

    private static Subscription createNotificationSubscription(Consumer consumer, Channel channel) {
        Subscription subscription = null;

        if (consumer != null && channel != null) {
            subscription = consumer.getSubscriptions().create(channel, NotificationSubscription.class);

            subscription.onConnected(new Subscription.ConnectedCallback() {
                @Override
                public void call() {
                    // The flag is set before the listener is told, so a listener that calls
                    // getUnreadMessagesCount from this callback passes the connected check.
                    ZalririaClient.getInstance().setNotificationsChannelConnected(true);
                    ZalririaClient.getInstance().notifyOnNotificationsChannelConnected();
                }
            });

            subscription.onRejected(new Subscription.RejectedCallback() {
                @Override
                public void call() {
                    ZalririaClient.getInstance().setNotificationsChannelConnected(false);
                }
            });

            subscription.onReceived(new Subscription.ReceivedCallback() {
                @Override
                public void call(JsonElement jsonObject) {
                    NotificationReceived notificationReceived = NotificationReceived.generateNotification(jsonObject);

                    // Payloads that generateNotification cannot turn into a notification are
                    // dropped.
                    if (notificationReceived != null) {
                        ZalririaClient.getInstance().parseNotification(notificationReceived);
                    }
                }
            });

            subscription.onDisconnected(new Subscription.DisconnectedCallback() {
                @Override
                public void call() {
                    ZalririaClient.getInstance().setNotificationsChannelConnected(false);
                }
            });

            subscription.onFailed(new Subscription.FailedCallback() {
                @Override
                public void call(ActionCableException e) {
                    ZalririaClient.getInstance().setNotificationsChannelConnected(false);
                }
            });
        }

        return subscription;
    }

    private void notifyNewMessage(MessageReceived messageReceived) {
        if ("message".equals(messageReceived.getType()) && messageReceived.getBody() != null &&
                zalririaEventListener != null) {
            zalririaEventListener.onNewMessage(messageReceived.getBody().getMessage());
        }
    }

    /**
     * contains relies on Message equality. A message already cached is neither written to the
     * database again nor added twice. The write runs on the thread that delivers the callback.
     */
    private void saveNewMessage(MessageReceived messageReceived) {
        if ("message".equals(messageReceived.getType()) && messageReceived.getBody() != null &&
                !allMessages.contains(messageReceived.getBody().getMessage())) {
            final DatabaseHandler databaseHandler = new DatabaseHandler(context);
            databaseHandler.saveMessage(messageReceived.getBody().getMessage());

            allMessages.add(messageReceived.getBody().getMessage());
        }
    }

    private void notifyOnNotificationsChannelConnected() {
        if (zalririaNotificationsListener != null) {
            zalririaNotificationsListener.onNotificationsChannelConnected();
        }
    }

    /**
     * Only "unread_messages" is acted on; any other type is ignored. Its content is cast to
     * Integer and then unboxed for the listener.
     */
    private void parseNotification(NotificationReceived notificationReceived) {
        switch (notificationReceived.getType()) {
            case "unread_messages":
                notifyNewUnreadMessageCount((Integer)notificationReceived.getContent());
                break;
        }
    }

    private void notifyNewUnreadMessageCount(int number) {
        if (zalririaNotificationsListener != null) {
            zalririaNotificationsListener.onUnreadMessagesCount(number);
        }
    }

    /**
     * The status is flipped at once on the calling thread. A second call for the same message is
     * then a no-op and does not send a second receipt. The server receipt and the database update
     * run later in the background.
     */
    public void markMessageAsRead(final Message message) {
        if (message != null && !message.getStatus().isRead()) {
            message.getStatus().setRead(true);

            DefaultExecutorSupplier.getInstance().forLightWeightBackgroundTasks().execute(new Runnable() {
                @Override
                public void run() {
                    Receipt receipt = new Receipt();
                    receipt.setMessageId(message.getId());

                    chatSubscription.markMessageAsRead(new Gson().toJsonTree(receipt));

                    DatabaseHandler databaseHandler = new DatabaseHandler(context);
                    databaseHandler.markAsRead(message);
                }
            });
        }
    }

    public static ZalririaClient getInstance() {
        return client;
    }

    /**
     * The subscriptions already exist, so they join once the socket opens. Does nothing when no
     * consumer could be built.
     */
    public void connect() {
        if (consumer != null) {
            consumer.connect();
        }
    }

    public void disconnect() {
        if (consumer != null) {
            consumer.disconnect();
        }
    }

    private void startSync() {
        setSync(true);

        if (onSyncListener != null) {
            onSyncListener.onSyncStarted();
        }
    }

    private void completeSync() {
        setSync(false);

        if (onSyncListener != null) {
            onSyncListener.onSyncCompleted();
        }
    }

    /**
     * The sync flag is raised before the request, so getMessages throws until one of the callbacks
     * below completes the sync.
     */
    public void loadAllMessages() {
        startSync();
        final DatabaseHandler databaseHandler = new DatabaseHandler(context);
        // Only messages newer than the latest stored created-at are requested. The full list is
        // then read back from the database, which is the source for the cache.
        String createdAtLastMessages = databaseHandler.getCreatedAtLastMessages(conversationId);

        messageListRepository.setListener(new MessageListRepository.OnRequestedListener() {
            @Override
            public void onSucceed(List<Message> messageList) {
                if (messageList != null) {
                    if (messageList.size() > 0) {
                        databaseHandler.saveMessageList(messageList);
                    }

                    List<Message> allMessagesSaved = databaseHandler.getMessagesForConversation(conversationId);

                    // The cache is cleared and refilled in place rather than replaced, so a list
                    // already returned by getMessages sees the new contents.
                    allMessages.clear();
                    allMessages.addAll(allMessagesSaved);
                }

                completeSync();
            }

            @Override
            public void onError(String message) {
                completeSync();
            }

            @Override
            public void onException(Throwable err) {
                completeSync();
            }
        });

        messageListRepository.messageList(authorization, conversationId, createdAtLastMessages);
    }

    /**
     * Does nothing when no chat subscription exists.
     */
    public void sendMessage(String messageText) {
        if (chatSubscription != null) {
            MessageSent messageSent = MessageSent.generateTextMessageSent(messageText);

            chatSubscription.sendMessage(new Gson().toJsonTree(messageSent));
        }
    }

    public void markMessageAsReceived(Message message) {
        if (message != null) {
            Receipt receipt = new Receipt();
            receipt.setMessageId(message.getId());

            chatSubscription.markMessageAsReceived(new Gson().toJsonTree(receipt));
        }
    }

    public void sendImage(final String imagePath, final OnSendMediaListener listener) {
        sendMedia(imagePath, MIME_TYPE_IMAGE, listener);
    }

    public void sendVideo(final String videoPath, final OnSendMediaListener listener) {
        sendMedia(videoPath, MIME_TYPE_VIDEO, listener);
    }

    private void sendMedia(final String path, String mimeType, final OnSendMediaListener listener) {
        // The listener is set on the shared repository before each upload and replaces the
        // previous one.
        uploadMediaRepository.setListener(new UploadMediaRepository.OnUploadListener() {
            @Override
            public void onSucceed(MediaBodyPart part) {
                if (chatSubscription != null && part != null) {
                    int[] dimensions = Utils.getImageSize(path);

                    // If the image size cannot be read, the listener gets "Error" even though the
                    // upload itself succeeded.
                    if (dimensions != null) {
                        MessageSent messageSent = MessageSent.generateMediaMessageSent(part, dimensions[0], dimensions[1]);
                        chatSubscription.sendMessage(new Gson().toJsonTree(messageSent));

                        if (listener != null) {
                            listener.onSendSuccess();
                        }
                    } else if (listener != null) {
                        listener.onSendError("Error");
                    }
                }
            }

            @Override
            public void onError(String message) {
                if (listener != null) {
                    listener.onSendError(message);
                }
            }

            @Override
            public void onException(Throwable err) {
                if (listener != null) {
                    listener.onSendException(err);
                }
            }
        });

        uploadMediaRepository.uploadMedia(authorization, path, mimeType);
    }

    /**
     * Returns the live cache, not a copy. Later syncs and incoming messages change it in place.
     */
    public List<Message> getMessages() throws SyncingMessagesException {
        if (isSync) {
            throw new SyncingMessagesException();
        }

        return allMessages;
    }

    public boolean isChatChannelConnected() {
        return chatChannelConnected;
    }

    public boolean isNotificationsChannelConnected() {
        return notificationsChannelConnected;
    }

    public boolean isSync() {
        return isSync;
    }

    private void setSync(boolean isSync) {
        this.isSync = isSync;
    }

    public void setChatChannelConnected(boolean connected) {
        chatChannelConnected = connected;
    }

    public void setNotificationsChannelConnected(boolean notificationsChannelConnected) {
        this.notificationsChannelConnected = notificationsChannelConnected;
    }

    public void setOnSyncListener(OnSyncListener onSyncListener) {
        this.onSyncListener = onSyncListener;
    }

    public void setZalririaEventListener(ZalririaEventListener zalririaEventListener) {
        this.zalririaEventListener = zalririaEventListener;
    }

    public void setZalririaNotificationsListener(ZalririaNotificationsListener zalririaNotificationsListener) {
        this.zalririaNotificationsListener = zalririaNotificationsListener;
    }

    public interface OnSyncListener {
        void onSyncStarted();
        void onSyncCompleted();
        void onSyncError();
    }

    public interface OnLoadDataListener {
        void onMessagesRetrieved(List<Message> messageList);
        void onLoadDataError(String message);
        void onLoadDataException(Throwable err);
    }

    public interface OnSendMediaListener {
        void onSendSuccess();
        void onSendError(String message);
        void onSendException(Throwable err);
    }
}
