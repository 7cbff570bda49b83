/*
 * Fixes BaseDetail's type parameter to PosterDetail and adds no members.
 */
package com.lorvitix.entity;

public class PosterDetails extends BaseDetail<PosterDetail> {
}
