package com.mitadex.chatbot.aiassisant.models;

import java.util.List;

/**
 * Holds the choices from a completion reply; each Choice wraps one Message.
 */
public class ChatBotResponse {

    private List<Choice> choices;

    public List<Choice> getChoices() {
        return choices;
    }
}
