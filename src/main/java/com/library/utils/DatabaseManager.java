/*
 * Shares one SQLiteDatabase among callers. initializeInstance stores the helper once; after that,
 * each openDatabase must be matched by one closeDatabase, and the connection closes when the count
 * returns to zero.
 */
package com.library.utils;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 数据库管理：多处共用一个连接，按引用计数打开和关闭
 */
public class DatabaseManager {

    private static DatabaseManager instance;
    private static SQLiteOpenHelper mDatabaseHelper;

    private int mOpenCounter;
    private SQLiteDatabase mDatabase;

    public static synchronized boolean isInit() {
        return instance != null;
    }

    public static synchronized void initializeInstance(SQLiteOpenHelper helper) {
        // Later calls keep the first helper and ignore the one passed in.
        if (instance == null) {
            instance = new DatabaseManager();
            mDatabaseHelper = helper;
        }
    }

    public static synchronized DatabaseManager getInstance() {
        // Null until initializeInstance has run.
        return instance;
    }

    /**
     * 第一次打开时取可写数据库，之后计数加一
     */
    public synchronized SQLiteDatabase openDatabase() {
        mOpenCounter++;
        if (mOpenCounter == 1) {
            // Only the first opener fetches the database; an open after the count has dropped back
            // to zero fetches it again.
            mDatabase = mDatabaseHelper.getWritableDatabase();
        }
        return mDatabase;
    }

    /**
     * 计数减到 0 时关闭数据库
     */
    public synchronized void closeDatabase() {
        mOpenCounter--;
        if (mOpenCounter == 0) {
            mDatabase.close();
        }
    }
}
