// Stand-in for the ActionCable Java client (com.hosopy.actioncable), written from the app's calls.
package com.hosopy.actioncable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class Consumer {

    public static class Options {
        public boolean reconnection;
        public int reconnectionMaxAttempts;
        public Map<String, String> headers;
    }

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final URI uri;
    private final Options options;
    private final Subscriptions subscriptions = new Subscriptions(this);
    private volatile WebSocket socket;
    private boolean open;
    private boolean disconnected;
    private int attempts;

    Consumer(URI uri, Options options) {
        this.uri = uri;
        this.options = options;
    }

    public Subscriptions getSubscriptions() {
        return subscriptions;
    }

    public synchronized void connect() {
        disconnected = false;
        attempts = 0;
        if (socket == null) {
            open();
        }
    }

    /** Closes the socket, tells every subscription and stops reconnecting until connect(). */
    public void disconnect() {
        synchronized (this) {
            disconnected = true;
            if (socket != null) {
                socket.close(1000, null);
            }
            socket = null;
            open = false;
        }
        for (Subscriptions.Entry entry : subscriptions.entries) {
            if (entry.disconnected != null) entry.disconnected.call();
        }
    }

    /** Sends only while the socket is open; subscribe is sent for everything again on open. */
    synchronized void send(String text) {
        if (open) {
            socket.send(text);
        }
    }

    private void open() {
        Request.Builder request = new Request.Builder().url(uri.toString());
        if (options.headers != null) {
            for (Map.Entry<String, String> header : options.headers.entrySet()) {
                request.header(header.getKey(), header.getValue());
            }
        }
        socket = CLIENT.newWebSocket(request.build(), new Listener());
    }

    /** Drops the socket if it is still the current one; true when it was. */
    private synchronized boolean lost(WebSocket webSocket) {
        if (webSocket != socket) {
            return false;
        }
        socket = null;
        open = false;
        if (options.reconnection && !disconnected && attempts < options.reconnectionMaxAttempts) {
            // Waits one second per attempt, capped at five (1, 2, 3, 4, 5, 5 s). The library's
            // Options instead carry reconnectionDelay and reconnectionDelayMax, which this stub
            // lacks.
            final long delay = Math.min(++attempts, 5) * 1000L;
            Thread retry = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(delay);
                    } catch (InterruptedException e) {
                        return;
                    }
                    synchronized (Consumer.this) {
                        if (!disconnected && socket == null) {
                            open();
                        }
                    }
                }
            });
            retry.setDaemon(true);
            retry.start();
        }
        return true;
    }

    private class Listener extends WebSocketListener {

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            synchronized (Consumer.this) {
                if (webSocket != socket) {
                    return;
                }
                open = true;
                attempts = 0;
                for (Subscriptions.Entry entry : subscriptions.entries) {
                    webSocket.send(entry.command("subscribe"));
                }
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            JsonObject frame = new JsonParser().parse(text).getAsJsonObject();
            JsonElement type = frame.get("type");
            JsonElement identifier = frame.get("identifier");
            // Welcome and ping frames carry no identifier, so they are dropped here. The library
            // watches pings to spot a stale connection; this stub notices a dead socket only when
            // OkHttp reports a close or failure.
            Subscriptions.Entry entry = identifier == null ? null : subscriptions.find(identifier.getAsString());
            if (entry == null || webSocket != socket) {
                return;
            }
            String kind = type == null ? "" : type.getAsString();
            if (kind.equals("confirm_subscription")) {
                if (entry.connected != null) entry.connected.call();
            } else if (kind.equals("reject_subscription")) {
                if (entry.rejected != null) entry.rejected.call();
            } else if (frame.has("message") && entry.received != null) {
                entry.received.call(frame.get("message"));
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(1000, null);
            onClosed(webSocket, code, reason);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            if (lost(webSocket)) {
                for (Subscriptions.Entry entry : subscriptions.entries) {
                    if (entry.disconnected != null) entry.disconnected.call();
                }
            }
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            if (lost(webSocket)) {
                ActionCableException e = new ActionCableException(t);
                for (Subscriptions.Entry entry : subscriptions.entries) {
                    if (entry.failed != null) entry.failed.call(e);
                }
            }
        }
    }
}
