/*
 * Single-method callback that receives a sort string through updateStar.
 */
package com.lorvitix.interfaces;

public interface HWSCallback {
    void updateStar(String sort);
}
