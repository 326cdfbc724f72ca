/*
 * Inserts rows of number, content and date into a SQLite table named SMS and lists them as maps.
 * Its other methods read and write the bill table just as BillService does, turning rows into Bill
 * objects. Each method opens the database from the DBOpenHelper built by the Context constructor,
 * binds arguments where the SQL has placeholders, and closes its cursor before returning.
 * getCursorScrollData is the exception: it hands its open cursor to the caller.
 * getNDayAfterOneDate here returns month and day without zero padding.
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
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 账目业务逻辑类
 */
public class SMSService {
	private static final String TAG = "SMSService";
	/**
	 * Null after the no-argument constructor; every database method dereferences it, so build the
	 * service with a Context before calling them.
	 */
	private DBOpenHelper dbOpenHelper;

	public SMSService() {
	}

	public SMSService(Context context) {
		dbOpenHelper = new DBOpenHelper(context);
	}

	/**
	 * Subtracts 10 from the row with billid 1 and adds it to the row with billid 2; if either
	 * statement throws, endTransaction rolls both back.
	 */
	public void payment() {
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		db.beginTransaction();
		try {
			int billid = 1;
			int amount = 10;
			String sql = "update bill set amount=amount-" + amount
					+ " where billid=?";
			db.execSQL(sql, new Object[] { billid });
			db.execSQL("update bill set amount=amount+" + amount
					+ " where billid=?", new Object[] { (billid + 1) });
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * Returns false only when execSQL throws; the three strings are bound in the order number,
	 * content, date.
	 */
	public boolean save(String number, String content, String date) {
		boolean flag = false;
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		try {
			db.execSQL("insert into SMS(number, content, date) values(?,?,?)",
					new Object[] { number, content, date });

			flag = true;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return flag;

	}

	/**
	 * Writes to the bill table, not SMS; insert returns -1 rather than throwing on failure, and
	 * the database is closed afterwards.
	 */
	public long save(ContentValues values) {
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		long rowid = db.insert("bill", null, values);
		db.close();
		return rowid;
	}

	/**
	 * Overwrites all four bill columns for the matching id and returns true even when no row
	 * matched.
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
	 * Exceptions are swallowed and turn into false; deleting an id that does not exist still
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
	 * Returns null when no bill row has the id; id must be non-null because it is converted with
	 * toString.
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

		// offset skips rows and maxResult caps the count, e.g. offset 0 and maxResult 5 returns
		// the first five rows at most.
		List<Bill> list = new ArrayList<Bill>();
		SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(
				"select id,type,date,amount,remark from bill limit ?, ? "
				,
				new String[] { String.valueOf(offset), String.valueOf(maxResult) });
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
	 * Reads every SMS row and builds a fresh HashMap for each one, keyed id, number, content and
	 * date, with id as an Integer.
	 */
	public List<Map<String, Object>> getScrollData2() {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(
				"select id,number,content,date from SMS ",
				null);
		while (cursor.moveToNext()) {
			Integer id = cursor.getInt(cursor.getColumnIndex("id"));
			String number = cursor.getString(cursor.getColumnIndex("number"));
			String content = cursor.getString(cursor.getColumnIndex("content"));
			String date = cursor.getString(cursor.getColumnIndex("date"));
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("id", id);
			map.put("number", number);
			map.put("content", content);
			map.put("date", date);
			Log.i("map===========", map + "");
			list.add(map);
		}
		cursor.close();
		System.out.println(list.size());
		return list;
	}

	/**
	 * One Bill per distinct type, holding only the type and its summed amount; the other fields
	 * are null.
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
		// Both bounds are inclusive and compared as text, so they must match the stored date
		// format.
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
	 * Both key and value are the type; distinct guarantees each key is put once.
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
		// The caller must close the returned cursor; _id is the alias Android cursor adapters
		// expect.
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
		// count(*) always returns one row, so reading column 0 is valid even for an empty table,
		// which gives 0.
		cursor.moveToFirst();
		long count = cursor.getLong(0);
		cursor.close();
		return count;
	}

	/**
	 * Works without a Context because getNDayAfterOneDate uses only the date helpers.
	 */
	public static void main(String[] args) throws Exception {
		String sDate = "2011-2-8";
		SMSService bs = new SMSService();
		bs.getNDayAfterOneDate(sDate, 1);

	}

	/**
	 * 计算day天后的日期
	 */
	public String getNDayAfterOneDate(String sDate, int day) {
		Calendar c = switchStringToCalendar(sDate);
		c.add(Calendar.DATE, day);
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH) + 1; // Calendar.MONTH的值是从0开始
		int date2 = c.get(Calendar.DATE);
		// Month and day are not zero-padded: "2011-2-8" plus 1 gives "2011-2-9", and "2011-12-31"
		// plus 1 gives "2012-1-1".
		String afterDate = year + "-" + month + "-" + date2;
		System.out.println("date=" + afterDate);
		return afterDate;
	}

	/**
	 * 由String类型转成date型
	 */
	public Date switchStringToDate(String sDate) {
		// Lenient parsing rolls impossible days forward; unparseable text prints a stack trace and
		// returns null.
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
		// setTime receives the parsed date unchecked, so a null from switchStringToDate is not
		// handled here.
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		return c;
	}

	/**
	 * 将Date转换成Calendar
	 */
	public Calendar switchStringToCalendar(Date date) {
		// Takes an already parsed Date and wraps it in a Calendar in the default time zone.
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		return c;
	}
}
