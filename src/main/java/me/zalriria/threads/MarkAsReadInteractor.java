/*
 * Declares an asynchronous mark-as-read request and the listener that receives its outcome.
 */
package me.zalriria.threads;

public interface MarkAsReadInteractor {
    void markAsRead(String authToken, int challengeId, int threadId);

    interface MarkAsReadListener {
        void markAsReadSuccess();

        void markAsReadError(String message);
    }
}
