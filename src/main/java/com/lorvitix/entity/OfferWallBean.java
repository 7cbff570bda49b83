package com.lorvitix.entity;

/**
 * 积分墙开关
 */
public class OfferWallBean extends BaseDetail<OfferWallControlInfos> {
}
