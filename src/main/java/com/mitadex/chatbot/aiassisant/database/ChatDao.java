/*
 * Room access to saved chats, with reads ordered newest first by id.
 */
package com.mitadex.chatbot.aiassisant.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.mitadex.chatbot.aiassisant.models.Chat;

import java.util.List;

@Dao
public interface ChatDao {

    @Insert
    void insert(Chat chat);

    @Update
    void update(Chat chat);

    @Delete
    void delete(Chat chat);

    /**
     * Returns the row with the highest id, or null when the table is empty.
     */
    @Query("SELECT * FROM Chat ORDER BY id DESC LIMIT 1")
    Chat getMostRecentItem();

    @Query("SELECT * FROM Chat ORDER BY id DESC")
    List<Chat> getAll();
}
