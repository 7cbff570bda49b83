/*
 * Binds PageDetails to HWSReplyDetail items and adds no members of its own.
 */
package com.lorvitix.entity;

public class HWSReplyDetails extends PageDetails<HWSReplyDetail> {
}
