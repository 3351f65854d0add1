package com.quaronia.accurate.weather.util;

import com.google.gson.Gson;
import com.quaronia.accurate.weather.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps JSON answers as files in the app's cache folder, one file per key.
 */
public class JsonCache {
    private static final Gson GSON = new Gson();

    private static File file(String key) {
        File dir = new File(App.getContext().getCacheDir(), "json");
        dir.mkdirs();
        return new File(dir, key + ".json");
    }

    /**
     * The list stored under key, or null when there is none or it cannot be read.
     */
    public static <T> List<T> read(String key, Class<T[]> type) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            T[] items = GSON.fromJson(reader, type);
            return items == null ? null : new ArrayList<>(Arrays.asList(items));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void write(String key, Object value) {
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file(key)), StandardCharsets.UTF_8)) {
            GSON.toJson(value, writer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
