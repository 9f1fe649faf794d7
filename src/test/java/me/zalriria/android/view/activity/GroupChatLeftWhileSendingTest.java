package me.zalriria.android.view.activity;

import static me.zalriria.android.view.activity.GroupChatActivityTest.last;
import static me.zalriria.android.view.activity.GroupChatActivityTest.openChat;
import static me.zalriria.android.view.activity.GroupChatActivityTest.sendPhoto;

import me.zalriria.StandInTest;

import org.junit.Test;

/** Leaving the chat while a photo uploads (a JVM of its own: the chat client is a process singleton). */
public class GroupChatLeftWhileSendingTest extends StandInTest {

    @Test
    public void aPhotoStillUploadingWhenTheUserLeavesIsSent() throws Exception {
        GroupChatActivity chat = openChat();
        sendPhoto(chat);
        chat.onBackPressed();
        waitFor(() -> { synchronized (state) { return "image/jpg".equals(last(state).parts.get(0).get("mime_type").getAsString()); } });
    }
}
