/*
 * Holds a list of hot_word strings, with getters and setters generated by Lombok.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

@Data
public class GiftSearchHotDetail {
    private List<String> hot_word;
}
