/*
 * Gives typed access to the views of the stop-live layout, which is built from
 * LayoutIds.customview_stop_live_view. Both inflate overloads end in bind. bind resolves each
 * required child in a fixed order, aborts at the first absent one with an exception naming its id,
 * and otherwise hands the views to the private constructor. Compared with the lock-account
 * binding, this layout has four RadioButtons and four item containers with texts instead of five.
 */
package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.LayoutIds;
import com.mivotec.chat.livewidget.ViewIds;
import com.belviria.common.widget.RadioGroup;

/**
 * @see LayoutIds#customview_stop_live_view
 */
public final class CustomviewStopLiveViewBinding implements ViewBinding {
    /**
     * This is the same object as layout, because bind casts the supplied view to LinearLayout for
     * both fields.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final EditText content;

    /**
     * img1 to img4 are required just like the containers. A layout that lacks one of them makes
     * bind throw instead of producing a null field.
     */
    @NonNull
    public final RadioButton img1;

    @NonNull
    public final RadioButton img2;

    @NonNull
    public final RadioButton img3;

    @NonNull
    public final RadioButton img4;

    @NonNull
    public final RelativeLayout item1;

    @NonNull
    public final TextView item1Tv;

    @NonNull
    public final RelativeLayout item2;

    @NonNull
    public final TextView item2Tv;

    @NonNull
    public final RelativeLayout item3;

    @NonNull
    public final TextView item3Tv;

    @NonNull
    public final RelativeLayout item4;

    @NonNull
    public final TextView item4Tv;

    @NonNull
    public final RadioGroup items;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView yes;

    /**
     * The argument order must match the return statement in bind exactly. Many parameters share a
     * type, so a swapped pair would still compile but would wire the wrong views.
     */
    private CustomviewStopLiveViewBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
            @NonNull EditText content, @NonNull RadioButton img1, @NonNull RadioButton img2,
            @NonNull RadioButton img3, @NonNull RadioButton img4, @NonNull RelativeLayout item1,
            @NonNull TextView item1Tv, @NonNull RelativeLayout item2,
            @NonNull TextView item2Tv, @NonNull RelativeLayout item3, @NonNull TextView item3Tv,
            @NonNull RelativeLayout item4, @NonNull TextView item4Tv, @NonNull RadioGroup items,
            @NonNull LinearLayout layout, @NonNull TextView title, @NonNull TextView yes) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.content = content;
        this.img1 = img1;
        this.img2 = img2;
        this.img3 = img3;
        this.img4 = img4;
        this.item1 = item1;
        this.item1Tv = item1Tv;
        this.item2 = item2;
        this.item2Tv = item2Tv;
        this.item3 = item3;
        this.item3Tv = item3Tv;
        this.item4 = item4;
        this.item4Tv = item4Tv;
        this.items = items;
        this.layout = layout;
        this.title = title;
        this.yes = yes;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the root is neither attached nor given layout
     * parameters from a container.
     */
    @NonNull
    public static CustomviewStopLiveViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent reaches the inflater only to resolve layout parameters. Attaching happens afterwards
     * through addView when attachToParent is true, and in that case parent must not be null.
     */
    @NonNull
    public static CustomviewStopLiveViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.customview_stop_live_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose descendants carry these ids. Because findChildViewById looks only
     * beneath rootView, the root's own id is never one of the lookups.
     */
    @NonNull
    public static CustomviewStopLiveViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A failed check breaks out of this block, and the code after the block runs only in that
        // case, because the block ends in a return. For example, if every view except item3Tv is
        // present, the checks stop there and title and yes are never searched.
        missingId: {
            id = ViewIds.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = ViewIds.content;
            EditText content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = ViewIds.img1;
            RadioButton img1 = ViewBindings.findChildViewById(rootView, id);
            if (img1 == null) {
                break missingId;
            }

            id = ViewIds.img2;
            RadioButton img2 = ViewBindings.findChildViewById(rootView, id);
            if (img2 == null) {
                break missingId;
            }

            id = ViewIds.img3;
            RadioButton img3 = ViewBindings.findChildViewById(rootView, id);
            if (img3 == null) {
                break missingId;
            }

            id = ViewIds.img4;
            RadioButton img4 = ViewBindings.findChildViewById(rootView, id);
            if (img4 == null) {
                break missingId;
            }

            id = ViewIds.item1;
            RelativeLayout item1 = ViewBindings.findChildViewById(rootView, id);
            if (item1 == null) {
                break missingId;
            }

            id = ViewIds.item1_tv;
            TextView item1Tv = ViewBindings.findChildViewById(rootView, id);
            if (item1Tv == null) {
                break missingId;
            }

            id = ViewIds.item2;
            RelativeLayout item2 = ViewBindings.findChildViewById(rootView, id);
            if (item2 == null) {
                break missingId;
            }

            id = ViewIds.item2_tv;
            TextView item2Tv = ViewBindings.findChildViewById(rootView, id);
            if (item2Tv == null) {
                break missingId;
            }

            id = ViewIds.item3;
            RelativeLayout item3 = ViewBindings.findChildViewById(rootView, id);
            if (item3 == null) {
                break missingId;
            }

            id = ViewIds.item3_tv;
            TextView item3Tv = ViewBindings.findChildViewById(rootView, id);
            if (item3Tv == null) {
                break missingId;
            }

            id = ViewIds.item4;
            RelativeLayout item4 = ViewBindings.findChildViewById(rootView, id);
            if (item4 == null) {
                break missingId;
            }

            id = ViewIds.item4_tv;
            TextView item4Tv = ViewBindings.findChildViewById(rootView, id);
            if (item4Tv == null) {
                break missingId;
            }

            id = ViewIds.items;
            // The layout must use com.belviria.common.widget.RadioGroup here. Any other class
            // fails the cast when assigned.
            RadioGroup items = ViewBindings.findChildViewById(rootView, id);
            if (items == null) {
                break missingId;
            }

            // The root doubles as the layout field. A root that is not a LinearLayout fails this
            // cast with ClassCastException.
            LinearLayout layout = (LinearLayout) rootView;

            id = ViewIds.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = ViewIds.yes;
            TextView yes = ViewBindings.findChildViewById(rootView, id);
            if (yes == null) {
                break missingId;
            }

            // The root is cast again for rootView and passed a second time as layout.
            return new CustomviewStopLiveViewBinding((LinearLayout) rootView, cancel, content,
                    img1, img2, img3, img4, item1, item1Tv, item2, item2Tv, item3, item3Tv, item4,
                    item4Tv, items, layout, title, yes);
        }
        // In the item3Tv example above, id equals ViewIds.item3_tv here, so the message ends with
        // that entry's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
