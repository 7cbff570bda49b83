/*
 * Groups five KeyValueInfo entries under fixed names, each with a plain getter and setter and no
 * validation.
 */
package com.lorvitix.entity;

public class KeyValueData {

    /**
     * Each of these five fields stays null until its setter runs, so any getter may return null;
     * setters replace the reference outright and merge nothing.
     */
    private KeyValueInfo aging;
    private KeyValueInfo community;
    private KeyValueInfo gift;
    private KeyValueInfo inter;
    private KeyValueInfo taobao;

    public KeyValueInfo getAging() {
        return aging;
    }

    public void setAging(KeyValueInfo aging) {
        this.aging = aging;
    }

    public KeyValueInfo getCommunity() {
        return community;
    }

    public void setCommunity(KeyValueInfo community) {
        this.community = community;
    }

    public KeyValueInfo getGift() {
        return gift;
    }

    public void setGift(KeyValueInfo gift) {
        this.gift = gift;
    }

    public KeyValueInfo getInter() {
        return inter;
    }

    public void setInter(KeyValueInfo inter) {
        this.inter = inter;
    }

    public KeyValueInfo getTaobao() {
        return taobao;
    }

    public void setTaobao(KeyValueInfo taobao) {
        this.taobao = taobao;
    }
}
