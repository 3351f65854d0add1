/*
 * Shows a Facebook Audience Network native ad with media, icon and text in a layout inflated
 * directly into this container. The constructor inflates the layout and starts a one-time resize
 * of the media view to 1.91:1. bindNativeAd then releases earlier registrations, replaces the ad
 * choices view when the ad changes, fills the text views, registers this container with the media,
 * icon and clickable views, and tags each asset view with its role. The stored ad ties binding to
 * the window lifecycle: detaching unregisters it and reattaching binds it again. Asset views are
 * looked up by id once and cached by the getters.
 */
package com.vellaria.ad.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;

import lib.shared.ad.model.AdSlotModel;
import com.accurate.weather.forecast.radar.R;

import java.util.ArrayList;
import java.util.List;

public class FacebookNativeAdView extends AdBaseView {

    private TextView socialContextView;
    private TextView callActionView;
    private ViewGroup choicesContainer;
    /**
     * Replaced whenever a different ad is bound, so it always belongs to the ad held in the field
     * below.
     */
    private AdOptionsView adOptionsView;
    /**
     * Ad bound last; onAttachedToWindow binds it again and onDetachedFromWindow unregisters it.
     */
    private NativeAd nativeAd;
    private NativeAdLayout nativeAdLayout;

    private TextView titleView;
    private TextView sponsoredView;
    private TextView bodyView;
    private MediaView iconView;
    private MediaView mediaView;

    public FacebookNativeAdView(Context context, int layoutId, AdSlotModel slotModel) {
        super(context, layoutId, slotModel);
        inflateAdView(context);
    }

    private void inflateAdView(Context context) {
        inflate(context, layoutId, this);
        // Runs after inflation so the media view lookup can find the inflated child.
        applyMediaAspectRatio();
    }

    /**
     * Each getter searches the view tree by id and caches a non-null result; a missing id returns
     * null and is searched again on the next call.
     */
    private TextView getBodyView() {
        if (bodyView == null) {
            bodyView = findViewById(R.id.nativeAdBody);
        }
        return bodyView;
    }

    private TextView getCallActionView() {
        if (callActionView == null) {
            callActionView = findViewById(R.id.native_ad_call_to_action);
        }
        return callActionView;
    }

    private ViewGroup getChoicesContainer() {
        if (choicesContainer == null) {
            choicesContainer = findViewById(R.id.ad_choices_container);
        }
        return choicesContainer;
    }

    private MediaView getIconView() {
        if (iconView == null) {
            iconView = findViewById(R.id.native_icon_view);
        }
        return iconView;
    }

    private MediaView getMediaView() {
        if (mediaView == null) {
            mediaView = findViewById(R.id.native_ad_media);
        }
        return mediaView;
    }



    private NativeAdLayout getNativeAdLayout() {
        if (nativeAdLayout == null) {
            nativeAdLayout = findViewById(R.id.native_ad_container);
        }
        return nativeAdLayout;
    }

    private TextView getSocialContextView() {
        if (socialContextView == null) {
            socialContextView = findViewById(R.id.native_ad_social_context);
        }
        return socialContextView;
    }

    private TextView getSponsoredView() {
        if (sponsoredView == null) {
            sponsoredView = findViewById(R.id.sponsored_label_text);
        }
        return sponsoredView;
    }

    private TextView getTitleView() {
        if (titleView == null) {
            titleView = findViewById(R.id.native_ad_title);
        }
        return titleView;
    }

