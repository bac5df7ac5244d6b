// Stand-in for the Glide image library: puts a drawable resource or an image file into an
// ImageView (no network, no cache).
package com.bumptech.glide;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

public class Glide {
    private Integer mResId;
    private String mPath;

    public static Glide with(Context context) {
        return new Glide();
    }

    public Glide load(Integer resId) {
        mResId = resId;
        return this;
    }

    public Glide load(String path) {
        mPath = path;
        return this;
    }

    // A file that is missing or not an image leaves the view empty, as a failed load does.
    public void into(ImageView view) {
        if (mResId != null) {
            view.setImageResource(mResId);
        } else {
            view.setImageBitmap(mPath == null ? null : BitmapFactory.decodeFile(mPath));
        }
    }
}
