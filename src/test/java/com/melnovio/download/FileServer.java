package com.melnovio.download;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A page's file server for the download tests: a JDK HttpServer on a free loopback port that
 * serves the files put into it, answers "Range: bytes=N-" with 206 and the rest of the file, and
 * records each request's path and Range header.
 */
final class FileServer {
    final HttpServer server;
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    final Map<String, String> dispositions = new ConcurrentHashMap<>();
    /** Requests whose path is here are answered 500 while the count lasts (-1: always). */
    final Map<String, AtomicInteger> failures = new ConcurrentHashMap<>();
    /** "path Range" of each request, Range "-" when absent. */
    final List<String> requests = new CopyOnWriteArrayList<>();
    /** When set, a full (not ranged) answer stops after holdAt bytes until release opens. */
    volatile int holdAt = -1;
    /** When set, a full answer's first bytes come a little over the app's progress interval late. */
    volatile boolean slowStart;
    final CountDownLatch release = new CountDownLatch(1);

    FileServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::handle);
        server.start();
    }

    String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    int count(String path) {
        int count = 0;
        for (String request : requests) {
            count += request.startsWith(path + " ") ? 1 : 0;
        }
        return count;
    }

    void stop() {
        release.countDown();
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String range = exchange.getRequestHeaders().getFirst("Range");
        requests.add(path + " " + (range == null ? "-" : range));
        byte[] body = files.get(path);
        AtomicInteger failing = failures.get(path);
        if (body == null || failing != null && failing.getAndDecrement() != 0) {
            exchange.sendResponseHeaders(body == null ? 404 : 500, -1);
            exchange.close();
            return;
        }
        int from = range == null ? 0 : Integer.parseInt(range.substring("bytes=".length(), range.indexOf('-')));
        exchange.getResponseHeaders().set("Content-Type", path.endsWith(".mp4") ? "video/mp4" : "application/octet-stream");
        if (dispositions.containsKey(path)) {
            exchange.getResponseHeaders().set("Content-Disposition", dispositions.get(path));
        }
        if (range != null) {
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (body.length - 1) + "/" + body.length);
        }
        exchange.sendResponseHeaders(range == null ? 200 : 206, body.length - from);
        try (OutputStream out = exchange.getResponseBody()) {
            if (range == null && slowStart) {
                Thread.sleep(1100);
            }
            int split = range == null && holdAt >= 0 ? holdAt : from;
            if (split > from) {
                out.write(body, from, split - from);
                out.flush();
                release.await(20, TimeUnit.SECONDS);
            }
            out.write(body, split, body.length - split);
        } catch (InterruptedException | IOException e) {
            // The client stopped reading (a pause or a deletion).
        }
        exchange.close();
    }
}
