/*
 * Reads a typed Parcelable extra by key from an Intent or a Bundle, picking the getter by API
 * level.
 */
package com.ixmevio.guide.utils.extension

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

inline fun <reified T : Parcelable> Intent.parcelable(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // From TIRAMISU (API 33) on, the class-checked getter is used.
        this.getParcelableExtra(key, T::class.java)

    } else {
        // On older APIs, as? turns a value of another type into null instead of throwing.
        this.getParcelableExtra(key) as? T
    }
}

inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this.getParcelable(key, T::class.java)
    } else {
        this.getParcelable(key) as? T
    }
}
