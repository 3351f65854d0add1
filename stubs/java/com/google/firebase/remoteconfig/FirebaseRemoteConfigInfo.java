// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config before version 20),
// which no registry serves: the info object of the old API, giving the settings in force.
package com.google.firebase.remoteconfig;

/**
 * What Remote Config knows about itself: here, the settings in force.
 */
public class FirebaseRemoteConfigInfo {
    private final FirebaseRemoteConfigSettings configSettings;

    FirebaseRemoteConfigInfo(FirebaseRemoteConfigSettings configSettings) {
        this.configSettings = configSettings;
    }

    /**
     * Unlike the library's info, this one gives no last fetch time or fetch status.
     */
    public FirebaseRemoteConfigSettings getConfigSettings() {
        return configSettings;
    }
}
