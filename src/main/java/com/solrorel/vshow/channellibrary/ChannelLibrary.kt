/*
 * Wraps TalkingData analytics and payment setup in one singleton and derives a persistent install
 * identifier. init must run first because it assigns the lateinit application that every tracking
 * call and getInstallId read. Tracking methods forward event ids, parameter maps and activity
 * class names to TalkingDataSDK, and getInstallId hashes a random UUID with build fields once,
 * then caches it.
 */
package com.solrorel.vshow.channellibrary

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import com.tendcloud.tenddata.TalkingDataProfile
import com.tendcloud.tenddata.TalkingDataProfileType
import com.tendcloud.tenddata.TalkingDataSDK
import com.solrorel.vshow.channellibrary.pay.PayApiHelper
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.UUID

object ChannelLibrary
{
	// Reading it before init throws UninitializedPropertyAccessException.
	private lateinit var application: Application
	var cnName: String = ""
	private var oaid: String? = null
	private var deviceId: String? = null

	const val channel = "google"

	fun getCName(): String
	{
		// An empty cnName falls back to "mimi"; any other value is returned unchanged.
		return if (cnName.isEmpty()) "mimi" else cnName
	}

	fun init(
		application: Application, isMainProcess: Boolean, tcAgentAppId: String,
		channelId: String, vararg params: Any
	)
	{
		this.application = application
		if (isMainProcess)
		{
			PayApiHelper.init(application)
			// In the main process params must start with a Boolean: an empty params throws an
			// index exception and another type a cast exception. A true value turns off
			// TalkingData's uncaught exception reporting.
			val isDebug = params[0] as Boolean
			TalkingDataSDK.init(application, tcAgentAppId, channelId, "")
			TalkingDataSDK.setReportUncaughtExceptions(!isDebug)
		}
	}

	fun initTracking()
	{
	}

	fun trackingEvent(eventId: String, eventLabel: String)
	{
		// eventLabel is dropped; the event goes out with an empty parameter map.
		trackingEvent(eventId)
	}

	fun trackingEvent(eventId: String, eventLabel: String, params: Map<String, Any>)
	{
		TalkingDataSDK.onEvent(application, eventId, params)
	}

	fun trackingEvent(eventId: String)
	{
		TalkingDataSDK.onEvent(application, eventId, mutableMapOf<String, Any>())
	}

	fun trackingPageEnd(activity: Activity)
	{
		// The page name is the fully qualified class name, matching the one trackingPageStart
		// passes to onPageBegin.
		TalkingDataSDK.onPageEnd(activity, activity.javaClass.name)
	}

	fun trackingPageStart(activity: Activity)
	{
		TalkingDataSDK.onPageBegin(activity, activity.javaClass.name)
	}

	// 首次调用时用随机UUID和设备信息的MD5生成安装ID并保存
	@Throws(NoSuchAlgorithmException::class)
	fun getInstallId(): String
	{
		val shared =
			application.getSharedPreferences("install_id", Context.MODE_PRIVATE)
		var installId = shared.getString("install_id", null)
		// Only a missing key triggers generation, so later calls return the stored value until the
		// preferences are cleared.
		if (installId == null)
		{
			val algorithm = MessageDigest.getInstance("MD5")
			val uuid = UUID.randomUUID()
			val model = Build.MODEL
			val brand = Build.BRAND
			val sdk = Build.VERSION.SDK_INT
			val device = Build.DEVICE
			val id = Build.ID
			val baseStr =
				"$uuid-$model-$brand-$sdk-$device-$id"
			val messageDigest = algorithm.digest(
				baseStr.toByteArray(
					Charset.forName("UTF-8")
				)
			)
			val hexValue = StringBuilder()
			for (i in messageDigest.indices)
			{
				// Masking with 0xff maps the signed byte to 0..255, e.g. byte -1 gives "ff"; 10
				// gives "a" and is padded to "0a", so the 16-byte digest becomes 32 hex
				// characters.
				var val1 = Integer.toHexString(0xff and messageDigest[i].toInt())
				if (val1.length < 2)
				{
					val1 = "0$val1"
				}
				hexValue.append(val1)
			}
			installId = hexValue.toString()
			// apply writes asynchronously, while the computed value is returned at once.
			shared.edit().putString("install_id", installId).apply()
		}
		return installId
	}

	fun trackingUserRegister(uid: Int, nickname: String)
	{
		val td: TalkingDataProfile = TalkingDataProfile.createProfile()
		td.setType(TalkingDataProfileType.TYPE10)
		td.setName(nickname)
		TalkingDataSDK.onRegister(uid.toString(), td, "")
	}

	fun trackingUserLogin(uid: Int, nickname: String)
	{
		val td: TalkingDataProfile = TalkingDataProfile.createProfile()
		td.setType(TalkingDataProfileType.TYPE10)
		td.setName(nickname)
		TalkingDataSDK.onLogin(uid.toString(), td)
	}

	fun isAbroad():Boolean
	{
		return true
	}

}
