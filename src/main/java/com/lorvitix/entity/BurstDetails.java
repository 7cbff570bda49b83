package com.lorvitix.entity;

/**
 * Description :(爆款)id
 * <p>
 */
public class BurstDetails extends BaseDetail<BurstDetail> {
}
