package com.renvetra.racing.universe;

import static org.junit.Assert.assertEquals;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** The shared Volley queue of the started app. */
public class RequestQueueTest extends AppTest {

    @Test
    public void queueSendsARequest() throws Exception {
        // Port 0 lets the system choose a free port; the chosen port is read back to build the
        // URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/hello", exchange -> {
            byte[] body = "hello from the server".getBytes(StandardCharsets.UTF_8);
            // The declared length must equal the bytes written, so the client reads exactly the
            // body.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            // A one-element array lets the anonymous listener hand the response back to the test
            // method.
            String[] answer = new String[1];
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/hello";
            MyApp.getInstance().getRequestQueue().add(new StringRequest(Request.Method.GET, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // With a null error listener, a failed request leaves answer[0] null
                            // and the assertion below fails after the wait.
                            answer[0] = response;
                        }
                    }, null));
            // Volley's threads answer in real time, through the main looper.
            for (int i = 0; i < 500 && answer[0] == null; i++) {
                // Up to 500 rounds with 20 ms of sleep each, about ten seconds, before giving up.
                idle(0);
                Thread.sleep(20);
            }
            assertEquals("hello from the server", answer[0]);
        } finally {
            server.stop(0);
        }
    }
}
