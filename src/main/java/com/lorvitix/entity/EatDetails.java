package com.lorvitix.entity;

/**
 * 吃货Entity
 */

public class EatDetails extends BaseBean<EatDetail> {
}
