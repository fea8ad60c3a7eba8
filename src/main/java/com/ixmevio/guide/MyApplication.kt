/*
 * Starts Koin with one shared instance of each ad wrapper and a view model definition for config
 * and guide, each built with SettingEasyApk.BASE_URL when that view model is requested. It then
 * listens to activities and to the process lifecycle. The activity callbacks keep currentActivity
 * on the most recently started activity, and onMoveToForeground shows an open ad over it.
 */
package com.ixmevio.guide

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.androidmodule.configapp.viewmodel.ConfigAppViewModel
import com.androidmodule.guide.viewmodel.GuideViewModel
import com.ixmevio.guide.utils.SettingEasyApk
import com.prinerex.adswrapper.AdsManagerOpenAdWrapper
import com.prinerex.adswrapper.AdsManagerWrapper
import com.prinerex.core.CallbackOpenAd
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.dsl.module

/**
 * The app's start: Koin with the ad wrappers and the two view models, and an open ad over the
 * activity in front each time the app comes back to the foreground.
 */
class MyApplication : Application(), LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Lazy, so declaring it before startKoin is allowed, but it must not be read until onCreate
     * has started Koin.
     */
    private val adsManagerOpenAdWrapper: AdsManagerOpenAdWrapper by inject()
    private var currentActivity: Activity? = null

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@MyApplication)
            modules(module {
                single { AdsManagerWrapper() }
                single { AdsManagerOpenAdWrapper() }
                viewModel { ConfigAppViewModel(SettingEasyApk.BASE_URL) }
                viewModel { GuideViewModel(SettingEasyApk.BASE_URL) }
            })
        }
        registerActivityLifecycleCallbacks(this)
        // The checked-in MyApplication_LifecycleAdapter calls onMoveToForeground on ON_START.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Shows nothing while no activity is tracked; the anonymous callback passed along overrides
     * nothing.
     */
    fun onMoveToForeground() {
        currentActivity?.let {
            adsManagerOpenAdWrapper.showAdIfAvailable(it, object : CallbackOpenAd() {})
        }
    }

    /**
     * Tracks whichever activity started most recently, overwriting any earlier one.
     */
    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Destroying an activity that is no longer the tracked one leaves the reference alone.
        if (currentActivity == activity) currentActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
