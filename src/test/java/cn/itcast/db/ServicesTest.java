/*
 * Tests the data services directly, with no screens. It covers the account transfer in
 * BillService, how SMSService saves and lists a message, and BillService date arithmetic across
 * month and year ends.
 */
package cn.itcast.db;

import android.content.ContentValues;
import android.database.Cursor;

import cn.itcast.service.BillService;
import cn.itcast.service.SMSService;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static cn.itcast.db.Screens.service;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    /**
     * Stores one account row with billid, name, phone and amount, and returns the new row id.
     */
    private static long saveAccount(BillService service, int billid, double amount) {
        ContentValues values = new ContentValues();
        values.put("billid", billid);
        values.put("name", "account" + billid);
        values.put("phone", "1380000000" + billid);
        values.put("amount", amount);
        return service.save(values);
    }

    @Test
    public void paymentMovesTenBetweenTheTwoAccounts() {
        BillService service = service();
        // Row ids start at 1 in the fresh table, so the two accounts get 1 and 2.
        assertEquals(1, saveAccount(service, 1, 100));
        assertEquals(2, saveAccount(service, 2, 50));
        // Expected to take 10 from account 1 and give it to account 2: 100 becomes 90 and 50
        // becomes 60.
        service.payment();

        assertEquals(2, service.getCount());
        Cursor cursor = service.getCursorScrollData(0, 10);
        assertTrue(cursor.moveToFirst());
        // The cursor exposes the id under the column "_id", as Android cursor adapters need.
        assertEquals(1, cursor.getInt(cursor.getColumnIndex("_id")));
        assertEquals("account1", cursor.getString(cursor.getColumnIndex("name")));
        assertEquals(90, cursor.getDouble(cursor.getColumnIndex("amount")), 0);
        assertTrue(cursor.moveToNext());
        assertEquals(60, cursor.getDouble(cursor.getColumnIndex("amount")), 0);
        cursor.close();
    }

    @Test
    public void smsIsSavedAndListed() {
        SMSService sms = new SMSService(RuntimeEnvironment.getApplication());
        assertTrue(sms.save("10086", "话费余额", "2026-12-03"));
        List<Map<String, Object>> list = sms.getScrollData2();
        assertEquals(1, list.size());
        // The id comes back boxed as an Integer, so it compares with the int 1.
        assertEquals(1, list.get(0).get("id"));
        assertEquals("10086", list.get(0).get("number"));
        assertEquals("话费余额", list.get(0).get("content"));
        assertEquals("2026-12-03", list.get(0).get("date"));
    }

    @Test
    public void nextDayCrossesMonthAndYearEnds() {
        // The no-argument constructor is enough here, since date arithmetic needs no context.
        BillService service = new BillService();
        assertEquals("2026-02-01", service.getNDayAfterOneDate("2026-01-31", 1));
        assertEquals("2027-01-01", service.getNDayAfterOneDate("2026-12-31", 1));
        // Unpadded input such as "2011-2-8" still gives a zero-padded result.
        assertEquals("2011-02-09", service.getNDayAfterOneDate("2011-2-8", 1));
    }
}
