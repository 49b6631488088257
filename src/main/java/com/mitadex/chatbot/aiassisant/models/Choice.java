package com.mitadex.chatbot.aiassisant.models;

/**
 * Wraps the single Message carried by one entry of a reply's choices list.
 */
public class Choice {

    private Message message;

    public Message getMessage() {
        return message;
    }
}
