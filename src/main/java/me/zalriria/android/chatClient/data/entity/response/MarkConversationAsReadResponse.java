package me.zalriria.android.chatClient.data.entity.response;

/**
 * Reply of mark_as_read; its body is never read.
 */
public class MarkConversationAsReadResponse {
}
