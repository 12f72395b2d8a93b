/*
 * Robolectric tests that run HttpRequestUtil against a MockWebServer. setUp points Api.BASE_URL
 * and Api.TOKEN at the server before each test. request queues a reply, sends a fixed route and
 * body, then waits until the callback writes to calls. The last test feeds BaseResponse values
 * through ResponseCheck into an ApiSubscriber without any network.
 */
package com.biz.httputils;

import android.app.Application;

import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BaseResponse;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.net.ApiException;
import com.biz.httputils.net.ResponseCheck;
import com.dorronor.shbbiz.activity.RegisterActivity;
import com.dorronor.shbbiz.model.Api;
import com.dorronor.shbbiz.net.ApiSubscriber;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.Flowable;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestUtilTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * The wait loop in request stops once this is non-empty, so a test must clear it before
     * sending a second request.
     */
    private final StringBuilder calls = new StringBuilder();
    private final HttpRequestCallback callback = new HttpRequestCallback() {
        @Override
        public void onSuccess(BizResponse response) {
            calls.append("success:").append(response.data.day_num);
        }

        @Override
        public void onFailure(int code, String message) {
            calls.append("failure:").append(code);
        }
    };

    @Before
    public void setUp() throws Exception {
        server.start();
        Api.BASE_URL = server.url("/api.php").toString();
        Api.TOKEN = "t1";
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void request(String reply) {
        // A null reply queues nothing. It is used after shutdown so that the request fails at the
        // network.
        if (reply != null) {
            server.enqueue(new MockResponse().setBody(reply));
        }
        HttpRequestUtil.httpRequest("biz/shop/shop/info", "{\"a\":1}", callback);
        // Polls at most 500 times, about 10 s. Idling the main looper runs callbacks posted to it,
        // and the sleep gives the network thread time. When no callback ever fires, the loop runs
        // the full 10 s.
        for (int i = 0; i < 500 && calls.length() == 0; i++) {
            shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Test
    public void successPostsTheRouteAndParsesTheReply() throws Exception {
        request("{\"error\":\"0\",\"message\":\"\",\"data\":{\"day_num\":\"3\"}}");
        assertEquals("success:3", calls.toString());
        RecordedRequest sent = server.takeRequest();
        String body = sent.getBody().readUtf8();
        // The body is form-encoded, so "/" shows as %2F and "{" as %7B. Passing body as the
        // message prints it when the check fails.
        assertTrue(body, body.contains("API=biz%2Fshop%2Fshop%2Finfo") && body.contains("data=%7B%22a%22%3A1%7D") && body.contains("TOKEN=t1"));
    }

    @Test
    public void serverErrorsAndNetworkFailuresReachOnFailure() throws Exception {
        request("{\"error\":\"2\",\"message\":\"bad\"}");
        assertEquals("failure:2", calls.toString());
        calls.setLength(0);
        // Shutting the server down makes the next request fail at the network, which reaches
        // onFailure with -1.
        server.shutdown();
        request(null);
        assertEquals("failure:-1", calls.toString());
    }

    @Test
    public void loginErrorOpensTheLoginScreen() {
        request("{\"error\":\"101\",\"message\":\"login\"}");
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("", calls.toString());
        // Neither callback fires. With no stored user that has a mobile, goLogin starts the
        // sign-up screen.
        assertEquals(RegisterActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void responseCheckHandsDataOnAndTurnsErrorsIntoApiException() {
        StringBuilder seen = new StringBuilder();
        ApiSubscriber<String> subscriber = new ApiSubscriber<String>(false) {
            @Override
            public void onSuccess(String t) {
                seen.append("ok:").append(t).append(';');
            }

            @Override
            public void onFailure(Throwable t) {
                seen.append("fail:").append(((ApiException) t).getError());
            }
        };
        // Error "0" passes "x" to onSuccess. Error "5" becomes an ApiException that ends the
        // stream through onError and onFailure. showError is false, so no toast is shown.
        Flowable.just(new BaseResponse<>("0", "", "x"), new BaseResponse<>("5", "no", "y"))
                .map(new ResponseCheck<String>(false)).subscribeWith(subscriber);
        assertEquals("ok:x;fail:5", seen.toString());
        try {
            // With the flag true, a success reply without data still throws, and the exception
            // keeps the reply's error "0".
            new ResponseCheck<String>(true).apply(new BaseResponse<String>("0", "", null));
            throw new AssertionError("no data must fail");
        } catch (ApiException e) {
            assertEquals("0", e.getError());
        }
    }
}
