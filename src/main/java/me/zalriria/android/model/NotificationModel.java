/*
 * Notification data holder filled in one of two ways. Gson can fill it from JSON using the
 * serialized names, or the ArrayMap constructor can fill it from string key/value pairs using the
 * same names. Every field, ids included, stays a String, and no value is parsed or checked.
 */
package me.zalriria.android.model;

import android.support.v4.util.ArrayMap;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationModel {
	@SerializedName(value = "id")
	@Expose
	private String id;

	@SerializedName(value = "message")
	@Expose
	private String message;

	@SerializedName(value = "type")
	@Expose
	private String type;

	@SerializedName(value = "challenge_id")
	@Expose
	private String challengeId;

	@SerializedName(value = "patient_id")
	@Expose
	private String patientId;

	@SerializedName(value = "user_id")
	@Expose
	private String userId;

	@SerializedName(value = "user_type")
	@Expose
	private String userType;

	@SerializedName(value = "user_type_id")
	@Expose
	private String userTypeId;

	@SerializedName(value = "type_id")
	@Expose
	private String typeId;

	@SerializedName(value = "thread_id")
	@Expose
	private String threadId;

	/**
	 * Leaves every field null. Gson or the setters fill them in afterwards.
	 */
	public NotificationModel() {

	}

	/**
	 * Each key that matches one of the ten JSON names sets its field. Unknown keys are ignored,
	 * and missing keys leave their field null. For example, {"patient_id": "42", "extra": "x"}
	 * sets patientId to "42" and nothing else. A null map throws NullPointerException at keySet,
	 * and a null key would throw in the String switch.
	 */
	public NotificationModel(ArrayMap<String, String> data) {
		for(String key : data.keySet()) {
			String value = data.get(key);

			switch(key) {
				case "id" :
					this.id = value;
					break;
				case "message" :
					this.message = value;
					break;
				case "type" :
					this.type = value;
					break;
				case "challenge_id" :
					this.challengeId = value;
					break;
				case "patient_id" :
					this.patientId = value;
					break;
				case "user_id" :
					this.userId = value;
					break;
				case "user_type" :
					this.userType = value;
					break;
				case "user_type_id" :
					this.userTypeId = value;
					break;
				case "type_id" :
					this.typeId = value;
					break;
				case "thread_id" :
					this.threadId = value;
					break;
			}
		}
	}

	public String getChallengeId() {
		return challengeId;
	}

	public String getId() {
		return id;
	}

	public String getMessage() {
		return message;
	}

	public String getPatientId() {
		return patientId;
	}

	public String getThreadId() {
		return threadId;
	}

	public String getType() {
		return type;
	}

	public String getTypeId() {
		return typeId;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserType() {
		return userType;
	}

	public String getUserTypeId() {
		return userTypeId;
	}

	public void setChallengeId(String challengeId) {
		this.challengeId = challengeId;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setPatientId(String patientId) {
		this.patientId = patientId;
	}

	public void setThreadId(String threadId) {
		this.threadId = threadId;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	public void setUserTypeId(String userTypeId) {
		this.userTypeId = userTypeId;
	}
}
