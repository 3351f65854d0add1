// Stand-in for the weather servers the app calls: the AccuWeather-style API
// (api.accuweather.com), OpenWeather's three hosts (api./pro.openweathermap.org, app.owm.io), the
// air-quality service (api.waqi.info) and the radar tile series (api.weather.com). Each server is
// served under /<its host name>/ on 127.0.0.1; every answer is computed from the request (place,
// coordinates, counts asked for) and the current time by Places and Sky.
package com.quaronia.accurate.weather.standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * A small HTTP server on 127.0.0.1 answering every weather endpoint the app calls, in the JSON
 * shape its models read. {@link #failNextRequests(int)} makes the next requests answer HTTP 500,
 * for tests of the error paths; {@link #requestCount()} counts the requests served.
 */
public final class WeatherServerStandIn {
    private static final Gson GSON = new Gson();

    private final HttpServer server;
    private final AtomicInteger failures = new AtomicInteger();
    private final AtomicInteger requests = new AtomicInteger();

    private WeatherServerStandIn(HttpServer server) {
        this.server = server;
    }

    /**
     * Starts a server on a free port of 127.0.0.1.
     */
    public static WeatherServerStandIn start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        WeatherServerStandIn standIn = new WeatherServerStandIn(server);
        server.createContext("/", standIn::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return standIn;
    }

    /**
     * The base URL of the server, e.g. "http://127.0.0.1:41234/".
     */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public void failNextRequests(int count) {
        failures.set(count);
    }

    public int requestCount() {
        return requests.get();
    }

    private void handle(HttpExchange exchange) throws IOException {
        requests.incrementAndGet();
        try {
            if (failures.getAndUpdate(n -> Math.max(0, n - 1)) > 0) {
                send(exchange, 500, "application/json", bytes("{\"Code\":\"ServiceError\"}"));
                return;
            }
            String path = exchange.getRequestURI().getRawPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String[] parts = path.replaceFirst("^/", "").split("/", 2);
            String host = parts[0];
            String rest = parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "";
            Object answer;
            switch (host) {
                case "api.accuweather.com":
                    answer = AccuWeather.answer(rest, query);
                    break;
                case "api.openweathermap.org":
                case "pro.openweathermap.org":
                case "app.owm.io":
                    answer = OpenWeather.answer(rest, query);
                    break;
                case "api.waqi.info":
                    answer = airQuality(rest);
                    break;
                case "api.weather.com":
                    if (rest.startsWith("v3/TileServer/tile")) {
                        send(exchange, 200, "image/png", tile(query));
                        return;
                    }
                    answer = radarSeries(rest, query);
                    break;
                default:
                    answer = null;
            }
            if (answer == null) {
                send(exchange, 404, "application/json", bytes("{\"Code\":\"ResourceNotFound\"}"));
            } else {
                send(exchange, 200, "application/json", bytes(GSON.toJson(answer)));
            }
        } catch (RuntimeException e) {
            send(exchange, 400, "application/json", bytes("{\"Code\":\"BadRequest\",\"Message\":" + GSON.toJson(String.valueOf(e)) + "}"));
        }
    }

    private static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            try {
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                map.put(key, value);
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return map;
    }

    static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    /**
     * An ordered JSON object from key, value pairs.
     */
    static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    static Sky skyAt(double lat, double lon) {
        return new Sky(lat, lon, TimeZone.getTimeZone(Places.nearest(lat, lon).timeZone));
    }

    /**
     * "feed/geo:{lat};{lon}/": the air quality at a coordinate.
     */
    private static Object airQuality(String rest) {
        // No token parameter is read, so every request gets data; the real air-quality feed
        // requires a token and answers a missing or wrong one with an error instead.
        Matcher m = Pattern.compile("feed/geo:(-?[\\d.Ee-]+);(-?[\\d.Ee-]+)/?").matcher(rest);
        if (!m.matches()) {
            return null;
        }
        double lat = Double.parseDouble(m.group(1));
        double lon = Double.parseDouble(m.group(2));
        Sky sky = skyAt(lat, lon);
        long t = now();
        int aqi = sky.aqi(t);
        Map<String, Object> iaqi = obj(
                "pm25", obj("v", aqi),
                "pm10", obj("v", Math.round(aqi * 0.7)),
                "co", obj("v", Sky.round1(2 + 8 * sky.noise(t / 3600, 20))),
                "no2", obj("v", Sky.round1(5 + 30 * sky.noise(t / 3600, 21))),
                "so2", obj("v", Sky.round1(1 + 10 * sky.noise(t / 3600, 22))),
                "o3", obj("v", Sky.round1(10 + 40 * sky.noise(t / 3600, 23))));
        // The body holds only the data object, without the status field ("ok" or "error") that the
        // real air-quality feed puts beside it.
        return obj("data", obj("aqi", aqi, "iaqi", iaqi));
    }

    /**
     * "v3/TileServer/series/productSet?filter=...": the frame times of each product asked for.
     */
    private static Object radarSeries(String rest, Map<String, String> query) {
        if (!rest.startsWith("v3/TileServer/series/productSet")) {
            return null;
        }
        long ts = now() / 300 * 300;
        Map<String, Object> info = new LinkedHashMap<>();
        String filter = query.getOrDefault("filter", "radarFcst");
        for (String product : filter.split(",")) {
            List<Long> fts = new ArrayList<>();
            for (int i = 1; i <= 12; i++) {
                fts.add(ts + i * 900L);
            }
            info.put(product, obj("series", List.of(obj("ts", ts, "fts", fts))));
        }
        return obj("seriesInfo", info);
    }

    /**
     * "v3/TileServer/tile?product=..&xyz=x:y:z&ts=..&fts=..": a 256x256 PNG whose colour and
     * opacity show the product's value at the tile's centre at that time.
     */
    private static byte[] tile(Map<String, String> query) throws IOException {
        String[] xyz = query.getOrDefault("xyz", "0:0:0").split(":");
        int x = Integer.parseInt(xyz[0]);
        int y = Integer.parseInt(xyz[1]);
        int z = Integer.parseInt(xyz[2]);
        double n = Math.pow(2, z);
        double lon = (x + 0.5) / n * 360.0 - 180.0;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * (y + 0.5) / n))));
        long t = Long.parseLong(query.getOrDefault("fts", query.getOrDefault("ts", String.valueOf(now()))));
        Sky sky = new Sky(lat, lon, TimeZone.getTimeZone("UTC"));
        String product = query.getOrDefault("product", "radarFcst");
        Color color;
        switch (product) {
            case "tempFcst":
                double temp = sky.temperatureC(t);
                color = temp < 0 ? new Color(33, 150, 243, 140) : temp < 20 ? new Color(76, 175, 80, 140) : new Color(244, 67, 54, 140);
                break;
            case "cloudsFcst":
                color = new Color(200, 200, 200, (int) (sky.clouds(t) * 2.2));
                break;
            default:
                color = sky.precipitating(t) ? new Color(0, 120, 255, 160) : new Color(0, 0, 0, 0);
        }
        // Every pixel gets the one colour computed for the tile's centre, so a tile is flat,
        // unlike real radar tiles, whose pixels change with the weather across the tile.
        BufferedImage image = new BufferedImage(256, 256, BufferedImage.TYPE_INT_ARGB);
        for (int i = 0; i < 256; i++) {
            for (int j = 0; j < 256; j++) {
                image.setRGB(i, j, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /**
     * Local ISO date-time of an instant, e.g. "2020-08-05T12:00:00+02:00".
     */
    static String isoDate(long t, TimeZone zone) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US);
        format.setTimeZone(zone);
        return format.format(new Date(t * 1000L));
    }
}
