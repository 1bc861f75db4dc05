/*
 * Creates the app's local SQLite file with three tables when it is first opened: saved addresses,
 * the logged-in user and order status. The version stays at 1, so onCreate runs only when the
 * database file does not exist yet.
 */
package com.sd.xxlsj.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 数据库创建工具类
 */

public class DbHelper extends SQLiteOpenHelper {

    private final static String DB_NAME = "xlcx";
    private final static int DB_VERSION = 1;

    public DbHelper(Context context) {
        super(context,DB_NAME,null,DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        //创建地址表
        String addrTableSql =
                "create table address(" +
                "user_id varchar(30)," +
                "id integer primary key autoincrement," +
                "name varchar(50)," +
                "addr varchar(60)," +
                "lati varchar(20)," +
                "loni varchar(20)," +
                "type integer," +
                "count integer default 0" +
                ")";
        // These column names must match AddressDao's column list and its ContentValues keys.
        // SQLite assigns id, and count starts at 0 when no value is supplied.
        db.execSQL(addrTableSql);


        //创建登录用户信息表
        String userTableSql = "create table user(" +
                "id varchar(50) primary key," +
                "name varchar(30)," +
                "sex integer," +
                "age integer," +
                "phone varchar(20),"+
                "addr varchar(20)," +
                "wallect_balance varchar(20)," +
                "jindou integer" +
                ")";
        db.execSQL(userTableSql);

        //创建订单信息表
        String orderTableSql = "create table orderm(" +
                "user_id varchar(30)," +
                "serno varchar(20) primary key," +
                "order_status integer" +
                ")";
        // serno is the primary key of orderm, so inserting a second row with the same serial
        // number fails.
        db.execSQL(orderTableSql);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
