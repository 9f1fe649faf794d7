package me.zalriria.data.api;

public interface VoteApi extends TokenAware {

    void voteContent(String file,
                      String body,
                      int id,
                      int cId,
                      VoteCallback callback);

    /**
     * VoteSender reports transport failures through onError as the literal "Error".
     */
    interface VoteCallback {

        void onSuccess();
        void onError(String message);
    }
}
