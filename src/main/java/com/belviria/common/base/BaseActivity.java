/*
 * Base screen built on the swipe-back activity. It wraps each subclass's content in a base layout
 * that holds a status-bar spacer and a content container. It applies the saved app language in
 * attachBaseContext and sets up transparent system bars before super.onCreate. It also registers a
 * non-exported receiver whose coin-refresh, login and menu-reload broadcasts call overridable
 * hooks. As an ApiErrorObserver it passes error headers to an app-wide handler, and it forwards
 * activity results to the pay helper, reports page begin and end to TalkingData, and plays slide
 * animations on open and finish. finish and onDestroy both run teardown, guarded so the receiver
 * is unregistered only once.
 */
package com.belviria.common.base;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.mivotec.common.databinding.ActivityBaseBinding;
import com.belviria.CommonApp;
import com.belviria.common.config.DefaultExceptionHandler;
import com.belviria.common.constants.BroadCastAction;
import com.belviria.common.constants.CreateInType;
import com.belviria.common.data.PreferenceManager;
import com.belviria.common.pop.PopLoading;
import com.belviria.common.pop.PopMenuView;
import com.belviria.common.pop.ConfirmDialog;
import com.belviria.common.troll.ServiceErrorController;
import com.belviria.common.troll.error.ApiErrorObserver;
import com.belviria.common.utils.ActionHeartBeat;
import com.belviria.common.utils.ActivityFixO;
import com.belviria.common.utils.LanguageUtil;
import com.belviria.common.utils.Log;
import com.belviria.common.utils.ScreenUtil;
import com.belviria.common.widget.swipebacklayout.app.SwipeBackActivity;
import com.model.UserInfo;
import com.tendcloud.tenddata.TalkingDataSDK;
import com.solrorel.vshow.channellibrary.pay.PayApiHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import app.res.AnimationResources;

public class BaseActivity extends SwipeBackActivity implements ApiErrorObserver {
    public static final int PERMISSION_REQUEST_CODE = 1;
    public UserInfo userInfo = new UserInfo();
    private final ArrayList<TouchEventCallback> dispatchTouchEventListeners = new ArrayList<>();
    /**
     * Container that the overridden setContentView methods add subclass views into; it is null
     * after finish or onDestroy.
     */
    protected ViewGroup mainView;
    protected String TAG = "";
    protected boolean custom_status_bar = true;
    /**
     * Overwritten by handleError with the app-wide handler's result, and only when the error
     * carries a header.
     */
    boolean showError = true;
    private LayoutInflater inflater;
    private View statusBar;
    private ActivityBaseBinding binding;
    private BroadcastReceiver receiveBroadCast;
    private PowerManager.WakeLock mWakeLock;
    /**
     * createIn and createId start at CreateInType.UNKNOWN and 0 and are read through the
     * getCreateIn methods.
     */
    private String createIn = CreateInType.UNKNOWN.getValue();
    private int createId = 0;
    private String createInAction = "";

    /**
     * 小米 MIUI：通过反射设置状态栏深色模式
     */
    private static boolean MIUISetStatusBarLightMode(Window window, boolean darkmode) {
        // Stays false for a null window or any reflection failure, such as Class.forName throwing
        // where the MIUI class is absent; it becomes true only after setExtraFlags was invoked.
        boolean result = false;
        if (window != null) {
            Class<? extends Window> clazz = window.getClass();
            try {
                Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                int darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                // The second argument is always darkModeFlag; the first is the flag when darkmode
                // is true and 0 otherwise.
                extraFlagField.invoke(window, darkmode ? darkModeFlag : 0, darkModeFlag);
                result = true;
            } catch (Exception ignored) {
            }

        }
        return result;
    }

