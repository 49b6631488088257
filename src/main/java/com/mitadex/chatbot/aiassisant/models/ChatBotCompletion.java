/*
 * Request body for a chat completion; model is copied from Constants.Selected_Model when the
 * object is built, so changing that setting later affects only new requests.
 */
package com.mitadex.chatbot.aiassisant.models;

import com.mitadex.chatbot.aiassisant.utils.Constants;

import java.util.List;

public class ChatBotCompletion {

    private String model = Constants.Selected_Model;
    private List<Message> messages;

    public void setMessages(List<Message> messages) {
        this.messages = messages;
    }
}
