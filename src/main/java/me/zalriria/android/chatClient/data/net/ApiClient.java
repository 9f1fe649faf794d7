/*
 * Lazily builds one Retrofit instance for the chat API, with 60-second connect, read and write
 * timeouts and Gson conversion, and returns that same instance on later calls. The repositories
 * create their ApiInterface from it, and ErrorConverter reuses it to parse error bodies, so
 * success and error JSON go through the same converter setup.
 */
package me.zalriria.android.chatClient.data.net;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

import me.zalriria.android.buildtype.BuildTypeConfiguration;

public class ApiClient {

    private static Retrofit retrofit = null;

    public static Retrofit getClient() {
        if (retrofit==null) {
            OkHttpClient client = new OkHttpClient().newBuilder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS).build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(BuildTypeConfiguration.CHAT_API_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
