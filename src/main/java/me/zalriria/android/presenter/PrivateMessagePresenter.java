package me.zalriria.android.presenter;

/**
 * Both methods take the message text. A comment goes to a thread of the challenge; a new private
 * message opens a thread in the challenge for the receiver's user id.
 */
public interface PrivateMessagePresenter extends Presenter {
	void newComment(String comment, int threadId, int challengeId);
	void newPrivateMessage(String body, int challengeId, int receiverId);
}
