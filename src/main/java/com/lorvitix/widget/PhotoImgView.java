/*
 * A zoomable PhotoView that also carries a url string through a getter and setter. Nothing in this
 * class loads or displays anything from that url.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * des: 可放大图片View，在原有基础上加入额外内容
 */
public class PhotoImgView extends PhotoView {

  /**
   * Plain holder, null until setUrl is called.
   */
  private String url;

  public PhotoImgView(Context context) {
    super(context);
  }

  public PhotoImgView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public PhotoImgView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public PhotoImgView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }
}
