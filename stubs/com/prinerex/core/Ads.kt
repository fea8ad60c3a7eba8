// Stand-in for the maker's ad library (an ad service that can't be had here): the callback and
// size types that the app uses, with the members it calls.
package com.prinerex.core

abstract class CallbackAds {
    open fun onAdLoaded() {}

    open fun onAdFailedToLoad(errorMessage: String?) {}
}

abstract class CallbackOpenAd {
    open fun onShowAdComplete() {}

    open fun onAdFailedToLoad(errorMessage: String?) {}
}

enum class SizeBanner { SMALL }

enum class SizeNative { SMALL, SMALL_RECTANGLE, MEDIUM }
