/*
 * Binds the views of the dialog_answer_pk layout to typed fields. inflate creates the tree from
 * LayoutIds.dialog_answer_pk and passes it to bind. bind resolves sixteen children by id, fails at
 * the first one missing, and builds the binding from the results. The root here is a
 * ConstraintLayout, and unlike the two custom-view bindings, every public field comes from an id
 * lookup and none reuses the root.
 */
package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.LayoutIds;
import com.mivotec.chat.livewidget.ViewIds;

/**
 * @see LayoutIds#dialog_answer_pk
 */
public final class DialogAnswerPkBinding implements ViewBinding {
    /**
     * bind casts the given view to ConstraintLayout only in its final return. A root of another
     * class therefore fails after all sixteen lookups have succeeded.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView acceptButton;

    @NonNull
    public final TextView acceptConnectingHint;

    @NonNull
    public final TextView cancelButton;

    /**
     * This is a nested ConstraintLayout located by id, distinct from rootView.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RelativeLayout layoutAcceptRefuse;

    @NonNull
    public final TextView myNickname;

    /**
     * The field type is ImageFilterView from the ConstraintLayout utilities. Because the lookup
     * casts to this type, a plain ImageView under this id throws ClassCastException.
     */
    @NonNull
    public final ImageFilterView myPic;

    @NonNull
    public final TextView otherNickName;

    @NonNull
    public final ImageFilterView otherPic;

    @NonNull
    public final ImageView progress1;

    @NonNull
    public final ImageView progress2;

    @NonNull
    public final TextView refuseButton;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvDownTime;

    @NonNull
    public final TextView tvPkTime;

    /**
     * The parameter order mirrors the return in bind. Most parameters are TextView, so swapping
     * two of them would compile and bind the wrong views without any error.
     */
    private DialogAnswerPkBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView acceptButton, @NonNull TextView acceptConnectingHint,
            @NonNull TextView cancelButton, @NonNull ConstraintLayout contentLayout,
            @NonNull ImageView ivClose, @NonNull RelativeLayout layoutAcceptRefuse,
            @NonNull TextView myNickname, @NonNull ImageFilterView myPic,
            @NonNull TextView otherNickName, @NonNull ImageFilterView otherPic,
            @NonNull ImageView progress1, @NonNull ImageView progress2,
            @NonNull TextView refuseButton, @NonNull TextView title, @NonNull TextView tvDownTime,
            @NonNull TextView tvPkTime) {
        this.rootView = rootView;
        this.acceptButton = acceptButton;
        this.acceptConnectingHint = acceptConnectingHint;
        this.cancelButton = cancelButton;
        this.contentLayout = contentLayout;
        this.ivClose = ivClose;
        this.layoutAcceptRefuse = layoutAcceptRefuse;
        this.myNickname = myNickname;
        this.myPic = myPic;
        this.otherNickName = otherNickName;
        this.otherPic = otherPic;
        this.progress1 = progress1;
        this.progress2 = progress2;
        this.refuseButton = refuseButton;
        this.title = title;
        this.tvDownTime = tvDownTime;
        this.tvPkTime = tvPkTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, leaving the root detached and without layout parameters from a
     * container.
     */
    @NonNull
    public static DialogAnswerPkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating against parent without attaching lets parent resolve the root's layout parameters;
     * the explicit addView then attaches it. attachToParent set to true requires a non-null
     * parent.
     */
    @NonNull
    public static DialogAnswerPkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.dialog_answer_pk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAnswerPkBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The checks run in field order. For example, if acceptButton through ivClose are present
        // but layout_accept_refuse is absent, the sixth check breaks out with id still set to that
        // id.
        missingId: {
            id = ViewIds.acceptButton;
            TextView acceptButton = ViewBindings.findChildViewById(rootView, id);
            if (acceptButton == null) {
                break missingId;
            }

            id = ViewIds.acceptConnectingHint;
            TextView acceptConnectingHint = ViewBindings.findChildViewById(rootView, id);
            if (acceptConnectingHint == null) {
                break missingId;
            }

            id = ViewIds.cancelButton;
            TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = ViewIds.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The resource ids use snake_case names such as iv_close while the fields use
            // camelCase, and the failure message shows the resource name, not the field name.
            id = ViewIds.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = ViewIds.layout_accept_refuse;
            RelativeLayout layoutAcceptRefuse = ViewBindings.findChildViewById(rootView, id);
            if (layoutAcceptRefuse == null) {
                break missingId;
            }

            id = ViewIds.myNickname;
            TextView myNickname = ViewBindings.findChildViewById(rootView, id);
            if (myNickname == null) {
                break missingId;
            }

            id = ViewIds.myPic;
            ImageFilterView myPic = ViewBindings.findChildViewById(rootView, id);
            if (myPic == null) {
                break missingId;
            }

            id = ViewIds.otherNickName;
            TextView otherNickName = ViewBindings.findChildViewById(rootView, id);
            if (otherNickName == null) {
                break missingId;
            }

            id = ViewIds.otherPic;
            ImageFilterView otherPic = ViewBindings.findChildViewById(rootView, id);
            if (otherPic == null) {
                break missingId;
            }

            id = ViewIds.progress1;
            ImageView progress1 = ViewBindings.findChildViewById(rootView, id);
            if (progress1 == null) {
                break missingId;
            }

            id = ViewIds.progress2;
            ImageView progress2 = ViewBindings.findChildViewById(rootView, id);
            if (progress2 == null) {
                break missingId;
            }

            id = ViewIds.refuseButton;
            TextView refuseButton = ViewBindings.findChildViewById(rootView, id);
            if (refuseButton == null) {
                break missingId;
            }

            id = ViewIds.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = ViewIds.tv_down_time;
            TextView tvDownTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDownTime == null) {
                break missingId;
            }

            id = ViewIds.tv_pk_time;
            TextView tvPkTime = ViewBindings.findChildViewById(rootView, id);
            if (tvPkTime == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups returned views. The root is cast here, which
            // is the first point where its class is checked.
            return new DialogAnswerPkBinding((ConstraintLayout) rootView, acceptButton,
                    acceptConnectingHint, cancelButton, contentLayout, ivClose, layoutAcceptRefuse,
                    myNickname, myPic, otherNickName, otherPic, progress1, progress2, refuseButton,
                    title, tvDownTime, tvPkTime);
        }
        // getResourceName formats the failing id as package:type/entry, so the
        // layout_accept_refuse example yields a message ending in id/layout_accept_refuse.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
