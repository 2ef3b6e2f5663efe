/*
 * Binds the layout named by LayoutIds.nim_message_item_text to thirty-one typed fields plus its
 * ConstraintLayout root. The inflate overloads build that layout and pass its root to bind. bind
 * resolves the views in a fixed order, thirty by ID search below the root and giftLayout by taking
 * the root itself, then hands them all positionally to the private constructor. The public fields
 * are final. If any ID is not found, bind stops at that one and throws a NullPointerException
 * naming its resource, so a binding exists only when the whole set is present.
 */
package com.mivotec.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belviria.common.widget.simpleratingbar.SimpleRatingBar;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class NimMessageItemTextBinding implements ViewBinding {
    /**
     * Holds the same object as giftLayout; getRoot exposes it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as BLConstraintLayout, as are clWorkOrder, clWorkOrderRating and clWorkOrderResolved,
     * so the view under each of these IDs must be that class or bind fails on the assignment.
     */
    @NonNull
    public final BLConstraintLayout clQuote;

    @NonNull
    public final ConstraintLayout clTop;

    @NonNull
    public final BLConstraintLayout clWorkOrder;

    @NonNull
    public final BLConstraintLayout clWorkOrderRating;

    @NonNull
    public final BLConstraintLayout clWorkOrderResolved;

    @NonNull
    public final View divideLine;

    @NonNull
    public final TextView duration;

    /**
     * Not a separate child: bind stores the root view here, so this field and getRoot() refer to
     * one object.
     */
    @NonNull
    public final ConstraintLayout giftLayout;

    @NonNull
    public final ImageView ivQuotePicture;

    @NonNull
    public final ImageView ivQuotePictureIcon;

    @NonNull
    public final ImageView ivThumb;

    @NonNull
    public final SimpleRatingBar ratingBar;

    @NonNull
    public final SimpleRatingBar ratingBarResolved;

    @NonNull
    public final BLTextView tvGoGroup;

    @NonNull
    public final TextView tvMsgText;

    @NonNull
    public final TextView tvOrderAcceptedByName;

    @NonNull
    public final TextView tvOrderAcceptedByValue;

    @NonNull
    public final TextView tvOrderContentName;

    @NonNull
    public final TextView tvOrderContentValue;

    @NonNull
    public final TextView tvOrderDetail;

    @NonNull
    public final TextView tvOrderIdName;

    @NonNull
    public final TextView tvOrderIdValue;

    @NonNull
    public final TextView tvQuoteContent;

    @NonNull
    public final TextView tvQuoteNickname;

    @NonNull
    public final TextView tvQuotePicture;

    @NonNull
    public final BLTextView tvReopen;

    @NonNull
    public final BLTextView tvResolved;

    @NonNull
    public final TextView tvResolvedName;

    @NonNull
    public final BLTextView tvSubmit;

    @NonNull
    public final TextView tvTranslateText;

    @NonNull
    public final View vOrderDetailLine;

    /**
     * Arguments are positional and many neighbours share a type (long runs of TextView), so the
     * compiler cannot catch two swapped views; the call in bind must list them in exactly this
     * parameter order.
     */
    private NimMessageItemTextBinding(@NonNull ConstraintLayout rootView, @NonNull BLConstraintLayout clQuote,
            @NonNull ConstraintLayout clTop, @NonNull BLConstraintLayout clWorkOrder,
            @NonNull BLConstraintLayout clWorkOrderRating, @NonNull BLConstraintLayout clWorkOrderResolved,
            @NonNull View divideLine, @NonNull TextView duration, @NonNull ConstraintLayout giftLayout,
            @NonNull ImageView ivQuotePicture, @NonNull ImageView ivQuotePictureIcon, @NonNull ImageView ivThumb,
            @NonNull SimpleRatingBar ratingBar, @NonNull SimpleRatingBar ratingBarResolved,
            @NonNull BLTextView tvGoGroup, @NonNull TextView tvMsgText, @NonNull TextView tvOrderAcceptedByName,
            @NonNull TextView tvOrderAcceptedByValue, @NonNull TextView tvOrderContentName,
            @NonNull TextView tvOrderContentValue, @NonNull TextView tvOrderDetail, @NonNull TextView tvOrderIdName,
            @NonNull TextView tvOrderIdValue, @NonNull TextView tvQuoteContent, @NonNull TextView tvQuoteNickname,
            @NonNull TextView tvQuotePicture, @NonNull BLTextView tvReopen, @NonNull BLTextView tvResolved,
            @NonNull TextView tvResolvedName, @NonNull BLTextView tvSubmit, @NonNull TextView tvTranslateText,
            @NonNull View vOrderDetailLine) {
        // Only stores references; nothing is checked here, so every requirement on the views is
        // enforced in bind.
        this.rootView = rootView;
        this.clQuote = clQuote;
        this.clTop = clTop;
        this.clWorkOrder = clWorkOrder;
        this.clWorkOrderRating = clWorkOrderRating;
        this.clWorkOrderResolved = clWorkOrderResolved;
        this.divideLine = divideLine;
        this.duration = duration;
        this.giftLayout = giftLayout;
        this.ivQuotePicture = ivQuotePicture;
        this.ivQuotePictureIcon = ivQuotePictureIcon;
        this.ivThumb = ivThumb;
        this.ratingBar = ratingBar;
        this.ratingBarResolved = ratingBarResolved;
        this.tvGoGroup = tvGoGroup;
        this.tvMsgText = tvMsgText;
        this.tvOrderAcceptedByName = tvOrderAcceptedByName;
        this.tvOrderAcceptedByValue = tvOrderAcceptedByValue;
        this.tvOrderContentName = tvOrderContentName;
        this.tvOrderContentValue = tvOrderContentValue;
        this.tvOrderDetail = tvOrderDetail;
        this.tvOrderIdName = tvOrderIdName;
        this.tvOrderIdValue = tvOrderIdValue;
        this.tvQuoteContent = tvQuoteContent;
        this.tvQuoteNickname = tvQuoteNickname;
        this.tvQuotePicture = tvQuotePicture;
        this.tvReopen = tvReopen;
        this.tvResolved = tvResolved;
        this.tvResolvedName = tvResolvedName;
        this.tvSubmit = tvSubmit;
        this.tvTranslateText = tvTranslateText;
        this.vOrderDetailLine = vOrderDetailLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NimMessageItemTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NimMessageItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout parameters during inflation; addView attaches afterwards
        // and needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(LayoutIds.nim_message_item_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already-inflated tree, not only one from inflate; the tree must hold every one
     * of the thirty IDs below the root, and the root must be a ConstraintLayout.
     */
    @NonNull
    public static NimMessageItemTextBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing view.
        int id;
        missingId: {
            id = ViewIds.cl_quote;
            // findChildViewById searches each child of the root and its subtree in child order,
            // never the root itself, so if two views share an ID the first found wins; the result
            // type comes from the variable, and a view of another class throws ClassCastException.
            BLConstraintLayout clQuote = ViewBindings.findChildViewById(rootView, id);
            if (clQuote == null) {
                break missingId;
            }

            id = ViewIds.cl_top;
            // clTop is typed as plain ConstraintLayout while the containers around it need
            // BLConstraintLayout; in each lookup the declared variable type is the class the found
            // view must have.
            ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
            if (clTop == null) {
                break missingId;
            }

            id = ViewIds.cl_work_order;
            BLConstraintLayout clWorkOrder = ViewBindings.findChildViewById(rootView, id);
            if (clWorkOrder == null) {
                break missingId;
            }

            id = ViewIds.cl_work_order_rating;
            BLConstraintLayout clWorkOrderRating = ViewBindings.findChildViewById(rootView, id);
            if (clWorkOrderRating == null) {
                break missingId;
            }

            id = ViewIds.cl_work_order_resolved;
            BLConstraintLayout clWorkOrderResolved = ViewBindings.findChildViewById(rootView, id);
            if (clWorkOrderResolved == null) {
                break missingId;
            }

            id = ViewIds.divideLine;
            // Typed as plain View, so any view class under this ID is accepted.
            View divideLine = ViewBindings.findChildViewById(rootView, id);
            if (divideLine == null) {
                break missingId;
            }

            id = ViewIds.duration;
            TextView duration = ViewBindings.findChildViewById(rootView, id);
            if (duration == null) {
                break missingId;
            }

            // The root is taken as giftLayout without a lookup, because findChildViewById never
            // matches the root; the cast leaves id unchanged, and a root that is not a
            // ConstraintLayout throws ClassCastException here, after seven lookups and before the
            // remaining twenty-three.
            ConstraintLayout giftLayout = (ConstraintLayout) rootView;

            id = ViewIds.iv_quote_picture;
            ImageView ivQuotePicture = ViewBindings.findChildViewById(rootView, id);
            if (ivQuotePicture == null) {
                break missingId;
            }

            id = ViewIds.iv_quote_picture_icon;
            ImageView ivQuotePictureIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivQuotePictureIcon == null) {
                break missingId;
            }

            id = ViewIds.iv_thumb;
            ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
            if (ivThumb == null) {
                break missingId;
            }

            id = ViewIds.ratingBar;
            // Both rating views must be SimpleRatingBar; any other class under these IDs fails the
            // assignment.
            SimpleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = ViewIds.ratingBar_resolved;
            SimpleRatingBar ratingBarResolved = ViewBindings.findChildViewById(rootView, id);
            if (ratingBarResolved == null) {
                break missingId;
            }

            id = ViewIds.tv_go_group;
            // tvGoGroup, tvReopen, tvResolved and tvSubmit must be BLTextView, while the other
            // text fields accept any TextView.
            BLTextView tvGoGroup = ViewBindings.findChildViewById(rootView, id);
            if (tvGoGroup == null) {
                break missingId;
            }

            id = ViewIds.tvMsgText;
            TextView tvMsgText = ViewBindings.findChildViewById(rootView, id);
            if (tvMsgText == null) {
                break missingId;
            }

            // ID constants here are snake_case while some, such as tvMsgText, are camelCase; each
            // lookup pairs its own ViewIds constant with its field, so check both names when
            // renaming either.
            id = ViewIds.tv_order_accepted_by_name;
            TextView tvOrderAcceptedByName = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderAcceptedByName == null) {
                break missingId;
            }

            id = ViewIds.tv_order_accepted_by_value;
            TextView tvOrderAcceptedByValue = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderAcceptedByValue == null) {
                break missingId;
            }

            id = ViewIds.tv_order_content_name;
            TextView tvOrderContentName = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderContentName == null) {
                break missingId;
            }

            id = ViewIds.tv_order_content_value;
            TextView tvOrderContentValue = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderContentValue == null) {
                break missingId;
            }

            id = ViewIds.tv_order_detail;
            TextView tvOrderDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderDetail == null) {
                break missingId;
            }

            id = ViewIds.tv_order_id_name;
            TextView tvOrderIdName = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderIdName == null) {
                break missingId;
            }

            id = ViewIds.tv_order_id_value;
            TextView tvOrderIdValue = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderIdValue == null) {
                break missingId;
            }

            id = ViewIds.tv_quote_content;
            TextView tvQuoteContent = ViewBindings.findChildViewById(rootView, id);
            if (tvQuoteContent == null) {
                break missingId;
            }

            id = ViewIds.tv_quote_nickname;
            TextView tvQuoteNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvQuoteNickname == null) {
                break missingId;
            }

            id = ViewIds.tv_quote_picture;
            TextView tvQuotePicture = ViewBindings.findChildViewById(rootView, id);
            if (tvQuotePicture == null) {
                break missingId;
            }

            id = ViewIds.tv_reopen;
            BLTextView tvReopen = ViewBindings.findChildViewById(rootView, id);
            if (tvReopen == null) {
                break missingId;
            }

            id = ViewIds.tv_resolved;
            BLTextView tvResolved = ViewBindings.findChildViewById(rootView, id);
            if (tvResolved == null) {
                break missingId;
            }

            id = ViewIds.tv_resolved_name;
            TextView tvResolvedName = ViewBindings.findChildViewById(rootView, id);
            if (tvResolvedName == null) {
                break missingId;
            }

            id = ViewIds.tv_submit;
            BLTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            // Lookup order decides which ID is reported: if both tvTranslateText and
            // v_order_detail_line are absent, only tvTranslateText is named.
            id = ViewIds.tvTranslateText;
            TextView tvTranslateText = ViewBindings.findChildViewById(rootView, id);
            if (tvTranslateText == null) {
                break missingId;
            }

            id = ViewIds.v_order_detail_line;
            View vOrderDetailLine = ViewBindings.findChildViewById(rootView, id);
            if (vOrderDetailLine == null) {
                break missingId;
            }

            // Passes every view in constructor order; the root is cast again here, which cannot
            // fail, because the giftLayout cast on the same object already succeeded.
            return new NimMessageItemTextBinding((ConstraintLayout) rootView, clQuote, clTop, clWorkOrder,
                    clWorkOrderRating, clWorkOrderResolved, divideLine, duration, giftLayout, ivQuotePicture,
                    ivQuotePictureIcon, ivThumb, ratingBar, ratingBarResolved, tvGoGroup, tvMsgText,
                    tvOrderAcceptedByName, tvOrderAcceptedByValue, tvOrderContentName, tvOrderContentValue,
                    tvOrderDetail, tvOrderIdName, tvOrderIdValue, tvQuoteContent, tvQuoteNickname, tvQuotePicture,
                    tvReopen, tvResolved, tvResolvedName, tvSubmit, tvTranslateText, vOrderDetailLine);
        }
        // getResourceName turns the numeric ID into a full name of the form package:id/entry, so a
        // missing tv_submit gives a message ending in id/tv_submit; an ID unknown to these
        // resources makes it throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
