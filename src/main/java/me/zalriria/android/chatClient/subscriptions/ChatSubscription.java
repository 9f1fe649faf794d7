package me.zalriria.android.chatClient.subscriptions;

import com.google.b.l;
import com.hosopy.actioncable.Subscription;
import com.hosopy.actioncable.annotation.Data;
import com.hosopy.actioncable.annotation.Perform;

public interface ChatSubscription extends Subscription {

    @Perform("send_message")
    void sendMessage(@Data("message") l message);

    @Perform("message_received")
    void markMessageAsReceived(@Data("receipt") l messageReceipt);

    @Perform("message_read")
    void markMessageAsRead(@Data("receipt") l messageReceipt);
}
