package com.androidmodule.guide.domain

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * One article of the guide. ContentItem() with every field null stands for an ad slot in the list.
 */
data class ContentItem(
    val title: String? = null,
    val subTitle: String? = null,
    val image: String? = null,
    val details: String? = null
) : Parcelable {
    override fun describeContents() = 0

    // It travels in a parcel as the same JSON that the server sends.
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Gson().toJson(this))

    companion object CREATOR : Parcelable.Creator<ContentItem> {
        override fun createFromParcel(source: Parcel): ContentItem =
            Gson().fromJson(source.readString(), ContentItem::class.java)

        override fun newArray(size: Int) = arrayOfNulls<ContentItem>(size)
    }
}
