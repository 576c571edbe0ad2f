/*
 * Stand-in for the CarouselView library's ImageListener, which no registry here serves: sets the
 * image of one carousel page.
 */
package com.synnapps.carouselview;

import android.widget.ImageView;

public interface ImageListener {
    void setImageForPosition(int position, ImageView imageView);
}
