/*
 * Holds a list of ProfessionalMessage and derives from it the challenge day of each message. The
 * list starts empty, and setMessages stores the caller's reference.
 */
package me.zalriria.android.model;

import java.util.ArrayList;
import java.util.List;

import me.zalriria.data.entity.response.model.ProfessionalMessage;

public class ProfessionalMessagesListModel {

	private List<ProfessionalMessage> messages = new ArrayList<>();

	/**
	 * Keeps the message order and any duplicates. For example, messages on days 3, 3 and 5 give
	 * [3, 3, 5], and an empty list gives an empty result.
	 */
	public List<Integer> getMessageDayList() {
		List<Integer> result = new ArrayList<>();
		for(ProfessionalMessage message : this.messages) {
			result.add(message.getChallengeDay());
		}
		return result;
	}

	public List<ProfessionalMessage> getMessages() {
		return messages;
	}

	public void setMessages(List<ProfessionalMessage> messages) {
		this.messages = messages;
	}
}
