package me.zalriria.android.chatClient.subscriptions;

import com.google.gson.JsonElement;
import com.hosopy.actioncable.Subscription;
import com.hosopy.actioncable.annotation.Data;
import com.hosopy.actioncable.annotation.Perform;

public interface ChatSubscription extends Subscription {

    @Perform("send_message")
    void sendMessage(@Data("message") JsonElement message);

    @Perform("message_received")
    void markMessageAsReceived(@Data("receipt") JsonElement messageReceipt);

    @Perform("message_read")
    void markMessageAsRead(@Data("receipt") JsonElement messageReceipt);
}
