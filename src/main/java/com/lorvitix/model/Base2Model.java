/*
 * Minimal model contract that holds an error message callers can read and set.
 */
package com.lorvitix.model;

public interface Base2Model {
    String getError_message();

    void  setError_message(String str);
}