    /**
     * Meant to run once per instance, since the field holds the only reference used later to
     * unregister.
     */
    private void registerBroadcastReceiver() {
        receiveBroadCast = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Exceptions from subclass hooks are caught and printed, so they do not propagate
                // out of onReceive.
                try {
                    String action = intent.getAction();
                    if (TextUtils.equals(action, BroadCastAction.ACTION_REFRESH_COINS)) {
                        refreshCoinsMsgReceive(context, intent);
                    } else if (TextUtils.equals(action, BroadCastAction.ACTION_LOGIN)) {
                        loginMsgReceive(context, intent);
                    } else if (TextUtils.equals(action, BroadCastAction.ACTION_RELOAD_MENU_CONFIG)) {
                        reloadMenuConfig();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BroadCastAction.ACTION_REFRESH_COINS);
        intentFilter.addAction(BroadCastAction.ACTION_LOGIN);
        intentFilter.addAction(BroadCastAction.ACTION_RELOAD_MENU_CONFIG);
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out, and ContextCompat handles
        // the flag on older API levels.
        ContextCompat.registerReceiver(this, receiveBroadCast, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * The two-argument setContentView is not overridden here, so it installs the base layout as
     * the window content. The one-argument overloads below add into mainView instead.
     * initStatusBar must follow the statusBar assignment.
     */
    private void initView() {
        inflater = LayoutInflater.from(this);
        binding = ActivityBaseBinding.inflate(inflater);
        mainView = binding.contentLayoutBase;
        statusBar = binding.vStateBar;
        initStatusBar();
        setContentView(binding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Holds a screen-bright wake lock with no timeout until releaseWakeLock is called. While
     * mWakeLock is non-null, later calls do nothing, so the lock is acquired at most once between
     * releases.
     */
    @SuppressLint("WakelockTimeout")
    public void acquireWakeLock() {
        if (mWakeLock == null) {
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            if (powerManager != null) {
                mWakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "BaseActivity:" + getClass().getName() + ":MyWakeLockTag");
                mWakeLock.acquire();
            }
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping before super means this activity's resource lookups use the saved app language;
        // this runs before onCreate.
        super.attachBaseContext(LanguageUtil.INSTANCE.changeAppLanguage(newBase, PreferenceManager.getInstance().getAppLanguage()));
    }

    /**
     * Any exception thrown during dispatch is swallowed and the event reported as unhandled.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        try {
            return super.dispatchTouchEvent(event);
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Cleanup mirrors onDestroy. The receiver field is nulled, so whichever of the two runs later
     * skips unregistering; this path also closes the confirm dialog, loading popup and pop menu.
     */
    @Override
    public void finish() {
        if (receiveBroadCast != null) {
            try {
                unregisterReceiver(receiveBroadCast);
            } catch (Exception ignored) {
            }
            receiveBroadCast = null;
        }
        inflater = null;
        mainView = null;
        statusBar = null;
        ConfirmDialog.obtain().dismiss2(this);
        PopLoading.INSTANCE.hide();
        PopMenuView.Companion.getInstance().close();
        super.finish();
        // Called right after super.finish, so this sets the exit animation for this finish.
        setActivityAnimation(1);
    }

    /**
     * FLAG_SECURE blocks screenshots and display on non-secure screens; nothing in this class
     * clears it.
     */
    public void forbiddenScreenCapture() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    public String getCreateIn() {
        return createIn;
    }

    public String getCreateInAction() {
        return createInAction;
    }

    public int getCreateInID() {
        return createId;
    }

    /**
     * Only the header is acted on. It is parsed as JSON and passed, with true, an empty string and
     * isShowToast, to the app-wide handler, whose result is cast into showError. A null or empty
     * header, no handler, invalid JSON, or a null or non-Boolean result leave showError unchanged,
     * because the failing cast is caught.
     */
    @Override
    public void handleError(int code, @Nullable String errorMsg, @NotNull String errorCode, @Nullable String header, boolean isShowToast) {

        Log.INSTANCE.d("handleError", "errorCode：" + errorCode);

        if (header != null && !header.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(header);
                if (CommonApp.INSTANCE.getErrorCodeHandle() != null) {
                    showError = (boolean) CommonApp.INSTANCE.getErrorCodeHandle().invoke(jsonObject, true,"", isShowToast);
                }
            } catch (Exception e) {
            }
        }
    }

    public void hideStatusBar() {
        if (statusBar != null) {
            statusBar.setVisibility(View.GONE);
        }
    }

    /**
     * The spacer matches the status bar height because setWindowAttributes lays content out under
     * the bar; this is called from initView after statusBar is set.
     */
    protected void initStatusBar() {
        statusBar.getLayoutParams().height = ScreenUtil.INSTANCE.getStatusBarHeight();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result reaches the pay helper with its request code and data, whatever resultCode
        // is.
        PayApiHelper.INSTANCE.handlePayCallback(this, requestCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityFixO.hookOrientation(this);
        setWindowAttributes();
        super.onCreate(savedInstanceState);
        Log.INSTANCE.d("currentActivity", this.getClass().getName());
        // On recreation from saved state, any activity whose simple name is not MainActivity
        // finishes itself when getNeedRootWithPermissions is set. finish does not return early, so
        // the rest of onCreate still runs, and onDestroy later undoes its registrations.
        if (savedInstanceState != null) {
            if (!this.getClass().getSimpleName().equals("MainActivity")) {
                if (PreferenceManager.getInstance().getNeedRootWithPermissions()) {
                    finish();
                }
            }
        }
        // Installs a new default handler for all threads on each activity creation, replacing the
        // previous one.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler());
        setActivityAnimation(0);
        initView();
        registerBroadcastReceiver();
        // Swipe-back edge width of 10dp, converted to pixels.
        getSwipeBackLayout().setEdgeSize(ScreenUtil.INSTANCE.dp2px(10));
        // Set after initView, so an overridden initStatusBar still sees the initial TAG.
        TAG = getClass().getSimpleName();
        // Paired with unregisterObserver in onDestroy.
        ServiceErrorController.getInstance().registerObserver(this);
    }

    /**
     * Unlike finish, this does not close the popups, and the receiver is unregistered here only if
     * finish has not already done so.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiveBroadCast != null) {
            try {
                unregisterReceiver(receiveBroadCast);
            } catch (Exception ignored) {
            }
            receiveBroadCast = null;
        }
        inflater = null;
        mainView = null;
        statusBar = null;
        ServiceErrorController.getInstance().unregisterObserver(this);
    }

    @Override
    protected void onNewIntent(@NonNull Intent intent) {
        // setIntent makes later getIntent calls return the new intent; the bridge listener, when
        // set, handles it with this activity.
        super.onNewIntent(intent);
        // Handle intent for this Activity.
        setIntent(intent);
        if (CommonApp.INSTANCE.getIBridgeListener() != null) {
            CommonApp.INSTANCE.getIBridgeListener().notifyActionHandle(intent, this);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records this activity's simple name as the current page on every resume, so returning to
        // it restores its mapping.
        PageMappingManager.INSTANCE.setPageMapping(this.getClass().getSimpleName());
        ActionHeartBeat.INSTANCE.refreshCreateIn("");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Closes the same popups as finish once state has been saved.
        ConfirmDialog.obtain().dismiss2(this);
        PopLoading.INSTANCE.hide();
        PopMenuView.Companion.getInstance().close();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onPageBegin and onPageEnd are paired by simple class name across onStart and onStop.
        TalkingDataSDK.onPageBegin(this, this.getClass().getSimpleName());
    }

    @Override
    protected void onStop() {
        super.onStop();
        TalkingDataSDK.onPageEnd(this, this.getClass().getSimpleName());
    }

    /**
     * The list allows duplicates, and remove drops only the first matching entry per call.
     */
    public void registerDispatchTouchEventListener(TouchEventCallback callback) {
        this.dispatchTouchEventListeners.add(callback);
    }

    /**
     * Does nothing to a null lock; afterwards acquireWakeLock creates a fresh lock.
     */
    public void releaseWakeLock() {
        if (mWakeLock != null) {
            mWakeLock.release();
        }
        mWakeLock = null;
    }

    /**
     * A value of 0 slides the new activity in from the right. Any other value, such as the 1 that
     * finish passes, slides this one out to the right, with anim_no on the other side.
     */
    public void setActivityAnimation(int start) {
        if (start == 0) {
            overridePendingTransition(AnimationResources.slide_in_right, AnimationResources.anim_no);
        } else {
            overridePendingTransition(AnimationResources.anim_no, AnimationResources.slide_out_right);
        }
    }

    /**
     * Subclass layouts go into mainView rather than replacing the window content. inflater is null
     * before the first initView and after finish or onDestroy, and then the base layout is rebuilt
     * first. Inflating with a null parent drops the layout root's own params, so MATCH_PARENT is
     * applied instead.
     */
    @Override
    public void setContentView(int layoutResID) {
        if (inflater == null) {
            initView();
        }
        mainView.addView(inflater.inflate(layoutResID, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void setContentView(View view) {
        if (inflater == null) {
            initView();
        }
        mainView.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void setStatusBarColor(int id) {
        // Makes the window bar transparent and paints the spacer view; id is a color resource id,
        // not a color value.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        if (statusBar != null) {
            statusBar.setBackgroundColor(getResources().getColor(id));
        }
    }

    public void setStatusBarIconAndTextStyle(RootActivity.StatusBarIconAndTextStyle statusBarIconAndTextStyle) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            // Keeps the existing flags and sets only the light-status-bar bit, which gives dark
            // icons.
            if (statusBarIconAndTextStyle == RootActivity.StatusBarIconAndTextStyle.DARK) { //黑色和深色图标
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                // The check is what keeps the XOR from setting the bit: it runs only when the bit
                // is on, so the XOR clears it.
                if ((decorView.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) == View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) {
                    decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() ^ View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            }
        }
    }

    /**
     * Does nothing below API 23. isWhite true sets a light status bar with layout under it.
     * isWhite false sets SYSTEM_UI_FLAG_VISIBLE, which is 0 and clears every other system UI flag.
     * transparent re-adds the translucent-status flag cleared just above.
     */
    public void setStatusBarStyle(int id, boolean transparent, boolean isWhite) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            final int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            int flagTranslucentNavigation = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;

            window.clearFlags(flagTranslucentStatus | flagTranslucentNavigation);

            setStatusBarColor(id);
            if (isWhite) {
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }

            if (transparent) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            //小米
            Class<? extends Window> clazz = window.getClass();
            // MIUI and Meizu receive the same isWhite choice through reflection; on other devices
            // the lookups throw and are ignored.
            try {
                int darkModeFlag;
                Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                extraFlagField.invoke(window, isWhite ? darkModeFlag : 0, darkModeFlag);
            } catch (Exception ignored) {
            }
            //meizu 魅族
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The dark-icon bit is a static field, so it is read with a null instance;
                // meizuFlags belongs to this LayoutParams instance.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (isWhite) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // setAttributes is needed to apply the edited LayoutParams to the window.
                window.setAttributes(lp);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Runs before super.onCreate. Content is laid out full-screen under a transparent status bar,
     * with a white navigation bar.
     */
    protected void setWindowAttributes() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setNavigationBarColor(Color.WHITE);
        // Must follow the setSystemUiVisibility call above: that call overwrites all flags, while
        // this one ORs onto the current flags, so reversing the order would drop the light bit.
        setStatusBarIconAndTextStyle(RootActivity.StatusBarIconAndTextStyle.DARK);
        // false clears the MIUI dark-mode flag; the boolean result is ignored, so other devices
        // see no change.
        MIUISetStatusBarLightMode(getWindow(), false);
    }

    public void showStatusBar() {
        if (statusBar != null) {
            statusBar.setVisibility(View.VISIBLE);
        }
    }

    public void unRegisterDispatchTouchEventListener(TouchEventCallback callback) {
        this.dispatchTouchEventListeners.remove(callback);
    }

    /**
     * Subclass hooks that the receiver calls on the main thread; by default they do nothing.
     */
    protected void loginMsgReceive(Context context, Intent intent) {

    }

    protected void refreshCoinsMsgReceive(Context context, Intent intent) {

    }

    /**
     * 刷新配置
     */
    protected void reloadMenuConfig() {

    }

    public interface TouchEventCallback {
    }
}
