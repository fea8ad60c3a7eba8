/*
 * Builds and shows the app's about, update and exit dialogs, and starts two external flows:
 * opening a URL and the Play in-app review. The about and update dialogs both send their link
 * actions through gotoMarketApp, which returns quietly when the URL is null and ignores the case
 * where no app can handle it. Each dialog inflates its view binding with the passed Activity's
 * layoutInflater but builds the dialog with the receiver Context.
 */
package com.ixmevio.guide.utils.extension

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.androidmodule.configapp.domain.ConfigApp
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.ixmevio.guide.BuildConfig
import com.ixmevio.guide.R
import com.ixmevio.guide.databinding.AboutAppBinding
import com.ixmevio.guide.databinding.UpdateAppBinding
import kotlin.system.exitProcess

/**
 * Shows the about dialog. The privacy-policy button opens configApp's privacy URL through
 * ACTION_VIEW, when there is one and an app can open it, and OK only closes the dialog.
 */
fun Context.showPopupAboutApp(activity: Activity, configApp: ConfigApp?) {
    val binding = AboutAppBinding.inflate(activity.layoutInflater)
    val dialog = AlertDialog.Builder(this)

    // The version text comes from BuildConfig rather than from the installed package.
    binding.tvVersion.text = activity.getString(
        R.string.version_format,
        BuildConfig.VERSION_NAME
    )
    dialog.setView(binding.root)
    dialog.setNegativeButton(getString(R.string.privacy_policy)) { _, _ ->
        gotoMarketApp(configApp?.urlPrivacyPolicy)
    }.setPositiveButton(getString(R.string.ok)) { _, _ ->
    }.setCancelable(true)
    dialog.show()
}

/**
 * Both the title and the message are format strings filled with the app_name resource. Whether the
 * user can dismiss the dialog depends on isCancelable.
 */
fun Context.showPopupUpdateApp(activity: Activity, urlUpdate: String, isCancelable: Boolean?) {
    val binding = UpdateAppBinding.inflate(activity.layoutInflater)
    val dialog = AlertDialog.Builder(this)

    binding.tvAppName.text = activity.getString(
        R.string.title_update_app_format,
        getString(R.string.app_name)
    )
    binding.tvMessageUpdate.text = activity.getString(
        R.string.msg_update_app_format,
        getString(R.string.app_name)
    )
    // Tapping update opens urlUpdate but does not dismiss the dialog.
    binding.btnUpdate.setOnClickListener {
        gotoMarketApp(urlUpdate)
    }
    dialog.setView(binding.root)
    // A null isCancelable counts as false, so the dialog cannot be cancelled.
    dialog.setCancelable(isCancelable == true)
    dialog.show()
}

/**
 * A null url returns before parsing. If no app can handle the ACTION_VIEW intent, startActivity
 * throws ActivityNotFoundException and it is swallowed, so nothing happens.
 */
fun Context.gotoMarketApp(url: String?) {
    val uri: Uri = Uri.parse(url ?: return)
    val goToMarket = Intent(Intent.ACTION_VIEW, uri)

    try {
        startActivity(goToMarket)
    } catch (e: ActivityNotFoundException) {
    }
}

/**
 * The review info is requested asynchronously. The review flow is launched only when that request
 * succeeds with non-null info, and both failures and the flow's outcome are ignored.
 */
fun Context.showInAppReview(activity: Activity) {
    val manager = ReviewManagerFactory.create(this)
    val request: Task<ReviewInfo> = manager.requestReviewFlow()

    request.addOnCompleteListener { task ->
        if (task.isSuccessful) {
            val reviewInfo: ReviewInfo? = task.result
            val flow = reviewInfo?.let { manager.launchReviewFlow(activity, it) }
            flow?.addOnCompleteListener {}
        }
    }
}

fun Activity.showExitApp() {
    val builder = androidx.appcompat.app.AlertDialog.Builder(this)
    builder.setCancelable(true)
    builder.setIcon(R.mipmap.ic_launcher)
    builder.setTitle(this.getString(R.string.exit_app))
    builder.setMessage(this.getString(R.string.msg_exit_app))
    builder.setInverseBackgroundForced(true)
    // Yes ends the whole process at once with status 1, with no activity finish.
    builder.setPositiveButton("Yes") { _, _ ->
        exitProcess(1)
    }
    builder.setNegativeButton("No") { dialogInterface, _ ->
        dialogInterface.dismiss()
    }
    val alertDialog = builder.create()
    alertDialog.show()
}
