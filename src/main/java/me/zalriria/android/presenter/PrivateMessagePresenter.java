package me.zalriria.android.presenter;

/**
 * Both methods take the message text, the target thread id and a content type code.
 */
public interface PrivateMessagePresenter extends Presenter {
	void newComment(String content, int threadId, int contentType);
	void newPrivateMessage(String content, int threadId, int contentType);
}
