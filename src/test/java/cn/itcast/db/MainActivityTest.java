/*
 * Checks the main menu grid: every entry's label and icon in order, the about dialog, the exit
 * confirm, and the entries that open offers. Each test starts a fresh MainActivity through Screens
 * and taps the entries by label.
 */
package cn.itcast.db;

import android.content.DialogInterface;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static cn.itcast.db.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsEveryEnabledEntryWithItsIcon() {
        MainActivity main = startMain();
        GridView grid = (GridView) main.findViewById(R.id.gridview);
        String[] labels = {"新增", "编辑", "删除", "排序", "转到日期", "统计", "区间统计", "导出", "显示", "设置", "关于", "退出"};
        int[] icons = {R.drawable.add, R.drawable.edit, R.drawable.delete, R.drawable.sort, R.drawable.turn_date,
                R.drawable.statistics, R.drawable.interval_statistics, R.drawable.export, R.drawable.show,
                R.drawable.setting, R.drawable.about, R.drawable.exit};
        // Twelve entries, in the same order as the two arrays.
        assertEquals(labels.length, grid.getCount());
        for (int i = 0; i < labels.length; i++) {
            // A null convert view makes the adapter build a fresh item view for each position.
            View item = grid.getAdapter().getView(i, null, grid);
            assertEquals(labels[i], ((TextView) item.findViewById(R.id.ItemText)).getText().toString());
            ImageView icon = (ImageView) item.findViewById(R.id.ItemImage);
            // Compares the resource each icon drawable was loaded from, with the label as the
            // failure message.
            assertEquals(labels[i], icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void aboutShowsDialogAndExitFinishesOnlyOnYes() {
        MainActivity main = startMain();
        tapMenu(main, "关于");
        assertTrue(dialog().isShowing());
        assertEquals(main.getString(R.string.about_content), shadowOf(dialog()).getMessage().toString());
        // Opening "关于" also sets the activity title to that label.
        assertEquals("关于", main.getTitle().toString());

        tapMenu(main, "退出");
        // No on the exit dialog must keep the screen open; only yes finishes it.
        press(dialog(), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(main.isFinishing());
        tapMenu(main, "退出");
        confirm();
        assertTrue(main.isFinishing());
    }

    @Test
    public void exportShowAndSettingOpenTheOffers() {
        MainActivity main = startMain();
        for (String label : new String[] {"导出", "显示", "设置"}) {
            // Clears the log so each label's check sees only the calls made by its own tap.
            ShadowLog.clear();
            tapMenu(main, label);
            assertTrue(label, offersShownBy("MainActivity"));
        }
    }
}
