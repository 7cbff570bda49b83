/*
 * Abstract base that adds nothing beyond what ExtraPermissionActivity already provides.
 */
package com.lorvitix.activity;

public abstract class ExtraBaseActivity extends ExtraPermissionActivity {
}
