/*
 * Runs the vehicle number screen from the command line and supplies the helpers the activity tests
 * share. find sets the two spinners and the checkbox, clicks the button and pumps the main looper
 * until the progress dialog closes. rows then reads the filled table back as text.
 */
package com.st;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start here, where Robolectric is the Android host: opens the screen, chooses
 * -Ddigits=N, -Dtotal=N and -Dascending=true on its controls, clicks Get numbers and prints
 * the heading, then each table row. Not named as a test, so only the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleNumberFinderLauncher {
    @Test
    public void start() throws InterruptedException {
        VehicleNumberFinderActivity activity = Robolectric.buildActivity(VehicleNumberFinderActivity.class).setup().get();
        // An unset digits or total property gives null, which select matches to no entry, so that
        // spinner keeps its current choice. Boolean.getBoolean is true only when ascending is set
        // to "true", ignoring case.
        find(activity, System.getProperty("digits"), System.getProperty("total"), Boolean.getBoolean("ascending"));
        System.out.println(activity.textNumbers.getText());
        rows(activity).forEach(System.out::println);
    }

    /** Chooses on the screen's controls, clicks Get numbers and waits until its Handler has filled the table. */
    static void find(VehicleNumberFinderActivity activity, String digits, String total, boolean ascending)
            throws InterruptedException {
        select(activity.spinnerDigits, digits);
        select(activity.spinnerTotal, total);
        activity.checkAsc.setChecked(ascending);
        activity.findViewById(R.id.buttonNumber).performClick();
        // Takes the dialog the click has just shown. Sleeping gives background work time, and
        // idling the main looper runs the messages it posts, until the dialog is no longer
        // showing.
        Dialog progress = ShadowDialog.getLatestDialog();
        while (progress.isShowing()) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * When no entry equals the value, the selection stays as it was; when several do, the last one
     * wins.
     */
    static void select(Spinner spinner, String value) {
        for (int i = 0; i < spinner.getCount(); i++)
            if (spinner.getItemAtPosition(i).toString().equals(value)) spinner.setSelection(i);
    }

    /** Each table row, its cells separated by one space. */
    static List<String> rows(VehicleNumberFinderActivity activity) {
        List<String> rows = new ArrayList<>();
        for (int r = 0; r < activity.tableNumbers.getChildCount(); r++) {
            TableRow row = (TableRow) activity.tableNumbers.getChildAt(r);
            StringJoiner cells = new StringJoiner(" ");
            // The casts assume every child of the table is a TableRow whose cells are TextViews.
            for (int c = 0; c < row.getChildCount(); c++) cells.add(((TextView) row.getChildAt(c)).getText());
            rows.add(cells.toString());
        }
        return rows;
    }
}
