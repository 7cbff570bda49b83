package com.lorvitix.sharing;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowView;

/**
 * An ImageView given a file:// Uri decodes it when measured, and closing that file on this JVM needs
 * java.io opened to Robolectric (--add-opens java.base/java.io=ALL-UNNAMED, which the test JVM lacks):
 * here the file is decoded at once into the same view.
 */
@Implements(ImageView.class)
public class ShadowFileUriImageView extends ShadowView {
    @RealObject
    private ImageView real;

    @Implementation
    protected void setImageURI(Uri uri) {
        real.setImageBitmap(uri == null ? null : BitmapFactory.decodeFile(uri.getPath()));
    }
}
