/*
 * Holds a public list of entries, each an int id with cname and cicon strings.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

@Data
public class JYHOrderDetail {
    public List<JYHOrderDetailInfos> list;

    @Data
    public class JYHOrderDetailInfos {
        private int id;
        private String cname;
        private String cicon;

    }
}
