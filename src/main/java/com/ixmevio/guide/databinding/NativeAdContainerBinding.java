/*
 * Inflates the row that holds a native ad and resolves the relative layout the ad view goes into,
 * following the same inflate pattern as the list row.
 */
package com.ixmevio.guide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ixmevio.guide.R;

/** View binding of res/layout/native_ad_container.xml, as the Android Gradle plugin would generate it. */
public final class NativeAdContainerBinding {
    private final View rootView;
    public final RelativeLayout rlNativeAd;

    private NativeAdContainerBinding(View rootView) {
        this.rootView = rootView;
        rlNativeAd = rootView.findViewById(R.id.rl_native_ad);
    }

    public View getRoot() {
        return rootView;
    }

    public static NativeAdContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Not attached here; with attachToParent false the list adds the row itself.
        View root = inflater.inflate(R.layout.native_ad_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new NativeAdContainerBinding(root);
    }
}
