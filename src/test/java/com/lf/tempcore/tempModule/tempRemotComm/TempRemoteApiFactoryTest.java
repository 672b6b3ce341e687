/*
 * Checks that a Retrofit call made through TempRemoteApiFactory reports a JSON answer to onSucceed
 * then onCompleted, and an HTTP 500 to onError alone, each on the main looper. A local HttpServer
 * serves both cases, and call records every callback as text, tagged when it ran off the main
 * thread, so one list comparison checks content, order and thread together.
 */
package com.lf.tempcore.tempModule.tempRemotComm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lf.tempcore.tempResponse.TempResponse;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit.HttpException;
import retrofit.http.GET;
import retrofit.http.Url;
import rx.Observable;

@RunWith(RobolectricTestRunner.class)
public class TempRemoteApiFactoryTest {

    interface Api {
        @GET
        Observable<TempResponse> get(@Url String url);
    }

    private static List<String> call(String url) throws InterruptedException {
        final List<String> events = new ArrayList<>();
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(Api.class).get(url),
                new TempRemoteApiFactory.OnCallBack<TempResponse>() {
                    @Override
                    public void onSucceed(TempResponse data) {
                        events.add(onMain("succeed " + data.getFlag() + " " + data.getMsg()));
                    }

                    @Override
                    public void onCompleted() {
                        events.add(onMain("completed"));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The cast expects onError to receive Retrofit's HttpException for a
                        // non-2xx status; any other throwable would throw inside the callback.
                        events.add(onMain("error " + ((HttpException) e).code()));
                    }
                });
        // Keeps waiting while nothing has arrived or the last event is a succeed, since completed
        // should follow it; 500 rounds of 10 ms bound the wait at about 5 s, after which the
        // partial list fails the assertion.
        for (int i = 0; i < 500 && (events.isEmpty() || events.get(events.size() - 1).startsWith("succeed")); i++) {
            Thread.sleep(10);
            // Callbacks posted to the main looper run only when it is idled here.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return events;
    }

    private static String onMain(String event) {
        return Looper.myLooper() == Looper.getMainLooper() ? event : event + " off the main thread";
    }

    @Test
    public void answersAndHttpErrorsReachTheirCallbacksOnTheMainThread() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ok", exchange -> {
            byte[] body = "{\"flag\":1,\"msg\":\"done\"}".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.createContext("/fail", exchange -> {
            // A length of -1 sends the 500 status with no body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            assertEquals(Arrays.asList("succeed 1 done", "completed"), call(base + "/ok"));
            assertEquals(Arrays.asList("error 500"), call(base + "/fail"));
        } finally {
            server.stop(0);
        }
    }
}
