/*
 * type, tip, pkg_name and scheme_url, all held as strings.
 */
package com.lorvitix.entity;

import lombok.Data;

@Data
public class OpenAppDetail {
    private String type;
    private String tip;
    private String pkg_name;
    private String scheme_url;
}
