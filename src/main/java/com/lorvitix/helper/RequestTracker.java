package com.lorvitix.helper;

import com.lorvitix.fragment.BaseFragment;

/**
 * Cancels the HTTP requests that loopj holds for a fragment's screen when the fragment is destroyed.
 */
public class RequestTracker {
    private static final RequestTracker instance = new RequestTracker();

    public static RequestTracker getInstance() {
        return instance;
    }

    public void cancel(BaseFragment fragment) {
        if (fragment.getActivity() == null) {
            return;
        }
        LoadServiceHelper helper = LoadServiceHelper.getInstance();
        helper.mainHostClient.cancelRequests(fragment.getActivity(), true);
        helper.lmClient.cancelRequests(fragment.getActivity(), true);
        helper.longClient.cancelRequests(fragment.getActivity(), true);
    }
}
