/*
 * Stores one saved conversation as a Room table row: a title, the whole message list as one JSON
 * string, and a timestamp. It is Parcelable so a row can be passed to another screen through an
 * Intent extra.
 */
package com.mitadex.chatbot.aiassisant.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class Chat implements Parcelable {

    /**
     * Room treats 0 as "not set" and assigns a new id on insert. The public constructor leaves id
     * at 0, so a new Chat gets its id only when it is inserted.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String title;
    /**
     * The full message list serialized as one text column; the row holds no separate message
     * table.
     */
    private String messagesJson;
    private long timeInMilliseconds;

    public Chat(String title, String messagesJson, long timeInMilliseconds) {
        this.title = title;
        this.messagesJson = messagesJson;
        this.timeInMilliseconds = timeInMilliseconds;
    }

    /**
     * Reads in writeToParcel's order, id first. Carrying the id means a parceled copy still refers
     * to the same row, and other code matches chats by id for that reason.
     */
    private Chat(Parcel in) {
        id = in.readInt();
        title = in.readString();
        messagesJson = in.readString();
        timeInMilliseconds = in.readLong();
    }

    public static final Creator<Chat> CREATOR = new Creator<>() {
        @Override
        public Chat createFromParcel(Parcel in) {
            return new Chat(in);
        }

        @Override
        public Chat[] newArray(int size) {
            return new Chat[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessagesJson() {
        return messagesJson;
    }

    public void setMessagesJson(String messagesJson) {
        this.messagesJson = messagesJson;
    }

    public long getTimeInMilliseconds() {
        return timeInMilliseconds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(messagesJson);
        dest.writeLong(timeInMilliseconds);
    }
}
