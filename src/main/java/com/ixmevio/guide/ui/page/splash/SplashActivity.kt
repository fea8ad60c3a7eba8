/*
 * Shows the splash layout while it fetches the remote config for this app's own package name, then
 * sets up ads and moves on to MainActivity. Data moves from the config view model's LiveData,
 * through an observer on this activity, into the ad setup. The setup runs only when a Success
 * result has non-null data with isAppActive set to true. Error, Loading, an inactive config and
 * null data all leave the user on the splash. After an open ad is loaded and shown, or fails to
 * load or show, gotoMainActivity passes the same ConfigApp onward.
 */
package com.ixmevio.guide.ui.page.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.prinerex.adswrapper.AdsManagerOpenAdWrapper
import com.prinerex.adswrapper.AdsManagerWrapper
import com.prinerex.core.CallbackAds
import com.prinerex.core.CallbackOpenAd
import com.prinerex.core.iadsmanager.IInitialize
import com.androidmodule.configapp.data.Resource
import com.androidmodule.configapp.domain.ConfigApp
import com.androidmodule.configapp.viewmodel.ConfigAppViewModel
import com.androidmodule.configappadsmapper.ConfigAppAdsMapper
import com.ixmevio.guide.R
import com.ixmevio.guide.ui.page.main.MainActivity
import com.ixmevio.guide.utils.Constants
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashActivity : AppCompatActivity() {

    private val configAppViewModel: ConfigAppViewModel by viewModel()
    private val adsManagerWrapper: AdsManagerWrapper by inject()
    private val adsManagerOpenAdWrapper: AdsManagerOpenAdWrapper by inject()

    /**
     * Shared by the open-ad callbacks and starts at false. It is not saved in savedInstanceState,
     * so a recreated activity starts at false again.
     */
    var isHasShowOpenAds = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // The observer is tied to this activity's lifecycle, so it stops once the activity is
        // destroyed.
        configAppViewModel.getData(packageName).observe(this) {
            when (it) {
                is Resource.Error -> {

                }

                is Resource.Loading -> {

                }

                is Resource.Success -> {
                    val resourceData = it.data
                    if (resourceData != null) {
                        // isAppActive is nullable, and the check against true makes a null value
                        // count as inactive.
                        if (resourceData.isAppActive == true) {
                            ConfigAppAdsMapper.mapFromConfigApp(resourceData)
                            adsManagerWrapper.initialize(this, object : IInitialize {
                                override fun onInitializationComplete() {
                                }
                            })

                            // A null testDevices list skips the call, so no test devices are set.
                            resourceData.testDevices?.let {
                                adsManagerWrapper.setTestDevices(
                                    activity = this,
                                    testDeviceList = it
                                )
                            }
                            adsManagerWrapper.loadGdpr(
                                activity = this,
                                isNonPersonalizedAds = resourceData.childDirected == true
                            )

                            // The load starts right after initialize returns and does not wait for
                            // onInitializationComplete, whose body is empty.
                            adsManagerOpenAdWrapper.loadAd(this, object : CallbackAds() {
                                override fun onAdLoaded() {
                                    // Show the open ad only once, even if it loads again
                                    if (!isHasShowOpenAds) {
                                        isHasShowOpenAds = true
                                        showOpenAd(resourceData)
                                    }
                                }

                                // A failed load skips the ad and goes straight to MainActivity
                                // with the config already received.
                                override fun onAdFailedToLoad(errorMessage: String?) {
                                    gotoMainActivity(resourceData)
                                }
                            })
                        }
                    }
                }

                else -> {

                }
            }
        }
    }

    /**
     * Both callbacks lead to MainActivity, so the user leaves the splash whether or not the ad
     * shows.
     */
    private fun showOpenAd(configApp: ConfigApp) {
        adsManagerOpenAdWrapper.showAdIfAvailable(this, object : CallbackOpenAd() {
            override fun onShowAdComplete() {
                gotoMainActivity(configApp)
            }

            override fun onAdFailedToLoad(errorMessage: String?) {
                gotoMainActivity(configApp)
            }
        })
    }

    /**
     * The whole ConfigApp goes in as an extra under EXTRA_CONFIG_APP for MainActivity to read, so
     * ConfigApp must be one of the types putExtra accepts. This method only starts the new screen
     * and does not call finish.
     */
    private fun gotoMainActivity(configApp: ConfigApp) {
        startActivity(Intent(this, MainActivity::class.java).apply {
            putExtra(Constants.EXTRA_CONFIG_APP, configApp)
        })
    }
}