    public void bindNativeAd(final NativeAd nativeAd) {

        try {
            // Unregister last ad
            NativeAd previousAd = this.nativeAd;
            // Only a different ad releases the previous ad here; rebinding the same ad leaves that
            // to the next line.
            if (previousAd != null && previousAd != nativeAd) {
                previousAd.unregisterView();
            }
            // Clears any registration this ad still holds, e.g. from an earlier bind before
            // onAttachedToWindow rebinds it; a null ad throws here before the field is updated, so
            // the stored ad stays unchanged.
            nativeAd.unregisterView();

            this.nativeAd = nativeAd;

            // Add the Ad Choices icon
            if ((adOptionsView == null || previousAd != nativeAd) && getChoicesContainer() != null) {
                // The options view is created on the first bind that finds a choices container and
                // again whenever a different ad is bound; rebinding the same ad keeps it.
                adOptionsView = new AdOptionsView(getContext(), nativeAd, getNativeAdLayout());
                // Clearing the container first keeps a single options view in it when a new one
                // replaces the old.
                getChoicesContainer().removeAllViews();
                getChoicesContainer().addView(adOptionsView, 0);
            }

            if (getSocialContextView() != null) {
                getSocialContextView().setText(nativeAd.getAdSocialContext());
            }

            if (getCallActionView() != null) {
                getCallActionView().setText(nativeAd.getAdCallToAction());

                // The text is set even when the view is then hidden; visibility follows
                // hasCallToAction alone.
                if (nativeAd.hasCallToAction()) {
                    getCallActionView().setVisibility(View.VISIBLE);
                } else {
                    getCallActionView().setVisibility(View.GONE);
                }
            }


            // The title view shows the advertiser name and is hidden with GONE when that name is
            // null; the body and sponsored blocks follow the same rule.
            if (getTitleView() != null) {
                getTitleView().setText(nativeAd.getAdvertiserName());

                if (nativeAd.getAdvertiserName() != null) {
                    getTitleView().setVisibility(View.VISIBLE);
                } else {
                    getTitleView().setVisibility(View.GONE);
                }
            }

            if (getBodyView() != null) {
                getBodyView().setText(nativeAd.getAdBodyText());

                if (nativeAd.getAdBodyText() != null) {
                    getBodyView().setVisibility(View.VISIBLE);
                } else {
                    getBodyView().setVisibility(View.GONE);
                }
            }

            if (getSponsoredView() != null) {
                getSponsoredView().setText(nativeAd.getSponsoredTranslation());

                if (nativeAd.getSponsoredTranslation() != null) {
                    getSponsoredView().setVisibility(View.VISIBLE);
                } else {
                    getSponsoredView().setVisibility(View.GONE);
                }
            }

            // A view is clickable when it exists and either no slot model or visibility config is
            // set or its flag is true; for example, a media flag of false keeps the media view out
            // of this list while it is still registered as the media view below.
            List<View> clickables = new ArrayList<>();


            if (getIconView() != null && (slotModel == null || slotModel.componentVisibility == null || slotModel.componentVisibility.icon)) {
                clickables.add(getIconView());
            }

            // Unlike the banner view, the media view is also a candidate, controlled by its own
            // media flag.
            if (getMediaView() != null && (slotModel == null || slotModel.componentVisibility == null || slotModel.componentVisibility.media)) {
                clickables.add(getMediaView());
            }

            if (getCallActionView() != null && (slotModel == null || slotModel.componentVisibility == null || slotModel.componentVisibility.callAction)) {
                clickables.add(getCallActionView());
            }

            if (getTitleView() != null && (slotModel == null || slotModel.componentVisibility == null || slotModel.componentVisibility.title)) {
                clickables.add(getTitleView());
            }

            if (getBodyView() != null && (slotModel == null || slotModel.componentVisibility == null || slotModel.componentVisibility.body)) {
                clickables.add(getBodyView());
            }

            // This container is registered as the ad view, with the media and icon views in their
            // own roles and the list above as the clickable views; missing views are passed as
            // null.
            nativeAd.registerViewForInteraction(
                    this,
                    getMediaView(),
                    getIconView(),
                    clickables);


            // Tagging runs after registration and covers each existing icon and text view, whether
            // or not it was made clickable.
            if (getIconView() != null) {
                NativeAdBase.NativeComponentTag.tagView(getIconView(), NativeAdBase.NativeComponentTag.AD_ICON);
            }


            if (getTitleView() != null) {
                NativeAdBase.NativeComponentTag.tagView(getTitleView(), NativeAdBase.NativeComponentTag.AD_TITLE);
            }
            if (getBodyView() != null) {
                NativeAdBase.NativeComponentTag.tagView(getBodyView(), NativeAdBase.NativeComponentTag.AD_BODY);
            }

            if (getSocialContextView() != null) {
                NativeAdBase.NativeComponentTag.tagView(getSocialContextView(), NativeAdBase.NativeComponentTag.AD_SOCIAL_CONTEXT);
            }

            if (getCallActionView() != null) {
                NativeAdBase.NativeComponentTag.tagView(getCallActionView(), NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);
            }
        } catch (Exception ex) {
            // An Exception ends the bind at the step that threw and is printed; views filled so
            // far keep their content.
            ex.printStackTrace();
        } catch (OutOfMemoryError outOfMemoryError) {
            // An OutOfMemoryError is swallowed after requesting garbage collection.
            System.gc();
        }

    }

    // Keeps the media view at a 1.91:1 aspect ratio once it has been laid out with a width.
    protected void applyMediaAspectRatio() {

        // A layout without the media id gets no resize and no listener.
        if (getMediaView() != null) {
            final ViewTreeObserver observer = getMediaView().getViewTreeObserver();
            observer.addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            View view = getMediaView();
                            // Passes with a width of 0 are ignored and the listener stays; it is
                            // removed after the first pass with a real width, so the height is set
                            // once.
                            if (view != null && view.getWidth() > 0) {
                                ViewGroup.LayoutParams params = view.getLayoutParams();
                                // Example: a width of 720 px gives 720 / 1.91 = 376.96, truncated
                                // to 376 px.
                                params.height = (int) (view.getWidth() / 1.91f);
                                view.setLayoutParams(params);
                                getMediaView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        }
                    });
        }
    }

    /**
     * Registers the stored ad again whenever the view returns to a window, undoing the unregister
     * done in onDetachedFromWindow; since it is the same ad, the options view is kept.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            if (nativeAd != null) {
                // Re-bind native view
                bindNativeAd(nativeAd);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Releases the ad's view registration while the view is off the window; the stored ad is kept
     * for the next attach.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            if (nativeAd != null) {
                nativeAd.unregisterView();
            }
        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }
}
