/*
 * Binds BaseDetail to JYHDetailDetail so the wrapper has a concrete payload type.
 */
package com.lorvitix.entity;

public class JYHDetailDetails extends BaseDetail<JYHDetailDetail> {
}
