package me.zalriria.android.help;

import android.content.Context;
import android.widget.ImageView;

import com.google.common.base.Strings;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Loads images through universal-image-loader. http(s), content:// and file:// URIs pass through,
 * a bare file path gets file://. The library is set up once for the process.
 */
public class ImageLoader {

    private static ImageLoader instance;

    private final DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    public ImageLoader(Context context) {
        com.nostra13.universalimageloader.core.ImageLoader loader =
                com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        if (!loader.isInited()) {
            loader.init(new ImageLoaderConfiguration.Builder(context)
                    .defaultDisplayImageOptions(options)
                    .build());
        }
        instance = this;
    }

    /**
     * The loader built last.
     */
    public static ImageLoader getInstance() {
        return instance;
    }

    public void displayImage(String uri, ImageView imageView) {
        com.nostra13.universalimageloader.core.ImageLoader.getInstance()
                .displayImage(toUri(uri), imageView, options);
    }

    /**
     * Shows placeholderRes while loading, for an empty uri and on failure.
     */
    public void displayImage(String uri, ImageView imageView, int placeholderRes) {
        DisplayImageOptions placeholderOptions = new DisplayImageOptions.Builder()
                .cloneFrom(options)
                .showImageOnLoading(placeholderRes)
                .showImageForEmptyUri(placeholderRes)
                .showImageOnFail(placeholderRes)
                .build();
        com.nostra13.universalimageloader.core.ImageLoader.getInstance()
                .displayImage(toUri(uri), imageView, placeholderOptions);
    }

    /**
     * Loads the image into the memory and disk caches without a view. A null or empty uri is
     * ignored.
     */
    public void cacheImage(String uri) {
        if (!Strings.isNullOrEmpty(uri)) {
            com.nostra13.universalimageloader.core.ImageLoader.getInstance()
                    .loadImage(toUri(uri), options, null);
        }
    }

    private static String toUri(String uri) {
        if (Strings.isNullOrEmpty(uri) || uri.contains("://")) {
            return uri;
        }
        return "file://" + uri;
    }
}
