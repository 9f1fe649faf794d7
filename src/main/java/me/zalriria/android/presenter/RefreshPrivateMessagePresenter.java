/*
 * Contract for fetching one private message and marking a thread as read.
 */
package me.zalriria.android.presenter;

public interface RefreshPrivateMessagePresenter extends Presenter {

    void getPrivateMessage(int challengeId, int privateMessageId);

    void markAsRead(int challengeId, int threadId);
}
