/*
 * Tracks whether a network is available and notifies registered listeners when that flag flips.
 * init stores a context once and registers a default-network callback on API 24 and later, or a
 * connectivity broadcast receiver before that. Both paths change available only when it differs,
 * then call onAvailableChanged. isAvailable returns false until a first event arrives after init.
 */
package com.belviria.common.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkInfo
import android.os.Build
import android.os.Parcelable
import java.util.concurrent.CopyOnWriteArrayList

object ConnectivityUtil {

	private var context: Context? = null
	/**
	 * A copy-on-write list lets listeners be added or removed while onAvailableChanged iterates
	 * over them.
	 */
	private val listeners = CopyOnWriteArrayList<(available: Boolean) -> Unit>()
	internal var available = false

	internal fun onAvailableChanged() {
		for (listener in listeners) {
			listener(available)
		}
	}

	private fun registerNetworkChangedListener() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
		// Any failure from the service lookup or the registration is caught here, leaving
		// available false.
		runCatching {
			context!!.getSystemService(ConnectivityManager::class.java)!!.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
				override fun onAvailable(network: Network) {
					if (!available) {
						available = true
						onAvailableChanged()
					}
				}

				override fun onLost(network: Network) {
					if (available) {
						available = false
						onAvailableChanged()
					}
				}
			})
		}
	} else {
		// Older platforms: listen for the connectivity broadcast instead
		val networkChangedReceiver = object : BroadcastReceiver() {
			override fun onReceive(context: Context, intent: Intent) {
				val ni = intent.getParcelableExtra<Parcelable>("networkInfo") as? NetworkInfo
				if (ni != null) {
					// Only a connected, available Wi-Fi or mobile network counts; other network
					// info clears the flag, and a broadcast without network info is ignored.
					if (ni.state == NetworkInfo.State.CONNECTED && ni.isAvailable && (ni.type == ConnectivityManager.TYPE_WIFI || ni.type == ConnectivityManager.TYPE_MOBILE)) {
						if (!available) {
							available = true
							onAvailableChanged()
						}
					} else {
						if (available) {
							available = false
							onAvailableChanged()
						}
					}
				}
			}
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			context!!.registerReceiver(networkChangedReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), Context.RECEIVER_NOT_EXPORTED)
		} else {
			context!!.registerReceiver(networkChangedReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
		}
	}

	fun init(context: Context) {
		// Later calls return here, so registration happens at most once.
		if (this.context != null) return
		this.context = context
		registerNetworkChangedListener()
	}

	fun isAvailable(): Boolean {
		return available
	}

	fun registerConnectivityAvailableChangedListener(listener: (available: Boolean) -> Unit) {
		listeners.add(listener)
	}

	fun unRegisterConnectivityAvailableChangedListener(listener: (available: Boolean) -> Unit) {
		listeners.remove(listener)
	}

}
