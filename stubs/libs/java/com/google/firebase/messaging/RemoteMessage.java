// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging), written from the app's calls.
package com.google.firebase.messaging;

import android.support.v4.util.ArrayMap;

import java.util.Map;

public class RemoteMessage {

    private final ArrayMap<String, String> data = new ArrayMap<>();
    private final Notification notification;

    /** The data is copied into an ArrayMap; notification may be null. */
    public RemoteMessage(Map<String, String> data, Notification notification) {
        if (data != null) {
            this.data.putAll(data);
        }
        this.notification = notification;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
