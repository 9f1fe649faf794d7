package me.zalriria.android.chatClient.exceptions;

public class SyncingMessagesException extends Throwable {
}
