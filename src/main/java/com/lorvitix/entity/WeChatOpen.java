/*
 * Gson fills a nested data object that carries an open flag, and isOpen returns true only when
 * data exists and open equals 1.
 */
package com.lorvitix.entity;

import com.google.gson.annotations.SerializedName;

public class WeChatOpen {

    @SerializedName("data")
    public Data data;

    public boolean isOpen(){
        return data != null && data.open == 1;
    }

    public class Data{
        @SerializedName("open")
       public int open;
    }

}
