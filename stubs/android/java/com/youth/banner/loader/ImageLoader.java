// Stand-in for com.youth.banner 1.x's ImageLoader (library not served in 1.x): the app's loader puts
// one banner image (path) into its ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
