package me.zalriria.android.model;

import me.zalriria.android.chatClient.model.Original;

/**
 * Pixel size of a chat image: the width and height a chat part's original carries.
 */
public class ImageSize extends Original {
}
