package me.zalriria.android.chatClient.data.entity.response.utils;

/**
 * The chat server's error body, {"errors": "text"}: the same shape as the main API's.
 */
public class Error extends me.zalriria.data.entity.response.model.Error {
}
