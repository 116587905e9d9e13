/*
 * Drives the vehicle number screen under Robolectric through the launcher's find and rows helpers.
 * The tests check the spinner choices, the heading and the table of matches against fixed text,
 * five numbers to a row.
 */
package com.st;

import static com.st.VehicleNumberFinderLauncher.find;
import static com.st.VehicleNumberFinderLauncher.rows;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Spinner;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VehicleNumberFinderActivityTest {
    /**
     * JUnit makes a new test instance for each method, so each test gets its own activity, already
     * taken through create, start and resume by setup().
     */
    private final VehicleNumberFinderActivity activity =
            Robolectric.buildActivity(VehicleNumberFinderActivity.class).setup().get();

    /**
     * Joins the entries with no separator, so "1234" stands for the single-character entries 1, 2,
     * 3 and 4.
     */
    private static String items(Spinner spinner) {
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < spinner.getCount(); i++) items.append(spinner.getItemAtPosition(i));
        return items.toString();
    }

    @Test
    public void startShowsTheChoicesAndHidesTheHeading() {
        assertEquals("1234", items(activity.spinnerDigits));
        assertEquals("123456789", items(activity.spinnerTotal));
        assertEquals(View.INVISIBLE, activity.textNumbers.getVisibility());
    }

    @Test
    public void getNumbersListsTheMatchesFiveToARow() throws InterruptedException {
        // Every expected number reduces to 5 when its digits are summed repeatedly, e.g. 149 gives
        // 14 and then 5. With the filter on, the digits of each number never decrease.
        find(activity, "3", "5", true);
        assertEquals("List of Vehicle registration numbers with minimum of [3] digits and with digits total [5] are:",
                activity.textNumbers.getText().toString());
        assertEquals(View.VISIBLE, activity.textNumbers.getVisibility());
        assertEquals(Arrays.asList("113 122 149 158 167", "239 248 257 266 338", "347 356 446 455 599",
                "689 779 788 1112 1139", "1148 1157 1166 1229 1238", "1247 1256 1337 1346 1355",
                "1445 1499 1589 1679 1688", "1778 2228 2237 2246 2255", "2336 2345 2399 2444 2489",
                "2579 2588 2669 2678 2777", "3335 3344 3389 3479 3488", "3569 3578 3668 3677 4469",
                "4478 4559 4568 4577 4667", "5558 5567 5666 5999 6899", "7799 7889 8888"), rows(activity));
    }

    @Test
    public void ascendingFilterOnAndOffAndASecondClickReplacesTheTable() throws InterruptedException {
        find(activity, "4", "5", true);
        assertEquals("1112 1139 1148 1157 1166", rows(activity).get(0));
        assertEquals(11, rows(activity).size());
        // If the table had been appended to, the first row would still start with 1112. A first
        // row starting with 1004 shows that the first table was replaced.
        find(activity, "4", "5", false);
        assertEquals("1004 1013 1022 1031 1040", rows(activity).get(0));
        assertEquals(200, rows(activity).size());
    }

    @Test
    public void minimumDigitCountsBelowFourStartAtOneTenOrHundred() throws InterruptedException {
        // The single-digit 5 is listed only for a minimum of one; a minimum of two begins at 14
        // and a minimum of three at 104.
        find(activity, "1", "5", false);
        assertEquals("5 14 23 32 41", rows(activity).get(0));
        find(activity, "2", "5", false);
        assertEquals("14 23 32 41 50", rows(activity).get(0));
        find(activity, "3", "5", false);
        assertEquals("104 113 122 131 140", rows(activity).get(0));
    }
}
