package com.lorvitix.sharing;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowView;

/**
 * An ImageView given a file:// Uri decodes it through ImageDecoder's native nCreate(FileDescriptor, long,
 * boolean, Source), which Robolectric's legacy ImageDecoder shadow leaves out at this SDK: the decoder comes
 * back null and setImageURI throws. Here the file is decoded with BitmapFactory into the same view.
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
