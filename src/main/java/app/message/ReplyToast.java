/*
 * Shows an in-app reply notification as a window-manager overlay pinned to the top of the screen,
 * with an avatar or image grid, a nickname, the message text and a reply action. One ReplyToast
 * holds at most one ReplyPopupWindow, bound to the Context it was created with. show() reuses the
 * popup for the same Context and replaces it for any other. The popup dismisses itself after five
 * seconds, on a click or tap once the callback has received the message, on cancel, and when its
 * lifecycle owner is destroyed or its Activity finishes. Each view added to the window manager is
 * recorded in addedViews so dismissal can remove it.
 */
package app.message;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.belviria.common.utils.ImageLoader;
import com.belviria.common.utils.OtherUtils;
import com.belviria.common.utils.TranslateResource;
import com.model.UIMessage;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import app.resources.LayoutIds;
import app.resources.StyleIds;
import app.resources.ViewIds;

public class ReplyToast {

    /**
     * The holder class is loaded on the first call, and the JVM initializes it once and
     * thread-safely, so exactly one ReplyToast exists.
     */
    public static final ReplyToast getInstance() {
        return ReplyToast.InstanceHolder.get();
    }

    private abstract static class InstanceHolder {
        private static final ReplyToast instance = new ReplyToast();

        static ReplyToast get() {
            return InstanceHolder.instance;
        }
    }

    /**
     * The current popup, or null after dismiss(); all state of the visible toast lives here.
     */
    private ReplyToast.ReplyPopupWindow popupWindow;

    /**
     * A null context is ignored. clickCallback receives the UIMessage when the toast or its reply
     * text is clicked, or when the toast is tapped quickly.
     */
    public void show(Context context, String name, String nickname, String avatar, List imgPaths, CharSequence msg, UIMessage message, Function1 clickCallback) {
        if (context == null) {
            return;
        }

        ReplyToast.ReplyPopupWindow popup = popupWindow;
        if (popup == null) {
            popup = new ReplyToast.ReplyPopupWindow(context);
            popupWindow = popup;
        } else if (ReplyPopupWindow.getContext(popup) != context) {
            popupWindow.dismiss();
            popupWindow = new ReplyPopupWindow(context);
        }
        // The content is refreshed before show(), and show() restarts the five-second timer on
        // every call.
        popupWindow.update(name, nickname, avatar, imgPaths, msg, message, clickCallback);
        popupWindow.show();
    }

    /**
     * Clearing the reference makes the next show() build a fresh popup; a second call does
     * nothing.
     */
    public void dismiss() {
        ReplyToast.ReplyPopupWindow popup = popupWindow;
        if (popup != null) {
            popup.dismiss();
            popupWindow = null;
        }
    }

    /**
     * Inner class that reads the enclosing toast's addedViews and calls back into it. The
     * constructor inflates and attaches the view, update() fills it, show() makes it visible, and
     * dismiss() detaches everything and clears the Context, after which ReplyToast drops it.
     */
    class ReplyPopupWindow {
        private Context context;
        private WindowManager windowManager;
        private WindowManager.LayoutParams layoutParams;
        private Handler handler;

        private View contentView;
        private ImageView cancelIcon;
        private ImageFilterView avatarView;
        private TextView nicknameText;
        private TextView replyText;
        private TextView contentText;
        private Function1 callback;
        private UIMessage message;

        private boolean attached;
        private LifecycleEventObserver lifecycleObserver;

        {
            // Created in an initializer so the same observer instance exists before the
            // constructor registers it and is later passed to removeObserver.
            lifecycleObserver = (lifecycleOwner, event) -> onLifecycleEvent(lifecycleOwner, event);
        }

        ReplyPopupWindow(Context context2) {
            context = context2;
            // Lifecycle events are only observed when a LifecycleOwner can be found from the
            // Context; otherwise only the timer, clicks and callers dismiss the popup.
            LifecycleOwner lifecycle = OtherUtils .INSTANCE.scanForLifeOwner(context2);
            if (lifecycle != null) {
                lifecycle.getLifecycle().addObserver(lifecycleObserver);
            }
            initViews();
        }

        private void addToWindow() {
            // Not focusable, so the screen underneath keeps key input focus; the no-limits flag
            // lets the overlay extend beyond the screen bounds. The attached-dialog type ties the
            // window to the app's window.
            layoutParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    PixelFormat.TRANSPARENT);

