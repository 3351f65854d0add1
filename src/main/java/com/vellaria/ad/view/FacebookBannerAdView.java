/*
 * Shows a Facebook Audience Network native banner ad, meaning text, an icon and a call to action,
 * in a layout inflated directly into this container. bindBannerAd stores the ad, releases earlier
 * registrations, fills each text view from the ad, builds the clickable list from the slot's
 * component visibility flags, registers this container for interaction and tags the asset views
 * with their roles. The stored ad links the window callbacks to binding: detaching unregisters it
 * and reattaching binds it again. Asset views are looked up by id once and then cached by the
 * getters.
 */
package com.vellaria.ad.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;

import lib.shared.ad.model.AdSlotModel;
import com.accurate.weather.forecast.radar.R;

import java.util.ArrayList;
import java.util.List;

public class FacebookBannerAdView extends AdBaseView {

    private TextView socialContextView;
    private TextView callActionView;
    private FrameLayout choicesContainer;
    /**
     * Created on the first bind that finds a choices container and kept across later binds, even
     * when a different ad is bound.
     */
    private AdOptionsView adOptionsView;
    /**
     * Ad bound last; kept so onAttachedToWindow can bind it again and onDetachedFromWindow can
     * release it.
     */
    private NativeBannerAd nativeBannerAd;
    private NativeAdLayout nativeAdLayout;
    private TextView titleView;
    private TextView sponsoredView;
    private TextView bodyView;
    private MediaView iconView;



    public FacebookBannerAdView(Context context, int layoutId, AdSlotModel slotModel) {
        super(context, layoutId, slotModel);
        inflateAdView(context);
    }

    private void inflateAdView(Context context) {
        // With this as the root, the layout's views become direct children of this container.
        inflate(context, layoutId, this);
        initViews();
    }

    /**
     * Empty hook run right after inflation; subclasses can override it to set up views.
     */
    protected void initViews() {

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

    private FrameLayout getChoicesContainer() {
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

    public void bindBannerAd(final NativeBannerAd nativeAd) {

        try {
            // Binding a different ad releases the previous ad's registration first; rebinding the
            // same ad skips this.
            if (this.nativeBannerAd != null && this.nativeBannerAd != nativeAd) {
                this.nativeBannerAd.unregisterView();
            }
            // The new ad is unregistered next as well, clearing the registration left by an
            // earlier bind of the same ad, such as the rebind from onAttachedToWindow; a null ad
            // is stored here and the following call throws, so the catch below ends the bind.
            this.nativeBannerAd = nativeAd;

            // Unregister last ad
            nativeAd.unregisterView();

            // Add the Ad Choices icon
            if (adOptionsView == null && getChoicesContainer() != null) {
                // The options view receives the NativeAdLayout looked up by id, which is null when
                // the layout has no container with that id.
                adOptionsView = new AdOptionsView(getContext(), nativeAd, getNativeAdLayout());
                // Index 0 places the options view before any views already in the container.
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
            // set or its flag is true; for example, a title flag of false leaves the title out
            // while the other views stay in if their flags are true.
            List<View> clickables = new ArrayList<>();

            if (getIconView() != null && (slotModel == null || slotModel.componentVisibility == null || slotModel.componentVisibility.icon)) {
                clickables.add(getIconView());
            }

            if (getCallActionView() != null && (slotModel == null || slotModel.componentVisibility == null || slotModel.componentVisibility.callAction)) {
                clickables.add(getCallActionView());
            }

            if(getTitleView() != null && (slotModel == null || slotModel.componentVisibility == null || slotModel.componentVisibility.title) ) {
                clickables.add(getTitleView());
            }

            if(getBodyView() != null && (slotModel == null || slotModel.componentVisibility == null || slotModel.componentVisibility.body) ) {
                clickables.add(getBodyView());
            }


            // This container is registered as the ad view, with the icon view passed as the icon
            // and the list above as the clickable views.
            nativeAd.registerViewForInteraction(this, getIconView(), clickables);


            // Tagging runs after registration and covers every existing asset view, whether or not
            // it was made clickable.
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

    /**
     * Registers the stored ad again whenever the view returns to a window, undoing the unregister
     * done in onDetachedFromWindow.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            if (nativeBannerAd != null) {
                // Re-bind native view
                bindBannerAd(nativeBannerAd);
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
            if (nativeBannerAd != null) {
                nativeBannerAd.unregisterView();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
