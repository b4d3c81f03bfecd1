package com.melnovio;

import android.os.Looper;
import android.os.SystemClock;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import static org.robolectric.Shadows.shadowOf;

/** A server on a free loopback port that answers every request with 500 and counts them by path. */
public final class FailingServer implements AutoCloseable {
    private final HttpServer server;
    private final Map<String, AtomicInteger> hits = new ConcurrentHashMap<>();

    public FailingServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            hits.computeIfAbsent(exchange.getRequestURI().getPath(), path -> new AtomicInteger()).incrementAndGet();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
    }

    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The requests so far to paths that start with the prefix. */
    public int hits(String pathPrefix) {
        int count = 0;
        for (Map.Entry<String, AtomicInteger> entry : hits.entrySet()) {
            count += entry.getKey().startsWith(pathPrefix) ? entry.getValue().get() : 0;
        }
        return count;
    }

    /**
     * Lets the main looper's clock run to the uptime, gives a request that went out then 300 ms to
     * arrive, and returns the requests so far to paths that start with the prefix.
     */
    public int hitsAt(String pathPrefix, long uptimeMillis) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(uptimeMillis - SystemClock.uptimeMillis()));
        Thread.sleep(300);
        return hits(pathPrefix);
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
