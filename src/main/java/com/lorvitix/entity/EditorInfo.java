/*
 * Name, head and last_time strings; Lombok @Data supplies getters and setters.
 */
package com.lorvitix.entity;

import lombok.Data;

@Data
public class EditorInfo {
    private String name;
    private String head;
    private String last_time;
}
