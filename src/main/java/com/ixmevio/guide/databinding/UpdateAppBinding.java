/*
 * Inflates the update prompt and resolves its app name, message and button by id once, so the
 * caller fills the texts, sets the button's click and shows getRoot in a dialog.
 */
package com.ixmevio.guide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixmevio.guide.R;

/** View binding of res/layout/update_app.xml, as the Android Gradle plugin would generate it. */
public final class UpdateAppBinding {
    private final View rootView;
    public final TextView tvAppName;
    public final TextView tvMessageUpdate;
    public final Button btnUpdate;

    private UpdateAppBinding(View rootView) {
        this.rootView = rootView;
        tvAppName = rootView.findViewById(R.id.tvAppName);
        tvMessageUpdate = rootView.findViewById(R.id.tvMessageUpdate);
        btnUpdate = rootView.findViewById(R.id.btnUpdate);
    }

    public View getRoot() {
        return rootView;
    }

    public static UpdateAppBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent; the dialog that shows it provides the layout parameters.
        return new UpdateAppBinding(inflater.inflate(R.layout.update_app, null, false));
    }
}
