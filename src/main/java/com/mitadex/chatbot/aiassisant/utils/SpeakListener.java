/*
 * Callbacks for speech start, speech stop and offer clicks.
 */
package com.mitadex.chatbot.aiassisant.utils;

public interface SpeakListener {

    void onSpeak();

    void onStopSpeaking();

    void onOfferClick();
}
