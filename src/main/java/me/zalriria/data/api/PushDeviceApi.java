package me.zalriria.data.api;

public interface PushDeviceApi extends BaseUrlAware {

    void registerPushDevice(String authToken,
                     String token,
                     String platform,
                     String version,
                     String model,
                     PushDeviceCallback callback);

    /**
     * In PushDeviceRegistrar, an error body that throws while parsing reaches onErrorMessage as
     * "Error".
     */
    interface PushDeviceCallback {

        void onSuccess();
        void onErrorMessage(String message);
        void onException(Throwable t);
    }
}
