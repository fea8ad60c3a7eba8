/*
 * These are the intent extra keys. EXTRA_CONFIG_APP carries the ConfigApp from SplashActivity to
 * MainActivity.
 */
package com.ixmevio.guide.utils

object Constants {
    const val EXTRA_CONTENT = "content"
    const val EXTRA_CONFIG_APP = "configApp"
}
