/*
 * Builds a date picker capped at the current time, shows it as a full-width bottom dialog and
 * reports the picked date through a callback. show(DateSelectCallBack) stores the callback, which
 * the confirm button reads. Cancel and confirm both hide the dialog, and only confirm reports a
 * date.
 */
package com.daldenor.voice.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import com.daldenor.voice.R;
import com.daldenor.voice.ui.BaseDialog;

import java.util.Calendar;
import java.util.Locale;

/**
 * Picks a birthday at the bottom of the screen (no later than today; 2000-01-01 to start with) and
 * hands it back as "yyyy-MM-dd".
 */
public class BirthdayDialog extends BaseDialog {

    private DatePicker datePicker;
    private DateSelectCallBack callBack;

    public BirthdayDialog(Context context) {
        super(context);
    }

    @Override
    public int setRes() {
        return R.layout.dialog_birthday;
    }

    @Override
    public void init() {
        super.init();
        datePicker = dialog.findViewById(R.id.birthday_dp);
        datePicker.setMaxDate(System.currentTimeMillis());
        datePicker.updateDate(2000, Calendar.JANUARY, 1);
        dialog.findViewById(R.id.birthday_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        dialog.findViewById(R.id.birthday_confirm_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
                if (callBack != null) {
                    // getMonth is 0-based, hence the +1. For example, 5 March 1998 gives year
                    // 1998, month 2 and day 5, which format as "1998-03-05". Locale.US keeps the
                    // digits ASCII under any device locale.
                    callBack.onSelect(String.format(Locale.US, "%04d-%02d-%02d", datePicker.getYear(),
                            datePicker.getMonth() + 1, datePicker.getDayOfMonth()));
                }
            }
        });
    }

    public void show(DateSelectCallBack callBack) {
        // Stored before show so that confirm sees it; with a null callback, confirm only hides.
        this.callBack = callBack;
        show();
        // Bottom position and full width are applied after show().
        setBottomPop();
        setFullDialog();
    }

    public interface DateSelectCallBack {
        void onSelect(String date);
    }
}
