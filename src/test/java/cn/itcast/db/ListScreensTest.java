/*
 * Covers the list screens reached from the main menu: edit, delete, sort and jump to a date, plus
 * the text query screen. Each test seeds bills through BillService, taps through the screens with
 * the Screens helpers, and compares the rows shown ("date type amount") with what the table holds
 * afterwards.
 */
package cn.itcast.db;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import cn.itcast.domain.Bill;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static cn.itcast.db.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    @Test
    public void editingABillUpdatesItsRow() {
        seed("餐饮", "2026-12-01", 10);
        seed("交通", "2026-12-02", 4);
        MainActivity main = startMain();
        tapMenu(main, "编辑");
        EditActivity edit = follow(main, EditActivity.class);
        // Each row reads "date type amount", and the amount prints as a double, so 10 shows as
        // "10.0".
        assertEquals(Arrays.asList("2026-12-01 餐饮 10.0", "2026-12-02 交通 4.0"), rows(edit));

        // Row 1 is the second bill, so the form must open on "交通" with its stored values.
        tapRow(edit, 1);
        AddActivity form = follow(edit, AddActivity.class);
        assertEquals("2026-12-02", ((TextView) form.findViewById(R.id.addDate)).getText().toString());
        assertEquals("4.0", ((TextView) form.findViewById(R.id.add_amount)).getText().toString());
        // seed stores "type date" as the remark, which is what the form shows.
        assertEquals("交通 2026-12-02", ((TextView) form.findViewById(R.id.remark)).getText().toString());
        assertEquals("交通", ((Spinner) form.findViewById(R.id.type)).getSelectedItem());

        ((TextView) form.findViewById(R.id.add_amount)).setText("6.5");
        form.findViewById(R.id.add_button).performClick();
        assertEquals(form.getString(R.string.success), ShadowToast.getTextOfLatestToast());
        List<Bill> bills = service().getScrollData("", 0, 10);
        // Saving from the edit form updates the row in place: the count stays at 2, and only the
        // amount changes.
        assertEquals(2, bills.size());
        assertEquals(6.5, bills.get(1).getAmount(), 0);
        assertEquals("交通", bills.get(1).getType());
    }

    @Test
    public void deleteAsksFirstAndReloads() {
        seed("餐饮", "2026-12-01", 10);
        seed("交通", "2026-12-02", 4);
        MainActivity main = startMain();
        tapMenu(main, "删除");
        DeleteActivity delete = follow(main, DeleteActivity.class);

        tapRow(delete, 0);
        // Declining the dialog must delete nothing, so both rows stay.
        press(dialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, rows(delete).size());

        tapRow(delete, 0);
        confirm();
        assertEquals(delete.getString(R.string.success), ShadowToast.getTextOfLatestToast());
        // Confirming removes the tapped first row and reloads the list, leaving only the second
        // bill.
        assertEquals(Arrays.asList("2026-12-02 交通 4.0"), rows(delete));
        assertEquals(1, service().getCount());
    }

    @Test
    public void sortByAmountListsDescendingAndDeletesOnConfirm() {
        seed("餐饮", "2026-12-01", 5);
        seed("交通", "2026-12-02", 30);
        seed("购物", "2026-12-03", 12);
        MainActivity main = startMain();
        tapMenu(main, "排序");
        // Picking the second choice in the sort dialog starts SortActivity with the int extra
        // "type" set to 1.
        shadowOf(dialog()).clickOnItem(1);
        idle();
        Intent next = shadowOf(main).peekNextStartedActivity();
        assertEquals(1, next.getIntExtra("type", -1));
        SortActivity sort = follow(main, SortActivity.class);
        // Amounts 30, 12, 5 in descending order, whatever the order they were seeded in.
        assertEquals(Arrays.asList("2026-12-02 交通 30.0", "2026-12-03 购物 12.0", "2026-12-01 餐饮 5.0"), rows(sort));

        tapRow(sort, 0);
        confirm();
        // Deleting row 0 after confirming removes the largest bill, and the list keeps its
        // descending order.
        assertEquals(Arrays.asList("2026-12-03 购物 12.0", "2026-12-01 餐饮 5.0"), rows(sort));
    }

    /**
     * Opens the date jump from the menu, picks that day in December 2026 and follows to the list
     * it started.
     */
    private static TurnDateListActivity turnTo(int day) {
        MainActivity main = startMain();
        tapMenu(main, "转到日期");
        pickDate(2026, 12, day);
        return follow(main, TurnDateListActivity.class);
    }

    @Test
    public void turnToDateListsThatDayOnlyAndTapDeletes() {
        // Days 3 and 30 share a leading digit, as do 9 and 10; the expected lists hold only the
        // exact day, so neither neighbour may show up.
        for (int day : new int[] {3, 9, 10, 30}) {
            seed("餐饮", String.format("2026-12-%02d", day), day);
        }
        assertEquals(Arrays.asList("2026-12-09 餐饮 9.0"), rows(turnTo(9)));
        TurnDateListActivity third = turnTo(3);
        assertEquals(Arrays.asList("2026-12-03 餐饮 3.0"), rows(third));

        tapRow(third, 0);
        // Here a tap deletes at once, with no dialog, and shows this toast.
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(rows(third).isEmpty());
        // Four bills seeded minus the one deleted leaves 3.
        assertEquals(3, service().getCount());
    }

    @Test
    public void textQueryReturnsTheTypedText() {
        TurnDateQueryActivity query = Robolectric.buildActivity(TurnDateQueryActivity.class).setup().get();
        ((TextView) query.findViewById(R.id.save_type)).setText("2026-12-03");
        query.findViewById(R.id.save_type_button).performClick();
        assertTrue(query.isFinishing());
        // The typed text comes back under the extra "result" with result code 900, and the screen
        // finishes.
        assertEquals(900, shadowOf(query).getResultCode());
        assertEquals("2026-12-03", shadowOf(query).getResultIntent().getStringExtra("result"));
    }
}
