package me.zalriria.android.chat;

import android.content.Context;

import java.util.List;

import me.zalriria.android.chatClient.ZalririaClient;
import me.zalriria.android.chatClient.exceptions.SyncingMessagesException;
import me.zalriria.android.chatClient.listeners.ZalririaEventListener;
import me.zalriria.android.chatClient.listeners.ZalririaNotificationsListener;
import me.zalriria.android.chatClient.model.Message;
import me.zalriria.android.view.ChatViewV2;

/**
 * A process-wide adapter. It forwards ZalririaClient events to the registered ChatViewV2, and sync
 * events to an OnClientSyncListener. Either target may be null.
 */
public class ZalririaChatModule implements ZalririaEventListener, ZalririaClient.OnSendMediaListener, ZalririaClient.OnSyncListener, ZalririaNotificationsListener{
    private static ZalririaChatModule zalririaChatModule = null;

    private ZalririaClient zalririaClient;

    private ChatViewV2 chatView;
    private OnClientSyncListener onClientSyncListener;

    private void addOnSyncListener() {
        ZalririaClient.getInstance().setOnSyncListener(this);
    }

    /**
     * A lazy, unsynchronized singleton. Unlike initialize, this neither initializes ZalririaClient
     * nor registers the sync listener.
     */
    public static ZalririaChatModule getInstance() {
        if (zalririaChatModule == null) {
            zalririaChatModule = new ZalririaChatModule();
        }
        return zalririaChatModule;
    }

    /**
     * Called from AndroidApplication.onCreate. Each call reuses the existing module, reinitializes
     * ZalririaClient and re-registers this module as its sync listener.
     */
    public static ZalririaChatModule initialize(Context context) {
        if (zalririaChatModule == null) {
            zalririaChatModule = new ZalririaChatModule();
        }
        // The client is initialized before addOnSyncListener reaches it through getInstance.
        ZalririaClient.initialize(context);
        zalririaChatModule.addOnSyncListener();
        return zalririaChatModule;
    }

    public ChatViewV2 getChatView() {
        return chatView;
    }

    /**
     * Any return value is ignored. The count reaches the view only through onUnreadMessagesCount.
     */
    public void getUnreadMessagesNumber() {
        if (zalririaClient != null) {
            zalririaClient.getUnreadMessagesCount();
        }
    }

    public boolean isClientSynching() {
        return ZalririaClient.getInstance().isSync();
    }

    /**
     * The guarded methods below do nothing until this has set zalririaClient. Listeners are
     * re-attached on every call.
     */
    public void loadClient(){
        if(zalririaClient == null){
            zalririaClient = ZalririaClient.getInstance();
        }
        zalririaClient.setZalririaEventListener(this);
        zalririaClient.setZalririaNotificationsListener(this);
    }

    public void markConversationAsRead(String messageId) {
        if (zalririaClient != null) {
            zalririaClient.markConversationAsRead(messageId);
        }
    }

    public void markMessageAsRead(Message message) {
        if (zalririaClient != null) {
            zalririaClient.markMessageAsRead(message);
        }
    }

    /**
     * Returns a new client without storing it, so zalririaClient is unchanged.
     */
    public ZalririaClient newZalririaClientInstance(String authorization, String conversationId){
        return ZalririaClient.newInstance(authorization, conversationId);
    }

    // ZalririaEventListener implementation
    @Override
    public void onEventException(Throwable e){}

    @Override
    public void onEventError(String messageError){}

    @Override
    public void onNewMessage(Message message){
        if(chatView != null) {
            chatView.messageReceived(message);
        }
    }

    @Override
    public void onUnreadMessagesCount(int count){
        if(chatView != null) {
            chatView.setUnreadMessagesCount(count);
        }
    }

    @Override
    public void onAllMessagesRetrieved(List<Message> messages){}
    // END ZalririaEventListener implementation

    public void pause(){
        // Disconnects the client. This does nothing before loadClient.
        if (zalririaClient != null)
        zalririaClient.disconnect();
    }

    public void reloadMessages() {
        zalririaClient.loadAllMessages();
    }

    public void resume(){
        // Reconnects the client. This does nothing before loadClient.
        if (zalririaClient != null)
            zalririaClient.connect();
    }

    /**
     * If getMessages throws SyncingMessagesException, the exception is logged and nothing is drawn
     * or marked read.
     */
    public void retrieveAllMessages(){
        try {
            List<Message> messages = zalririaClient.getMessages();
            // The conversation is drawn before marking read. An empty list, or no chat view,
            // skips the mark.
            if(chatView != null) {
                chatView.drawConversation(messages);

                // Mark last message of this drawn conversation as read
                if (messages.size() > 0) markConversationAsRead(messages.get(messages.size()-1).getId());
            }

        } catch (SyncingMessagesException e) {
            e.printStackTrace();
        }
    }

    public void sendImage(String filePath){
        if(zalririaClient != null){
            // The progress shown here is hidden in onSendSuccess, or in the view's mediaSendError.
            chatView.showProgress();
            zalririaClient.sendImage(filePath, this);
        }
    }

    public void sendMessage(String text){
        if(zalririaClient != null){
            // Text sends pass no OnSendMediaListener, so the progress indicator is untouched.
            zalririaClient.sendMessage(text);
        }
    }

    public void sendVideo(String filePath){
        if(zalririaClient != null){
            chatView.showProgress();
            zalririaClient.sendVideo(filePath, this);
        }
    }

    /**
     * Passing null stops new-message, unread-count and notification forwards.
     */
    public void setChatView(ChatViewV2 chatView) {
        this.chatView = chatView;
    }

    public void setOnClientSyncListener(OnClientSyncListener onClientSyncListener){
        this.onClientSyncListener = onClientSyncListener;
    }

    // ZalririaClient.OnSendMediaListener implementation
    @Override
    public void onSendError(String message){
        if(chatView != null) {
            chatView.mediaSendError(message);
        }
    }

    @Override
    public void onSendException(Throwable e){
        if(chatView != null) {
            chatView.mediaSendError("Error");
        }
    }

    @Override
    public void onSendSuccess(){
        // This ends the progress shown by sendImage or sendVideo.
        if(chatView != null) {
            chatView.hideProgress();
        }
    }
    // END ZalririaClient.OnSendMediaListener implementation

    // ZalririaClient.OnSyncListener implementation
    @Override
    public void onSyncCompleted(){
        // Sync events are forwarded only when a listener has been set.
        if(onClientSyncListener != null)
            onClientSyncListener.onClientSyncCompleted();
    }

    @Override
    public void onSyncError(){
        if(onClientSyncListener != null)
            onClientSyncListener.onClientSyncError();
    }

    @Override
    public void onSyncStarted(){
        if(onClientSyncListener != null)
            onClientSyncListener.onClientSyncStarted();
    }
    // END ZalririaClient.OnSyncListener implementation

    // ZalririaNotificationsListener implementation
    @Override
    public void onNotificationsChannelConnected() {
        // Forwarded only while a chat view is registered.
        if (chatView != null) chatView.onConnectedToNotificationsChannel();
    }
    // END ZalririaNotificationsListener implementation


    public interface OnClientSyncListener{
        /**
         * Called from onSyncCompleted, once the client reports the sync finished.
         */
        public void onClientSyncCompleted();
        public void onClientSyncError();
        public void onClientSyncStarted();
    }
}
