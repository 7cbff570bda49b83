/*
 * Mutable bag of request parameters that the models read, such as id, page and comment ids.
 * Lombok's @Data generates getters, setters, equals, hashCode and toString from the fields.
 */
package com.lorvitix.model.entity;

import lombok.Data;

@Data
public class ParamDetail {
    private String id;
    /**
     * The only field with a starting value; the other strings start as null, the numbers as 0 and
     * the booleans as false.
     */
    private String type = "";
    private int page;
    private boolean refresh;
    private boolean loading;
    private int position;
    private int subPosition;
    private String sort;
    private String cid;
    private String pid;
    private String keyword;
    private String content;
    private String comment_id;
    private String reply_id;
    /**
     * The generated accessors keep this spelling, getFirt_item_id, which HWSDetailModelImpl uses
     * as the comment id.
     */
    private String firt_item_id;
    private String next_page_flag;
    private int open;
    private int rtype;
    private int age;
    private int priceid;
    private int role;
    private int scenes;
    private int order;
    private String subject_id;
    private String topic_id;
    private String uid;
    private String nickname;
    private boolean clear;
}
