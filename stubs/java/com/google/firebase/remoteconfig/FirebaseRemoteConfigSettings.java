// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config before version 20),
// which no registry serves: the settings object of the old API, with only the developer-mode flag.
package com.google.firebase.remoteconfig;

/**
 * Remote Config settings: whether developer mode (no fetch throttling) is on.
 */
public class FirebaseRemoteConfigSettings {
    private final boolean developerModeEnabled;

    private FirebaseRemoteConfigSettings(Builder builder) {
        developerModeEnabled = builder.developerModeEnabled;
    }

    public boolean isDeveloperModeEnabled() {
        return developerModeEnabled;
    }

    /**
     * Builds the settings.
     */
    public static class Builder {
        private boolean developerModeEnabled;

        public Builder setDeveloperModeEnabled(boolean enabled) {
            developerModeEnabled = enabled;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }
    }
}
