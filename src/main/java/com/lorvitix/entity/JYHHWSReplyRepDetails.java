/*
 * BaseDetail wrapper whose payload type is the field-less JYHHWSReplyRepDetail.
 */
package com.lorvitix.entity;

import lombok.Data;

@Data
public class JYHHWSReplyRepDetails extends BaseDetail<JYHHWSReplyRepDetail> {

}
