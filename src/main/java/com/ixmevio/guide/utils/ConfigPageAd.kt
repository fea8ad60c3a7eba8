package com.ixmevio.guide.utils

import com.androidmodule.guide.domain.GuideModel

/**
 * Process-wide ad settings. The defaults hold until mapFromWallpaperModel gets non-null values.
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
     * Only non-null fields overwrite. A null field keeps the current value, whether default or
     * earlier mapped.
     */
    fun mapFromWallpaperModel(wallpaperModel: GuideModel) {
        wallpaperModel.sizeNativeHome?.let {
            sizeNativeHome = it
        }
        wallpaperModel.intervalNativeHome?.let {
            intervalNativeHome = it
        }

        wallpaperModel.isShowBannerHome?.let {
            this.isShowBannerHome = it
        }
        wallpaperModel.positionBannerHome?.let {
            this.positionBannerHome = it
        }

        wallpaperModel.isShowNativeHome?.let {
            this.isShowNativeHome = it
        }

        wallpaperModel.positionBannerDetail?.let {
            this.positionBannerDetail = it
        }
        wallpaperModel.isShowBannerDetail?.let {
            this.isShowBannerDetail = it
        }
    }
}
