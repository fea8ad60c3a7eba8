/*
 * Inflates the main layout and resolves the list, the progress bar and both banner frames by id
 * once, so the main screen reads them as fields after setting getRoot as its content view.
 */
package com.ixmevio.guide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmevio.guide.R;

/** View binding of res/layout/activity_main.xml, as the Android Gradle plugin would generate it. */
public final class ActivityMainBinding {
    private final View rootView;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;
    public final FrameLayout topBanner;
    public final FrameLayout bottomBanner;

    private ActivityMainBinding(View rootView) {
        this.rootView = rootView;
        recyclerView = rootView.findViewById(R.id.recyclerView);
        progressBar = rootView.findViewById(R.id.progressBar);
        topBanner = rootView.findViewById(R.id.topBanner);
        bottomBanner = rootView.findViewById(R.id.bottomBanner);
    }

    public View getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root takes no layout parameters from a container; the activity's
     * content frame supplies them when it is set.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return new ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false));
    }
}
