package com.mitadex.chatbot.aiassisant;

import chatserver.ChatServer;

import com.mitadex.chatbot.aiassisant.utils.retrofit.RetrofitClint;

/** Starts the chat stand-in server once per JVM and points the app's base-URL setting at it. */
public final class TestServer {
    private TestServer() {
    }

    public static synchronized void start() throws java.io.IOException {
        if (System.getProperty(RetrofitClint.BASE_URL_PROPERTY) == null) {
            int port = ChatServer.start(0).getAddress().getPort();
            System.setProperty(RetrofitClint.BASE_URL_PROPERTY, "http://127.0.0.1:" + port + "/");
        }
    }
}
