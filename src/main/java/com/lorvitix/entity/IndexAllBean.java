/*
 * Combines several home-page sections, each typed by a nested class of another detail type, into
 * one IndexAll payload bound to BaseDetail's type parameter.
 */
package com.lorvitix.entity;

import lombok.Data;

public class IndexAllBean extends BaseDetail<IndexAllBean.IndexAll> {

    /**
     * Static, so it can be created without an IndexAllBean instance.
     */
    @Data
    public static class IndexAll {
        private IndexHomeDetails.IndexHomeDetail index_home;
        private IndexBannerDetails.IndexBannerDetail index_banner;
        private IndexTypeDetails.IndexTypeDetail index_type;
        private HotWordDetails.HotWordDetail get_hot_word;
        private IndexAdBannerDetails.IndexAdBannerDetail index_ad;
        /**
         * Unlike the other fields, this one uses the outer ShortCutDetails type itself rather than
         * a nested class.
         */
        private ShortCutDetails index_channel;
    }
}
