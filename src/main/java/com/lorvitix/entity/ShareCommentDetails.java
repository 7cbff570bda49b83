/*
 * Specialises BaseDetail to ShareCommentDetail and adds no members of its own.
 */
package com.lorvitix.entity;

public class ShareCommentDetails extends BaseDetail<ShareCommentDetail> {
}
