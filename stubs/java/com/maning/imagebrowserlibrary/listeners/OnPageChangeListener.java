// Stand-in for MNImageBrowser (com.maning.imagebrowserlibrary.listeners.OnPageChangeListener): told
// the position of the image the browser shows after a swipe.
package com.maning.imagebrowserlibrary.listeners;

public interface OnPageChangeListener {
    void onPageSelected(int position);
}
