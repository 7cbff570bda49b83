/*
 * Holds suggestion results as a list of string lists.
 */
package com.lorvitix.entity;

import java.util.ArrayList;

import lombok.Data;

/**
 * 联想搜索bean
 */
@Data
public class HintSearchDetails {
    private ArrayList<ArrayList<String>> result;
}
