/*
 * Holds reply entries and an int named more, which reads zero when not set.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

@Data
public class JYHDetailReplyDetail {
    private List<JYHDetailReplyDetailInfos> list;
    private int more;
}
