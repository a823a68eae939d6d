// Stand-in for MNImageBrowser (com.maning.imagebrowserlibrary.ImageEngine): the app's image loader
// for the browser's pages; progressView is the page's progress indicator.
package com.maning.imagebrowserlibrary;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView, View progressView);
}
