/*
 * Lombok data holder with the string fields open and url_prefix and a float ratio.
 */
package com.lorvitix.entity;

import lombok.Data;

@Data
public class ClientGetDetailInfos {
    private String open;
    private String url_prefix;
    private float ratio;
}
