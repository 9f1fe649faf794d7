// Stand-in for the ActionCable Java client (com.hosopy.actioncable), written from the app's calls.
package com.hosopy.actioncable;

import java.net.URI;

public class ActionCable {

    public static Consumer createConsumer(URI uri, Consumer.Options options) {
        return new Consumer(uri, options);
    }
}
