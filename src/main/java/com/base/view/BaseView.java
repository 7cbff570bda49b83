/*
 * Abstract IBaseView that only adds className, the runtime class's simple name; all view methods
 * are left to subclasses.
 */
package com.base.view;

import com.base.interfaces.IBaseView;

/**
 * app base
 */
public abstract class BaseView implements IBaseView {

    public final String className = getClass().getSimpleName();


}
