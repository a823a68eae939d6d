package com.daldenor.voice.utils;

import com.daldenor.voice.CuckooApplication;
import com.daldenor.voice.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Dates for the order-time picker: the next 7 days (labelled with the weekday names of R.array.days,
 * which the skill's open days are written in) and the minutes of an hour.
 */
public class DataUtils {

    /** Today and the next 6 days as "MM-dd weekday". */
    public static List<String> get7week() {
        List<String> days = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < 7; i++) {
            days.add(label(calendar));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    /** The same 7 days: each label of get7week to its date "yyyy-MM-dd". */
    public static HashMap<String, String> get7weekHasTime() {
        HashMap<String, String> map = new HashMap<>();
        SimpleDateFormat fullFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < 7; i++) {
            map.put(label(calendar), fullFormat.format(calendar.getTime()));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return map;
    }

    /** The minutes of an hour in steps of 10: "00", "10" ... "50". */
    public static List<String> getMinutes() {
        List<String> minutes = new ArrayList<>();
        for (int m = 0; m < 60; m += 10) {
            minutes.add(String.format(Locale.ROOT, "%02d", m));
        }
        return minutes;
    }

    private static String label(Calendar calendar) {
        String[] weekDays = CuckooApplication.getInstances().getResources().getStringArray(R.array.days);
        // R.array.days starts with Monday; Calendar counts Sunday = 1 ... Saturday = 7.
        int index = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        String date = new SimpleDateFormat("MM-dd", Locale.getDefault()).format(calendar.getTime());
        return index < weekDays.length ? date + " " + weekDays[index] : date;
    }
}
