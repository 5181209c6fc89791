/*
 * Base for tests that talk to the server. Before each test a DriverApiServer starts on a free
 * port, the app gets its URL through a system property, and static fields kept from an earlier
 * test are cleared. After each test the server stops. Subclasses read server to see what the app
 * sent, and await lets answers queued on the main looper run before a check.
 */
package com.landabex.driver.drivernewapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;

import app.network.ApiClient;
import app.util.SessionManager;
import stubs.server.DriverApiServer;

/**
 * Starts the driver API stand-in for each test and points the app at it.
 */
public abstract class ServerTest {
    protected DriverApiServer server;

    @Before
    public void startServer() throws IOException {
        server = new DriverApiServer();
        // Port 0 lets the system pick a free port; baseUrl then reports the address in use.
        server.start(0);
        System.setProperty("api.base.url", server.baseUrl());
        // These statics outlive a single test, so they are cleared each time.
        ApiClient.service = null;
        SessionManager.locationService = null;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Runs the main looper, where Retrofit answers, until the condition holds (10 s at most).
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs the callbacks posted so far; answers only reach the test once the main looper
            // processes them.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            // The deadline is checked after the condition, so the condition always gets one last
            // try before the test fails.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer in time");
            }
            // Gives the HTTP thread time to answer between polls.
            Thread.sleep(20);
        }
    }
}
