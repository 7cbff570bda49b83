/*
 * A Serializable holder for a single sort string; Lombok generates its accessors.
 */
package com.lorvitix.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * Title: ActivityParamDetail
 * Description：交互类
 */
@Data
public class ActivityParamDetail implements Serializable {
    private String sort;
}
