/*
 * Concrete BaseDetail wrapper whose payload is a single JYHDetailReplyDetail.
 */
package com.lorvitix.entity;

public class JYHDetailReplyDetails extends BaseDetail<JYHDetailReplyDetail> {
}
