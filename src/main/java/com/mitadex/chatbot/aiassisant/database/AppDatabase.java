/*
 * Holds one process-wide Room database over the Chat table, created lazily on the first
 * getInstance call.
 */
package com.mitadex.chatbot.aiassisant.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.mitadex.chatbot.aiassisant.models.Chat;

@Database(entities = Chat.class, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    private static AppDatabase instance;

    public abstract ChatDao chatDao();

    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            // The application context keeps any activity from being retained. Main-thread queries
            // are allowed, so DAO calls may block the UI thread.
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "chat_database")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}
