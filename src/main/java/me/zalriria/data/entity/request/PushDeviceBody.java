/*
 * Builds a Gson request body holding one "push_device" object with a token, platform, OS version
 * and device model. Each outer setter creates the inner PushDevice on first use and then sets one
 * field on it. The setters can therefore be called in any order and for any subset, and fields
 * never set stay null.
 */
package me.zalriria.data.entity.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PushDeviceBody {
    /**
     * Null until the first setter call; all later calls write into this same PushDevice.
     */
    @SerializedName(value = "push_device")
    @Expose
    private PushDevice pushDevice;

    public void setToken(String token) {
        if (pushDevice == null) {
            pushDevice = new PushDevice();
        }

        pushDevice.setToken(token);
    }

    public void setPlatform(String platform) {
        if (pushDevice == null) {
            pushDevice = new PushDevice();
        }

        pushDevice.setPlatform(platform);
    }

    public void setOsVersion(String osVersion) {
        if (pushDevice == null) {
            pushDevice = new PushDevice();
        }

        pushDevice.setOsVersion(osVersion);
    }

    public void setDeviceModel(String deviceModel) {
        if (pushDevice == null) {
            pushDevice = new PushDevice();
        }

        pushDevice.setDeviceModel(deviceModel);
    }

    /**
     * A private inner class, so only PushDeviceBody's setters can create or change it.
     */
    private class PushDevice {
        @SerializedName(value = "token")
        @Expose
        private String token;

        @SerializedName(value = "platform")
        @Expose
        private String platform;

        @SerializedName(value = "os_version")
        @Expose
        private String osVersion;

        @SerializedName(value = "device_model")
        @Expose
        private String deviceModel;

        public void setToken(String token) {
            this.token = token;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public void setOsVersion(String osVersion) {
            this.osVersion = osVersion;
        }

        public void setDeviceModel(String deviceModel) {
            this.deviceModel = deviceModel;
        }
    }
}
