/*
 * Fills a RecyclerView with guide entries, places native ad slots between them and supports search
 * by title. setGuideModel hands the model's content to setData. setData copies the items, inserts
 * placeholder items according to the current ad config, and keeps the result in both listData and
 * tempList. getItemViewType treats any item without a title as an ad slot. The filter rebuilds
 * listData from tempList.
 */
package com.ixmevio.guide.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.prinerex.adswrapper.AdsManagerWrapper
import com.prinerex.core.SizeNative
import com.androidmodule.guide.domain.ContentItem
import com.androidmodule.guide.domain.GuideModel
import com.bumptech.glide.Glide
import com.ixmevio.guide.databinding.ItemListBinding
import com.ixmevio.guide.databinding.NativeAdContainerBinding
import java.util.Locale

private const val CONTENT_TYPE = 1

private const val ADS_TYPE = 2

class ListGuideAdapter(
    private val context: Activity, private val adsManagerWrapper: AdsManagerWrapper
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * Kept so that bindData can use the model's override image in place of each item's own image.
     */
    private var guideModel: GuideModel? = null
    private var iListGuideAdapter: IListGuideAdapter? = null

    /**
     * listData holds the rows on screen, and the filter replaces it; tempList keeps the unfiltered
     * list, ad slots included, that searches start from.
     */
    private var listData = ArrayList<ContentItem>()
    private var tempList = ArrayList<ContentItem>()

    private var configNativeAdList: ConfigNativeAdList = ConfigNativeAdList()

    /**
     * Call setConfigNativeAdList before this, because setData reads the ad config only at the
     * moment it runs.
     */
    fun setGuideModel(guideModel: GuideModel) {
        this.guideModel = guideModel
        guideModel.content?.let { setData(it) }
    }

    fun setConfigNativeAdList(configNativeAdList: ConfigNativeAdList) {
        this.configNativeAdList = configNativeAdList
    }

    private fun setData(listData: List<ContentItem>) {
        this.listData.clear()
        this.listData.addAll(listData)

        // Insert an empty item (rendered as an ad) every intervalAds positions
        if (configNativeAdList.isShowAds && configNativeAdList.intervalAds > 0) {
            // The range runs up to the original count plus the number of ads, inclusive. For
            // example, with 8 items and an interval of 5, i runs from 0 to 9. A slot goes in at
            // index 4, which moves the content down. A second slot goes in at index 9, giving 10
            // rows with every fifth row an ad.
            for (i in 0..(listData.size + listData.size / configNativeAdList.intervalAds)) {
                if ((i + 1) % configNativeAdList.intervalAds == 0) this.listData.add(i, ContentItem())
            }
        }
        // This assigns the same list object, not a copy, so tempList and listData stay identical
        // until publishResults swaps in a new listData.
        this.tempList = this.listData
        notifyDataSetChanged()
    }

    fun setIListGuideAdapter(iListGuideAdapter: IListGuideAdapter) {
        this.iListGuideAdapter = iListGuideAdapter
    }

    inner class ViewHolderContent(private val binding: ItemListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(data: ContentItem) = with(binding) {
            tvTitle.text = data.title
            // The subtitle is hidden when it is null or empty, so rows without one take no space.
            tvSubtitle.visibility = when {
                data.subTitle.isNullOrEmpty() -> View.GONE
                else -> View.VISIBLE
            }
            tvSubtitle.text = data.subTitle

            // When the model sets isOverrideImage, every row shows the same imageOverride and the
            // item's own image is ignored.
            Glide.with(context).load(
                if (guideModel?.isOverrideImage == true) guideModel?.imageOverride
                else data.image
            ).dontTransform().into(imageView)

            root.setOnClickListener { iListGuideAdapter?.onItemClicked(data) }
        }
    }

    inner class ViewHolderAds(private val binding: NativeAdContainerBinding) :
        RecyclerView.ViewHolder(binding.root) {


        fun bindAds() {
            // Any size string other than the two listed, including a misspelled one, falls back to
            // MEDIUM.
            val sizeNative = when (configNativeAdList.sizeNativeAds) {
                "Small" -> {
                    SizeNative.SMALL
                }
                "SmallRectangle" -> {
                    SizeNative.SMALL_RECTANGLE
                }
                else -> {
                    SizeNative.MEDIUM
                }
            }

            adsManagerWrapper.showNativeAds(context, binding.rlNativeAd, sizeNative, null)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every view type other than CONTENT_TYPE gets an ad holder.
        return if (viewType == CONTENT_TYPE) {
            ViewHolderContent(ItemListBinding.inflate(LayoutInflater.from(context), parent, false))
        } else {
            ViewHolderAds(
                NativeAdContainerBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == CONTENT_TYPE) {
            (holder as ViewHolderContent).bindData(listData[position])
        } else {
            (holder as ViewHolderAds).bindAds()
        }
    }

    override fun getItemCount(): Int = listData.size

    /**
     * Items with a null title, such as the placeholders inserted by setData, are shown as ads.
     */
    override fun getItemViewType(position: Int): Int {
        return if (listData[position].title == null) ADS_TYPE else CONTENT_TYPE
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults? {
            val keySearch = constraint.toString().lowercase(Locale.ROOT)

            // Built on the filter's worker thread; listData itself changes only in publishResults.
            val filtered = if (keySearch.isEmpty()) {
                // An empty query restores the full list from tempList, with its ad slots.
                tempList
            } else {
                ArrayList<ContentItem>().apply {
                    for (i in tempList) {
                        // Untitled ad slots can never match, so search results hold only content
                        // items, in their original order.
                        if (i.title?.lowercase(Locale.ROOT)?.contains(keySearch) == true) {
                            add(i)
                        }
                    }
                }
            }

            return FilterResults().apply {
                values = filtered
            }
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Only the listData reference is replaced here, so tempList still holds the full list
            // for the next search.
            listData = results?.values as ArrayList<ContentItem>
            notifyDataSetChanged()
        }

    }
}
