/*
 * Wraps the account-lock layout so callers get typed references to its views instead of finding
 * them by id. inflate builds the view tree from LayoutIds.customview_lock_account_view and hands
 * it to bind. bind looks up each required child in a fixed order, stops at the first one that is
 * absent, and otherwise passes all of them to the private constructor. The binding only holds
 * final references, and getRoot returns the same LinearLayout that bind received. Five
 * RadioButtons, five RelativeLayout and TextView pairs and a RadioGroup sit alongside an EditText
 * and three more TextViews.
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
 * @see LayoutIds#customview_lock_account_view
 */
public final class CustomviewLockAccountViewBinding implements ViewBinding {
    /**
     * bind casts the view it receives to LinearLayout. A layout whose top element is another class
     * therefore fails with a ClassCastException, not with the missing-view message.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final  TextView cancel;
    @NonNull
    public final  EditText content;
    /**
     * img1 through img5 are looked up separately from the item containers and their texts. Each
     * one is required, so dropping any of them from the layout makes bind throw rather than
     * leaving a field null.
     */
    @NonNull
    public final  RadioButton img1;
    @NonNull
    public final  RadioButton img2;
    @NonNull
    public final  RadioButton img3;
    @NonNull
    public final  RadioButton img4;
    @NonNull
    public final  RadioButton img5;
    @NonNull
    public final  RelativeLayout item1;
    @NonNull
    public final  TextView item1Tv;
    @NonNull
    public final  RelativeLayout item2;
    @NonNull
    public final  TextView item2Tv;
    @NonNull
    public final  RelativeLayout item3;
    @NonNull
    public final  TextView item3Tv;
    @NonNull
    public final  RelativeLayout item4;
    @NonNull
    public final  TextView item4Tv;
    @NonNull
    public final  RelativeLayout item5;
    @NonNull
    public final  TextView item5Tv;
    @NonNull
    public final  RadioGroup items;
    /**
     * This is not a separate child. bind assigns the root view itself here, so layout and
     * getRoot() refer to the same LinearLayout.
     */
    @NonNull
    public final  LinearLayout layout;
    @NonNull
    public final  TextView title;
    @NonNull
    public final  TextView yes;

    /**
     * The constructor is private, so bind is its only caller, and bind passes only views it has
     * already checked against null.
     */
    private CustomviewLockAccountViewBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
            @NonNull EditText content, @NonNull RadioButton img1, @NonNull RadioButton img2,
            @NonNull RadioButton img3, @NonNull RadioButton img4, @NonNull RadioButton img5,
            @NonNull RelativeLayout item1, @NonNull TextView item1Tv,
            @NonNull RelativeLayout item2, @NonNull TextView item2Tv,
            @NonNull RelativeLayout item3, @NonNull TextView item3Tv,
            @NonNull RelativeLayout item4, @NonNull TextView item4Tv,
            @NonNull RelativeLayout item5, @NonNull TextView item5Tv, @NonNull RadioGroup items,
            @NonNull LinearLayout layout, @NonNull TextView title, @NonNull TextView yes) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.content = content;
        this.img1 = img1;
        this.img2 = img2;
        this.img3 = img3;
        this.img4 = img4;
        this.img5 = img5;
        this.item1 = item1;
        this.item1Tv = item1Tv;
        this.item2 = item2;
        this.item2Tv = item2Tv;
        this.item3 = item3;
        this.item3Tv = item3Tv;
        this.item4 = item4;
        this.item4Tv = item4Tv;
        this.item5 = item5;
        this.item5Tv = item5Tv;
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
     * Inflates with no parent, so the root's layout parameters from the XML are not applied and
     * the root is not attached anywhere.
     */
    @NonNull
    public static CustomviewLockAccountViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater with attach set to false, so it still supplies layout
     * parameters while attaching is done here by addView. A true attachToParent needs a non-null
     * parent. Because bind runs after addView, a missing view is reported only after the root has
     * already been added.
     */
    @NonNull
    public static CustomviewLockAccountViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.customview_lock_account_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups use ViewBindings.findChildViewById, which searches beneath rootView. Each result is
     * cast to its declared type, so a view with the right id but a different class throws
     * ClassCastException instead of being reported as missing.
     */
    @NonNull
    public static CustomviewLockAccountViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out of this block to the error code below it. For example, if
        // cancel and content exist but img1 does not, the third check breaks with id set to
        // ViewIds.img1, and no later views are searched.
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

            id = ViewIds.img5;
            RadioButton img5 = ViewBindings.findChildViewById(rootView, id);
            if (img5 == null) {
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

            id = ViewIds.item5;
            RelativeLayout item5 = ViewBindings.findChildViewById(rootView, id);
            if (item5 == null) {
                break missingId;
            }

            id = ViewIds.item5_tv;
            TextView item5Tv = ViewBindings.findChildViewById(rootView, id);
            if (item5Tv == null) {
                break missingId;
            }

            id = ViewIds.items;
            // This is the com.belviria.common.widget.RadioGroup class, not the platform one. A
            // layout using another class fails here with a ClassCastException.
            RadioGroup items = ViewBindings.findChildViewById(rootView, id);
            if (items == null) {
                break missingId;
            }

            // The cast happens here, between lookups, so it is reached only once cancel through
            // items have all been found.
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

            return new CustomviewLockAccountViewBinding((LinearLayout) rootView, cancel, content,
                    img1, img2, img3, img4, img5, item1, item1Tv, item2, item2Tv, item3, item3Tv,
                    item4, item4Tv, item5, item5Tv, items, layout, title, yes);
        }
        // id still holds the value from the lookup that failed, and getResourceName turns it into
        // its full package:type/entry name. In the img1 example, the message ends in id/img1.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
