/*
 * Holds one list of subscribers, starting as an empty mutable list rather than null.
 */
package me.zalriria.android.model;

import java.util.ArrayList;
import java.util.List;

import me.zalriria.data.entity.response.model.Subscriber;

public class SubscribersModel {

	private List<Subscriber> subscribers = new ArrayList<>();

	public List<Subscriber> getSubscribers() {
		return subscribers;
	}

	public void setSubscribers(List<Subscriber> subscribers) {
		// Keeps the caller's list itself, so changes the caller makes to it later show through
		// getSubscribers.
		this.subscribers = subscribers;
	}
}
