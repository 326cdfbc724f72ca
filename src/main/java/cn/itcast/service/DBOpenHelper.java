package cn.itcast.service;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 数据库创建类: table bill for BillService and SMSService, table SMS for SMSService.
 */
public class DBOpenHelper extends SQLiteOpenHelper {
	private static final String NAME = "bill.db";
	private static final int VERSION = 1;

	public DBOpenHelper(Context context) {
		super(context, NAME, null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// billid, name and phone are read by payment() and getCursorScrollData().
		db.execSQL("create table bill(id integer primary key autoincrement, type varchar(20), date varchar(10),"
				+ " amount double, remark varchar(100), billid integer, name varchar(20), phone varchar(20))");
		db.execSQL("create table SMS(id integer primary key autoincrement, number varchar(20), content text, date varchar(20))");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
