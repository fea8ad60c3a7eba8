/*
 * Inflates the details layout once and resolves the web view and both banner frames by id in the
 * constructor. An activity sets getRoot as its content view and then fills content and whichever
 * banner frame it uses.
 */
package com.ixmevio.guide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.ixmevio.guide.R;

/** View binding of res/layout/activity_details.xml, as the Android Gradle plugin would generate it. */
public final class ActivityDetailsBinding {
    private final View rootView;
    public final WebView content;
    public final FrameLayout topBanner;
    public final FrameLayout bottomBanner;

    /**
     * A missing id leaves its field null rather than failing here.
     */
    private ActivityDetailsBinding(View rootView) {
        this.rootView = rootView;
        content = rootView.findViewById(R.id.content);
        topBanner = rootView.findViewById(R.id.topBanner);
        bottomBanner = rootView.findViewById(R.id.bottomBanner);
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityDetailsBinding inflate(LayoutInflater inflater) {
        return new ActivityDetailsBinding(inflater.inflate(R.layout.activity_details, null, false));
    }
}
