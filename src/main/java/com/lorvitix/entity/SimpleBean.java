/*
 * Extends BaseDetail as a raw type, giving no payload type and adding no members.
 */
package com.lorvitix.entity;

public class SimpleBean extends BaseDetail {
}
