/*
 * Reads and writes rows of a SQLite table named bill through a DBOpenHelper built from an Android
 * Context, and turns cursor rows into Bill objects, lists or maps. Writes use execSQL with bound
 * arguments or the insert helper. Reads use rawQuery, fetch each column by name and close the
 * cursor before returning. Date filtering compares dates stored as text, so getNDayAfterOneDate
 * zero-pads its output before getScrollData2 uses it as an exclusive upper bound. The no-argument
 * constructor leaves dbOpenHelper null, so only the date helpers can run on such an instance.
 */
package cn.itcast.service;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import cn.itcast.domain.Bill;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 账目业务逻辑类
 */
public class BillService {
	private static final String TAG = "BillService";
	/**
	 * Set only by the Context constructor; every database method dereferences it, so it must be
	 * non-null before any of them is called.
	 */
	private DBOpenHelper dbOpenHelper;

	public BillService() {
	}

	public BillService(Context context) {
		dbOpenHelper = new DBOpenHelper(context);
	}

	public void payment() {
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		// Moves a fixed 10 from the row with billid 1 to the row with billid 2 in one transaction;
		// the amount is concatenated into the SQL while the row key is bound.
		db.beginTransaction();
		try {
			int billid = 1;
			int amount = 10;
			String sql = "update bill set amount=amount-" + amount
					+ " where billid=?";
			db.execSQL(sql, new Object[] { billid });
			db.execSQL("update bill set amount=amount+" + amount
					+ " where billid=?", new Object[] { (billid + 1) });
			// Without this mark endTransaction rolls back, so if either execSQL throws, neither
			// update is kept.
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * Returns true when the insert ran and false when execSQL threw; id is not in the column list,
	 * so it is never taken from the Bill.
	 */
	public boolean save(Bill bill) {
		boolean flag = false;
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		try {
			db.execSQL(
					"insert into bill(type, date, amount,remark) values(?,?,?,?)",
					new Object[] { bill.getType(), bill.getDate(),
							bill.getAmount(), bill.getRemark() });
			flag = true;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return flag;

	}

	/**
	 * SQLiteDatabase.insert returns the new row id, or -1 on failure instead of throwing; the
	 * database is closed before returning.
	 */
	public long save(ContentValues values) {
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		long rowid = db.insert("bill", null, values);
		db.close();
		return rowid;
	}

	/**
	 * Matches on id and overwrites all four data columns; returns true even when no row has that
	 * id, because execSQL reports no row count.
	 */
	public boolean update(Bill bill) {
		boolean flag = false;
		try {
			SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
			db.execSQL(
					"update bill set type=?,date=?, amount=? ,remark=? where id=?",
					new Object[] { bill.getType(), bill.getDate(),
							bill.getAmount(), bill.getRemark(),
							bill.getId() });
			flag = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}

	/**
	 * Any exception is swallowed and reported only as false; an id that matches no row still
	 * returns true.
	 */
	public boolean delete(Integer id) {
		boolean flag = false;
		try {
			SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
			db.execSQL("delete from bill where id=?", new Object[] { id });
			flag = true;
		} catch (Exception e) {
		}
		return flag;
	}

	/**
	 * id must be non-null because it is turned into a string for the bound argument; returns null
	 * when no row matches, and the cursor is closed on both branches.
	 */
	public Bill find(Integer id) {
		SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("select * from bill where id=?",
				new String[] { id.toString() });
		if (cursor.moveToFirst()) {
			Integer billId = cursor.getInt(cursor.getColumnIndex("id"));
			String type = cursor.getString(cursor.getColumnIndex("type"));
			String date = cursor.getString(cursor.getColumnIndex("date"));
			double amount = cursor.getDouble(cursor.getColumnIndex("amount"));
			String remark = cursor.getString(cursor.getColumnIndex("remark"));
			cursor.close();
			return new Bill(billId, type, date, amount, remark);
		} else {
			cursor.close();
			return null;
		}
	}

	/**
	 * 分页显示
	 * 
	 * @param offset
	 *            跳过前面多少条记录
	 * @param maxResult
	 *            每页最大返回的记录数
	 */
	public List<Bill> getScrollData(String date, int offset, int maxResult) {

		// offset and maxResult fill "limit ?, ?" as offset then count, so offset 20 and maxResult
		// 10 returns at most the 21st to 30th rows the query yields.
		List<Bill> list = new ArrayList<Bill>();
		SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
		Cursor cursor = db
				.rawQuery(
						"select id,type,date,amount,remark from bill limit ?, ? "
						, new String[] { String.valueOf(offset),
								String.valueOf(maxResult) });
		while (cursor.moveToNext()) {
			Integer id = cursor.getInt(cursor.getColumnIndex("id"));
			String type = cursor.getString(cursor.getColumnIndex("type"));
			String date1 = cursor.getString(cursor.getColumnIndex("date"));
			Double amount = cursor.getDouble(cursor.getColumnIndex("amount"));
			String remark = cursor.getString(cursor.getColumnIndex("remark"));
			list.add(new Bill(id, type, date1, amount, remark));
		}
		cursor.close();

		return list;
	}

	/**
	 * 排序显示
	 * 
	 * @param sortNum
	 *            排序条件
	 */
	public List<Bill> getSortData(int sortNum) {
		// sortNum 1 sorts by amount, 2 by date, and any other value falls back to type; only these
		// three fixed names are concatenated into the SQL, always descending.
		String column = "type";
		if (sortNum == 1) {
			column = "amount";
		} else if (sortNum == 2) {
			column = "date";
		}
		List<Bill> list = new ArrayList<Bill>();
		SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
		String sql = ("select id,type,date,amount,remark from bill order by "
				+ column + " desc");
		Cursor cursor = db.rawQuery(sql, null);
		System.out.println("sql==" + sql);
		while (cursor.moveToNext()) {
			Integer id = cursor.getInt(cursor.getColumnIndex("id"));
			String type = cursor.getString(cursor.getColumnIndex("type"));
			String date = cursor.getString(cursor.getColumnIndex("date"));
			Double amount = cursor.getDouble(cursor.getColumnIndex("amount"));
			String remark = cursor.getString(cursor.getColumnIndex("remark"));
			list.add(new Bill(id, type, date, amount, remark));
		}
		cursor.close();

		return list;
	}

	/**
	 * 根据选择的日期显示记录
	 */
	public List<Bill> getScrollData2(String beginTime) {
		// Selects one calendar day: for beginTime "2011-02-08" the end bound is "2011-02-09", and
		// rows with begin <= date < end are returned. The comparison is on text, so beginTime must
		// share the zero-padded form of the stored dates.
		String endTime = getNDayAfterOneDate(beginTime, 1);
		List<Bill> list = new ArrayList<Bill>();
		SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
		Cursor cursor = db
				.rawQuery(
						"select id,type,date,amount,remark from bill where date >= ? and date< ? "
						, new String[] { beginTime, endTime });
		while (cursor.moveToNext()) {
			Integer id = cursor.getInt(cursor.getColumnIndex("id"));
			String type = cursor.getString(cursor.getColumnIndex("type"));
			String date = cursor.getString(cursor.getColumnIndex("date"));
			Double amount = cursor.getDouble(cursor.getColumnIndex("amount"));
			String remark = cursor.getString(cursor.getColumnIndex("remark"));
			list.add(new Bill(id, type, date, amount, remark));
		}
		cursor.close();
		System.out.println(list.size());
		return list;
	}

	/**
	 * Groups all rows by type and sums amount; each result Bill carries only type and its total,
	 * with id, date and remark null.
	 */
	public List<Bill> statistics() {
		List<Bill> list = new ArrayList<Bill>();
		SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(
				"select sum(amount) as amount,type from bill group by type ",
				null);
		while (cursor.moveToNext()) {
			String type = cursor.getString(cursor.getColumnIndex("type"));
			Double amount = cursor.getDouble(cursor.getColumnIndex("amount"));
			list.add(new Bill(null, type, null, amount, null));
		}
		cursor.close();
		return list;
	}

	/**
	 * 区间统计
	 * 
	 * @param start
	 *            开始时间
	 * @param end
	 *            结束时间
	 */
	public List<Bill> intervalStatistics(String start, String end) {
		List<Bill> list = new ArrayList<Bill>();
		SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
		// between is inclusive at both ends and compares the bound strings as text, so start and
		// end must be written in the same format as the stored dates.
		String sql = "select sum(amount) as amount,type from bill where date between ? and ? group by type";
		Log.i(TAG, "sqll==" + sql);
		Cursor cursor = db.rawQuery(sql, new String[] { start, end });
		while (cursor.moveToNext()) {
			String type = cursor.getString(cursor.getColumnIndex("type"));
			Double amount = cursor.getDouble(cursor.getColumnIndex("amount"));
			list.add(new Bill(null, type, null, amount, null));
		}
		cursor.close();
		return list;
	}

	/**
	 * Key and value are both the type string; distinct already removes repeats, so no put
	 * overwrites an earlier entry.
	 */
	public Map<String, String> getTypes() {
		// 用LinkedHashMap保存types顺序
		Map<String, String> map = new LinkedHashMap<String, String>();
		SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("select distinct type from bill", null);
		while (cursor.moveToNext()) {
			String type = cursor.getString(cursor.getColumnIndex("type"));
			map.put(type, type);
		}
		cursor.close();
		return map;
	}

	/**
	 * 构造limit语句
	 */
	public Cursor getCursorScrollData(int offset, int maxResult) {
		// The cursor is returned open, so the caller owns it and must close it; billid is aliased
		// to _id, the column name Android cursor adapters look for.
		SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(
				"select billid as _id,name,phone,amount from bill limit ?,?",
				new String[] { String.valueOf(offset),
						String.valueOf(maxResult) });
		return cursor;
	}

	/**
	 * 计算总记录数
	 */
	public long getCount() {
		SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("select count(*) from bill", null);
		// count(*) always yields exactly one row, so moveToFirst needs no check; an empty table
		// gives 0.
		cursor.moveToFirst();
		long count = cursor.getLong(0);
		cursor.close();
		return count;
	}

	/**
	 * The no-argument constructor is enough here because getNDayAfterOneDate never touches the
	 * database.
	 */
	public static void main(String[] args) throws Exception {
		String sDate = "2011-2-8";
		BillService bs = new BillService();
		bs.getNDayAfterOneDate(sDate, 1);

	}

	/**
	 * 计算day天后的日期
	 */
	public String getNDayAfterOneDate(String sDate, int day) {
		// Calendar.add carries over month and year ends. The result is zero-padded like the stored
		// dates: month 3, day 1 is written as "-03-01".
		Calendar c = switchStringToCalendar(sDate);
		c.add(Calendar.DATE, day);
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH) + 1; // Calendar.MONTH的值是从0开始
		int date2 = c.get(Calendar.DATE);
		// Input "2011-2-8" with day 1 gives "2011-02-09": the parser accepts unpadded fields, and
		// the padding here restores the two-digit form.
		String afterDate = year + "-" + (month < 10 ? "0" : "") + month + "-" + (date2 < 10 ? "0" : "") + date2;
		System.out.println("date=" + afterDate);
		return afterDate;
	}

	/**
	 * 由String类型转成date型
	 */
	public Date switchStringToDate(String sDate) {
		// SimpleDateFormat is lenient by default, so "2011-02-30" rolls over to 2 March.
		// Unparseable text prints a stack trace and yields null, which switchStringToCalendar
		// passes to setTime unchecked.
		Date date = null;
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			date = sdf.parse(sDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return date;
	}

	/**
	 * 由String类型转成Calendar
	 */
	public Calendar switchStringToCalendar(String sDate) {
		Date date = switchStringToDate(sDate);
		// Uses the default time zone, the same one the parser used, so the year, month and day
		// read back match the parsed text.
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		return c;
	}

	/**
	 * 将Date转换成Calendar
	 */
	public Calendar switchStringToCalendar(Date date) {
		// Same wrapping as the String overload, for a Date already parsed; the argument is not
		// checked for null.
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		return c;
	}
}
