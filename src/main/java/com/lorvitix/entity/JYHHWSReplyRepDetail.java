/*
 * Type with no fields; @Data only gives it equals, hashCode and toString.
 */
package com.lorvitix.entity;

import lombok.Data;

@Data
public class JYHHWSReplyRepDetail {

}
