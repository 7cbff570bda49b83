/*
 * Pairs one question Q with its answer A, both plain strings.
 */
package com.lorvitix.entity;

/**
 * Description 广告常见问题
 */

public class AdQaInfo {
    private String Q;
    private String A;

    public String getA() {
        return A;
    }

    public String getQ() {
        return Q;
    }

    public void setA(String a) {
        // The parameter is a lowercase a, so the bare A names the field.
        A = a;
    }

    public void setQ(String q) {
        Q = q;
    }
}
