/*
 * Builds and shows a popup with a title, a message, and confirm and cancel buttons. Callers
 * usually take the shared object from obtain, chain setters to fill texts and listeners, then call
 * show with an Activity. show replaces any earlier dialog, creates a new one, sets the layout and
 * then wires the views in setupViews. dismiss2 closes the dialog and clears its state, including
 * the shared instance.
 */
package com.belviria.common.pop;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.belviria.common.utils.TranslateResource;

import app.res.LayoutIds;
import app.res.ViewIds;

public class ConfirmDialog {

    /**
     * The dialog this object currently owns; each show call replaces it and dismiss2 sets it to
     * null.
     */
    private android.app.AlertDialog dialog;

    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelListener;
    private DialogInterface.OnDismissListener dismissListener;
    private String okText;
    private String cancelText;
    private String title;
    private String content;
    private boolean cancelable;
    private boolean autoDismiss;
    private int layoutId;


    /**
     * Shared object handed out by obtain; dismiss2 resets it to null, so the next obtain builds a
     * new one.
     */
    private static ConfirmDialog instance = null;

    /**
     * Unwraps ContextWrapper layers recursively until an Activity is found, and returns null for a
     * null context or a chain that contains no Activity.
     */
    public static Activity getActivity(Context context) {
        if (context == null) {
            return null;
        } else if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return getActivity(((ContextWrapper) context).getBaseContext());
        }

        return null;
    }

    /**
     * Defaults allow closing by touching outside and use the built-in confirm layout.
     */
    public ConfirmDialog() {
        this.cancelable = true;
        this.autoDismiss = true;
        this.layoutId= LayoutIds.customview_popconfirmview;
    }

    /**
     * Reuses the shared object and clears texts and listeners, restoring cancelable and
     * autoDismiss to true; layoutId is not reset, so a layout set earlier carries over.
     */
    public static ConfirmDialog obtain() {
        if (instance == null) {
            instance = new ConfirmDialog();
        }
        instance.title = null;
        instance.content = null;
        instance.okText = null;
        instance.cancelText = null;
        instance.confirmListener = null;
        instance.cancelListener = null;
        instance.dismissListener = null;
        instance.autoDismiss = true;
        instance.cancelable = true;
        return instance;
    }

    public ConfirmDialog setCancelText(String text){
        cancelText=text;
        return this;
    }
    public  ConfirmDialog setCancelListener(View.OnClickListener cancelListener){
        this.cancelListener=cancelListener;
        return this;
    }
    public ConfirmDialog setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * 设置标题
     * @return
     */
    public ConfirmDialog setTitle(String title){
        this.title=title;
        return this;
    }
    /**
     * 设置Dialog监听器
     *
     * @param confirmListener
     * @return
     */
    public ConfirmDialog setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    /**
     * 设置布局文件
     *
     * @param layoutId
     * @return
     */
    public ConfirmDialog setLayoutId(int layoutId) {

        this.layoutId = layoutId;
        return this;
    }

    /**
     * 是否可以点击外面关闭dialog
     *
     * @param cancelable
     * @return
     */
    public ConfirmDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public ConfirmDialog setOkText(String text){
        this.okText=text;
        return this;
    }

    /**
     * show dialog
     */
    public void show(Context context) {
        if (context == null) {
            return;
        }
        try {
            if (dialog != null && dialog.getContext() != null) {
                Activity activity = getActivity(dialog.getContext());
                if (activity != null && !activity.isFinishing()) {
                    dialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            dialog = new android.app.AlertDialog.Builder(context).create();
            Window window = dialog.getWindow();
            // A transparent window background lets the layout draw its own shape.
            window.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(android.R.color.transparent)));
            dialog.setCanceledOnTouchOutside(cancelable);
            // The dialog is shown only for an Activity context that is not finishing; for other
            // contexts the layout is still set but nothing appears.
            if (context instanceof Activity) {
                Activity ac = (Activity) context;
                if (!ac.isFinishing() && !dialog.isShowing()) {
                    dialog.show();
                }
            }
            // The custom layout replaces the window content after show, and setupViews then finds
            // the buttons and texts within it.
            window.setContentView(layoutId);
            window.setGravity(Gravity.CENTER);

            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            setupViews(window);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Views are looked up through the dialog, so this needs the layout set by show, and that
     * layout must contain the yes, cancel, title and content views.
     */
    private void setupViews(Window window) {
        if (window == null) {
            return;
        }
        if (dismissListener != null) {
            dialog.setOnDismissListener(dismissListener);
        }

        // The confirm button closes the dialog before it runs the caller's listener.
        dialog.findViewById(ViewIds.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (confirmListener != null) {
                    confirmListener.onClick(view);
                }
            }
        });
        // Without a cancel listener the cancel button only closes the dialog.
        if(cancelListener!=null){
            dialog.findViewById(ViewIds.cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    if (cancelListener != null) {
                        cancelListener.onClick(view);
                    }
                }
            });

        }else{
            dialog.findViewById(ViewIds.cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();

                }
            });

        }

        // Missing texts fall back to an empty message and the translated "ok" and "cancel" labels.
        // The fallbacks are written back into the fields, so they stay until obtain clears them.
        if(content==null){
            content="";
        }
        if(okText==null){
            okText=TranslateResource.INSTANCE.getStringResources("ok");
        }
        if(cancelText==null){
            cancelText=TranslateResource.INSTANCE.getStringResources("cancel");
        }

        // A null title hides the title view, and a non-null title shows it.
        if(title==null){
            dialog.findViewById(ViewIds.title).setVisibility(View.GONE);
        }else{
            dialog.findViewById(ViewIds.title).setVisibility(View.VISIBLE);
            ((TextView)dialog.findViewById(ViewIds.title)).setText(title);
        }


        ((TextView)dialog.findViewById(ViewIds.yes)).setText(okText);
        ((TextView)dialog.findViewById(ViewIds.cancel)).setText(cancelText);
        ((TextView)dialog.findViewById(ViewIds.content)).setText(content);



    }

    /**
     * dissmiss dialog
     */
    public void dismiss2(Context context) {
        // Acts only when the given Activity owns the current dialog. In that case it dismisses the
        // dialog if the Activity is not finishing, and in either case drops the dialog, listeners,
        // texts and the shared instance.
        if (context instanceof Activity) {
            if (dialog != null && ((Activity) context) == (getActivity(dialog.getContext()))) {
                if (!((Activity) context).isFinishing()) {
                    dialog.dismiss();
                }
                title = null;
                content = null;
                okText = null;
                confirmListener = null;
                dismissListener = null;
                cancelListener=null;
                autoDismiss = true;
                dialog = null;

                instance = null;
            }
        }
    }


}
