/*
 * Base class for tests that run the app against BackendServer. Before each test it starts the
 * server on a free port, points the static Api address fields at it and clears the token. Unless
 * logsIn() is overridden to false, it then logs in as the seeded merchant through the app's own
 * HttpRequestUtil and stores the token. After each test the server stops. waitUntil drives
 * asynchronous work by advancing the main looper and sleeping in turns until a condition holds.
 */
package com.dorronor.shbbiz;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.dorronor.shbbiz.model.Api;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app against the backend replacement on a free local port, logged in as the seeded merchant. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    /**
     * Credentials of the merchant the server is seeded with.
     */
    public static final String MOBILE = "13800000000";
    public static final String PASSWORD = "123456";
    protected BackendServer server;

    @Before
    public void startServer() {
        // Port 0 lets the system pick a free port, and server.port() reports which one.
        server = BackendServer.start(0);
        // The Api fields are static, so each test rewrites them, and the empty token keeps an
        // earlier test's session from carrying over.
        Api.SCHEME = "http://";
        Api.BASE_URL_NOHTTP = "127.0.0.1:" + server.port();
        Api.BASE_URL = server.baseUrl();
        Api.TOKEN = "";
        if (logsIn()) {
            // The one-element array lets the anonymous callback hand the token out.
            String[] token = new String[1];
            HttpRequestUtil.httpRequest("biz/account/login", "{\"mobile\":\"" + MOBILE + "\",\"passwd\":\"" + PASSWORD + "\"}",
                    new HttpRequestCallback() {
                        @Override
                        public void onSuccess(BizResponse response) {
                            token[0] = response.data.token;
                        }
                    });
            // The login reply arrives asynchronously, so the main looper is run until the callback
            // has set the token.
            waitUntil(() -> token[0] != null);
            Api.TOKEN = token[0];
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Whether the test starts logged in. */
    protected boolean logsIn() {
        return true;
    }

    /** Runs the main looper until the condition holds, for at most thirty seconds. */
    public static void waitUntil(BooleanSupplier condition) {
        // A wall-clock deadline. Once it passes, the assertion fails with "timed out".
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // idleFor moves the shadow clock ahead by 10 ms and runs tasks that are now due, so
            // delayed posts fire. The sleep gives background threads real time to finish.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A last idle runs tasks posted just as the condition became true, so views reflect it
        // before the caller checks them.
        shadowOf(getMainLooper()).idle();
    }
}
