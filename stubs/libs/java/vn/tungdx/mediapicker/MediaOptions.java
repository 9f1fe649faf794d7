// Stand-in for MediaPicker (vn.tungdx.mediapicker), written from the app's calls.
package vn.tungdx.mediapicker;

import java.io.Serializable;

public class MediaOptions implements Serializable {

    /** True to pick a video, false to pick a photo. */
    public final boolean video;

    MediaOptions(boolean video) {
        this.video = video;
    }

    /** One item is always picked, so the multi-select switches change nothing. */
    public static class Builder {
        private boolean video;

        public Builder selectPhoto() {
            video = false;
            return this;
        }

        public Builder selectVideo() {
            video = true;
            return this;
        }

        public Builder canSelectMultiPhoto(boolean canSelectMulti) {
            return this;
        }

        public Builder canSelectMultiVideo(boolean canSelectMulti) {
            return this;
        }

        public MediaOptions build() {
            return new MediaOptions(video);
        }
    }
}
