/*
 * Serializable pair of id and name strings, with accessors, equals and hashCode generated by
 * Lombok.
 */
package com.lorvitix.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class HWSCateDetailInfos implements Serializable{
    private String id;
    private String name;
}
