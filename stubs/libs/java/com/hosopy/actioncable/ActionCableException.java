// Stand-in for the ActionCable Java client (com.hosopy.actioncable), written from the app's calls.
package com.hosopy.actioncable;

public class ActionCableException extends Exception {

    public ActionCableException(Throwable cause) {
        super(cause);
    }
}
