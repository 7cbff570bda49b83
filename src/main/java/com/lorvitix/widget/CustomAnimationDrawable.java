package com.lorvitix.widget;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * Plays a frame animation (an animation-list drawable) once, frame by frame, on an ImageView.
 */
public class CustomAnimationDrawable {

    private CustomAnimationDrawable() {
    }

    /**
     * @param resId       animation-list drawable
     * @param imageView   where the frames are shown
     * @param onStart     run before the first frame, may be null
     * @param onComplete  run after the last frame, may be null
     */
    public static void animateRawManuallyFromXML(int resId, final ImageView imageView, Runnable onStart, final Runnable onComplete) {
        Drawable drawable = imageView.getResources().getDrawable(resId);
        if (onStart != null) {
            onStart.run();
        }
        if (!(drawable instanceof AnimationDrawable)) {
            imageView.setImageDrawable(drawable);
            if (onComplete != null) {
                onComplete.run();
            }
            return;
        }
        final AnimationDrawable frames = (AnimationDrawable) drawable;
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            int index = 0;

            @Override
            public void run() {
                if (index >= frames.getNumberOfFrames()) {
                    if (onComplete != null) {
                        onComplete.run();
                    }
                    return;
                }
                imageView.setImageDrawable(frames.getFrame(index));
                handler.postDelayed(this, frames.getDuration(index));
                index++;
            }
        });
    }
}
