/*
 * Shows a Google Mobile Ads native ad inside a layout whose root element is a NativeAdView. The
 * constructor inflates that layout, adds it as a child of this container and starts a one-time
 * resize of its media view. bindNativeAd then looks up each asset view by id through caching
 * getters, registers those views with the NativeAdView, fills them from the ad and hands the ad to
 * the NativeAdView as its last step. destroyAd releases the NativeAdView through its destroy call.
 * Views found by a getter are cached in fields, so each successful lookup happens once per
 * instance.
 */
package com.vellaria.ad.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import lib.shared.ad.model.AdSlotModel;
import com.accurate.weather.forecast.radar.R;

import java.util.List;

public class AdmobNativeAdView extends AdBaseView {

    /**
     * Root of the inflated layout; bindNativeAd assigns the asset views and the ad to it, and
     * destroyAd destroys it.
     */
    private NativeAdView nativeAdView;
    private MediaView mediaView;

    /**
     * Asset views filled in lazily by the getters below; a null field means the lookup has not
     * found the view yet.
     */
    private TextView headlineView;
    private TextView bodyView;
    private TextView callActionView;
    private ImageView mainImageView;
    private ImageView imgIcon;
    private TextView priceView;
    private TextView storeView;
    private TextView advertiserView;

    public AdmobNativeAdView(Context context, int layoutId, AdSlotModel slotModel) {
        super(context, layoutId, slotModel);
        inflateAdView(context);
    }


    private void inflateAdView(Context context) {
        // attachToRoot is false so the inflated root is returned for the cast; the layout's root
        // element must be a NativeAdView or this line throws ClassCastException, and addView then
        // attaches it.
        nativeAdView = (NativeAdView) LayoutInflater.from(context).inflate(layoutId, this, false);
        addView(nativeAdView);
        // Runs after addView so that findViewById on this container reaches the media view inside
        // the inflated layout.
        applyMediaAspectRatio();
    }


