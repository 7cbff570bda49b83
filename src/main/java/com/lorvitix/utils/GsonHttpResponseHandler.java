/*
 * Parses a response body into this handler's own type argument with Gson. parseResponse gives null
 * for failure responses and empty bodies. It reads T from the direct generic superclass, so a
 * subclass must name a concrete class there, as in new GsonHttpResponseHandler<Foo>() {}.
 */
package com.lorvitix.utils;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.loopj.android.http.BaseJsonHttpResponseHandler;

import java.lang.reflect.ParameterizedType;

public abstract class GsonHttpResponseHandler<T> extends BaseJsonHttpResponseHandler<T> {
    public final String logTag = getClass().getSimpleName();


    @Override
    public T parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
        if (isFailure || TextUtils.isEmpty(rawJsonData)) return null;
        try {
            ParameterizedType pType = (ParameterizedType) getClass().getGenericSuperclass();
            // A type argument such as List<Foo> is not a Class, so this cast throws and the catch
            // below returns null.
            Class<T> tType = (Class<T>) pType.getActualTypeArguments()[0];
            return new Gson().fromJson(rawJsonData, tType);
        } catch (JsonParseException e) {
            Log.e(logTag, "json parser error!!!! ");
            // Gson syntax errors are rethrown after logging, while other exceptions yield null.
            throw e;
        } catch (Exception e) {
            Log.e(logTag, "json parser error!!!! ");
            return null;
        }
    }
}
