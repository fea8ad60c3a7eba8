/*
 * Inflates the about layout with no parent and resolves its version text by id once, so a caller
 * fills tvVersion and hands getRoot to a dialog.
 */
package com.ixmevio.guide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixmevio.guide.R;

/** View binding of res/layout/about_app.xml, as the Android Gradle plugin would generate it. */
public final class AboutAppBinding {
    private final View rootView;
    public final TextView tvVersion;

    private AboutAppBinding(View rootView) {
        this.rootView = rootView;
        tvVersion = rootView.findViewById(R.id.tvVersion);
    }

    public View getRoot() {
        return rootView;
    }

    public static AboutAppBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's layout attributes are not applied.
        return new AboutAppBinding(inflater.inflate(R.layout.about_app, null, false));
    }
}
