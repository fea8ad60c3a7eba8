// Stand-in for the maker's ad wrapper over ad networks (an ad service that can't be had here). It
// shows no real ads: it keeps the switches of the app's config, puts a plain placeholder labelled as
// an ad where a banner or a native ad would go, and logs the interstitials that it would show.
package com.prinerex.adswrapper

import android.app.Activity
import android.graphics.Color
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.prinerex.core.CallbackAds
import com.prinerex.core.SizeBanner
import com.prinerex.core.SizeNative
import com.prinerex.core.iadsmanager.IInitialize

class AdsManagerWrapper {

    companion object {
        const val TAG = "AdsManagerWrapper"

        /** Ads on or off, as ConfigAppAdsMapper hands them over from the app's config. */
        var isShowAds = false

        /** Native ads on or off; they also need isShowAds. */
        var isShowNativeAd = false
    }

    private var isInterstitialLoaded = false

    fun initialize(activity: Activity, iInitialize: IInitialize) = iInitialize.onInitializationComplete()

    /** With no ad network here, test devices and consent change nothing. */
    fun setTestDevices(activity: Activity, testDeviceList: List<String>) {}

    fun loadGdpr(activity: Activity, isNonPersonalizedAds: Boolean) {}

    fun loadInterstitial(activity: Activity) {
        isInterstitialLoaded = isShowAds
        if (!isShowAds) Log.i(TAG, "Interstitial ad not loaded: ads are off")
    }

    fun showInterstitial(activity: Activity, callbackAds: CallbackAds?) {
        if (!isInterstitialLoaded) {
            Log.i(TAG, "No interstitial ad loaded")
            callbackAds?.onAdFailedToLoad("No interstitial ad loaded")
            return
        }
        isInterstitialLoaded = false
        Log.i(TAG, "Interstitial ad shown over ${activity.javaClass.simpleName}")
    }

    fun showBanner(activity: Activity, container: ViewGroup, sizeBanner: SizeBanner, callbackAds: CallbackAds?) =
        showPlaceholder(activity, container, isShowAds, "Ad: banner $sizeBanner", callbackAds)

    fun showNativeAds(activity: Activity, container: ViewGroup, sizeNative: SizeNative, callbackAds: CallbackAds?) =
        showPlaceholder(activity, container, isShowAds && isShowNativeAd, "Ad: native $sizeNative", callbackAds)

    /** Puts the placeholder in place of what the container held, as a bound-again list row needs. */
    private fun showPlaceholder(
        activity: Activity, container: ViewGroup, isOn: Boolean, label: String, callbackAds: CallbackAds?
    ) {
        if (!isOn) {
            callbackAds?.onAdFailedToLoad("Ads are off")
            return
        }
        container.removeAllViews()
        container.addView(TextView(activity).apply {
            text = label
            gravity = Gravity.CENTER
            setPadding(16, 16, 16, 16)
            setTextColor(Color.BLACK)
            setBackgroundColor(Color.rgb(0xFF, 0xE0, 0x82))
        }, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        callbackAds?.onAdLoaded()
    }
}
