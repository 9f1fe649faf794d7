/*
 * Builds the single Retrofit instance that every loader uses, with an OkHttp client and Gson
 * conversion. getService sets it up lazily on its first call, and getDefaultService goes through
 * the same path with the build-type URL.
 */
package me.zalriria.data.network;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

import me.zalriria.android.buildtype.BuildTypeConfiguration;

public class ApiClient2 {
    // Built once; later calls reuse it whatever url they pass.
    private static Retrofit service = null;
    public static Retrofit getDefaultService() {
        return getService(BuildTypeConfiguration.WEB_SERVICE_URL);
    }
    public static Retrofit getService(String url) {
        if (service == null) {
            // A null or empty url falls back to the build-type address, and this happens only on
            // the first build.
            if (com.google.common.base.Strings.isNullOrEmpty(url)) {
                url = BuildTypeConfiguration.WEB_SERVICE_URL;
            }
            // Connect, read and write each time out after 60 seconds.
            OkHttpClient client = new OkHttpClient()
                    .newBuilder()
                    .connectTimeout(60L, TimeUnit.SECONDS)
                    .readTimeout(60L, TimeUnit.SECONDS)
                    .writeTimeout(60L, TimeUnit.SECONDS)
                    .build();
            service = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return service;
    }
}
