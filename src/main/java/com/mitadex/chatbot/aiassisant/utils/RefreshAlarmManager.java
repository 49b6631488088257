/*
 * Schedules and cancels a daily wake-up broadcast to AlarmReceiver through the system
 * AlarmManager, each alarm keyed by its request code. Both setAlarm and cancelAlarm build their
 * PendingIntent in getPendingIntent, so a cancel with the same request code matches the alarm that
 * was set.
 */
package com.mitadex.chatbot.aiassisant.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

public class RefreshAlarmManager {

    private final Context context;
    private final AlarmManager alarmManager;

    public RefreshAlarmManager(Context context) {
        this.context = context;
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    // Repeats daily at the given time (from tomorrow if it has passed); AlarmReceiver renews the
    // day's free messages.
    public void setAlarm(int requestCode, Calendar calendar) {
        // A time already past moves one day ahead, so the first trigger does not fire at once; for
        // example, 08:00 asked for at 09:30 first fires at 08:00 tomorrow. The caller's Calendar
        // object itself is changed.
        if (calendar.before(Calendar.getInstance())) {
            calendar.add(Calendar.DATE, 1);
        }
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, getPendingIntent(requestCode));
    }

    public void cancelAlarm(int requestCode) {
        alarmManager.cancel(getPendingIntent(requestCode));
    }

    private PendingIntent getPendingIntent(int requestCode) {
        return PendingIntent.getBroadcast(context, requestCode, new Intent(context, AlarmReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
