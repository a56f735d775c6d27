/*
 * Builds one Retrofit instance the first time it is asked for and hands that same instance to
 * every later caller. Replies are parsed with Gson, and callbacks are posted to the main looper.
 */
package com.alnora.jtffgameshop.rest;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit of the app. Its base URL is the system property "base_url", or else the
 * base_url of server.properties beside this class. Callbacks run on the main thread.
 */
public class RetrofitClient {

    private static Retrofit retrofit;

    /**
     * synchronized so that two first calls cannot build two clients. Once the client is built,
     * later changes to base_url have no effect.
     */
    public static synchronized Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            // Creates a new Handler for each callback. Each command is queued
                            // behind any main-thread work already posted.
                            new Handler(Looper.getMainLooper()).post(command);
                        }
                    })
                    .build();
        }
        return retrofit;
    }

    private static String baseUrl() {
        Properties settings = new Properties();
        try (InputStream in = RetrofitClient.class.getResourceAsStream("server.properties")) {
            // A missing file is not an error: settings stay empty, and only the system property
            // can supply the URL.
            if (in != null) {
                settings.load(in);
            }
        } catch (IOException e) {
            throw new IllegalStateException("server.properties can't be read", e);
        }
        return System.getProperty("base_url", settings.getProperty("base_url"));
    }
}