    /**
     * Keeps the media view at a 1.91:1 aspect ratio once it has been laid out with a width.
     */
    protected void applyMediaAspectRatio() {

        // A layout without the media id gets no resize and no listener.
        if (getMediaView() != null) {
            final ViewTreeObserver observer = getMediaView().getViewTreeObserver();
            observer.addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            View view = getMediaView();
                            // Layout passes that report a width of 0 are ignored and the listener
                            // stays registered; it is removed after the first pass with a real
                            // width, so the height is set once.
                            if (view != null && view.getWidth() > 0) {
                                ViewGroup.LayoutParams params = view.getLayoutParams();
                                // Example: a width of 1080 px gives 1080 / 1.91 = 565.4, truncated
                                // to 565 px.
                                params.height = (int) (view.getWidth() / 1.91f);
                                view.setLayoutParams(params);
                                getMediaView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            }
                        }
                    });
        }
    }


    /**
     * Each getter searches the view tree under this container by id and caches a non-null result;
     * if the layout lacks the id it returns null and searches again on the next call.
     */
    private TextView getAdvertiserView() {
        if (advertiserView == null) {
            advertiserView = findViewById(R.id.ad_advertiser);
        }
        return advertiserView;
    }


    private TextView getBodyView() {
        if (bodyView == null) {
            bodyView = findViewById(R.id.ad_body);
        }
        return bodyView;
    }


    private TextView getCallActionView() {
        if (callActionView == null) {
            callActionView = findViewById(R.id.ad_call_to_action);
        }
        return callActionView;
    }


    private TextView getHeadlineView() {
        if (headlineView == null) {
            headlineView = findViewById(R.id.ad_headline);
        }
        return headlineView;
    }


    private ImageView getImgIcon() {
        if (imgIcon == null) {
            imgIcon = findViewById(R.id.ad_img_icon);
        }
        return imgIcon;
    }


    private ImageView getMainImageView() {
        if (mainImageView == null) {
            mainImageView = findViewById(R.id.ad_main_image);
        }
        return mainImageView;
    }


    private MediaView getMediaView() {
        if (mediaView == null) {
            mediaView =  findViewById(R.id.ad_media);
        }
        return mediaView;
    }


    private TextView getPriceView() {
        if (priceView == null) {
            priceView = findViewById(R.id.ad_price);
        }
        return priceView;
    }


    private TextView getStoreView() {
        if (storeView == null) {
            storeView = findViewById(R.id.ad_store);
        }
        return storeView;
    }


    /**
     * Exceptions thrown by destroy are printed and swallowed, so callers do not receive them.
     */
    public void destroyAd() {
        try {
            if (nativeAdView != null) {
                nativeAdView.destroy();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Populate a {@link NativeAdView} object with data from a given
     * {@link NativeAd}.
     *
     * @param nativeAd the object containing the ad's assets
     */
    public void bindNativeAd(NativeAd nativeAd, boolean isIconCircle) {
        // A null ad leaves every view as it was.
        if (nativeAd == null) {
            return;
        }



        try {
            // The media view is assigned only when the layout has one; the other setters below
            // receive null for ids the layout lacks.
            if (getMediaView() != null) {
                nativeAdView.setMediaView(getMediaView());
            }


            // All asset views are registered with the NativeAdView before any content is set, and
            // the ad itself is assigned only at the end of this block, after every view holds its
            // content.
            nativeAdView.setHeadlineView(getHeadlineView());
            nativeAdView.setBodyView(getBodyView());
            nativeAdView.setCallToActionView(getCallActionView());
            nativeAdView.setIconView(getImgIcon());

            nativeAdView.setPriceView(getPriceView());
            nativeAdView.setStoreView(getStoreView());
            nativeAdView.setAdvertiserView(getAdvertiserView());

            // Each block below fills a view only when the NativeAdView holds it, meaning the
            // layout has that id.
            if (nativeAdView.getHeadlineView() != null) {
                // An empty or null headline falls back to the body text, and the body block
                // mirrors this, so an ad with only a body text shows it in both views.
                if (TextUtils.isEmpty(nativeAd.getHeadline())) {
                    ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getBody());
                } else {
                    ((TextView) nativeAdView.getHeadlineView())
                            .setText(nativeAd.getHeadline());
                }
            }

            if (nativeAdView.getBodyView() != null) {
                if (TextUtils.isEmpty(nativeAd.getBody())) {
                    ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getHeadline());
                } else {
                    ((TextView) nativeAdView.getBodyView())
                            .setText(nativeAd.getBody());
                }
            }



            if (nativeAdView.getCallToActionView() != null) {
                ((TextView) nativeAdView.getCallToActionView())
                        .setText(nativeAd.getCallToAction());
            }

            // Example: an ad with no icon but two images shows the first image here; an ad with
            // neither hides the icon view.
            if (nativeAdView.getIconView() != null) {

                // Without an icon, the first ad image is shown in the icon view
                NativeAd.Image adIcon = nativeAd.getIcon();
                if (adIcon != null) {
                    // The visibility is reset on each bind because a previous ad may have left
                    // this view GONE.
                    getImgIcon().setVisibility(View.VISIBLE);

                    // A drawable already supplied with the icon is passed to Glide; otherwise
                    // Glide loads the icon from its URI.
                    RequestBuilder<Drawable> builder = Glide.with(this).load(adIcon.getDrawable() != null ? adIcon.getDrawable() : adIcon.getUri());
                    // Circle cropping also skips Glide's memory cache for this request.
                    if (isIconCircle) {
                        builder = builder.apply(RequestOptions.circleCropTransform().skipMemoryCache(true));
                    }

                    builder.into((ImageView) nativeAdView.getIconView());
                } else {
                    List<NativeAd.Image> images = nativeAd.getImages();
                    if (images != null && !images.isEmpty()) {
                        nativeAdView.getIconView().setVisibility(View.VISIBLE);


                        RequestBuilder<Drawable> builder = Glide.with(AdmobNativeAdView.this).load(images.get(0).getDrawable());
                        if (isIconCircle) {
                            builder = builder.apply(RequestOptions.circleCropTransform().skipMemoryCache(true));
                        }
                        builder.into((ImageView) nativeAdView.getIconView());
                    } else {
                        // GONE removes the icon view from the layout when the ad has neither an
                        // icon nor images.
                        nativeAdView.getIconView().setVisibility(View.GONE);
                    }


                }

            }

            // A null price hides the view with INVISIBLE, which keeps its space in the layout; the
            // store and advertiser blocks follow the same rule.
            if (nativeAdView.getPriceView() != null) {
                if (nativeAd.getPrice() != null) {
                    nativeAdView.getPriceView().setVisibility(View.VISIBLE);
                    ((TextView) nativeAdView.getPriceView()).setText(nativeAd.getPrice());
                } else {
                    nativeAdView.getPriceView().setVisibility(View.INVISIBLE);
                }
            }

            if (nativeAdView.getStoreView() != null) {
                if (nativeAd.getStore() != null) {
                    nativeAdView.getStoreView().setVisibility(View.VISIBLE);
                    ((TextView) nativeAdView.getStoreView()).setText(nativeAd.getStore());
                } else {
                    nativeAdView.getStoreView().setVisibility(View.INVISIBLE);
                }
            }

            if (nativeAdView.getAdvertiserView() != null) {
                if (nativeAd.getAdvertiser() != null) {
                    ((TextView) nativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                    nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
                } else {
                    nativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
                }
            }


            // Assign native ad object to the native view.
            nativeAdView.setNativeAd(nativeAd);
        } catch (Exception e) {
            // An Exception ends binding at the step that threw and is printed; views filled so far
            // keep their content, and the ad is not assigned to the NativeAdView because that call
            // comes last.
            e.printStackTrace();
        } catch (OutOfMemoryError outOfMemoryError) {
            // An OutOfMemoryError is swallowed after requesting garbage collection, leaving the
            // views partly bound.
            System.gc();
        }
    }
}
