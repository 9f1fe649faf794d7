package me.zalriria.data.api;

public interface ReportApi extends TokenAware {

    void reportContent(String file,
                       String message,
                       int id,
                       int mId,
                       ReportCallback callback);

    /**
     * ReportSender sends transport failures to onError2 as the literal "Error".
     */
    interface ReportCallback {
        void onSuccess2();
        void onError2(String message);
    }
}
