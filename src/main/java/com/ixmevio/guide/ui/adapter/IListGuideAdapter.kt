/*
 * A callback that the guide list uses to report which content item was tapped.
 */
package com.ixmevio.guide.ui.adapter

import com.androidmodule.guide.domain.ContentItem

interface IListGuideAdapter {
    fun onItemClicked(data: ContentItem)
}
