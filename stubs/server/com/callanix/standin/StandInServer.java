// Stands in for the theme server (http://themes.example) and the time-zone service (http://worldtimeapi.org/api/).
package com.callanix.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.DateTimeException;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * One loopback server for both hosts. The app reaches it through the JVM proxy setting
 * ({@link #useAsProxy(int)}), so requests arrive with absolute URIs and are routed on their path.
 * Theme folders: retro and modern from {@code <root>/src/main/assets/<name>/}, neon from
 * {@code <root>/stubs/server/themes/neon/}; root is the system property {@code standin.root},
 * else the working directory.
 */
public class StandInServer {

    private static final String[] THEMES = {"retro", "modern", "neon"};

    private final File root;
    private HttpServer server;
    private ExecutorService executor;

    public StandInServer() {
        this(new File(System.getProperty("standin.root", ".")));
    }

    public StandInServer(File root) {
        this.root = root;
    }

    /** Starts on a free loopback port. */
    public StandInServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Sends every plain-http request of this JVM (OkHttp, HttpURLConnection, Glide) to the given port. */
    public static void useAsProxy(int port) {
        System.setProperty("http.proxyHost", InetAddress.getLoopbackAddress().getHostAddress());
        System.setProperty("http.proxyPort", String.valueOf(port));
        System.clearProperty("http.nonProxyHosts");
    }

    /** Starts a server and makes it the JVM's http proxy. */
    public static StandInServer startAsProxy() throws IOException {
        StandInServer standIn = new StandInServer().start();
        useAsProxy(standIn.getPort());
        return standIn;
    }

    private File themeFolder(String name) {
        return name.equals("neon")
                ? new File(root, "stubs/server/themes/neon")
                : new File(root, "src/main/assets/" + name);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            // getPath() is decoded, so a region sent as Asia%2FKolkata reads Asia/Kolkata.
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/api/timezone") || path.equals("/api/timezone/")) {
                send(exchange, 200, "application/json", zoneList());
            } else if (path.startsWith("/api/timezone/")) {
                String region = path.substring("/api/timezone/".length());
                String zone = zone(region);
                if (zone == null) {
                    send(exchange, 404, "application/json",
                            "{\"error\":\"unknown location\"}".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "application/json", zone.getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.equals("/theme.json")) {
                send(exchange, 200, "application/json", themeList());
            } else {
                serveTheme(exchange, path);
            }
        } finally {
            exchange.close();
        }
    }

    private byte[] zoneList() {
        String json = ZoneId.getAvailableZoneIds().stream()
                .filter(id -> id.contains("/"))
                .sorted()
                .map(id -> "\"" + id + "\"")
                .collect(Collectors.joining(",", "[", "]"));
        return json.getBytes(StandardCharsets.UTF_8);
    }

    /** The zone's current data, or null for an unknown zone. */
    private String zone(String region) {
        ZoneId zoneId;
        try {
            zoneId = ZoneId.of(region);
        } catch (DateTimeException e) {
            return null;
        }
        int seconds = zoneId.getRules().getOffset(java.time.Instant.now()).getTotalSeconds();
        // "+05:30" form (ZoneOffset.getId would give "Z" for UTC).
        String offset = String.format("%s%02d:%02d",
                seconds < 0 ? "-" : "+", Math.abs(seconds) / 3600, Math.abs(seconds) % 3600 / 60);
        // The real service's reply also carries fields such as datetime, unixtime and dst; this
        // one has only timezone and utc_offset.
        return "{\"timezone\":\"" + zoneId.getId() + "\",\"utc_offset\":\"" + offset + "\"}";
    }

    private byte[] themeList() {
        List<String> entries = new ArrayList<>();
        for (String name : THEMES) {
            String title = Character.toUpperCase(name.charAt(0)) + name.substring(1);
            entries.add("{\"theme_name\":\"" + title + "\",\"image_path\":\"/" + name + "/" + name
                    + ".png\",\"path_of_theme\":\"" + name + "\",\"font_path\":\"/" + name + "/font.ttf\"}");
        }
        return ("[" + String.join(",", entries) + "]").getBytes(StandardCharsets.UTF_8);
    }

    private void serveTheme(HttpExchange exchange, String path) throws IOException {
        String[] parts = path.split("/", 3);
        if (parts.length == 3 && List.of(THEMES).contains(parts[1])) {
            File folder = themeFolder(parts[1]);
            if (parts[2].equals(parts[1] + ".zip") && folder.isDirectory()) {
                send(exchange, 200, "application/zip", zip(folder.toPath()));
                return;
            }
            File file = new File(folder, parts[2]);
            if (file.isFile()) {
                send(exchange, 200, "application/octet-stream", Files.readAllBytes(file.toPath()));
                return;
            }
        }
        send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Entries sit at the root of the zip (ThemeDownloaderService unzips into <filesDir>/<theme>/),
     * in name order.
     */
    private byte[] zip(Path folder) throws IOException {
        List<Path> files;
        try (Stream<Path> walk = Files.walk(folder)) {
            files = walk.filter(Files::isRegularFile)
                    .sorted()
                    .collect(Collectors.toList());
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (Path file : files) {
                zip.putNextEntry(new ZipEntry(folder.relativize(file).toString().replace(File.separatorChar, '/')));
                Files.copy(file, zip);
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    /** A fixed-length body, so clients see its Content-Length. */
    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
