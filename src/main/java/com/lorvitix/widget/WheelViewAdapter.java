package com.lorvitix.widget;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * 转盘Adapter
 */
public interface WheelViewAdapter {
  /** Register an observer that is called when changes happen to the data used by this adapter. */
  void registerDataSetObserver(DataSetObserver observer);

  /** Unregister an observer that has previously been registered */
  void unregisterDataSetObserver(DataSetObserver observer);

  /** Get the data item associated with the specified position in the data set. */
  View getItem(int index, View convertView, ViewGroup parent);

  /** How many items are in the data set represented by this Adapter. */
  int getItemsCount();

  /** Get a View that displays an empty wheel view. */
  View getEmptyItem(View convertView, ViewGroup parent);
}
