package com.mitadex.chatbot.aiassisant;

import chatserver.ChatServer;

import com.mitadex.chatbot.aiassisant.database.AppDatabase;
import com.mitadex.chatbot.aiassisant.utils.Constants;
import com.mitadex.chatbot.aiassisant.utils.retrofit.RetrofitClint;

import java.lang.reflect.Field;

/** Test helpers: the chat stand-in server, and the app's static state reset between tests. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Starts the chat stand-in server once per JVM and points the app's base-URL setting at it. */
    public static synchronized void startServer() throws java.io.IOException {
        if (System.getProperty(RetrofitClint.BASE_URL_PROPERTY) == null) {
            int port = ChatServer.start(0).getAddress().getPort();
            System.setProperty(RetrofitClint.BASE_URL_PROPERTY, "http://127.0.0.1:" + port + "/");
        }
    }

    /** Robolectric keeps statics between tests in one sandbox: give each test a fresh database and defaults. */
    public static void reset() throws Exception {
        startServer();
        Field instance = AppDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Constants.Selected_Model = Constants.GPT3_5Model;
        Constants.currentChat.setValue(null);
    }
}
