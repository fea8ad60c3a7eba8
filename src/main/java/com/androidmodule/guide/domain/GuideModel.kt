package com.androidmodule.guide.domain

/**
 * The guide of one app: its articles, the image that may stand for all of them, and the ad settings
 * of its pages. A null ad setting leaves the app's current one as it is.
 */
data class GuideModel(
    val content: List<ContentItem>? = null,
    val isOverrideImage: Boolean? = null,
    val imageOverride: String? = null,
    val isShowBannerHome: Boolean? = null,
    val positionBannerHome: String? = null,
    val isShowNativeHome: Boolean? = null,
    val sizeNativeHome: String? = null,
    val intervalNativeHome: Int? = null,
    val isShowBannerDetail: Boolean? = null,
    val positionBannerDetail: String? = null
)
