/*
 * Holds the native ad settings for the guide list: whether ads show, their spacing and their size.
 */
package com.ixmevio.guide.ui.adapter

data class ConfigNativeAdList(
    var isShowAds: Boolean = false,
    var intervalAds: Int = 5,
    var sizeNativeAds: String = "Small"
)
