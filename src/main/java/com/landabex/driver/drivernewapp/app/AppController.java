/*
 * Stores itself in a static field as soon as the application is created, so getInstance returns
 * null before onCreate runs.
 */
package com.landabex.driver.drivernewapp.app;

import android.app.Application;

/**
 * The application object. getInstance() gives it to code that has no context of its own.
 */
public class AppController extends Application {

    public static AppController instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static AppController getInstance() {
        return instance;
    }
}
