/*
 * Inflates one list row and resolves its image and two texts by id, for an adapter that creates a
 * holder per row and binds data into these fields.
 */
package com.ixmevio.guide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixmevio.guide.R;

/** View binding of res/layout/item_list.xml, as the Android Gradle plugin would generate it. */
public final class ItemListBinding {
    private final View rootView;
    public final ImageView imageView;
    public final TextView tvTitle;
    public final TextView tvSubtitle;

    private ItemListBinding(View rootView) {
        this.rootView = rootView;
        imageView = rootView.findViewById(R.id.imageView);
        tvTitle = rootView.findViewById(R.id.tvTitle);
        tvSubtitle = rootView.findViewById(R.id.tvSubtitle);
    }

    public View getRoot() {
        return rootView;
    }

    public static ItemListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for its layout parameters; the row is attached by addView when
        // asked, so an adapter passes false and lets the list attach it.
        View root = inflater.inflate(R.layout.item_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemListBinding(root);
    }
}
