/*
 * Passes the SearchDialogDetail item that a copy tip refers to.
 */
package com.lorvitix.interfaces;

import com.lorvitix.entity.SearchDialogDetail;

public interface OnCopyTipListener {
    void onCopyTipListener(SearchDialogDetail item);
}
