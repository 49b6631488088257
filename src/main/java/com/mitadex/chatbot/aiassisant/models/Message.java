/*
 * Holds one chat turn as a role and a text content. It is used both in completion requests and
 * replies and, being Parcelable, can travel between screens.
 */
package com.mitadex.chatbot.aiassisant.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Message implements Parcelable {

    private String role;
    private String content;

    public Message(String role, String content) {
        this.role = role;
        this.content = content;
    }

    /**
     * Reads role, then content, matching writeToParcel; both sides must keep the same order.
     */
    private Message(Parcel in) {
        role = in.readString();
        content = in.readString();
    }

    public static final Creator<Message> CREATOR = new Creator<>() {
        @Override
        public Message createFromParcel(Parcel in) {
            return new Message(in);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(role);
        dest.writeString(content);
    }
}
