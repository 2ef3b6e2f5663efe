/*
 * Binds an eight-view form layout under a ConstraintLayout root to typed fields: an edit field, an
 * image view, a linear container, four text views and one plain view. Callers go through inflate,
 * which loads the layout and calls bind, or call bind directly on an already inflated root. bind
 * looks the views up one by one in field order and only then calls the private constructor. So any
 * instance it returns has every field set and non-null, and a missing id surfaces as one exception
 * that names it.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

/**
 * 设置招呼语的布局
 */
public final class FragmentSetSayHelloBinding implements ViewBinding {
    /**
     * Top view of the layout, returned by getRoot; it is the very view passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etHello;

    @NonNull
    public final ImageFilterView ivHello;

    @NonNull
    public final LinearLayout llInput;

    @NonNull
    public final TextView tvBtnSave;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView tvNumberText;

    @NonNull
    public final TextView tvSendPicHint;

    /**
     * Typed as plain View, so any view class under this id satisfies the lookup. The other fields
     * need the found view to be of their declared class, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final View vAddPic;

    /**
     * Private so that only bind builds instances, after every lookup has returned non-null; the
     * fields are final and never change afterwards.
     */
    private FragmentSetSayHelloBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText etHello, @NonNull ImageFilterView ivHello,
            @NonNull LinearLayout llInput, @NonNull TextView tvBtnSave, @NonNull TextView tvNumber,
            @NonNull TextView tvNumberText, @NonNull TextView tvSendPicHint,
            @NonNull View vAddPic) {
        this.rootView = rootView;
        this.etHello = etHello;
        this.ivHello = ivHello;
        this.llInput = llInput;
        this.tvBtnSave = tvBtnSave;
        this.tvNumber = tvNumber;
        this.tvNumberText = tvNumberText;
        this.tvSendPicHint = tvSendPicHint;
        this.vAddPic = vAddPic;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSetSayHelloBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing no parent and false to the overload below, so the root gets no layout
        // params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSetSayHelloBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build layout params from the parent's
        // type without adding the view yet.
        View root = inflater.inflate(R.layout.fragment_set_say_hello, parent, false);
        // A caller passing true must also pass a parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSetSayHelloBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // The eight lookups run in field order and each null breaks out at once. If both tvNumber
        // and tvNumberText were absent, only tvNumber would be reported, because the lookup for
        // tvNumberText never runs.
        missingId: {
            id = R.id.ua;
            EditText etHello = ViewBindings.findChildViewById(rootView, id);
            if (etHello == null) {
                break missingId;
            }

            id = R.id.a8i;
            ImageFilterView ivHello = ViewBindings.findChildViewById(rootView, id);
            if (ivHello == null) {
                break missingId;
            }

            id = R.id.ao0;
            LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
            if (llInput == null) {
                break missingId;
            }

            id = R.id.bgz;
            TextView tvBtnSave = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnSave == null) {
                break missingId;
            }

            id = R.id.tvNumber;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.blj;
            TextView tvNumberText = ViewBindings.findChildViewById(rootView, id);
            if (tvNumberText == null) {
                break missingId;
            }

            id = R.id.bn4;
            TextView tvSendPicHint = ViewBindings.findChildViewById(rootView, id);
            if (tvSendPicHint == null) {
                break missingId;
            }

            id = R.id.c4i;
            View vAddPic = ViewBindings.findChildViewById(rootView, id);
            if (vAddPic == null) {
                break missingId;
            }

            // The cast to ConstraintLayout comes only after all lookups pass, so a root of another
            // class throws ClassCastException here rather than the missing-id exception.
            return new FragmentSetSayHelloBinding((ConstraintLayout) rootView, etHello, ivHello,
                    llInput, tvBtnSave, tvNumber, tvNumberText, tvSendPicHint, vAddPic);
        }
        // id still holds the lookup that broke out, so the message names that single view's
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
