/*
 * Reuses BaseDetail unchanged, leaving its element type open to the caller.
 */
package com.lorvitix.entity;

public class PageDetails<T> extends BaseDetail<T> {
}
