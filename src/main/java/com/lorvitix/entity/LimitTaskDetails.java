/*
 * Concrete BaseDetail wrapper whose payload is a single LimitTaskDetail.
 */
package com.lorvitix.entity;

public class LimitTaskDetails extends BaseDetail<LimitTaskDetail> {
}
