package com.androidmodule.configapp.domain

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * The config that the server holds for an app: whether it is active, its ad switches, the update
 * redirect and the privacy policy. A null switch counts as off.
 */
data class ConfigApp(
    val isAppActive: Boolean? = null,
    val testDevices: List<String>? = null,
    val childDirected: Boolean? = null,
    val isShowAds: Boolean? = null,
    val isShowNativeAd: Boolean? = null,
    val isOnRedirect: Boolean? = null,
    val urlRedirect: String? = null,
    val isOnRedirectAppCancelable: Boolean? = null,
    val urlPrivacyPolicy: String? = null
) : Parcelable {
    override fun describeContents() = 0

    // It travels in a parcel as the same JSON that the server sends.
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Gson().toJson(this))

    companion object CREATOR : Parcelable.Creator<ConfigApp> {
        override fun createFromParcel(source: Parcel): ConfigApp =
            Gson().fromJson(source.readString(), ConfigApp::class.java)

        override fun newArray(size: Int) = arrayOfNulls<ConfigApp>(size)
    }
}
