/*
 * Chat message value holder whose identity is its messageId. equals compares only messageId, and
 * hashCode hashes only messageId. setGroupChatMessage copies every field from another instance, so
 * an existing object can be refreshed in place and then equals the incoming message. The other
 * fields cover the sender, the card and holder types, the dates, the body, the image size and the
 * rich-content URIs.
 */
package me.zalriria.android.model;

public class GroupChatMessageV2 {

	/**
	 * The only field that takes part in equals and hashCode. Changing it changes the object's
	 * hash.
	 */
	private String messageId;
	private int senderId;
	private String senderName;
	private String senderImage;
	private int senderType;
	private int cardType;
	private int holderType;
	private String date;
	private String originalDate;
	private String body;
	private ImageSize imageSize;
	private int richContentType;
	private String originalRichContentUri;
	private String previewRichContentUri;

	@Override
	public boolean equals(Object o) {
		boolean areEqual = false;

		// isAssignableFrom also accepts subclasses of GroupChatMessageV2. A null argument or any
		// other type gives false.
		if(o != null && GroupChatMessageV2.class.isAssignableFrom(o.getClass())) {
			GroupChatMessageV2 tmp = (GroupChatMessageV2) o;
			// When this messageId is set, two messages with the same id are equal even if their
			// bodies or dates differ. If the other message's id is null, String.equals returns
			// false.
			if(messageId != null) {
				areEqual = this.messageId.equals(tmp.getMessageId());
			} else {
				// With no messageId, equality falls back to Object identity, so the message equals
				// only itself.
				areEqual = super.equals(o);
			}

		}

		return areEqual;
	}

	public String getBody() {
		return body;
	}

	public int getCardType() {
		return cardType;
	}

	public String getDate() {
		return date;
	}

	public int getHolderType() {
		return holderType;
	}

	public ImageSize getImageSize() {
		return imageSize;
	}

	public String getMessageId() {
		return messageId;
	}

	public String getOriginalDate() {
		return originalDate;
	}

	public String getOriginalRichContentUri() {
		return originalRichContentUri;
	}

	public String getPreviewRichContentUri() {
		return previewRichContentUri;
	}

	public int getRichContentType() {
		return richContentType;
	}

	public int getSenderId() {
		return senderId;
	}

	public String getSenderImage() {
		return senderImage;
	}

	public String getSenderName() {
		return senderName;
	}

	public int getSenderType() {
		return senderType;
	}

	/**
	 * Hashes messageId only, as equals compares only it, so messageId must be non-null here. With
	 * the 17/31 scheme this gives 31 * 17 + messageId.hashCode(), which is 527 plus that hash.
	 */
	@Override
	public int hashCode() {
		int result = 17;

		result = 31 * result + messageId.hashCode();

		return result;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public void setCardType(int cardType) {
		this.cardType = cardType;
	}

	public void setDate(String date) {
		this.date = date;
	}

	/**
	 * Reads the argument's private fields directly and routes each one through its setter,
	 * messageId included. Because the id is copied, an instance stored in a HashSet or used as a
	 * HashMap key would change its hash. Remove it from the collection before copying in a message
	 * with a different id. A null argument throws NullPointerException on the first field access.
	 */
	public void setGroupChatMessage(GroupChatMessageV2 groupChatMessage) {
		setMessageId(groupChatMessage.messageId);
		setSenderId(groupChatMessage.senderId);
		setSenderName(groupChatMessage.senderName);
		setSenderImage(groupChatMessage.senderImage);
		setSenderType(groupChatMessage.senderType);
		setCardType(groupChatMessage.cardType);
		setHolderType(groupChatMessage.holderType);
		setDate(groupChatMessage.date);
		setOriginalDate(groupChatMessage.originalDate);
		setBody(groupChatMessage.body);
		setImageSize(groupChatMessage.imageSize);
		setRichContentType(groupChatMessage.richContentType);
		setOriginalRichContentUri(groupChatMessage.originalRichContentUri);
		setPreviewRichContentUri(groupChatMessage.previewRichContentUri);
	}

	public void setHolderType(int holderType) {
		this.holderType = holderType;
	}

	public void setImageSize(ImageSize imageSize) {
		this.imageSize = imageSize;
	}

	/**
	 * Changing the id alters both equals and hashCode for this instance.
	 */
	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public void setOriginalDate(String originalDate) {
		this.originalDate = originalDate;
	}

	public void setOriginalRichContentUri(String originalRichContentUri) {
		this.originalRichContentUri = originalRichContentUri;
	}

	public void setPreviewRichContentUri(String previewRichContentUri) {
		this.previewRichContentUri = previewRichContentUri;
	}

	public void setRichContentType(int richContentType) {
		this.richContentType = richContentType;
	}

	public void setSenderId(int senderId) {
		this.senderId = senderId;
	}

	public void setSenderImage(String senderImage) {
		this.senderImage = senderImage;
	}

	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}

	public void setSenderType(int senderType) {
		this.senderType = senderType;
	}
}
