/*
 * Stores and reads order-detail rows in a local SQLite table named orders through an
 * OrderDatabaseHelper. Each method opens the writable database, works inside a try/catch that only
 * logs failures, and closes the database in finally, so no connection is held between calls. query
 * takes the uid of the first row and joins every detail_order_ids value stored for that uid into
 * one semicolon-separated string.
 */
package com.lorvitix.helper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.util.LogUtils;

import com.lorvitix.entity.OrdersDetailInfo;

public class OrdersDbHelper {
  /**
   * Created by the first getInstance call; later calls return it and ignore their Context
   * argument.
   */
  public static OrdersDbHelper instance;
  public final String dbName = "yizhetemai.db";
  public final int dbVersion = 1;
  public final String tag = getClass().getSimpleName();
  /**
   * Reassigned by every method to a newly opened writable database and closed again before that
   * method returns.
   */
  public SQLiteDatabase database;
  public final OrderDatabaseHelper dbHelper;

  public OrdersDbHelper(Context context) {
    dbHelper = new OrderDatabaseHelper(context, dbName, null, dbVersion);
  }

  public static OrdersDbHelper getInstance(Context context) {
    if (instance == null) {
      instance = new OrdersDbHelper(context);
    }
    return instance;
  }

  public void insert(OrdersDetailInfo orderInfo) {
    database = dbHelper.getWritableDatabase();
    LogUtils.log(tag, "insert start");
    try {
      // Both values are bound as strings through String.valueOf. Failures are logged and not
      // thrown, so callers cannot tell whether the row was written.
      database.execSQL("insert into orders (uid,detail_order_ids) values(?,?)",
              new Object[]{String.valueOf(orderInfo.getUid()), String.valueOf(orderInfo.getDetail_order_ids())});
    } catch (Exception e) {
      LogUtils.log(tag, "insert exception:" + e.getMessage());
    } finally {
      database.close();
    }
  }

  public void deleteByUid(String uid) {
    database = dbHelper.getWritableDatabase();
    LogUtils.log(tag, "delete start");
    try {
      // Removes every row for the uid, not just one.
      database.execSQL("delete  from orders where uid=?", new String[]{uid});
    } catch (Exception e) {
      LogUtils.log(tag, "delete exception:" + e.getMessage());
    } finally {
      database.close();
    }
  }

  public OrdersDetailInfo query() {
    database = dbHelper.getWritableDatabase();
    LogUtils.log(tag, "query start");
    Cursor cursor = null;
    OrdersDetailInfo orderInfo = null;
    try {
      // limit 0,1 means offset 0 and at most one row, so only the first row's uid is used.
      cursor = database.rawQuery("select * from orders limit 0,1", null);
      String uid;
      if (cursor == null) {
        LogUtils.log(tag, "query uid cursor == null");
        return null;
      } else {
        LogUtils.log(tag, "query uid cursor.getCount() == " + cursor.getCount());
        // An empty table yields null; the finally block still closes the database on this early
        // return.
        if (cursor.getCount() == 0) {
          cursor.close();
          return null;
        }
        cursor.moveToNext();
        uid = cursor.getString(cursor.getColumnIndex("uid"));
        LogUtils.log(tag, "uid:" + uid);
      }
      cursor.close();
      cursor = database.rawQuery("select * from orders where uid=?", new String[]{uid});
      String detailOrderIdsSet;
      if (cursor == null) {
        LogUtils.log(tag, "query detail_order_ids cursor == null");
        return null;
      } else {
        LogUtils.log(tag, "query detail_order_ids cursor.getCount() == " + cursor.getCount());
        if (cursor.getCount() == 0) {
          cursor.close();
          return null;
        }
        detailOrderIdsSet = "";
        while (cursor.moveToNext()) {
          // Builds a string that starts with a separator, e.g. rows a and b give ";a;b".
          detailOrderIdsSet = detailOrderIdsSet + ";" + cursor.getString(cursor.getColumnIndex("detail_order_ids"));
        }
        // Removes only the leading separator, so ";a;b" becomes "a;b"; the semicolon has no
        // special meaning as a regex.
        detailOrderIdsSet = detailOrderIdsSet.replaceFirst(";", "");
      }
      orderInfo = new OrdersDetailInfo();
      orderInfo.setUid(uid);
      orderInfo.setDetail_order_ids(detailOrderIdsSet);
      LogUtils.log(tag, "query uid:" + uid + "," + "detailOrderIdsSet:" + detailOrderIdsSet);
      cursor.close();
    } catch (Exception e) {
      // An exception before orderInfo is built leaves it null, so callers get null for errors as
      // well as for an empty table.
      LogUtils.log(tag, "query exception:" + e.getMessage());
    } finally {
      if (cursor != null && !cursor.isClosed()) {
        cursor.close();
      }
      database.close();
    }
    return orderInfo;
  }
}
