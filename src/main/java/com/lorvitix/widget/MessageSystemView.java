/*
 * Shows one system message: a title and body rendered from HTML, an optional picture, and either a
 * link-to-detail row or a plain spacer, chosen by url_type. init inflates view_messagesystem,
 * binds its views and computes the widest the picture may be. setMessageSystem sets each part's
 * visibility from the message fields and hides any part whose text is empty. The picture loads
 * asynchronously and is resized when loading completes.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.CommonUtil;
import app.util2.DensityUtil;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.lorvitix.R;
import com.lorvitix.entity.MessageSystemListDetailInfos;
import com.lorvitix.helper.ImageLoaderHelper2;

public class MessageSystemView extends RelativeLayout {

  @BindView(R.id.title_txt)
  public TextView titleTxt;

  @BindView(R.id.detail_txt)
  public TextView detailTxt;

  @BindView(R.id.img)
  public ImageView img;

  @BindView(R.id.block_view)
  public View blockView;

  @BindView(R.id.skipdetail_layout)
  public RelativeLayout skipDetailLayout;

  private  int maxWidth=0;
  public MessageSystemView(Context context) {
    super(context);
    init(context);
  }

  public MessageSystemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public MessageSystemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  private void init(Context context) {
    // The picture width is the screen width minus 60 dp. For example, a 1080 px screen at density
    // 3 gives 1080 - 180 = 900 px.
    maxWidth= CommonUtil.getScreenWidth()-DensityUtil.dpToPx(60f);
    View view = View.inflate(context, R.layout.view_messagesystem, null);
    ButterKnife.bind(this, view);
    addView(view);
  }

  public void setMessageSystem(MessageSystemListDetailInfos messageSystemListDetailInfos) {
    // A null message leaves the views exactly as the previous call set them.
    if (messageSystemListDetailInfos == null) {
      return;
    }
    String url_type = messageSystemListDetailInfos.getUrl_type();
    // An empty or "0" url_type means there is no link, so the detail row is hidden and the spacer
    // shown. Any other value shows the row and hides the spacer.
    if (TextUtils.isEmpty(url_type) || "0".equals(url_type)) {
      skipDetailLayout.setVisibility(GONE);
      blockView.setVisibility(VISIBLE);
    } else {
      skipDetailLayout.setVisibility(VISIBLE);
      blockView.setVisibility(GONE);
    }

    String pic = messageSystemListDetailInfos.getPic();
    if (TextUtils.isEmpty(pic)) {
      img.setVisibility(GONE);
    } else {
      ImageLoaderHelper2.getInstance().displayWithDefaultBg(pic, img, new ImageLoadingListener() {
        @Override
        public void onLoadingStarted(String imageUri, View view) {

        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
          // Both branches compute the same result: the image is made exactly maxWidth wide, with
          // its height scaled to keep the aspect ratio, so smaller pictures are enlarged too. For
          // example, a 600 x 400 bitmap with maxWidth 900 becomes 900 x 600.
          if (loadedImage != null) {
            if (loadedImage.getWidth() > maxWidth) {
              // Multiplying before dividing keeps precision in integer arithmetic. The product of
              // the height and maxWidth must fit in an int.
              int layHeight = (loadedImage.getHeight() * maxWidth) / loadedImage.getWidth();
              view.setLayoutParams(new LinearLayout.LayoutParams(maxWidth, layHeight));
            } else {
              int layHeight = (loadedImage.getHeight() * maxWidth) / loadedImage.getWidth();
              view.setLayoutParams(new LinearLayout.LayoutParams(maxWidth, layHeight));
            }
          }

        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {

        }

        @Override
        public Object clone() throws CloneNotSupportedException {
          return super.clone();
        }
      });
      // The image view is shown straight away, before the picture finishes loading.
      img.setVisibility(VISIBLE);
    }
    String content = messageSystemListDetailInfos.getContent();
    if (TextUtils.isEmpty(content)) {
      detailTxt.setVisibility(GONE);
    } else {
      // Html.fromHtml turns tags in the content into styled text instead of showing them raw.
      detailTxt.setText(Html.fromHtml(content));
      detailTxt.setVisibility(VISIBLE);
    }
    String title = messageSystemListDetailInfos.getTitle();
    if (TextUtils.isEmpty(title)) {
      titleTxt.setVisibility(GONE);
    } else {
      titleTxt.setText(Html.fromHtml(title));
      titleTxt.setVisibility(VISIBLE);
    }
  }
}
