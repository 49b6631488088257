/*
 * Holds one tool entry as six text fields: title, subtitle, question, prompt, instructions and
 * icon. Instances here are built only from a Parcel, which is how they arrive inside a Category.
 */
package com.mitadex.chatbot.aiassisant.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Tool implements Parcelable {

    private String title;
    private String subtitle;
    private String question;
    private String prompt;
    private String instructions;
    private String icon;

    /**
     * All six fields are strings, so reading them out of order would not fail; it would silently
     * swap values. The order must match writeToParcel exactly.
     */
    private Tool(Parcel in) {
        title = in.readString();
        subtitle = in.readString();
        question = in.readString();
        prompt = in.readString();
        instructions = in.readString();
        icon = in.readString();
    }

    public static final Creator<Tool> CREATOR = new Creator<>() {
        @Override
        public Tool createFromParcel(Parcel in) {
            return new Tool(in);
        }

        @Override
        public Tool[] newArray(int size) {
            return new Tool[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getQuestion() {
        return question;
    }

    public String getPrompt() {
        return prompt;
    }

    public String getInstructions() {
        return instructions;
    }

    public String getIcon() {
        return icon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(question);
        dest.writeString(prompt);
        dest.writeString(instructions);
        dest.writeString(icon);
    }
}
