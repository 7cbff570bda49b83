/*
 * Specialises BaseDetail to JYHDetailCommendDetail and adds no fields or methods.
 */
package com.lorvitix.entity;

public class JYHDetailCommendDetails extends BaseDetail<JYHDetailCommendDetail> {


}
