/*
 * Exposes nine views from a layout rooted at a FrameLayout: eight found by id, plus the root
 * itself. Both inflate overloads build the tree and pass it to bind. bind resolves the ids in a
 * fixed order, reuses the root as flParent instead of looking it up, and builds the instance. The
 * first id that finds nothing ends in a NullPointerException naming it. The root must be a
 * FrameLayout, since bind casts it twice.
 */
package com.norravo.avchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravo.avchat.R;

public final class LayoutNotifyIncomeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageFilterView avatar;

    @NonNull
    public final LinearLayout btnOk;

    @NonNull
    public final ConstraintLayout clParent;

    @NonNull
    public final FrameLayout flParent;

    @NonNull
    public final ImageView iconConnect;

    @NonNull
    public final ImageView iconRefuse;

    @NonNull
    public final LinearLayout tvBtnRefuse;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvNickname;

    private LayoutNotifyIncomeBinding(@NonNull FrameLayout rootView, @NonNull ImageFilterView avatar,
            @NonNull LinearLayout btnOk, @NonNull ConstraintLayout clParent,
            @NonNull FrameLayout flParent, @NonNull ImageView iconConnect,
            @NonNull ImageView iconRefuse, @NonNull LinearLayout tvBtnRefuse,
            @NonNull TextView tvContent, @NonNull TextView tvNickname) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.btnOk = btnOk;
        this.clParent = clParent;
        this.flParent = flParent;
        this.iconConnect = iconConnect;
        this.iconRefuse = iconRefuse;
        this.tvBtnRefuse = tvBtnRefuse;
        this.tvContent = tvContent;
        this.tvNickname = tvNickname;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNotifyIncomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate with no parent, so the caller must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNotifyIncomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching while still using parent for layout params. The
        // addView below does the attaching, so attachToParent true with a null parent fails there
        // with a NullPointerException.
        View root = inflater.inflate(R.layout.layout_notify_income, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNotifyIncomeBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with id holding its resource id.
        int id;
        missingId: {
            id = R.id.avatar;
            ImageFilterView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.btnOk;
            LinearLayout btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.clParent;
            ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
            if (clParent == null) {
                break missingId;
            }

            // The root is not searched for by id, so there is no id update or null check here; a
            // wrong root type throws ClassCastException instead of the missing-view exception.
            FrameLayout flParent = (FrameLayout) rootView;

            id = R.id.iconConnect;
            ImageView iconConnect = ViewBindings.findChildViewById(rootView, id);
            if (iconConnect == null) {
                break missingId;
            }

            id = R.id.iconRefuse;
            ImageView iconRefuse = ViewBindings.findChildViewById(rootView, id);
            if (iconRefuse == null) {
                break missingId;
            }

            id = R.id.tvBtnRefuse;
            LinearLayout tvBtnRefuse = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnRefuse == null) {
                break missingId;
            }

            // Field and id names differ here: tvContent comes from tv_content, and tvNickname
            // below comes from tv_nickname.
            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_nickname;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            // rootView is cast again rather than reusing flParent; both casts yield the same
            // object.
            return new LayoutNotifyIncomeBinding((FrameLayout) rootView, avatar, btnOk, clParent,
                    flParent, iconConnect, iconRefuse, tvBtnRefuse, tvContent, tvNickname);
        }
        // If only tv_nickname is absent, all seven earlier lookups succeed and the message ends
        // with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
