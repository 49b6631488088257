package com.mitadex.chatbot.aiassisant.utils.retrofit;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClint {

    // The chat server's base URL; tests and the start command point it at the local stand-in server.
    public static final String BASE_URL_PROPERTY = "chat.base.url";

    private static RetrofitClint instance;
    private final String baseUrl;
    private final Api api;

    private RetrofitClint(String baseUrl) {
        this.baseUrl = baseUrl;
        api = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                // Replies reach the callers on the main thread, as Retrofit does on a device.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(Api.class);
    }

    public static synchronized RetrofitClint getInstance() {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, "https://chat-api.example/");
        if (instance == null || !instance.baseUrl.equals(baseUrl)) {
            instance = new RetrofitClint(baseUrl);
        }
        return instance;
    }

    public Api getApi() {
        return api;
    }
}
