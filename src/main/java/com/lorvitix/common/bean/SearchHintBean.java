/*
 * Wraps a list of string lists; getResult returns it as stored, possibly null.
 */
package com.lorvitix.common.bean;

import java.util.List;

public class SearchHintBean {
    private List<List<String>> result;

    public List<List<String>> getResult() {
        return result;
    }
}
