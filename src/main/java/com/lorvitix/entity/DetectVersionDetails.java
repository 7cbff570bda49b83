/*
 * Models a version-check result as a BaseDetail typed with DetectVersionDetail, which wraps a list
 * of DetectVersionDetailInfos entries. Each entry exposes its force, url, version, updateInfo and
 * important values as raw strings, with no parsing.
 */
package com.lorvitix.entity;

import java.util.List;

public class DetectVersionDetails extends  BaseDetail<DetectVersionDetails.DetectVersionDetail>{

    /**
     * The inner classes are not static, so each instance needs an enclosing DetectVersionDetails.
     */
    public class DetectVersionDetail {
        private List<DetectVersionDetailInfos> list;


        public List<DetectVersionDetailInfos> getList() {
            return list;
        }

    }

    public class DetectVersionDetailInfos {
        private String force;
        private String url;
        private String version;
        private String updateInfo;
        private String important;


        public String getUrl() {
            return url;
        }

        public String getForce() {
            return force;
        }

       public String getVersion() {
            return version;
        }

        public String getUpdateInfo() {
            return updateInfo;
        }

        public String getImportant() {
            return important;
        }
    }
}
