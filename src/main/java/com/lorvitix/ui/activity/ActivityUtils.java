/*
 * Declares an empty final class with no fields or methods.
 */
package com.lorvitix.ui.activity;

public final class ActivityUtils {
}
