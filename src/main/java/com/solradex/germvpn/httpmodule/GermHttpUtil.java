/*
 * Builds a Retrofit instance with its own new OkHttpClient on every call. The client retries on
 * connection failure and uses 30-second connect and read timeouts, and responses are converted
 * with Gson.
 */
package com.solradex.germvpn.httpmodule;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GermHttpUtil {
    public static Retrofit getGermRetrofit(String baseUrl) {
        final OkHttpClient client = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
