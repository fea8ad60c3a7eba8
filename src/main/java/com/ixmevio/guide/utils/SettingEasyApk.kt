package com.ixmevio.guide.utils

object SettingEasyApk {
    /**
     * A const val is inlined at use sites, so a change needs them rebuilt.
     */
    const val ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID"

    /**
     * Base URL of the config and content server, which MyApplication hands to the view models.
     */
    var BASE_URL = "http://localhost:8000"
}
