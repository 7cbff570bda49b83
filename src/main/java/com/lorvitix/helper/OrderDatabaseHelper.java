/*
 * SQLiteOpenHelper for the local orders database. On first creation it makes the orders table with
 * an integer primary key id and two varchar columns, uid and detail_order_ids. onUpgrade only logs
 * the two versions, so raising the version changes no schema.
 */
package com.lorvitix.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.util.LogUtils;

public class OrderDatabaseHelper extends SQLiteOpenHelper{

    public static final String TABLE_ORDERS = "orders";
    public final String tag = getClass().getSimpleName();

    public OrderDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,int version){
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        LogUtils.log(tag,"onCreate");
        createOrderTable(db);
    }

    public final void createOrderTable(SQLiteDatabase db){
        try {
            // "if not exists" lets the statement run against a database that already has the
            // table; any failure is logged and swallowed, so onCreate still returns normally.
            String sql = "create table if not exists "+TABLE_ORDERS+" ( id integer primary key," +
                    "uid varchar," +
                    "detail_order_ids varchar);";
            db.execSQL(sql);
        }catch (Exception e){
            LogUtils.log(tag,"createOrder:"+e.getMessage());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtils.log(tag,"onUpgrade,oldVersion:"+oldVersion+",newVersion:"+newVersion);
    }
}
