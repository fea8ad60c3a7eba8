/*
 * Shows one content item handed over by the launching intent. The item's title goes into the
 * action bar, and its details are loaded as HTML into the content view after passing through
 * embedArticle. Afterwards a banner ad may be shown above or below that view, depending on
 * ConfigPageAd. If the extra is missing or of another type, the title is null and no body is
 * loaded, but the banner step still runs.
 */
package com.ixmevio.guide.ui.page.details

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import com.prinerex.adswrapper.AdsManagerWrapper
import com.prinerex.core.SizeBanner
import com.androidmodule.guide.domain.ContentItem
import com.ixmevio.guide.databinding.ActivityDetailsBinding
import com.ixmevio.guide.utils.ConfigPageAd
import com.ixmevio.guide.utils.Constants
import com.ixmevio.guide.utils.extension.embedArticle
import com.ixmevio.guide.utils.extension.likeNative
import androidx.appcompat.app.AppCompatActivity
import org.koin.android.ext.android.inject

class DetailsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityDetailsBinding
    private val adsManagerWrapper by inject<AdsManagerWrapper>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Android 13 and later use the typed lookup. Older versions use the untyped one with a
        // safe cast, so a wrong type gives null instead of throwing.
        val content: ContentItem? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(Constants.EXTRA_CONTENT, ContentItem::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>(Constants.EXTRA_CONTENT) as? ContentItem
        }
        initToolbar(content)
        // The body is loaded only when both the item and its details are non-null.
        content?.details?.let {
            binding.content.apply {
                likeNative()
                loadData(it.embedArticle(), "text/html; charset=UTF-8", "")
            }
        }

        setUpBanner()
    }

    private fun initToolbar(content: ContentItem?) {
        supportActionBar?.apply {
            title = content?.title
            setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up closes this screen, returning to whichever activity started it, and the call
            // still falls through to the default handling.
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Function set up banner ads
     */
    private fun setUpBanner() {
        if (ConfigPageAd.isShowBannerDetail) {
            // Only the exact, case-sensitive text "Top" places the banner above; any other value
            // uses the bottom slot.
            if (ConfigPageAd.positionBannerDetail == "Top") {
                adsManagerWrapper.showBanner(this, binding.topBanner, SizeBanner.SMALL, null)
            } else {
                adsManagerWrapper.showBanner(this, binding.bottomBanner, SizeBanner.SMALL, null)
            }
        }
    }

}
