/*
 * Drives the add form through the main menu under Robolectric and checks what BillService holds
 * afterwards. One test fills and saves the form, then checks the back and offers buttons. The
 * other adds new types through AddTypeActivity, handing its result back by hand, and checks the
 * spinner. Each test starts from the "新增" entry via Screens.
 */
package cn.itcast.db;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import cn.itcast.domain.Bill;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import static cn.itcast.db.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddActivityTest {

    /**
     * Taps "新增" on a fresh main screen and builds AddActivity from the intent that the tap
     * started.
     */
    private AddActivity openAddForm() {
        MainActivity main = startMain();
        tapMenu(main, "新增");
        return follow(main, AddActivity.class);
    }

    private static void select(Spinner spinner, String type) {
        int position = ((ArrayAdapter<String>) spinner.getAdapter()).getPosition(type);
        // Fails with the type as its message when the spinner's adapter has no such entry.
        assertTrue(type, position >= 0);
        spinner.setSelection(position);
        // Lets the selection callback run before the test reads the form.
        idle();
    }

    @Test
    public void savingTheFormStoresTheBill() {
        // A bill seeded with type "旅行" must make that type appear in the spinner.
        seed("旅行", "2026-11-20", 300);
        AddActivity add = openAddForm();
        Spinner spinner = (Spinner) add.findViewById(R.id.type);
        assertTrue(((ArrayAdapter<String>) spinner.getAdapter()).getPosition("旅行") >= 0);

        add.findViewById(R.id.addDate).performClick();
        // The picker's OK writes the date into the field as yyyy-MM-dd, zero-padded: 2026, 12, 3
        // becomes "2026-12-03".
        pickDate(2026, 12, 3);
        assertEquals("2026-12-03", ((TextView) add.findViewById(R.id.addDate)).getText().toString());
        // The amount is still empty, so the save must fail and leave only the seeded bill in the
        // table.
        add.findViewById(R.id.add_button).performClick();
        assertEquals(add.getString(R.string.fail), ShadowToast.getTextOfLatestToast());
        assertEquals(1, service().getCount());
        ((TextView) add.findViewById(R.id.add_amount)).setText("12.5");
        select(spinner, "交通");
        ((TextView) add.findViewById(R.id.remark)).setText("地铁");
        add.findViewById(R.id.add_button).performClick();

        assertEquals(add.getString(R.string.success), ShadowToast.getTextOfLatestToast());
        // Index 1 because the seeded bill comes first in the list and the one just saved second.
        Bill saved = service().getScrollData("", 0, 10).get(1);
        assertEquals("2026-12-03", saved.getDate());
        assertEquals(12.5, saved.getAmount(), 0);
        assertEquals("交通", saved.getType());
        assertEquals("地铁", saved.getRemark());

        // Back must start MainActivity, and the more button must ask AppConnect for offers from
        // this screen.
        add.findViewById(R.id.back_button).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
        add.findViewById(R.id.moreButton).performClick();
        assertTrue(offersShownBy("AddActivity"));
    }

    /** Opens AddTypeActivity from the form, types the name (null: cancel) and hands its answer back. */
    private static void addType(AddActivity add, String name) {
        add.findViewById(R.id.add_type_button).performClick();
        // The form is expected to start AddTypeActivity for a result.
        IntentForResult request = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(AddTypeActivity.class.getName(), request.intent.getComponent().getClassName());
        AddTypeActivity addType = Robolectric.buildActivity(AddTypeActivity.class, request.intent).setup().get();
        if (name == null) {
            addType.findViewById(R.id.cancel_button).performClick();
        } else {
            ((TextView) addType.findViewById(R.id.save_type)).setText(name);
            addType.findViewById(R.id.save_type_button).performClick();
        }
        assertTrue(addType.isFinishing());
        Intent result = shadowOf(addType).getResultIntent();
        // Hands the result code and intent back as if the system had returned them, so the form's
        // result handler runs.
        shadowOf(add).receiveResult(request.intent, shadowOf(addType).getResultCode(), result);
        idle();
    }

    @Test
    public void aNewTypeJoinsTheSpinnerSelected() {
        AddActivity add = openAddForm();
        Spinner spinner = (Spinner) add.findViewById(R.id.type);
        int count = spinner.getCount();

        // An empty name and a cancel must both leave the spinner as it was.
        addType(add, "");
        addType(add, null);
        assertEquals(count, spinner.getCount());

        addType(add, "宠物");
        assertEquals(count + 1, spinner.getCount());
        // The new type is added and also becomes the selected item.
        assertEquals("宠物", spinner.getSelectedItem());

        ((TextView) add.findViewById(R.id.addDate)).setText("2026-12-03");
        ((TextView) add.findViewById(R.id.add_amount)).setText("8");
        add.findViewById(R.id.add_button).performClick();
        List<Bill> bills = service().getScrollData("", 0, 10);
        // No bill was seeded here, so the saved bill is the only one, at index 0, and carries the
        // new type.
        assertEquals("宠物", bills.get(0).getType());
    }
}
