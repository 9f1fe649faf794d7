/*
 * Mutable record of a user. It holds the user's id and email, the nonce and auth token strings,
 * the group conversation id, the linked patient and professional ids, the user type and the
 * current challenge. setUserModel overwrites all eleven fields from another instance, so one
 * shared object can be refreshed in place.
 */
package me.zalriria.android.model;

public class UserModel {

	/**
	 * USER_TYPE_CLIENT is 0, the default value of an int field. A UserModel whose userType was
	 * never set therefore reads as a client.
	 */
	public static final int USER_TYPE_CLIENT = 0;
	public static final int USER_TYPE_PROFESSIONAL = 1;

	private int id;
	private String email;
	private String nonce;
	private String authToken;
	private String groupConversationId;
	/**
	 * patientId, professionalId, challengeId and id are plain ints, so an unset value reads as 0
	 * rather than null.
	 */
	private int patientId;
	private int professionalId;
	private int userType;
	private String challengeName;
	private String challengeImage;
	private int challengeId;

	public String getAuthToken() {
		return authToken;
	}

	public int getChallengeId() {
		return challengeId;
	}

	public String getChallengeImage() {
		return challengeImage;
	}

	public String getChallengeName() {
		return challengeName;
	}

	public String getEmail() {
		return email;
	}

	public String getGroupConversationId() {
		return groupConversationId;
	}

	public int getId() {
		return id;
	}

	public String getNonce() {
		return nonce;
	}

	public int getPatientId() {
		return patientId;
	}

	public int getProfessionalId() {
		return professionalId;
	}

	public int getUserType() {
		return userType;
	}

	public void setAuthToken(String authToken) {
		this.authToken = authToken;
	}

	public void setChallengeId(int challengeId) {
		this.challengeId = challengeId;
	}

	public void setChallengeImage(String challengeImage) {
		this.challengeImage = challengeImage;
	}

	public void setChallengeName(String challengeName) {
		this.challengeName = challengeName;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setGroupConversationId(String groupConversationId) {
		this.groupConversationId = groupConversationId;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setNonce(String nonce) {
		this.nonce = nonce;
	}

	public void setPatientId(int patientId) {
		this.patientId = patientId;
	}

	public void setProfessionalId(int professionalId) {
		this.professionalId = professionalId;
	}

	/**
	 * Copies field by field through the getters and setters. The strings are shared references,
	 * not new strings. A null argument throws NullPointerException at the first getter, and
	 * passing this leaves every value unchanged.
	 */
	public void setUserModel(UserModel user) {
		this.setId(user.getId());
		this.setEmail(user.getEmail());
		this.setNonce(user.getNonce());
		this.setAuthToken(user.getAuthToken());
		this.setGroupConversationId(user.getGroupConversationId());
		this.setPatientId(user.getPatientId());
		this.setProfessionalId(user.getProfessionalId());
		this.setUserType(user.getUserType());
		this.setChallengeId(user.getChallengeId());
		this.setChallengeName(user.getChallengeName());
		this.setChallengeImage(user.getChallengeImage());
	}

	/**
	 * Stores any int unchecked. Values other than USER_TYPE_CLIENT (0) and USER_TYPE_PROFESSIONAL
	 * (1) are kept as given.
	 */
	public void setUserType(int userType) {
		this.userType = userType;
	}
}
