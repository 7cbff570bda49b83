/*
 * User entry with a LabelInfo tag list and an int status, with Lombok accessors.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

@Data
public class AttenInfo {
    private String uid;
    private String nickname;
    private String head_pic;
    private List<LabelInfo> tags;
    private int status;
}
