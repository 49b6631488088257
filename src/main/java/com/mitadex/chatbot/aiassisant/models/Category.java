/*
 * Named group of Tool entries, made Parcelable so a whole category, with its tools, can travel in
 * a Bundle or Intent.
 */
package com.mitadex.chatbot.aiassisant.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Category implements Parcelable {

    private String name;
    private List<Tool> tools;

    public Category(String name, List<Tool> tools) {
        this.name = name;
        this.tools = tools;
    }

    /**
     * Reads in the same order writeToParcel writes, name then tools; any change must be made on
     * both sides together.
     */
    private Category(Parcel in) {
        name = in.readString();
        // Uses Tool.CREATOR to match writeTypedList. A null list is written as a marker and comes
        // back null, not empty.
        tools = in.createTypedArrayList(Tool.CREATOR);
    }

    public static final Creator<Category> CREATOR = new Creator<>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    public String getName() {
        return name;
    }

    public List<Tool> getTools() {
        return tools;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeTypedList(tools);
    }
}
