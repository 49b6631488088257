package com.mitadex.chatbot.aiassisant.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// Reached by RefreshAlarmManager's daily alarm: gives the new day its free messages.
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        new PrefManager(context).setDayQueries(Utils.getDate(), PrefManager.DAY_QUERIES);
    }
}
