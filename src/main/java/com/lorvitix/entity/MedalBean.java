package com.lorvitix.entity;

import java.util.List;

/**
 * 勋章
 */
public class MedalBean extends BaseBean<List<HonorBean>> {
}
