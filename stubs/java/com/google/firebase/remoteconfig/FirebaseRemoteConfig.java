// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config before version 20),
// which no registry serves. Values come from the defaults the app sets (an XML resource of
// <entry><key/><value/></entry> pairs); the values the console would publish are the system
// properties "remoteconfig.<key>" (e.g. -Dremoteconfig.weather_data_source_key=1): fetch()
// completes at once, successfully, without network, taking them, and activateFetched() makes them
// current.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

/**
 * Remote configuration values by key, with the old (pre-20) API: defaults, fetch, activate, read.
 */
public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private static final String PROPERTY_PREFIX = "remoteconfig.";

    private final Map<String, String> values = new HashMap<>();
    private final Map<String, String> fetched = new HashMap<>();
    private FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().build();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        configSettings = settings;
    }

    public FirebaseRemoteConfigInfo getInfo() {
        return new FirebaseRemoteConfigInfo(configSettings);
    }

    /**
     * Reads the defaults from an XML resource of the application.
     */
    public void setDefaults(int resourceId) {
        Context context = applicationContext();
        if (context == null) {
            return;
        }
        Map<String, String> defaults = new HashMap<>();
        try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            for (int event = parser.getEventType(); event != XmlResourceParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlResourceParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlResourceParser.END_TAG) {
                    tag = null;
                } else if (event == XmlResourceParser.TEXT && tag != null) {
                    if ("key".equals(tag)) {
                        key = parser.getText().trim();
                    } else if ("value".equals(tag) && key != null) {
                        defaults.put(key, parser.getText().trim());
                        key = null;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        synchronized (values) {
            // Defaults and activated values share one map, so defaults set after activateFetched
            // overwrite fetched values, whereas the SDK keeps them apart and lets activated values
            // win.
            values.putAll(defaults);
        }
    }

    /**
     * Takes the published values (the "remoteconfig.*" system properties); completes successfully
     * at once.
     */
    public Task<Void> fetch(long cacheExpirationSeconds) {
        // cacheExpirationSeconds is ignored and nothing goes over the network, unlike the SDK,
        // which throttles fetches by it; every call rereads the system properties.
        synchronized (values) {
            fetched.clear();
            for (String name : System.getProperties().stringPropertyNames()) {
                if (name.startsWith(PROPERTY_PREFIX)) {
                    fetched.put(name.substring(PROPERTY_PREFIX.length()), System.getProperty(name));
                }
            }
        }
        return Tasks.forResult(null);
    }

    /**
     * Makes the fetched values current; false when there were none.
     */
    public boolean activateFetched() {
        synchronized (values) {
            values.putAll(fetched);
            boolean any = !fetched.isEmpty();
            fetched.clear();
            return any;
        }
    }

    public String getString(String key) {
        synchronized (values) {
            String value = values.get(key);
            return value == null ? "" : value;
        }
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public boolean getBoolean(String key) {
        String value = getString(key);
        // Only "true" in any case and "1" count as true here; the SDK also accepts t, yes, y and
        // on.
        return "true".equalsIgnoreCase(value) || "1".equals(value);
    }

    /**
     * The application's context: Firebase's when it is initialised, else the running application.
     */
    private static Context applicationContext() {
        try {
            return FirebaseApp.getInstance().getApplicationContext();
        } catch (IllegalStateException e) {
            try {
                return (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception reflectionFailure) {
                return null;
            }
        }
    }
}
