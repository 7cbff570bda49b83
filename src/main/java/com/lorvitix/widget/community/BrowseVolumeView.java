/*
 * Shows a view count, and hides itself when there is nothing to show. init inflates the layout,
 * binds the text view and adds the layout as a child. setBrowseVolume then switches visibility and
 * text.
 */
package com.lorvitix.widget.community;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;

public class BrowseVolumeView extends LinearLayout {
    @BindView(R.id.browsevolume_txt)
    TextView browseVolumeTxt;

    public BrowseVolumeView(Context context) {
        super(context);
        init(context);
    }

    public BrowseVolumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BrowseVolumeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

   private void init(Context context){
       // Inflating with a null parent and then calling addView attaches the layout as the only
       // child of this LinearLayout.
       View v = View.inflate(context, R.layout.view_browsevolume, null);
       ButterKnife.bind(this, v);
       addView(v);
       // Starts invisible, so nothing shows before setBrowseVolume is called.
       setVisibility(INVISIBLE);
   }

    public void setBrowseVolume(String browseVolume){
        // Null, empty or "0" hides the view with INVISIBLE, which keeps its space in the layout.
        // Any other string, such as "12", is shown as it is.
        if(TextUtils.isEmpty(browseVolume)||"0".equals(browseVolume)){
            setVisibility(INVISIBLE);
        }else {
            setVisibility(VISIBLE);
            browseVolumeTxt.setText(browseVolume);
        }
    }
}
