/*
 * Loads native and banner ads with unit ids from AdIdsHolder, which must be filled before either
 * call. Both use HideOnFailure, which sets the given slot to GONE when loading fails, so an empty
 * slot takes no space. A native ad that loads goes straight into the TemplateView.
 */
package app.theme.setup.launcher.core.ads;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import app.theme.setup.util.AdIdsHolder;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Fills a screen's native and banner ad slots; a slot whose ad fails to load is hidden.
 */
public class AdHelper {

    public static void loadNativeAd(Activity activity, final TemplateView templateView) {
        new AdLoader.Builder(activity, AdIdsHolder.appIdNative)
                .forNativeAd(templateView::setNativeAd)
                .withAdListener(new HideOnFailure(templateView))
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * bannerType 1 is the standard banner, the only kind the screens ask for.
     */
    public static void loadBannerAd(Activity activity, RelativeLayout layout, int bannerType) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(AdIdsHolder.appIdBanner);
        adView.setAdListener(new HideOnFailure(layout));
        // The banner is added to the layout before it loads, and a failure hides the whole layout,
        // not just the AdView.
        layout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Only failure is handled; success keeps whatever visibility the slot already has.
     */
    static class HideOnFailure extends AdListener {
        public final View slot;

        HideOnFailure(View slot) {
            this.slot = slot;
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            slot.setVisibility(View.GONE);
        }
    }
}
