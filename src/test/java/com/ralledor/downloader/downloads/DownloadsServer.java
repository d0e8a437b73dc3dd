/*
 * Serves test media from a loopback HTTP server on a port the system picks, and `url` builds
 * addresses from that port. `/v.mp4` returns `VIDEO`, starting at the offset in a Range header.
 * `/w.mp4` returns a short text body, and `/s.m3u8` lists three segments whose bodies are
 * `part0;`, `part1;` and `part2;`. Setting `gate` makes the full video stop after 64 KB, and makes
 * `/w.mp4` and segment 1 wait, until the latch is counted down. `await` polls a condition while
 * draining the Robolectric main looper, so posted UI work runs between checks.
 */
package com.ralledor.downloader.downloads;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Local media for the downloads tests: /v.mp4 (Range aware), /w.mp4 and the playlist /s.m3u8 of three segments. */
class DownloadsServer {
    /**
     * Every byte holds its index modulo 251, so truncated, shifted or reordered content fails a
     * byte-for-byte comparison.
     */
    static final byte[] VIDEO = new byte[300_000];
    final HttpServer server;
    volatile String lastRange;
    /** When set, the video stops after 64 KB, /w.mp4 and segment 1 wait, until released. */
    volatile CountDownLatch gate;

    DownloadsServer() throws IOException {
        for (int i = 0; i < VIDEO.length; i++) VIDEO[i] = (byte) (i % 251);
        // Port 0 lets the system choose a free port, and `url` reads it back from the bound
        // address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v.mp4", this::video);
        server.createContext("/w.mp4", ex -> {
            hold();
            send(ex, "other video");
        });
        server.createContext("/s.m3u8", ex -> send(ex, "#EXTM3U\n#EXTINF:1,\nseg0.ts\n#EXTINF:1,\nseg1.ts\n#EXTINF:1,\nseg2.ts\n#EXT-X-ENDLIST\n"));
        for (int i = 0; i < 3; i++) {
            int n = i;
            server.createContext("/seg" + i + ".ts", ex -> {
                if (n == 1) hold();
                send(ex, "part" + n + ";");
            });
        }
        // A cached pool gives each exchange its own thread, so a handler waiting on the gate does
        // not block the other requests.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    void video(HttpExchange ex) throws IOException {
        String range = ex.getRequestHeaders().getFirst("Range");
        lastRange = range;
        // All non-digits are stripped, so `bytes=1000-` gives 1000 and the reply is a 206 with
        // 299000 bytes; without a header the reply is a 200 from offset 0.
        int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
        ex.sendResponseHeaders(range == null ? 200 : 206, VIDEO.length - from);
        try (OutputStream out = ex.getResponseBody()) {
            // Only a request from offset 0 is split: 65536 bytes are flushed so the client sees
            // progress, then the handler waits for the gate and sends the rest.
            if (from == 0 && gate != null) {
                out.write(VIDEO, 0, 65536);
                out.flush();
                hold();
                from = 65536;
            }
            out.write(VIDEO, from, VIDEO.length - from);
        }
    }

    /**
     * Returns at once when no gate is set; otherwise it waits up to 10 seconds, and an interrupt
     * ends the wait silently.
     */
    void hold() {
        try {
            if (gate != null) gate.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException ignored) {
        }
    }

    static void send(HttpExchange ex, String body) throws IOException {
        // The length is counted in characters, which equals the byte count only because every body
        // here is ASCII.
        ex.sendResponseHeaders(200, body.length());
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body.getBytes());
        }
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Checks up to 1000 times at 10 ms apart, and the final idle runs queued main-thread work
        // even when the condition already held at the first check.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
