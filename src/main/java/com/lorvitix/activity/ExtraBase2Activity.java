/*
 * Abstract base that adds nothing to ExtraPermission2Activity; several activities here extend it.
 */
package com.lorvitix.activity;

public abstract class ExtraBase2Activity extends ExtraPermission2Activity {
}