            ViewManager windowManager = getWindowManager(context);
            Context context2 = context;
            if (null == context2)
                return;
            // Inflated with no parent because the window manager becomes its parent.
            contentView = LayoutInflater.from(context2).inflate(LayoutIds.transient_notification2, null);
            layoutParams.format = PixelFormat.RGBA_8888;
            layoutParams.gravity = Gravity.TOP | Gravity.START;
            layoutParams.dimAmount = 0.0f;
            layoutParams.windowAnimations = StyleIds.CustomEditDialogAnim;
            // On BadTokenException the view is not recorded in addedViews; attached is set either
            // way.
            try {
                windowManager.addView(contentView, layoutParams);
                addedViews.add(contentView);
            } catch (WindowManager.BadTokenException e) {
                e.printStackTrace();
            }
            attached = true;
        }

        /**
         * The service is looked up once and cached; the result is null only while no Context has
         * been given.
         */
        private WindowManager getWindowManager(Context context) {
            if (windowManager == null && context != null) {
                windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            }
            return windowManager;
        }

        /**
         * addToWindow() must run first because it inflates contentView, which every lookup below
         * reads.
         */
        private void initViews() {
            View.OnTouchListener touchListener;
            if (context == null) {
                return;
            }
            addToWindow();
            nicknameText = (TextView) contentView.findViewById(ViewIds.tv_nickname);
            contentText = (TextView) contentView.findViewById(ViewIds.tv_content);
            avatarView = (ImageFilterView) contentView.findViewById(ViewIds.avatar);
            replyText = (TextView) contentView.findViewById(ViewIds.tvReply);
            cancelIcon = (ImageView) contentView.findViewById(ViewIds.ivCancel);
            // The main-looper handler runs the auto-dismiss and the delayed hide on the UI thread,
            // where views may be touched.
            handler = new Handler(Looper.getMainLooper());

            replyText.setText(TranslateResource.INSTANCE.getStringResources("reply"));

            // The touch listener handles swipes and taps on the whole popup; the click listeners
            // below cover the content, the reply text and the cancel icon.
            touchListener = new ReplyTouchListener(this);
            contentView.setOnTouchListener(touchListener);
            cancelIcon.setFocusable(true);
            cancelIcon.setClickable(true);
            contentView.setOnClickListener((view) -> {
                onReplyClick(view);
            });

            replyText.setOnClickListener((view) -> {
                onContentClick(view);
            });

            cancelIcon.setOnClickListener((view) -> {
                onCancelClick(view);
            });
        }

        /**
         * Passes the stored message to the callback, then dismisses through the singleton so its
         * popup reference is cleared as well.
         */
        private void onReplyClick(View view) {
            Function1 call = callback;
            if (call != null) {
                call.invoke(message);
            }
            ReplyToast.getInstance().dismiss();
        }

        /**
         * Same behaviour as onReplyClick, wired to the reply text.
         */
        private void onContentClick(View view) {
            Function1 call = callback;
            if (call != null) {
                call.invoke(message);
            }
            ReplyToast.getInstance().dismiss();
        }

        /**
         * Cancel only dismisses; the callback is not invoked.
         */
        private void onCancelClick(View view) {
            ReplyToast.getInstance().dismiss();
            return;
        }

