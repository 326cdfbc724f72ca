/*
 * Checks both statistics screens through the main menu. The plain screen sums every bill by type.
 * The interval screen takes a typed start and end date and must sum only the bills inside them,
 * ends included, or show nothing when none match.
 */
package cn.itcast.db;

import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static cn.itcast.db.Screens.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    @Test
    public void statisticsSumsEachType() {
        seed("餐饮", "2026-12-01", 10);
        seed("交通", "2026-12-02", 4);
        seed("餐饮", "2026-12-03", 20);
        MainActivity main = startMain();
        tapMenu(main, "统计");
        StatisticsActivity statistics = follow(main, StatisticsActivity.class);
        // 餐饮 sums to 10 + 20 = 30, and the summed rows carry no date, so it prints as null.
        assertEquals(Arrays.asList("null 交通 4.0", "null 餐饮 30.0"), rows(statistics));
    }

    /**
     * Types both dates and taps OK, then idles so the list is rebuilt.
     */
    private static void query(InterStatsQueryActivity screen, String start, String end) {
        ((TextView) screen.findViewById(R.id.start_date)).setText(start);
        ((TextView) screen.findViewById(R.id.end_date)).setText(end);
        screen.findViewById(R.id.OK_button).performClick();
        idle();
    }

    @Test
    public void intervalStatisticsSumsTheBillsFromStartToEnd() {
        // 11-30 and 01-01 fall just outside the December range, and 12-01 and 12-31 sit on its
        // ends, so only 10 + 20 and 4 count.
        seed("餐饮", "2026-11-30", 100);
        seed("餐饮", "2026-12-01", 10);
        seed("交通", "2026-12-09", 4);
        seed("餐饮", "2026-12-31", 20);
        seed("交通", "2027-01-01", 50);
        MainActivity main = startMain();
        tapMenu(main, "区间统计");
        InterStatsQueryActivity interval = follow(main, InterStatsQueryActivity.class);

        query(interval, "2026-12-01", "2026-12-31");
        assertEquals(Arrays.asList("null 交通 4.0", "null 餐饮 30.0"), rows(interval));
        query(interval, "2026-10-01", "2026-10-31");
        // No bill falls in October, so the list comes back empty.
        assertTrue(rows(interval).isEmpty());
    }
}
