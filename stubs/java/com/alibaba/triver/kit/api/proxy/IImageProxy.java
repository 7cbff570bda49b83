/* Stand-in for Alibaba Triver (not served): an image loader a Taobao page uses. */
package com.alibaba.triver.kit.api.proxy;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public interface IImageProxy {
    class ImageStrategy {
    }

    interface ImageListener {
        void onImageFinish(Drawable drawable);
    }

    void setImageUrl(ImageView imageView, String url, ImageStrategy strategy);

    void loadImage(String url, ImageStrategy strategy, ImageListener listener);
}
