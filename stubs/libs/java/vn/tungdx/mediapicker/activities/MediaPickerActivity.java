// Stand-in for MediaPicker (vn.tungdx.mediapicker), written from the app's calls.
package vn.tungdx.mediapicker.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import vn.tungdx.mediapicker.MediaItem;
import vn.tungdx.mediapicker.MediaOptions;

/** Hands on to the system picker and returns the picked item as a list of one. */
public class MediaPickerActivity extends Activity {

    static final String EXTRA_MEDIA_OPTIONS = "extra_media_options";
    static final String EXTRA_MEDIA_SELECTED = "extra_media_selected";

    public static void open(Activity activity, int requestCode, MediaOptions options) {
        activity.startActivityForResult(new Intent(activity, MediaPickerActivity.class)
                .putExtra(EXTRA_MEDIA_OPTIONS, options), requestCode);
    }

    public static List<MediaItem> getMediaItemSelected(Intent intent) {
        return intent == null ? null : intent.<MediaItem>getParcelableArrayListExtra(EXTRA_MEDIA_SELECTED);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            MediaOptions options = (MediaOptions) getIntent().getSerializableExtra(EXTRA_MEDIA_OPTIONS);
            // Only options.video is read and the system picker chooses, so at most one item
            // returns, unlike MediaPicker, whose own gallery screen follows its options and can
            // return several.
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT)
                    .setType(options.video ? "video/*" : "image/*"), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            ArrayList<MediaItem> items = new ArrayList<>();
            items.add(new MediaItem(data.getData()));
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EXTRA_MEDIA_SELECTED, items));
        }
        finish();
    }
}
