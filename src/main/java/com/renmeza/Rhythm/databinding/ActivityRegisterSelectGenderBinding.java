/*
 * Gives typed access to the fourteen child views of the activity_register_select_gender layout
 * plus its ConstraintLayout root. Inflating through either inflate method ends in bind, which
 * checks each child id in a fixed order. bind constructs the binding only when none is missing. A
 * missing child stops binding at once, and the exception carries that child's resource name.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.renmeza.Rhythm.R;

/**
 * Every field is filled once by the private constructor and is never reassigned.
 */
public final class ActivityRegisterSelectGenderBinding implements ViewBinding {
    /**
     * The same view given to bind, exposed through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final AppCompatImageView ivFemale;

    @NonNull
    public final AppCompatImageView ivMale;

    /**
     * A TextInputEditText from the Material library, so text is read from it like an EditText,
     * through getText.
     */
    @NonNull
    public final TextInputEditText tietInviterInput;

    @NonNull
    public final TextView tvComplete;

    @NonNull
    public final TextView tvFemale;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvInviterTitle;

    @NonNull
    public final TextView tvMale;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewFemale;

    @NonNull
    public final View viewLine;

    @NonNull
    public final View viewMale;

    /**
     * bind is the only caller, so each argument has been checked for null before it gets here.
     */
    private ActivityRegisterSelectGenderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivBack, @NonNull ImageView ivBg, @NonNull AppCompatImageView ivFemale,
            @NonNull AppCompatImageView ivMale, @NonNull TextInputEditText tietInviterInput,
            @NonNull TextView tvComplete, @NonNull TextView tvFemale, @NonNull TextView tvHint,
            @NonNull TextView tvInviterTitle, @NonNull TextView tvMale, @NonNull TextView tvTitle,
            @NonNull View viewFemale, @NonNull View viewLine, @NonNull View viewMale) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivBg = ivBg;
        this.ivFemale = ivFemale;
        this.ivMale = ivMale;
        this.tietInviterInput = tietInviterInput;
        this.tvComplete = tvComplete;
        this.tvFemale = tvFemale;
        this.tvHint = tvHint;
        this.tvInviterTitle = tvInviterTitle;
        this.tvMale = tvMale;
        this.tvTitle = tvTitle;
        this.viewFemale = viewFemale;
        this.viewLine = viewLine;
        this.viewMale = viewMale;
    }

    /**
     * The ViewBinding contract; the returned root is the view a caller places on screen.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form: no parent and no attach, so root layout_* attributes from the XML are not
     * applied.
     */
    @NonNull
    public static ActivityRegisterSelectGenderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegisterSelectGenderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so that inflate returns the layout root itself, while passing parent
        // still gives that root layout params suited to it.
        View root = inflater.inflate(R.layout.activity_register_select_gender, parent, false);
        // A true attachToParent needs a non-null parent, as addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * May throw NullPointerException for a missing child and ClassCastException for a root or
     * child of the wrong type.
     */
    @NonNull
    public static ActivityRegisterSelectGenderBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view can be reported by name.
        int id;
        // Breaking out of this block bypasses the return and goes straight to building the
        // exception message.
        missingId: {
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.acm;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.a84;
            // The variable's type fixes the inferred return type, so a view with this id that is
            // not an AppCompatImageView throws ClassCastException here.
            AppCompatImageView ivFemale = ViewBindings.findChildViewById(rootView, id);
            if (ivFemale == null) {
                break missingId;
            }

            id = R.id.a99;
            AppCompatImageView ivMale = ViewBindings.findChildViewById(rootView, id);
            if (ivMale == null) {
                break missingId;
            }

            id = R.id.bdm;
            TextInputEditText tietInviterInput = ViewBindings.findChildViewById(rootView, id);
            if (tietInviterInput == null) {
                break missingId;
            }

            id = R.id.bho;
            TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
            if (tvComplete == null) {
                break missingId;
            }

            id = R.id.bj2;
            TextView tvFemale = ViewBindings.findChildViewById(rootView, id);
            if (tvFemale == null) {
                break missingId;
            }

            id = R.id.bjs;
            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            // Checks run in statement order, not id order, so if both this view and tvMale are
            // absent, only this id is reported.
            id = R.id.bv7;
            TextView tvInviterTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvInviterTitle == null) {
                break missingId;
            }

            id = R.id.bkq;
            TextView tvMale = ViewBindings.findChildViewById(rootView, id);
            if (tvMale == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.c7p;
            View viewFemale = ViewBindings.findChildViewById(rootView, id);
            if (viewFemale == null) {
                break missingId;
            }

            id = R.id.c7q;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.c7r;
            // Last of fourteen lookups; passing it means every child is present.
            View viewMale = ViewBindings.findChildViewById(rootView, id);
            if (viewMale == null) {
                break missingId;
            }

            // The root is cast only here, after every child was found, so a wrong root type is
            // reported only once no child is missing.
            return new ActivityRegisterSelectGenderBinding((ConstraintLayout) rootView, ivBack,
                    ivBg, ivFemale, ivMale, tietInviterInput, tvComplete, tvFemale, tvHint,
                    tvInviterTitle, tvMale, tvTitle, viewFemale, viewLine, viewMale);
        }
        // Holds the id recorded just before the failing lookup, so the message names the exact
        // absent view.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception reaches whoever called bind or inflate, since nothing here catches it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
