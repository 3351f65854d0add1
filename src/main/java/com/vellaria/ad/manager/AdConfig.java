/*
 * Holds the ad settings that AdManager.applyConfig copies into its static state: ad unit ids, the
 * application context, a disabled flag, an optional rate limiter and an optional AdConfigModel.
 * Instances come only from the nested AdConfigBuilder, whose setters return the builder so calls
 * can be chained before build(). AdConfig has no setters, so every field is fixed when it is
 * built.
 */
package com.vellaria.ad.manager;

import android.content.Context;

import lib.shared.ad.model.AdConfigModel;
import lib.shared.ad.util.RateLimiter;

import java.util.concurrent.TimeUnit;

/**
 * Ad configuration, created with {@link AdConfigBuilder}.
 */
public final class AdConfig {
    private String admobId;
    private String facebookId;
    private String nativeId;
    private String debugSlotId;
    private String slotId;
    private Context context;

    private boolean disabled;
    private RateLimiter<String> rateLimiter;
    /**
     * Static limiter with a 600-second window, shared by every config built without its own
     * limiter; AdManager also starts with this same instance as its global limiter.
     */
    static final RateLimiter<String> defaultRateLimiter = new RateLimiter<>(600L, TimeUnit.SECONDS);
    private AdConfigModel adModel;

    public AdConfigModel getAdModel() {
        return adModel;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getNativeId() {
        return nativeId;
    }

    public Context getContext() {
        return context;
    }

    public String getDebugSlotId() {
        return debugSlotId;
    }

    public String getAdmobId() {
        return admobId;
    }

    public String getFacebookId() {
        return facebookId;
    }

    /**
     * Never returns null: when the builder got no limiter, callers receive defaultRateLimiter, so
     * AdManager.applyConfig always installs some limiter.
     */
    public RateLimiter<String> getRateLimiter() {
        if (rateLimiter == null) {
            return defaultRateLimiter;
        }
        return rateLimiter;
    }

    public boolean isDisabled() {
        return disabled;
    }

    /**
     * Copies the builder's values once, so later setter calls on the builder do not reach this
     * instance. The null checks only skip an assignment, and an unset id stays null either way.
     */
    private AdConfig(AdConfigBuilder builder) {
        context = builder.context;
        slotId = builder.slotId;
        if (builder.admobId != null) {
            admobId = builder.admobId;
        }
        if (builder.facebookId != null) {
            facebookId = builder.facebookId;
        }
        if (builder.nativeId != null) {
            nativeId = builder.nativeId;
        }
        if (builder.debugSlotId != null) {
            debugSlotId = builder.debugSlotId;
        }
       rateLimiter = builder.rateLimiter;
       disabled = builder.disabled;
       adModel = builder.adModel;
    }

    /**
     * Mutable collector for AdConfig values. With no setters called, build() yields null ids and
     * context, disabled false, no model and the default limiter.
     */
    public static final class AdConfigBuilder {
        private String admobId;
        private String facebookId;
        private String nativeId;
        private String debugSlotId;
        private String slotId;
        private Context context;
        private boolean disabled;
        private RateLimiter<String> rateLimiter;
        private AdConfigModel adModel;

        public AdConfigBuilder setAdModel(AdConfigModel adModel) {
            this.adModel = adModel;
            return this;
        }

        public AdConfigBuilder setSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public AdConfigBuilder setNativeId(String nativeId) {
            this.nativeId = nativeId;
            return this;
        }

        /**
         * May be called more than once; each call creates a new AdConfig from the builder's
         * current values.
         */
        public AdConfig build() {
            return new AdConfig(this);
        }

        public AdConfigBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public AdConfigBuilder setDebugSlotId(String debugSlotId) {
            this.debugSlotId = debugSlotId;
            return this;
        }

        public AdConfigBuilder setAdmobId(String admobId) {
            this.admobId = admobId;
            return this;
        }

        public AdConfigBuilder setDisabled(boolean disabled) {
            this.disabled = disabled;
            return this;
        }

        public AdConfigBuilder setFacebookId(String facebookId) {
            this.facebookId = facebookId;
            return this;
        }

        public AdConfigBuilder setRateLimiter(RateLimiter<String> rateLimiter) {
            this.rateLimiter = rateLimiter;
            return this;
        }
    }
}
