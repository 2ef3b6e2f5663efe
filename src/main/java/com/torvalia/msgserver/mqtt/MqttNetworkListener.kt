package com.torvalia.msgserver.mqtt

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import com.torvalia.msgserver.MqttHandle
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Network state for the MQTT connection and everyone else that asks: hasNetwork() reads the
 * current state, and listeners hear every change (true = connected) on the main thread. The
 * system callback is registered with the first listener, on MqttHandle.application.
 */
object MqttNetworkListener {

    private val listeners = CopyOnWriteArrayList<(Boolean) -> Unit>()
    private val mainHandler = Handler(Looper.getMainLooper())
    private var registered = false
    private var lastState: Boolean? = null

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            notifyChanged()
        }

        override fun onLost(network: Network) {
            notifyChanged()
        }
    }

    private fun connectivityManager(): ConnectivityManager? =
        MqttHandle.application?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    fun hasNetwork(): Boolean {
        val cm = connectivityManager() ?: return false
        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork ?: return false) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    fun addNetworkChangedListener(listener: (Boolean) -> Unit) {
        listeners.add(listener)
        register()
    }

    /** Removes by instance: the same lambda that was added. */
    fun removeNetworkChangedListener(listener: (Boolean) -> Unit) {
        listeners.remove(listener)
    }

    @Synchronized
    private fun register() {
        if (registered) return
        val cm = connectivityManager() ?: return
        lastState = hasNetwork()
        cm.registerDefaultNetworkCallback(networkCallback)
        registered = true
    }

    // The system may report several callbacks for one change; listeners hear only real changes.
    private fun notifyChanged() {
        mainHandler.post {
            val state = hasNetwork()
            if (state == lastState) return@post
            lastState = state
            listeners.forEach { it.invoke(state) }
        }
    }
}
