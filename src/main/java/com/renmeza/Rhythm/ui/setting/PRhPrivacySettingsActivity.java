/*
 * Settings screen with one row each for camera, storage, microphone, notification and location
 * permissions. onResume calls setData, which labels each row "go to setting" or "has open" from
 * the current grant state. Tapping a row requests its missing permissions with request code 1, or
 * shows a toast if they are already granted. When every requested permission is granted, the
 * labels refresh. If any is denied, a failure toast appears and the app's system settings page
 * opens. onCreate only inflates and binds views, and Android runs it before onResume, so the
 * fields exist when setData reads them.
 */
package com.renmeza.Rhythm.ui.setting;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import com.belviria.common.ToastUtils;
import com.belviria.common.base.BaseActivity;
import com.belviria.common.utils.PressEffectUtil;
import com.belviria.common.utils.TranslateResource;
import com.renmeza.Rhythm.R;

/**
 * 权限设置Activity
 * android 23以上为动态权限
 */
public class PRhPrivacySettingsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These views are both the status labels and the click targets; onClick tells them apart by
     * their ids.
     */
    private TextView cameraText, storageText, microphoneText, notificationText, locationText;

    private boolean isPermissionDenied(String permission) {
        // PermissionChecker also reports denial through app ops, so any result other than
        // PERMISSION_GRANTED counts as denied.
        return PermissionChecker.checkSelfPermission(this, permission) != PermissionChecker.PERMISSION_GRANTED;
    }

    // From API 33 the legacy storage permissions can no longer be granted; the gallery uses the
    // media images permission there.
    private String[] getStoragePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        }
        // Below API 33 the storage row shows as open only when both write and read are granted.
        return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    /**
     * Returns true at the first denied entry; an empty array yields false.
     */
    private boolean isAnyPermissionDenied(String[] permissions) {
        for (String permission : permissions) {
            if (isPermissionDenied(permission)) {
                return true;
            }
        }
        return false;
    }

    //请求权限列表
    private void requestPermissionList(String[] permissions) {
        // Every row uses the same request code, so the result callback cannot tell rows apart and
        // simply rechecks all labels through setData.
        ActivityCompat.requestPermissions(this, permissions, 1);
    }

    //去应用设置手动打开
    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        // Labels update through onResume when the user comes back from this page, not in
        // onActivityResult.
        startActivityForResult(intent, 1);
    }

    private void initView() {
        // R.id.ev is the back control and is routed to onBackPressed in onClick.
        findViewById(R.id.ev).setOnClickListener(this);
        cameraText = findViewById(R.id.iw);
        storageText = findViewById(R.id.ba2);
        microphoneText = findViewById(R.id.b24);
        notificationText = findViewById(R.id.awg);
        locationText = findViewById(R.id.aqv);

        cameraText.setOnClickListener(this);
        storageText.setOnClickListener(this);
        microphoneText.setOnClickListener(this);
        notificationText.setOnClickListener(this);
        locationText.setOnClickListener(this);


        // The press effect is added to the five permission rows only.
        PressEffectUtil.INSTANCE.addPressEffect(cameraText, storageText, microphoneText, notificationText, locationText);
    }

    /**
     * Rebuilds every row label from the live grant state and fills all static titles and hints
     * from translated resources. It is called on each onResume and after a fully granted request.
     */
    private void setData() {
        // 检查相机权限
        cameraText.setText(isPermissionDenied(Manifest.permission.CAMERA)?
                TranslateResource.INSTANCE.getStringResources("go_to_setting") :
                TranslateResource.INSTANCE.getStringResources("has_open"));

        // 检查存储权限
        storageText.setText(isAnyPermissionDenied(getStoragePermissions())?
                TranslateResource.INSTANCE.getStringResources("go_to_setting") :
                TranslateResource.INSTANCE.getStringResources("has_open"));

        // 检查麦克风权限
        microphoneText.setText(isPermissionDenied(Manifest.permission.RECORD_AUDIO)?
                TranslateResource.INSTANCE.getStringResources("go_to_setting") :
                TranslateResource.INSTANCE.getStringResources("has_open"));

        // 检查定位权限
        locationText.setText(isPermissionDenied(Manifest.permission.ACCESS_COARSE_LOCATION)||
                isPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION) ?
                TranslateResource.INSTANCE.getStringResources("go_to_setting") :
                TranslateResource.INSTANCE.getStringResources("has_open"));

        // POST_NOTIFICATIONS is a runtime permission only from API 33. On older versions R.id.awd
        // is hidden instead of being labelled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationText.setText(isPermissionDenied(Manifest.permission.POST_NOTIFICATIONS) ?
                    TranslateResource.INSTANCE.getStringResources(R.string.go_to_setting) :
                    TranslateResource.INSTANCE.getStringResources(R.string.has_open));
        } else {
            findViewById(R.id.awd).setVisibility(View.GONE);
        }

        ((TextView) findViewById(R.id.tvTitle)).setText(TranslateResource.INSTANCE.getStringResources("me_private_setting"));
        ((TextView) findViewById(R.id.bay)).setText(TranslateResource.INSTANCE.getStringResources("privacy_setting_camera_mimi"));
        ((TextView) findViewById(R.id.a2n)).setText(TranslateResource.INSTANCE.getStringResources("privacy_setting_camera_hint"));
        ((TextView) findViewById(R.id.baz)).setText(TranslateResource.INSTANCE.getStringResources("privacy_setting_gallery_mimi"));
        ((TextView) findViewById(R.id.a2o)).setText(TranslateResource.INSTANCE.getStringResources("privacy_setting_gallery_hint"));
        ((TextView) findViewById(R.id.bb0)).setText(TranslateResource.INSTANCE.getStringResources("privacy_setting_voice_msg_mimi"));
        ((TextView) findViewById(R.id.a2p)).setText(TranslateResource.INSTANCE.getStringResources("privacy_setting_voice_msg_hint"));
        ((TextView) findViewById(R.id.bb1)).setText(TranslateResource.INSTANCE.getStringResources("privacy_setting_notification"));
        ((TextView) findViewById(R.id.a2q)).setText(TranslateResource.INSTANCE.getStringResources("privacy_setting_notification_des"));
        ((TextView) findViewById(R.id.bb2)).setText(TranslateResource.INSTANCE.getStringResources("privacy_setting_gps"));
        ((TextView) findViewById(R.id.a2r)).setText(TranslateResource.INSTANCE.getStringResources("privacy_setting_gps_hint"));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the settings intent started by openAppSettings.
        if (requestCode == 1) {
            if (data != null) {
                new StringBuilder().append("onActivityResult: ").append(data.toString());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each permission branch either requests what is missing or shows the "has open" toast.
        // None of them updates labels directly.
        if (v.getId() == R.id.ev) {
            onBackPressed();
        } else if (v.getId() == R.id.iw) {
            if (isPermissionDenied(Manifest.permission.CAMERA)) {
                requestPermissionList(new String[]{Manifest.permission.CAMERA});
            } else {
                ToastUtils.INSTANCE.showToast(TranslateResource.INSTANCE.getStringResources("has_open"));
            }
        } else if (v.getId() == R.id.ba2) {
            // Storage and location are requested as groups, matching the any-denied check used
            // for their labels in setData.
            if (isAnyPermissionDenied(getStoragePermissions())) {
                requestPermissionList(getStoragePermissions());
            } else {
                ToastUtils.INSTANCE.showToast(TranslateResource.INSTANCE.getStringResources("has_open"));
            }
        } else if (v.getId() == R.id.b24) {
            if (isPermissionDenied(Manifest.permission.RECORD_AUDIO)) {
                requestPermissionList(new String[]{Manifest.permission.RECORD_AUDIO});
            } else {
                ToastUtils.INSTANCE.showToast(TranslateResource.INSTANCE.getStringResources("has_open"));
            }
        }else if (v.getId() == R.id.awg){
            // This check is meaningful from API 33 on; setData hides R.id.awd on earlier versions.
            if (isPermissionDenied(Manifest.permission.POST_NOTIFICATIONS)){
                requestPermissionList(new String[]{Manifest.permission.POST_NOTIFICATIONS});
            }else {
                ToastUtils.INSTANCE.showToast(TranslateResource.INSTANCE.getStringResources("has_open"));
            }
        } else if (v.getId() == R.id.aqv) {
            if (isPermissionDenied(Manifest.permission.ACCESS_COARSE_LOCATION) ||
                    isPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)) {
                // Both location permissions are requested together. If the user grants only
                // approximate location, grantResults holds one denial, so the result handler
                // treats the request as failed and opens settings.
                requestPermissionList(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION});
            } else {
                ToastUtils.INSTANCE.showToast(TranslateResource.INSTANCE.getStringResources("has_open"));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because findViewById needs it.
        setContentView(R.layout.activity_privacy_settings);
        // Labels stay unset here; onResume, which always follows, fills them through setData.
        initView();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 重写onRequestPermissionsResult方法
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // If grantResults is empty, as when a request is interrupted, the loop never runs. The
            // flag stays true and setData simply rechecks the real state.
            boolean allPermissionsGranted = true;

            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    allPermissionsGranted = false;
                    break;
                }
            }

            if (allPermissionsGranted) {
                setData();
            } else {
                ToastUtils.INSTANCE.showToast(TranslateResource.INSTANCE.getStringResources("get_permission_failed"));
                // Settings open on any denial, including the first one.
                openAppSettings();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here keeps the labels current whenever the screen comes back to the
        // foreground, such as after the user changes permissions in system settings.
        setData();
    }
}
