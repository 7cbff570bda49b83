/*
 * Names BaseDetail typed to SearchDialogDetail as a response class, adding no members.
 */
package com.lorvitix.activity;

import com.lorvitix.entity.BaseDetail;
import com.lorvitix.entity.SearchDialogDetail;

public class SearchDialogResponse extends BaseDetail<SearchDialogDetail> {
}
