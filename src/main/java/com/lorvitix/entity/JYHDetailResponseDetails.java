/*
 * Concrete BaseDetail wrapper whose payload is a single JYHDetailResponseDetail.
 */
package com.lorvitix.entity;

public class JYHDetailResponseDetails extends BaseDetail<JYHDetailResponseDetail> {
}
