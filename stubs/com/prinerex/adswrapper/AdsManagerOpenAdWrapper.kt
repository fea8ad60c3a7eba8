// Stand-in for the maker's open-ad wrapper (an ad service that can't be had here). It shows no real
// ad: a load succeeds when the config's ads are on, and showing a loaded ad logs it and completes at
// once, as a dismissed ad would.
package com.prinerex.adswrapper

import android.app.Activity
import android.util.Log
import com.prinerex.core.CallbackAds
import com.prinerex.core.CallbackOpenAd

class AdsManagerOpenAdWrapper {

    private var isLoaded = false

    fun loadAd(activity: Activity, callbackAds: CallbackAds) {
        isLoaded = AdsManagerWrapper.isShowAds
        if (isLoaded) callbackAds.onAdLoaded() else callbackAds.onAdFailedToLoad("Ads are off")
    }

    fun showAdIfAvailable(activity: Activity, callbackOpenAd: CallbackOpenAd) {
        if (!isLoaded) {
            callbackOpenAd.onAdFailedToLoad("No open ad loaded")
            return
        }
        Log.i(TAG, "Open ad shown over ${activity.javaClass.simpleName}")
        // As an open-ad manager does, the next ad is loaded once this one is dismissed.
        isLoaded = AdsManagerWrapper.isShowAds
        callbackOpenAd.onShowAdComplete()
    }

    companion object {
        const val TAG = "AdsManagerOpenAdWrapper"
    }
}
