// Stand-in for the ActionCable Java client (com.hosopy.actioncable), written from the app's calls.
package com.hosopy.actioncable;

import com.google.gson.JsonObject;

public class Channel {

    private final JsonObject identifier = new JsonObject();

    public Channel(String channel) {
        identifier.addProperty("channel", channel);
    }

    public void addParam(String key, String value) {
        identifier.addProperty(key, value);
    }

    /** JSON text of channel then params, in insertion order. */
    String toIdentifier() {
        return identifier.toString();
    }
}
