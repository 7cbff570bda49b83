/*
 * Pairs a uid with a nickname; Lombok @Data generates the accessors.
 */
package com.lorvitix.entity;

import lombok.Data;

@Data
public class AtUser {
    private String uid;
    private String nickname;
}
