/*
 * Single callback that asks the client chat screen to show content details.
 */
package me.zalriria.android.view;

public interface ClientMainChatView {
    public void showContentDetails();
}
