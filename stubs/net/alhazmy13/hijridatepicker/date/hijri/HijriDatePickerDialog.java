// Stand-in for the Hijri date picker library (not served by any registry here): a dialog with a
// day, a month (Umm al-Qura month names) and a year chooser, opened on the given Hijri date; its
// OK button hands the chosen date to the listener.
package net.alhazmy13.hijridatepicker.date.hijri;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;

import java.util.Calendar;
import java.util.Locale;

/**
 * Builds a row of three NumberPickers in onCreateDialog for day, zero-based month and year, each
 * opened on the value newInstance stored. OK hands the pickers' current values to the listener in
 * that year, month, day order, and Cancel only closes the dialog.
 */
public class HijriDatePickerDialog extends DialogFragment {

    public interface OnDateSetListener {
        void onDateSet(HijriDatePickerDialog view, int year, int monthOfYear, int dayOfMonth);
    }

    /** The years UmmalquraCalendar covers. */
    private static final int FIRST_YEAR = 1300;
    private static final int LAST_YEAR = 1600;

    private OnDateSetListener listener;
    private int year;
    private int monthOfYear;
    private int dayOfMonth;
    private String okText = "OK";
    private String cancelText = "Cancel";

    public static HijriDatePickerDialog newInstance(OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        HijriDatePickerDialog dialog = new HijriDatePickerDialog();
        dialog.listener = listener;
        dialog.year = year;
        dialog.monthOfYear = monthOfYear;
        dialog.dayOfMonth = dayOfMonth;
        return dialog;
    }

    public void setOkText(String okText) {
        this.okText = okText;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final NumberPicker dayPicker = picker(1, 30, dayOfMonth);
        final NumberPicker monthPicker = picker(0, 11, monthOfYear);
        final NumberPicker yearPicker = picker(FIRST_YEAR, LAST_YEAR, year);
        String[] months = new String[12];
        for (int month = 0; month < 12; month++) {
            months[month] = new UmmalquraCalendar(year, month, 1).getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault());
        }
        monthPicker.setDisplayedValues(months);

        LinearLayout pickers = new LinearLayout(getActivity());
        pickers.addView(dayPicker);
        pickers.addView(monthPicker);
        pickers.addView(yearPicker);
        return new AlertDialog.Builder(getActivity())
                .setView(pickers)
                .setPositiveButton(okText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onDateSet(HijriDatePickerDialog.this, yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue());
                    }
                })
                .setNegativeButton(cancelText, null)
                .create();
    }

    private NumberPicker picker(int min, int max, int value) {
        NumberPicker picker = new NumberPicker(getActivity());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        return picker;
    }
}
