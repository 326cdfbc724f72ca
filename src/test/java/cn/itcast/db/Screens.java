/*
 * Gives the tests one way to tap through the app under Robolectric. Helpers seed bills through
 * BillService, start MainActivity, tap grid or list items by label or position, follow started
 * intents into the next screen, read list rows as text, and work dialogs and the date picker. Most
 * steps end with idle, so the main looper runs its posted work before the next check.
 */
package cn.itcast.db;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import cn.itcast.domain.Bill;
import cn.itcast.service.BillService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Drives the app's screens the way a person taps through them. */
final class Screens {
    private Screens() {
    }

    /**
     * Returns a new service on the application context on each call, so tests can read or seed the
     * data from anywhere.
     */
    static BillService service() {
        return new BillService(RuntimeEnvironment.getApplication());
    }

    /**
     * The id is null and the remark is "type date"; for example, seed("餐饮", "2026-12-01", 10)
     * stores the remark "餐饮 2026-12-01".
     */
    static void seed(String type, String date, double amount) {
        service().save(new Bill(null, type, date, amount, type + " " + date));
    }

    static void idle() {
        // Advances the main looper by 100 ms, which runs posted tasks and any delayed ones due
        // within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static MainActivity startMain() {
        // setup takes the activity through create, start and resume, so its views exist when this
        // returns.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /** Taps the menu entry with this label. */
    static void tapMenu(MainActivity main, String label) {
        GridView grid = (GridView) main.findViewById(R.id.gridview);
        for (int i = 0; i < grid.getCount(); i++) {
            // Each grid item is a map whose "ItemText" key holds the label.
            if (label.equals(((Map<?, ?>) grid.getItemAtPosition(i)).get("ItemText"))) {
                tap(grid, i);
                return;
            }
        }
        // Fails the test when no entry has that label.
        throw new AssertionError("no menu entry " + label);
    }

    static void tap(AdapterView<?> view, int position) {
        // Passes the position as the row id too, then idles so any dialog or started activity is
        // in place.
        view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
        idle();
    }

    static void tapRow(ListActivity screen, int position) {
        tap(screen.getListView(), position);
    }

    /** Starts the screen that the given one asked for, with the intent it was given. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // getNextStartedActivity takes the intent off the queue, so each started screen can be
        // followed only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T started = Robolectric.buildActivity(screen, next).setup().get();
        idle();
        return started;
    }

    /** Each row of a list screen as "date type amount". */
    static List<String> rows(ListActivity screen) {
        ListView list = screen.getListView();
        List<String> rows = new ArrayList<String>();
        // A list with no adapter yet, as on the interval screen before its first query, gives an
        // empty result.
        for (int i = 0; list.getAdapter() != null && i < list.getCount(); i++) {
            Map<?, ?> row = (Map<?, ?>) list.getItemAtPosition(i);
            // A null value prints as "null", which is how rows without a date show up in the
            // statistics tests.
            rows.add(row.get("date") + " " + row.get("type") + " " + row.get("amount"));
        }
        return rows;
    }

    /** Whether this screen asked the ad service (stand-in) to show its offers. */
    static boolean offersShownBy(String screen) {
        // True if AppConnect logged "showOffers " followed by this simple class name.
        return ShadowLog.getLogsForTag("AppConnect").stream().anyMatch(log -> log.msg.equals("showOffers " + screen));
    }

    static AlertDialog dialog() {
        // The most recently built alert dialog, whether or not it is still showing.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void press(AlertDialog dialog, int which) {
        // Clicks that dialog button, then idles so the listener's work has run.
        dialog.getButton(which).performClick();
        idle();
    }

    static void confirm() {
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
    }

    /** Picks a date in the date picker that is showing; month is 1 to 12. */
    static void pickDate(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months run 0 to 11, so pickDate(2026, 12, 3) sets month 11.
        picker.updateDate(year, month - 1, day);
        press(picker, DialogInterface.BUTTON_POSITIVE);
    }
}
