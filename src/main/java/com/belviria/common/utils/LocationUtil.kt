package com.belviria.common.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.location.Criteria
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.core.location.LocationListenerCompat
import androidx.core.location.LocationManagerCompat
import androidx.core.location.LocationRequestCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import com.belviria.CommonApp
import com.belviria.common.base.ActivityList
import com.belviria.common.constants.ActivityPermissionRequest
import com.belviria.common.data.PreferenceManager
import com.belviria.common.pop.LocationPermissionDialog
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.util.Locale

@Suppress("MissingPermission")
object LocationUtil {

    ///是否拒绝定位权限且不再提示
    private var isLocationNoHint = false

    private val locationManager by lazy {
        CommonApp.application.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    private var locationListener: LocationListenerCompat? = null

    private var timeoutRunnable: Runnable? = null

    private val handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * With max updates set to 1, each registration delivers at most one fix.
     */
    private val request = LocationRequestCompat.Builder(100L)
        .setMaxUpdates(1)
        .setMinUpdateDistanceMeters(10F)
        .build()

    private val locationLiveData = MutableLiveData<LocationData>()

    //region data和其它实体类定义
    data class LocationData constructor(
        val time: Long,

        val latitude: Double,

        val longitude: Double,
        /**
         * 是否当前是模拟位置
         */
        val isMock: Boolean,

        /**
         * 是否当前应用存在位置权限
         */
        val hasPermission: Boolean
    ) {
        // hasPermission is read when the object is built, not when the fix was taken.
        constructor(location: Location) : this(
            location.time,
            location.latitude,
            location.longitude,
            location.isFromMockProvider,
            LocationUtil.hasPermission
        )
    }
    //endregion

//region 外部调用
    /**
     * 判断申请权限还是进设置页面申请，之后获取一次定位
     * @param resume 开启必要权限后回到应用，给到应用的回调
     */
    fun openAndGetLocation(
        context: FragmentActivity?,
        resume: () -> Unit,
        result: Observer<LocationData>
    ) {
        // The system permission request is used only when location is on and the user has not
        // refused with no further prompts. Otherwise the user must go through the settings pages.
        if ((PermissionUtil.hasLocation() || !isLocationNoHint()) && isLocationEnable()) {
            PermissionUtil.requestPermissionsRefuseNoHintWithoutDialog(ActivityPermissionRequest.LOCATION) { per, refuseNotHint ->
                setLocationNoHint(refuseNotHint)
                if (per) {
                    openAndGetLocationMethod(resume, context, result)
                }
            }
        } else {
            openSystemSetting(context) {
                setLocationNoHint(false)
                openAndGetLocationMethod(resume, context, result)
            }
        }
    }

    /**
     * 打开系统定位设置或应用详情设置页面
     * @param onOpenedResume 开启必要权限后回到应用，给到应用的回调
     */
    fun openSystemSetting(activity: FragmentActivity?, onOpenedResume: (() -> Unit)? = null) {
        // If the activity is already resumed, addObserver calls onResume immediately while isJump
        // is still false, so that call is ignored. If neither settings page is opened, the
        // observer never acts.
        var isJump = false
        activity?.lifecycle?.addObserver(object : DefaultLifecycleObserver{
            override fun onResume(owner: LifecycleOwner) {
                if (isJump) {
                    activity?.lifecycle?.removeObserver(this)
                    // Returning from settings continues only when location is on and permission is
                    // granted.
                    if (LocationUtil.hasPermission) {
                        onOpenedResume?.invoke()
                    }
                }
            }
        })
        if (!isLocationEnable()) {
            activity?.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            isJump = true
        } else if (!PermissionUtil.hasLocation()) {
            activity?.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.fromParts("package", CommonApp.application.packageName, null)
            })
            isJump = true
        }
    }

    /**
     * 判断是否需要弹窗提示打开定位和权限
     */
    fun mainScene(activity: FragmentActivity) {
        if (!hasPermission && isLocationNoHint()) {
            LocationPermissionDialog.show(activity)
        } else {
            applyAndGetLocation()
        }
        ActivityList.registerAppBackgroundStatusChangedCallback {
            if (!it && hasPermission) {
                requestLocation()
            }
        }
        // LocationData equality covers every field, including time, so only a new fix is reported.
        // Each call to mainScene adds another observer and another background callback.
        locationLiveData.distinctUntilChanged().observe(activity) {
            report(activity, it)
        }
    }

    //endregion

