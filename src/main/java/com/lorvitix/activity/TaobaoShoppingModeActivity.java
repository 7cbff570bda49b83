/*
 * Lets the user pick one of three display modes, stored as the integer preference "show_mode", and
 * shows a marker image beside the chosen option. Each click handler writes its mode and then calls
 * updateSelectMode, which re-reads the preference, so the markers always reflect what was stored.
 * init runs the same read when the screen opens.
 */
package com.lorvitix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.PreferenceStore;

import com.lorvitix.R;

public class TaobaoShoppingModeActivity extends ExtraBase2Activity{

    /**
     * Marker images; exactly one is visible when show_mode is 1, 2 or 3.
     */
    @BindView(R.id.taobaoh5_img)
    public ImageView taobaoH5Img;
    @BindView(R.id.baichuanh5_img)
    public ImageView baichuanH5Img;
    @BindView(R.id.baichuantaobaoh5_img)
    public ImageView baichuanTaobaoH5Img;
    @Override
    public int getLayoutId() {
        return R.layout.activity_taobaoshopping;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        updateSelectMode();
    }

    public static void start(Context context){
        Intent intent = new Intent(context , TaobaoShoppingModeActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.taobaoh5_layout)
    public void taobaoH5Click(){
        // The values 1, 2 and 3 match the cases in updateSelectMode, so no other value may be
        // written here.
        PreferenceStore.putInt("show_mode" , 1);
        updateSelectMode();
    }

    @OnClick(R.id.baichuanh5_layout)
    public void baichuanH5Click(){
        PreferenceStore.putInt("show_mode" , 2);
        updateSelectMode();
    }

    @OnClick(R.id.baichuantaobaoh5_layout)
    public void baichuantaobaoH5Click(){
        PreferenceStore.putInt("show_mode" , 3);
        updateSelectMode();
    }

    private void updateSelectMode(){
        // The default of 1 means a user who never chose sees the first marker. A stored value
        // outside 1–3, for example 0, falls to default and hides all three markers.
        int show_mode = PreferenceStore.getInt("show_mode" , 1);
        switch (show_mode){
            case 1:{
                taobaoH5Img.setVisibility(View.VISIBLE);
                baichuanH5Img.setVisibility(View.GONE);
                baichuanTaobaoH5Img.setVisibility(View.GONE);
            }
            break;

            case 2:{
                taobaoH5Img.setVisibility(View.GONE);
                baichuanH5Img.setVisibility(View.VISIBLE);
                baichuanTaobaoH5Img.setVisibility(View.GONE);
            }
            break;

            case 3:{
                taobaoH5Img.setVisibility(View.GONE);
                baichuanH5Img.setVisibility(View.GONE);
                baichuanTaobaoH5Img.setVisibility(View.VISIBLE);
            }
            break;

            default:{
                taobaoH5Img.setVisibility(View.GONE);
                baichuanH5Img.setVisibility(View.GONE);
                baichuanTaobaoH5Img.setVisibility(View.GONE);
            }
        }
    }
}
