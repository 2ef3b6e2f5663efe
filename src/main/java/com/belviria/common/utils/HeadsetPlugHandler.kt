/*
 * Reports the presence of a headset or Bluetooth audio output through a Boolean callback tied to a
 * lifecycle. init stores the callback and checks the current status, which also registers an
 * audio-device callback with AudioManager. It fires true at once when a Bluetooth profile is
 * connected, and later device additions fire true whenever an A2DP output is present. onDestroy
 * unregisters the device callback, so the handler must observe the owner's lifecycle for that to
 * happen. The listener is only ever invoked with true.
 */
package com.belviria.common.utils

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.belviria.common.constants.ActivityPermissionRequest

class HeadsetPlugHandler(val context: Context) :
    DefaultLifecycleObserver {

    var mHeadsetPlugListener: ((Boolean) -> Unit)? = null


    /**
     * Returns 1 for a wired headset, 2 for a connected Bluetooth audio device, -2 otherwise.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun getHeadSetStatus(): Int {
        val audioManager :AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Registration happens on every call, so device callbacks start only after init has run.
        audioManager.registerAudioDeviceCallback(audioDeviceCallback, null)
        if (audioManager.isWiredHeadsetOn) {
            // The HEADSET profile constant is reused as the wired-headset code. init reacts only
            // to 2, so a wired headset triggers no immediate callback.
            return BluetoothProfile.HEADSET
        }
        val mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled) {
            // On API 31 and above without the Bluetooth permissions, profile states are not
            // queried and -2 is returned.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !PermissionUtil.hasPermissions(
                    *ActivityPermissionRequest.BLUETOOTH
                )
            ) {
                return -2
            }
            // Profiles are tried in the order A2DP, HEADSET, HEALTH. Each later query runs only
            // while the state is still not connected, so the first connected profile ends the
            // chain.
            var state = mBluetoothAdapter.getProfileConnectionState(BluetoothProfile.A2DP)
            if (state != BluetoothProfile.STATE_CONNECTED) {
                state = mBluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET)
            }
            if (state != BluetoothProfile.STATE_CONNECTED) {
                state = mBluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEALTH)
            }
            return if (state == BluetoothProfile.STATE_CONNECTED) {
                2
            } else {
                -2
            }
        }
        return -2
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private val audioDeviceCallback: AudioDeviceCallback = object : AudioDeviceCallback() {
        override fun onAudioDevicesAdded(addedDevices: Array<out AudioDeviceInfo>) {
            super.onAudioDevicesAdded(addedDevices)
            if (audioOutputAvailable(AudioDeviceInfo.TYPE_BLUETOOTH_A2DP)) {
                mHeadsetPlugListener?.invoke(true)
            }

        }

        override fun onAudioDevicesRemoved(removedDevices: Array<out AudioDeviceInfo>) {
            super.onAudioDevicesRemoved(removedDevices)
            audioOutputAvailable(AudioDeviceInfo.TYPE_BLUETOOTH_A2DP)

        }
    }

    /**
     * Returns false when the device has no audio-output feature. Otherwise it reads the live
     * output list on each call and is true when any output has the given type.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun audioOutputAvailable(type: Int): Boolean {
        val _audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (!context.getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_AUDIO_OUTPUT)
        ) {
            return false
        }
        val devices = _audio.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
        return devices.any {
            it.type == type
        }
    }
    @RequiresApi(Build.VERSION_CODES.M)
    fun init(callback: (Boolean) -> Unit) {
        mHeadsetPlugListener = callback
        val headSetStatus: Int = getHeadSetStatus()
        // Only 2, a connected Bluetooth profile, fires at once. Codes 1 and -2 leave the listener
        // silent until a device is added.
        if (headSetStatus == 2) {
            mHeadsetPlugListener?.invoke(true)
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        val audioManager :AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Removes the same callback instance that getHeadSetStatus registered.
        audioManager.unregisterAudioDeviceCallback(audioDeviceCallback)
    }
}
