/*
 * Abstract receiver base giving each subclass className, its own runtime simple class name.
 */
package com.lorvitix.receiver;

import android.content.BroadcastReceiver;

public abstract class BaseBroadcastReceiver extends BroadcastReceiver {
    public final String className = getClass().getSimpleName();
}
