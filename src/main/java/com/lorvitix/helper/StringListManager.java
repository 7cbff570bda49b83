/*
 * Holds one shared in-memory list of strings, reached through getInstance, with add, remove,
 * replace and lookup operations; add, remove and contains ignore null or empty strings.
 */
package com.lorvitix.helper;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 基于单例模式的字符串列表管理类
 */
public class StringListManager {

  public volatile static StringListManager instance;
  /**
   * getItems hands out this same list, so changes made by callers show up here; add keeps
   * duplicates and remove drops only the first match.
   */
  public final ArrayList<String> items;

  public static StringListManager getInstance() {
    if (instance == null) {
      synchronized (StringListManager.class) {
        if (instance == null) {
          instance = new StringListManager();
        }
      }
    }
    return instance;
  }

  public StringListManager() {
    this.items = new ArrayList<>();
  }

  public void add(String url) {
    if (!TextUtils.isEmpty(url)) {
      items.add(url);
    }
  }

  public void remove(String url) {
    if (!TextUtils.isEmpty(url)) {
      items.remove(url);
    }
  }

  /**
   * A null or empty argument leaves the list empty; otherwise the given elements are copied in,
   * not the list object itself.
   */
  public void replaceAll(List<String> urls) {
    items.clear();
    if (urls != null && urls.size() > 0) {
      items.addAll(urls);
    }
  }

  public void clear() {
    items.clear();
  }

  public boolean contains(String url) {
    if (TextUtils.isEmpty(url)) {
      return false;
    } else {
      return items.contains(url);
    }
  }

  public ArrayList<String> getItems() {
    return items;
  }

  public int size() {
    if (items != null) {
      return items.size();
    }
    return 0;
  }

  /**
   * 判断是否为空值
   */
  public boolean isEmpty() {
    if (items == null || items.size() <= 0) {
      return true;
    } else {
      return false;
    }
  }
}
