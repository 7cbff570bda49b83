/*
 * TextView that applies the din.ttf typeface from the app's assets fonts folder in each
 * constructor, after the superclass has set up the view.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.io.File;

public class DinTextView extends TextView {

  public DinTextView(Context context) {
    super(context);
    init(context);
  }

  private void init(Context context) {
    // Asset paths are relative to the assets root, so this resolves to fonts/din.ttf.
    String fontName = "fonts" + File.separator + "din.ttf";
    Typeface typeFace = Typeface.createFromAsset(context.getAssets(), fontName);
    setTypeface(typeFace);
  }

  public DinTextView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public DinTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }
}
