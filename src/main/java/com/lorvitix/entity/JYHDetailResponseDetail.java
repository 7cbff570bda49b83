/*
 * Carries a comment id, a reply id and a nick, all three as strings.
 */
package com.lorvitix.entity;

import lombok.Data;

@Data
public class JYHDetailResponseDetail {
    private String comment_id;
    private String reply_id;
    private String nick;
}
