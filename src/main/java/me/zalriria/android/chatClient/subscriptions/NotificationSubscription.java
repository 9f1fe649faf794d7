package me.zalriria.android.chatClient.subscriptions;

import com.hosopy.actioncable.Subscription;
import com.hosopy.actioncable.annotation.Perform;

public interface NotificationSubscription extends Subscription {

    @Perform("unread_messages")
    void getUnreadMessagesCount();
}
