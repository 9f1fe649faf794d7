// Stand-in for the ActionCable Java client (com.hosopy.actioncable), written from the app's calls.
package com.hosopy.actioncable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hosopy.actioncable.annotation.Data;
import com.hosopy.actioncable.annotation.Perform;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Subscriptions {

    private static final Gson GSON = new Gson();

    private final Consumer consumer;
    final List<Entry> entries = new CopyOnWriteArrayList<>();

    Subscriptions(Consumer consumer) {
        this.consumer = consumer;
    }

    /** Returns a proxy of the interface; it is subscribed now if the socket is open, else on open. */
    public <T extends Subscription> T create(Channel channel, Class<T> type) {
        Entry entry = new Entry(channel.toIdentifier());
        entries.add(entry);
        T proxy = type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, entry));
        consumer.send(entry.command("subscribe"));
        return proxy;
    }

    Entry find(String identifier) {
        for (Entry entry : entries) {
            if (entry.identifier.equals(identifier)) {
                return entry;
            }
        }
        return null;
    }

    /** One subscription: its identifier, its callbacks and the @Perform calls of its proxy. */
    final class Entry implements InvocationHandler {
        final String identifier;
        Subscription.ConnectedCallback connected;
        Subscription.RejectedCallback rejected;
        Subscription.ReceivedCallback received;
        Subscription.DisconnectedCallback disconnected;
        Subscription.FailedCallback failed;

        Entry(String identifier) {
            this.identifier = identifier;
        }

        String command(String command) {
            JsonObject json = new JsonObject();
            json.addProperty("command", command);
            json.addProperty("identifier", identifier);
            return json.toString();
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            switch (method.getName()) {
                case "onConnected": connected = (Subscription.ConnectedCallback) args[0]; return proxy;
                case "onRejected": rejected = (Subscription.RejectedCallback) args[0]; return proxy;
                case "onReceived": received = (Subscription.ReceivedCallback) args[0]; return proxy;
                case "onDisconnected": disconnected = (Subscription.DisconnectedCallback) args[0]; return proxy;
                case "onFailed": failed = (Subscription.FailedCallback) args[0]; return proxy;
                case "equals": return proxy == args[0];
                case "hashCode": return System.identityHashCode(proxy);
                case "toString": return identifier;
            }
            Perform perform = method.getAnnotation(Perform.class);
            if (perform == null) {
                return null;
            }
            JsonObject data = new JsonObject();
            Annotation[][] annotations = method.getParameterAnnotations();
            for (int i = 0; i < annotations.length; i++) {
                for (Annotation annotation : annotations[i]) {
                    if (annotation instanceof Data) {
                        data.add(((Data) annotation).value(), GSON.toJsonTree(args[i]));
                    }
                }
            }
            data.addProperty("action", perform.value());
            JsonObject json = new JsonObject();
            json.addProperty("command", "message");
            json.addProperty("identifier", identifier);
            json.addProperty("data", data.toString());
            consumer.send(json.toString());
            return null;
        }
    }
}
