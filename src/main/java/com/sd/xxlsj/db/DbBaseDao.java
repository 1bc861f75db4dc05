/*
 * Base for table-specific DAOs. Each instance is bound to one table name and shares the
 * process-wide DatabaseManager, which is created with DbHelper on first use. The write helpers
 * open the database, run one statement and close it again. query leaves the database open for the
 * cursor it returns.
 */
package com.sd.xxlsj.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.library.utils.DatabaseManager;

/**
 * 定义一个数据库操作基类,封装一些常用的方法
 */

public class DbBaseDao {

    //定义上下文对象
    protected Context context;
    protected String tableName;


	private DatabaseManager manger;
	private SQLiteDatabase db;

    //通过构造方法传入参数
    public DbBaseDao(Context context,String tableName){
        this.tableName = tableName;
        this.context = context;
		initDbManger(context);
    }

	/**
	 * 初始化数据库管理器
	 * @param context
	 */
	private void initDbManger(Context context){
		if (!DatabaseManager.isInit()){
			DbHelper dbHelper = new DbHelper(context);
			DatabaseManager.initializeInstance(dbHelper);
		}
		manger = DatabaseManager.getInstance();
	}

	protected long insert(String nullColumnHack,ContentValues values){
		// -1 is returned when the opened database reports it is not open; otherwise SQLite's own
		// result is returned, and insert also gives -1 when it fails.
		long id = -1;
		db = manger.openDatabase();
		if (db.isOpen()){
			id = db.insert(tableName,nullColumnHack,values);
		}
		closeDb();
		return id;
	}


	protected int update(ContentValues values,String whereClause,String[] whereArgs){
		int rows=-1;
		db = manger.openDatabase();
		if (db.isOpen()){
			rows = db.update(tableName,values,whereClause,whereArgs);
		}
		closeDb();
		return rows;
	}


	protected int del(String whereClause,String[] whereArgs){
		int rows = -1;
		db = manger.openDatabase();
		if (db.isOpen()){
			rows = db.delete(tableName,whereClause,whereArgs);
		}
		closeDb();
		return rows;
	}

	protected Cursor query(String[] columns,String selection,String[] seletionArgs,String orderBy){
		// Unlike the write helpers, this does not close the database. The caller must close the
		// cursor and then call closeDb, as AddressDao's readers do.
		db = manger.openDatabase();
		return db.query(tableName,columns,selection,seletionArgs,null,null,orderBy);

	}

	/**
	 * 封装一个关闭数据库的方法
	 */
	public void closeDb(){
		manger.closeDatabase();
	}
}
