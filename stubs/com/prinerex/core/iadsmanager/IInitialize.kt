// Stand-in for the maker's ad library (an ad service that can't be had here).
package com.prinerex.core.iadsmanager

interface IInitialize {
    fun onInitializationComplete()
}
