/*
 * Nests three levels, data then pageList, down to entries that each hold one float tkRate; Lombok
 * generates every accessor.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

@Data
public class LMSearchJfbDetails {
    private LMSearchJfbDetail data;

    @Data
    public class LMSearchJfbDetail {
        private List<LMSearchJfbDetailInfos> pageList;

        @Data
        public class LMSearchJfbDetailInfos {
            private float tkRate; // 获得积分比例
        }
    }
}
