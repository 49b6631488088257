/*
 * Retrofit endpoints for the chat backend: chat posts a completion to "process" under the client's
 * base URL, and chatAWS posts the same body to a full URL given on each call.
 */
package com.mitadex.chatbot.aiassisant.utils.retrofit;

import com.mitadex.chatbot.aiassisant.models.ChatBotCompletion;
import com.mitadex.chatbot.aiassisant.models.ChatBotResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface Api {

    @POST("process")
    Call<ChatBotResponse> chat(@Body ChatBotCompletion completion);

    @POST
    Call<ChatBotResponse> chatAWS(@Url String url, @Body ChatBotCompletion completion);
}
