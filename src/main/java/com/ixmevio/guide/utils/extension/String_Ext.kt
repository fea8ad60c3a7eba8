/*
 * Wraps an HTML fragment in a full page and sets up a WebView to show such content.
 */
package com.ixmevio.guide.utils.extension

import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * The receiver goes into the body as it is, with no escaping. The style caps images and iframes at
 * the page width and keeps their proportions, and the viewport meta sizes the page to the device.
 */
fun String.embedArticle(): String {
    return "\n" +
            "<html xmlns='https://www.w3.org/1999/xhtml' lang='id-ID'>\n" +
            "<head profile='http://gmpg.org/xfn/11'>\n" +
            "    <meta http-equiv='Content-Type' content='text/html; charset=UTF-8' />\n" +
            "    <meta name='referrer' content='no-referrer' />\n" +
            "    <meta name='mobile-web-app-capable' content='yes'>\n" +
            "    <meta name='viewport' content='width=device-width, initial-scale=1.0'>\n" +
            "</head>\n" +
            "<style>\n" +
            "    iframe, img {\n" +
            "        max-width: 100%;\n" +
            "        height: auto;\n" +
            "    }\n" +
            "</style>\n" +
            "<body>\n" +
            this + "\n" +
            "</body>\n" +
            "</html>\n"
}

/**
 * Turns on JavaScript, lets scripts open windows and lets media play without a tap. It also sets a
 * default WebChromeClient.
 */
fun WebView.likeNative() {
    this.settings.apply {
        javaScriptEnabled = true
        javaScriptCanOpenWindowsAutomatically = true
        mediaPlaybackRequiresUserGesture = false
    }
    this.webChromeClient = WebChromeClient()
}
