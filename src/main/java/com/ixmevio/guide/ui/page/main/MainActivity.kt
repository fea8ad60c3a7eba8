/*
 * Home screen of the guide. It reads an optional ConfigApp from the intent, loads consent with a
 * child-directed flag and preloads an interstitial. It then observes guide data from
 * GuideViewModel: each successful load fills ConfigPageAd, which in turn drives the native-ad
 * settings given to the list adapter and the banner placement. Tapping an item opens
 * DetailsActivity with that item and then requests an interstitial. The search box filters the
 * adapter, and the menu opens an about popup.
 */
package com.ixmevio.guide.ui.page.main

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.SearchView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.prinerex.adswrapper.AdsManagerWrapper
import com.prinerex.core.SizeBanner
import com.androidmodule.configapp.domain.ConfigApp
import com.androidmodule.guide.data.Resource
import com.androidmodule.guide.domain.ContentItem
import com.androidmodule.guide.viewmodel.GuideViewModel
import com.ixmevio.guide.R
import com.ixmevio.guide.databinding.ActivityMainBinding
import com.ixmevio.guide.ui.adapter.ConfigNativeAdList
import com.ixmevio.guide.ui.adapter.IListGuideAdapter
import com.ixmevio.guide.ui.adapter.ListGuideAdapter
import com.ixmevio.guide.ui.page.details.DetailsActivity
import com.ixmevio.guide.utils.ConfigPageAd
import com.ixmevio.guide.utils.Constants
import com.ixmevio.guide.utils.extension.showExitApp
import com.ixmevio.guide.utils.extension.showInAppReview
import com.ixmevio.guide.utils.extension.showPopupAboutApp
import com.ixmevio.guide.utils.extension.showPopupUpdateApp
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding
    private val guideViewModel by viewModel<GuideViewModel>()
    /**
     * Resolved lazily through Koin, so the wrapper is obtained on first use in onCreate.
     */
    private val adsManagerWrapper by inject<AdsManagerWrapper>()
    private lateinit var listGuideAdapter: ListGuideAdapter
    /**
     * Stays null when the launching intent carries no config; every read below is null-safe for
     * that case.
     */
    private var configApp: ConfigApp? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        configApp = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(Constants.EXTRA_CONFIG_APP, ConfigApp::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>(Constants.EXTRA_CONFIG_APP) as? ConfigApp
        }

        // With no config, ads are loaded as child-directed by default.
        val childDirected = configApp?.childDirected ?: true
        adsManagerWrapper.loadGdpr(this, childDirected)

        listGuideAdapter = ListGuideAdapter(this, adsManagerWrapper)
        listGuideAdapter.setIListGuideAdapter(object : IListGuideAdapter {
            override fun onItemClicked(data: ContentItem) {
                // The detail screen is started before the interstitial is requested, so the ad is
                // shown over the newly opened screen.
                gotoDetail(data)
                adsManagerWrapper.showInterstitial(this@MainActivity, null)
            }
        })
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@MainActivity)
            setHasFixedSize(true)
            adapter = listGuideAdapter
        }
        guideViewModel.getData(packageName).observe(this) {
            // An Error result returns without touching the views, so a progress bar shown by an
            // earlier Loading result stays visible.
            when (it) {
                is Resource.Error -> return@observe
                is Resource.Loading -> setLoading(true)
                is Resource.Success -> {
                    setLoading(false)
                    // Null data on success hides the loader but leaves the list and ad settings
                    // unchanged.
                    it.data?.let { guideModel ->
                        ConfigPageAd.mapFromGuideModel(guideModel)

                        // All three flags must be true; for example, a null config makes the first
                        // two checks false, so no native ads appear.
                        val isShowNativeAd =
                            configApp?.isShowAds == true && configApp?.isShowNativeAd == true && ConfigPageAd.isShowNativeHome
                        listGuideAdapter.setConfigNativeAdList(
                            ConfigNativeAdList(
                                isShowNativeAd,
                                ConfigPageAd.intervalNativeHome,
                                ConfigPageAd.sizeNativeHome
                            )
                        )

                        listGuideAdapter.setGuideModel(guideModel)

                        // Runs only after ConfigPageAd has been filled from the guide model, since
                        // setUpBanner reads its values.
                        setUpBanner()
                    }
                }
            }
        }

        // The update popup needs both the redirect flag set to true and a non-null URL; the
        // cancelable flag is passed through even if it is null.
        if (configApp?.isOnRedirect == true) {
            configApp?.urlRedirect?.let {
                showPopupUpdateApp(
                    this,
                    it,
                    configApp?.isOnRedirectAppCancelable
                )
            }
        }

        adsManagerWrapper.loadInterstitial(this)

        showInAppReview(this)

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        val search: SearchView = menu?.findItem(R.id.actionSearch)?.actionView as SearchView
        search.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Filtering runs on submit, not on each keystroke.
                listGuideAdapter.filter.filter(query)
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Only clearing the text re-runs the filter, with an empty query, while any other
                // typed text waits for submit.
                if (newText.isEmpty()) {
                    listGuideAdapter.filter.filter(newText)
                }
                return true
            }
        })
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.actionAboutApp) {
            showPopupAboutApp(this, configApp)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Function set up banner ads
     */
    private fun setUpBanner() {
        if (ConfigPageAd.isShowBannerHome) {
            // As on the detail screen, only the exact text "Top" uses the top slot; anything else
            // goes to the bottom.
            if (ConfigPageAd.positionBannerHome == "Top") {
                adsManagerWrapper.showBanner(this, binding.topBanner, SizeBanner.SMALL, null)
            } else {
                adsManagerWrapper.showBanner(this, binding.bottomBanner, SizeBanner.SMALL, null)
            }
        }
    }

    /**
     * Function show loading data
     * @param isLoading
     */
    private fun setLoading(isLoading: Boolean) {
        // The progress bar and the list always take opposite visibilities, and a hidden one uses
        // GONE, so it takes no layout space.
        val visibilityLoading = if (isLoading) View.VISIBLE else View.GONE
        val visibilityContent = if (!isLoading) View.VISIBLE else View.GONE
        binding.progressBar.visibility = visibilityLoading
        binding.recyclerView.visibility = visibilityContent
    }

    /**
     * Function open detail screen and send content data
     * @param content
     */
    private fun gotoDetail(content: ContentItem) {
        startActivity(Intent(this, DetailsActivity::class.java).apply {
            // DetailsActivity reads the item back under the same key.
            putExtra(Constants.EXTRA_CONTENT, content)
        })
    }

    override fun onBackPressed() {
        // Back presses open the exit flow instead of calling super, so the activity is not
        // finished here.
        showExitApp()
    }

}
