/*
 * Keeps the banner and native-ad settings for the home and detail pages as mutable process-wide
 * state that other code reads. mapFromGuideModel checks each nullable field of the model on its
 * own, so one call can update some settings and leave the rest at their last value.
 */
package com.ixmevio.guide.utils

import com.androidmodule.guide.domain.GuideModel

/**
 * Process-wide ad settings. The defaults hold until mapFromGuideModel gets non-null values.
 */
object ConfigPageAd {
    var isShowBannerHome: Boolean = false
    var positionBannerHome: String = "bottom"
    var isShowNativeHome: Boolean = false
    var sizeNativeHome: String = "small"
    var intervalNativeHome: Int = 0

    var isShowBannerDetail: Boolean = false
    var positionBannerDetail: String = "bottom"

    /**
     * Repeated calls merge. For example, a model with only isShowBannerHome = true turns that flag
     * on and keeps positionBannerHome at "bottom", or at whatever value an earlier call set.
     */
    fun mapFromGuideModel(guideModel: GuideModel) {
        guideModel.sizeNativeHome?.let {
            sizeNativeHome = it
        }
        guideModel.intervalNativeHome?.let {
            intervalNativeHome = it
        }

        guideModel.isShowBannerHome?.let {
            this.isShowBannerHome = it
        }
        guideModel.positionBannerHome?.let {
            this.positionBannerHome = it
        }

        guideModel.isShowNativeHome?.let {
            this.isShowNativeHome = it
        }

        guideModel.positionBannerDetail?.let {
            this.positionBannerDetail = it
        }
        guideModel.isShowBannerDetail?.let {
            this.isShowBannerDetail = it
        }
    }
}