        /**
         * On pause, the toast is dismissed only when its Activity is finishing, so a screen that
         * is merely paused keeps it. On destroy it is always dismissed.
         */
        private void onLifecycleEvent(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_PAUSE) {
                Context context2 = context;
                if (null == context2)
                    return;

                Activity activity = null;
                if (context2 instanceof Activity) {
                    activity = (Activity) context2;
                }
                if (activity != null && activity.isFinishing()) {
                    ReplyToast.this.dismiss();
                }
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                ReplyToast.this.dismiss();
            }
        }

        /**
         * Removes every recorded overlay view, drops the callback, detaches the lifecycle observer
         * and clears the Context. If a removal throws, attached stays true and the list is kept.
         * It is synchronized with show() and hide().
         */
        public synchronized void dismiss() {
            hide();
            if (attached) {
                try {
                    for (int i = 0; i < addedViews.size(); i++) {
                        windowManager.removeView(addedViews.get(i));
                    }
                    addedViews.clear();
                    attached = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            callback = null;
            // The owner is looked up again from the Context, which is still set here and only
            // cleared afterwards.
            LifecycleOwner n_lifecycle = OtherUtils.INSTANCE.scanForLifeOwner(context);
            if (n_lifecycle != null) {
                n_lifecycle.getLifecycle().removeObserver(lifecycleObserver);
            }
            context = null;
        }

        /**
         * Hides without detaching, so show() can reveal the same view again; pending timers are
         * cancelled.
         */
        public synchronized void hide() {
            handler.removeCallbacksAndMessages(null);
            View view = contentView;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }

        /**
         * Scroll, text and reply visibility are reset before the new values are applied, so
         * nothing from a previous message remains. A non-null imgPaths takes precedence over
         * avatar.
         */
        public void update(String name, String nickname, String avatar, List imgPaths, CharSequence msg, UIMessage msg2, Function1 clickCallback) {
            String image_url;
            View view = contentView;
            if (view == null) {
                return;
            }

            view.setScrollY(0);
            callback = clickCallback;
            message = msg2;
            replyText.setVisibility(View.GONE);
            nicknameText.setText("");
            if (!TextUtils.isEmpty(nickname)) {
                nicknameText.setText(nickname);
            }

            contentText.setText("");
            if (!TextUtils.isEmpty(msg)) {
                contentText.setText(msg);
            }

            String[] urls;
            // Each path goes through getOSSUrl with zero sizes and an empty string, and the
            // resulting URLs are combined into one grid image (size 180, gap 3, light grey gap
            // colour) drawn into the avatar view.
            if (imgPaths != null) {
                int size = imgPaths.size();
                urls = new String[size];
                for (int i = 0; i < size; i++) {
                    image_url = (String) imgPaths.get(i);
                    urls[i] = ImageLoader.INSTANCE.getOSSUrl(image_url, 0, 0, "");
                }
                try {
                    if (context != null) {
                        ImageRequests.with(context).setTransform(new ImageTransform()).setSize(180).setGap(3).setGapColor(Color.parseColor("#E8E8E8")).setUrls(urls).setImageView(this.avatarView).build();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Without image paths, the single avatar is loaded at 168 by 168; when the Context
                // has been cleared, the view's own Context is used.
                if (context != null) {
                    ImageLoader.INSTANCE.displayImage(context, avatar, avatarView, 168, 168);
                } else {
                    ImageLoader.INSTANCE.displayImage(avatarView .getContext(), avatar, avatarView, 168, 168);
                }
            }
        }

        /**
         * A detached view is added back; an attached one is hidden first, which cancels its
         * pending timers.
         */
        public synchronized void show() {
            if (!attached) {
                try {
                    windowManager.addView(contentView, layoutParams);
                    addedViews.add(contentView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                hide();
            }

            attached = true;
            contentView.setVisibility(View.VISIBLE);
            // Cancelling any earlier timer means repeated show() calls restart the full five
            // seconds.
            handler.removeCallbacksAndMessages((Object) null);
            handler.postDelayed(() -> {
                dismissDelayed();
            }, 5000L); // 保持5秒的显示时间
        }

        /**
         * Static because it acts through the singleton, dismissing whichever popup is current when
         * the timer fires.
         */
        private static void dismissDelayed() {
            ReplyToast.getInstance().dismiss();
            return;
        }

        /**
         * Static accessors used by ReplyTouchListener and ReplyGestureListener to reach the
         * popup's fields.
         */
        static Function1 getCallback(ReplyPopupWindow ppp) { return ppp.callback; }

        static Handler getHandler(ReplyPopupWindow ppp) { return ppp.handler; }

        static View getContentView(ReplyPopupWindow ppp) { return ppp.contentView; }

        static Context getContext(ReplyPopupWindow ppp) { return ppp.context; }

        static UIMessage getMessage(ReplyPopupWindow ppp) { return ppp.message; }
    }

    /**
     * Every view added to the window manager by this toast's popups, so that dismiss() can remove
     * all of them.
     */
    private ArrayList<View> addedViews = new ArrayList<View>();

    static ArrayList getAddedViews(ReplyToast toast) {
        return toast.addedViews;
    }

}
