package com.lorsaza.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the app's tests: the app's service is a MockWebServer on this machine, set up before the
 * app first reads the sv.endpoint setting, and answering each path as the test says.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private static final Map<String, MockResponse> ANSWERS = new ConcurrentHashMap<>();
    protected static final List<RecordedRequest> REQUESTS = new CopyOnWriteArrayList<>();

    static {
        // As on a device, Retrofit then hands enqueue callbacks to the main thread.
        System.setProperty("java.vm.name", "Dalvik");
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                REQUESTS.add(request);
                MockResponse answer = ANSWERS.get(request.getPath());
                return answer != null ? answer : new MockResponse().setResponseCode(404);
            }
        });
        try {
            server.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("sv.endpoint", server.url("/").toString());
    }

    @Before
    public void clearServer() {
        ANSWERS.clear();
        REQUESTS.clear();
    }

    protected static void answer(String path, String json) {
        ANSWERS.put(path, new MockResponse().setHeader("Content-Type", "application/json").setBody(json));
    }

    protected static void answer(String path, MockResponse response) {
        ANSWERS.put(path, response);
    }

    /** Runs the main looper until the condition holds, as the app's background work ends. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
