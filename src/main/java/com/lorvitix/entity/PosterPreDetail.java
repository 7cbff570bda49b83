/*
 * Pairs a list of poster infos with an index; both are set at construction and can be replaced
 * later.
 */
package com.lorvitix.entity;

import java.io.Serializable;
import java.util.List;

public class PosterPreDetail implements Serializable {
    private int index;
    /**
     * Serializing needs the list and its elements to be serializable too.
     */
    private List<PosterDetailInfos> list;

    public PosterPreDetail(List<PosterDetailInfos> list, int index){
        this.list = list;
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public List<PosterDetailInfos> getList() {
        return list;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setList(List<PosterDetailInfos> list) {
        this.list = list;
    }
}
