package com.androidmodule.configappadsmapper

import com.androidmodule.configapp.domain.ConfigApp
import com.prinerex.adswrapper.AdsManagerWrapper

/**
 * Hands the ad switches of the app's config to the ad wrapper, which shows or skips ads by them.
 */
object ConfigAppAdsMapper {
    fun mapFromConfigApp(configApp: ConfigApp) {
        AdsManagerWrapper.isShowAds = configApp.isShowAds == true
        AdsManagerWrapper.isShowNativeAd = configApp.isShowNativeAd == true
    }
}
