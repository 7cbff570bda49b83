/*
 * Holds one process-wide list of image paths picked for a post or reply. Both getters return that
 * same live list, so caller edits change the stored selection, while setSelectedPaths replaces its
 * contents.
 */
package com.lorvitix.helper;

import java.util.ArrayList;

/**
 * @类名 SelectedPicHelper
 * @描述 发帖/回复时已选图片路径
 */
public class SelectedPicHelper {

    private static SelectedPicHelper instance;

    private final ArrayList<String> selectedPaths = new ArrayList<>();

    public static SelectedPicHelper getInstance() {
        // The instance is created on the first call and reused afterwards.
        if (null == instance) {
            instance = new SelectedPicHelper();
        }
        return instance;
    }

    public ArrayList<String> getSelectedPaths() {
        return selectedPaths;
    }

    public ArrayList<String> getSelectedPics() {
        return selectedPaths;
    }

    public void setSelectedPaths(ArrayList<String> paths) {
        // Clearing first means a null argument leaves the selection empty rather than unchanged.
        selectedPaths.clear();
        if (null != paths) {
            selectedPaths.addAll(paths);
        }
    }

    public int size() {
        return selectedPaths.size();
    }

    public void clear() {
        selectedPaths.clear();
    }
}
