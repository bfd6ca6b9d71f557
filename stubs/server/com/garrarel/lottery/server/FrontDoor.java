/*
 * Part of the server stand-in: the public port of LotteryServer. The JDK HttpServer answers 400 to
 * a request target that java.net.URI refuses, and OkHttp 3.2.0 leaves { } | and the like unencoded
 * in query values (the params JSON of every Handler.ashx call). Each connection's request line gets
 * those characters percent-encoded and a "Connection: close" header, so every request comes
 * through here once; the rest of the exchange is piped unchanged to the HttpServer behind it.
 */
package com.garrarel.lottery.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;

final class FrontDoor {

    private final ServerSocket socket;
    private final int target;
    private final ExecutorService pool;

    FrontDoor(int port, int target, ExecutorService pool) throws IOException {
        this.socket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        this.target = target;
        this.pool = pool;
        pool.execute(this::accept);
    }

    int port() {
        return socket.getLocalPort();
    }

    void close() throws IOException {
        socket.close();
    }

    private void accept() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                pool.execute(() -> serve(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        try (Socket c = client; Socket s = new Socket(InetAddress.getByName("127.0.0.1"), target)) {
            InputStream in = c.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            int b;
            while (!endsWithBlankLine(head) && (b = in.read()) >= 0) {
                head.write(b);
            }
            String h = new String(head.toByteArray(), StandardCharsets.ISO_8859_1);
            int eol = h.indexOf("\r\n");
            if (eol < 0) {
                return;
            }
            StringBuilder out = new StringBuilder(encode(h.substring(0, eol))).append("\r\nConnection: close");
            for (String line : h.substring(eol + 2).split("\r\n", -1)) {
                if (!line.toLowerCase().startsWith("connection:")) {
                    out.append("\r\n").append(line);
                }
            }
            OutputStream server = s.getOutputStream();
            server.write(out.toString().getBytes(StandardCharsets.ISO_8859_1));
            server.flush();
            pool.execute(() -> pipe(in, server));
            pipe(s.getInputStream(), c.getOutputStream());
        } catch (IOException ignored) {
            // the client or the server side went away: the connection is done
        }
    }

    private static boolean endsWithBlankLine(ByteArrayOutputStream head) {
        byte[] a = head.toByteArray();
        int n = a.length;
        return n >= 4 && a[n - 4] == '\r' && a[n - 3] == '\n' && a[n - 2] == '\r' && a[n - 1] == '\n';
    }

    /** Percent-encodes what java.net.URI refuses in the request target (the line's middle part). */
    static String encode(String requestLine) {
        int a = requestLine.indexOf(' ');
        int z = requestLine.lastIndexOf(' ');
        if (a < 0 || z <= a) {
            return requestLine;
        }
        StringBuilder t = new StringBuilder();
        for (char ch : requestLine.substring(a + 1, z).toCharArray()) {
            if (ch <= 0x20 || ch >= 0x7f || "{}|\\^`[]\"<>".indexOf(ch) >= 0) {
                t.append(String.format("%%%02X", (int) ch));
            } else {
                t.append(ch);
            }
        }
        return requestLine.substring(0, a + 1) + t + requestLine.substring(z);
    }

    private static void pipe(InputStream from, OutputStream to) {
        byte[] buf = new byte[8192];
        try {
            int n;
            while ((n = from.read(buf)) >= 0) {
                to.write(buf, 0, n);
                to.flush();
            }
        } catch (IOException ignored) {
            // closed from the other side
        }
    }
}