//region 内部实现
    private fun getAddressData(owner: LifecycleOwner, location: LocationData, onAddress: (String) -> Unit) {
        // If the lookup fails or finds nothing, the address is an empty string and the report is
        // still sent.
        val geocoder = Geocoder(CommonApp.application, Locale.ENGLISH)
        owner.lifecycleScope.launch {
            val data = async(Dispatchers.IO) {
                kotlin.runCatching {
                    @Suppress("Deprecation")
                    geocoder.getFromLocation(location.latitude, location.longitude, 1)
                }.getOrNull()
            }.await() ?: listOf()
            onAddress(data.firstOrNull()?.getAddressLine(0).orEmpty())
        }
    }

    private fun openAndGetLocationMethod(
        function: () -> Unit,
        activity: FragmentActivity?,
        result: Observer<LocationData>
    ) {
        // The resume callback runs before the location request starts.
        function.invoke()
        requestLocation()
        getLocationOnce(activity, result)
    }

    private fun report(owner: LifecycleOwner, location: LocationData) {
        getAddressData(owner, location) { add ->
            RetrofitManager.getService(BaseApiService::class.java)?.let { s ->
                RetrofitManager.performRequest(
                    s.reportLocation(
                        add,
                        location.latitude.toString(),
                        location.longitude.toString(),
                        if (location.isMock) 1 else 0,
                        if (location.hasPermission) 1 else 0
                    ), object : NetSubscriber<Any>() {
                        override fun onNextEvent(t: Any) {

                        }

                        override fun onError(e: Throwable) {
                            super.onError(e)
                            "----->上报定位数据 失败=${e.message}"
                        }
                    }, true, null, Lifecycle.Event.ON_DESTROY
                )
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun requestLocation(timeOut: Long = 6000L) {
        kotlin.runCatching {
            // Only enabled providers are considered. A null result ends the request with code 3.
            val provider = locationManager.getBestProvider(Criteria().apply {
                powerRequirement = Criteria.POWER_MEDIUM
            }, true)
            if (provider.isNullOrEmpty()) {
                sendData(3)
                return
            }
            (locationListener?.also {
                LocationManagerCompat.removeUpdates(locationManager, it)
            } ?: LocationListenerCompat { location ->
                sendData(1, location)
            }.also {
                locationListener = it
            }).run {
                LocationManagerCompat.requestLocationUpdates(
                    locationManager,
                    provider,
                    request,
                    this,
                    Looper.getMainLooper()
                )
                if (timeOut > 0) {
                    (timeoutRunnable?.also {
                        handler.removeCallbacks(it)
                    } ?: Runnable {
                        // On timeout, falls back to the provider's last known fix, which may be
                        // null.
                        sendData(2, locationManager.getLastKnownLocation(provider))
                    }.also {
                        timeoutRunnable = it
                    }).run {
                        handler.postDelayed(this, timeOut)
                    }
                }
            }
        }.onFailure {
            // Any exception, for example a missing permission, ends the request with code 4 and
            // publishes no data.
            sendData(4)
        }
    }

    /**
     * Cancels the pending timeout and the listener before publishing, so a request ends at most
     * once. A null location (codes 3 and 4, or a timeout with no last known fix) returns early and
     * publishes nothing, so one-shot observers keep waiting.
     */
    private fun sendData(from: Int, location: Location? = null) {
        timeoutRunnable?.also {
            handler.removeCallbacks(it)
        }
        locationListener?.also {
            LocationManagerCompat.removeUpdates(locationManager, it)
        }
        LocationData(location ?: return).apply {
            "----->定位完成,from=$from,location=$this"
            locationLiveData.value = this
        }
    }

    private fun isLocationNoHint(): Boolean {
        // The persisted value is the one read here, not the in-memory field.
        return PreferenceManager.getInstance().getInt("isLocationNoHint") == 1
    }

    private fun setLocationNoHint(value: Boolean) {
        PreferenceManager.getInstance().put("isLocationNoHint", if (value) 1 else 0)
        isLocationNoHint = value
    }

    private fun getLocationOnce(owner: LifecycleOwner?, result: Observer<LocationData>) {
        owner?.run {
            // LiveData replays its current value to a new active observer, so this may fire at
            // once with the previous fix rather than the newly requested one.
            locationLiveData.observe(this,object : Observer<LocationData>{
                override fun onChanged(value: LocationData) {
                    locationLiveData.removeObserver(this)
                    result.onChanged(value)
                }
            })
        }
    }

    val hasPermission: Boolean
        get() {
            return isLocationEnable() && PermissionUtil.hasLocation()
        }

    private fun applyAndGetLocation(timeOut: Long = 6000L) {
        if (PermissionUtil.hasLocation()) {
            setLocationNoHint(false)
            requestLocation(timeOut)
        } else {
            PermissionUtil.requestPermissionsRefuseNoHint(
                TranslateResource.getStringResources("gps_turn_on_popup_title"),
                TranslateResource.getStringResources("gps_turn_on_popup_prompt"),
                ActivityPermissionRequest.LOCATION
            ) { per, refuseNotHint ->
                setLocationNoHint(refuseNotHint)
                if (per) {
                    requestLocation(timeOut)
                }
            }
        }
    }

    //endregion
    fun isLocationEnable(): Boolean {
        // Any exception is treated as location being disabled.
        return kotlin.runCatching {
            LocationManagerCompat.isLocationEnabled(locationManager)
        }.getOrDefault(false)
    }
}
