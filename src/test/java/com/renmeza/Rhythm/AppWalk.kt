package com.renmeza.Rhythm

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.Service
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentValues
import android.content.ContextWrapper
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.content.pm.ProviderInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.database.Cursor
import android.database.MatrixCursor
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.provider.MediaStore
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewConfiguration
import android.view.ViewRootImpl
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.animation.AnimationUtils
import android.widget.Checkable
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.belviria.common.base.ActivityList
import com.belviria.common.data.PreferenceManager
import com.belviria.common.msgserver.MsgCenter
import com.belviria.common.msgserver.MsgService
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.norravo.avchat.AVChatManager
import com.norravo.common.RtcConfig
import com.torvalia.msgserver.MQTTMsgProvider
import com.torvalia.msgserver.mqtt.MqttConnector
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowViewRootImpl
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The start command (see README): runs the app from its manifest, the Application and then the launcher, the way a
 * phone would, and walks the screens it leads to. Not part of the default test run (pom.xml excludes it).
 *
 *     mvn -B test -Dtest=AppWalk -Dsurefire.failIfNoSpecifiedTests=false -Dwalk.steps='tap:login_btn;type:phone=123;back;wait:2'
 *
 * Properties: `walk.steps` (steps split by `;` or new lines) or `walk.stepsFile` (a file of them); `walk.user`
 * (`uid[:token[:publicKey]]`, stored before the launch, so the start finds a logged-in user); `walk.link` (a link,
 * e.g. `mimi://setting`, the app is started from instead of its launcher); `walk.startWait` (seconds the launcher
 * may take to move on, 30 by default); `walk.out` (PNG folder, target/screens).
 * Steps: `tap:KEY` (a finger's tap on a view: its id name, else its visible text, else `ID[N]`, child N of view ID),
 * `press:KEY` (a finger's long press), `type:ID=TEXT`, `key[:ACTION]` (the keyboard's action key on the focused field:
 * its own, or search, done, go, send, next), `back`, `allow`/`deny` (the permission dialog), `notifications` (lists them), `notification:N|TEXT`
 * (taps one), `wait:N` (seconds), `drag:up`/`drag:down` (a finger's drag over the screen, as to the next room).
 * The phone is online, gives window focus to the top window and has a few pictures in its gallery. After each step
 * it follows every activity started, prints the screen (activity, visible texts with their id names, dialogs,
 * toasts, permission requests) and saves a PNG of it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class AppWalk {

    @Test
    fun walk() {
        val steps = (System.getProperty("walk.stepsFile")?.let { File(it).readText() } ?: System.getProperty("walk.steps") ?: "")
        Walk(System.getProperty("walk.out") ?: "target/screens").use { w ->
            val link = System.getProperty("walk.link")?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) }
            w.start(System.getProperty("walk.user"), (System.getProperty("walk.startWait") ?: "30").toLong(), link ?: w.launcher())
            steps.lines().filterNot { it.trim().startsWith("#") }.flatMap { it.split(';') }.map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.forEach { w.step(it) }
        }
    }

    /** One run of the app: its activity stack, the backend stand-in it started, the screens it printed. */
    class Walk(outDir: String, private val log: (String) -> Unit = ::println) : AutoCloseable {
        class Entry(val controller: ActivityController<out Activity>, val intent: Intent, val requestCode: Int, val caller: Entry?) {
            val activity: Activity get() = controller.get()
        }

        val app: Application = RuntimeEnvironment.getApplication()
        val stack = ArrayList<Entry>()
        val top: Activity? get() = stack.lastOrNull()?.activity
        private val out = File(outDir).apply { mkdirs() }
        private var shot = 0
        private var backend: Any? = null
        private var toasts = 0
        private var focused: View? = null
        private val permissionDialogs = ArrayList<Triple<Entry, Int, Array<String>>>()
        private val deniedOnce = HashSet<String>()
        private val deniedForGood = HashSet<String>()
        /** Another app's screen (the phone's settings) an activity of the app opened for a result: `back` returns from it with none. */
        private var outside: Pair<Entry, Int>? = null
        private val running = ArrayList<Service>()

        /** Starts the backend stand-in, stores the user if one is given, launches the manifest's launcher and waits for it to move on. */
        fun start(user: String?, startWaitSeconds: Long, launch: Intent = launcher()) {
            // Frames come at the display's pace, as on a phone: the start screen keeps the system splash up with a
            // pre-draw listener that always asks for another frame, which an unpaced looper would run forever.
            ShadowChoreographer.setPaused(true)
            // Each test starts the clock again, but the thread's animation clock keeps the last time it reported, and
            // a smooth scroll would wait for it forever; read outside a frame, it takes the clock's time.
            AnimationUtils.currentAnimationTimeMillis()
            // A new process: the message service, broker connection, RTC token and call (or speed dating) of an earlier
            // walk's app are gone, and the Application's start (no user stored yet) asks the message center, which binds
            // its service anew.
            (MsgCenter::class.java.getDeclaredField("serviceConnection").apply { isAccessible = true }.get(MsgCenter) as ServiceConnection).onServiceDisconnected(null)
            MqttConnector.mqttState = MqttConnector.MQTTState.DISCONNECT
            RtcConfig::class.java.getDeclaredField("common_token").apply { isAccessible = true }.set(null, null)
            AVChatManager.reset()
            com.norravo.avchat.IncomingTelegramHandler.resetIncoming()
            MsgCenter.onUserLoginStatusChanged(false)
            backend = startBackend()
            // The phone is online (the app asks the active network for NET_CAPABILITY_INTERNET), has a phone's memory (the
            // host reports none: the multi-PK list tells a phone of 2 GB or less it can't) and has pictures.
            val cm = app.getSystemService(ConnectivityManager::class.java)
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            })
            shadowOf(app.getSystemService(ActivityManager::class.java))
                .setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 8L shl 30; availMem = 4L shl 30 })
            ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, Gallery(File(out, "gallery")).apply {
                attachInfo(app, ProviderInfo().apply { authority = MediaStore.AUTHORITY; exported = true })
            })
            user?.let { storeUser(it) }
            // a new process's PermissionUtil (an object) holds that process's application, and its LocationUtil has no request yet;
            // the JVM keeps the first walk's, to which a later walk's asks would go unseen
            (sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe).let { u ->
                com.belviria.common.utils.PermissionUtil::class.java.getDeclaredField("context").let { f -> u.putObject(u.staticFieldBase(f), u.staticFieldOffset(f), app) }
                listOf("locationListener", "timeoutRunnable").forEach { name ->
                    com.belviria.common.utils.LocationUtil::class.java.getDeclaredField(name).let { f -> u.putObject(u.staticFieldBase(f), u.staticFieldOffset(f), null) } }
            }
            // and its lazies compute again: RechargeRepository's API service and GiftProvider's gift service (its repository's) for
            // this walk's stand-in, LocationUtil's location manager
            // and main looper's handler (a request's timeout went to an earlier walk's), and its location LiveData has no fix. They are
            // final static fields, which the JIT may fold into code that has run many walks, so each is reset in place (a new lazy put
            // in the field went unseen there: the phone-login walk's app asked an earlier walk's location manager, which never has a fix).
            relazy(com.renmeza.Rhythm.ui.recharge.RechargeRepository::class.java, "api") { com.belviria.common.troll.RetrofitManager.getService(com.belviria.common.troll.api.BaseApiService::class.java)!! }
            relazy(com.torvalia.gift.GiftProvider::class.java, "service") { com.torvalia.gift.service.GiftServiceImpl() }
            relazy(com.belviria.common.utils.LocationUtil::class.java, "locationManager") { app.getSystemService(LocationManager::class.java) }
            relazy(com.belviria.common.utils.LocationUtil::class.java, "handler") { android.os.Handler(Looper.getMainLooper()) }
            com.belviria.common.utils.LocationUtil::class.java.getDeclaredField("locationLiveData").apply { isAccessible = true }.get(null).let { d ->
                androidx.lifecycle.LiveData::class.java.run {
                    getDeclaredField("mData").apply { isAccessible = true }.set(d, getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null))
                    getDeclaredField("mVersion").apply { isAccessible = true }.setInt(d, -1)
                }
            }
            bindableServices()
            log("== start: ${app.javaClass.name}, launcher ${launch.component?.className ?: launch.dataString}")
            launch(launch, -1, null)
            val launcher = top
            var waited = 0L
            while (top === launcher && top != null && waited < startWaitSeconds * 1000) {
                idle(100); waited += 100
            }
            idle(500)
            print("start")
        }

        /** Has the lazy that [owner]'s static field [name]`$delegate` holds compute its value again, by [init]. */
        private fun relazy(owner: Class<*>, name: String, init: () -> Any?) = owner.getDeclaredField("$name\$delegate").apply { isAccessible = true }.get(null).let { l ->
            l.javaClass.getDeclaredField("initializer").apply { isAccessible = true }.set(l, init)
            l.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(l, Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null))
        }

        fun launcher() = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no launcher activity in the manifest of ${app.packageName}")

        fun step(step: String) {
            val (verb, arg) = step.split(':', limit = 2).let { it[0].trim() to it.getOrElse(1) { "" }.trim() }
            when (verb) {
                "tap" -> await(arg)?.let { touch(it) } ?: log("!! no visible view '$arg' to tap")
                "swipe" -> swipeTo(arg) ?: log("!! no '$arg' in the list after swiping")
                "type" -> {
                    val (id, text) = arg.split('=', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
                    (await(id) as? TextView)?.apply { requestFocus(); setText(text) } ?: log("!! no text field '$id'")
                }
                "key" -> windows().asReversed().firstNotNullOfOrNull { it.findFocus() as? TextView }?.let { f ->
                    val info = EditorInfo()
                    val ic = f.onCreateInputConnection(info)
                    val action = listOf("", "", "go", "search", "send", "next", "done").indexOf(arg).takeIf { it > 1 } ?: (info.imeOptions and EditorInfo.IME_MASK_ACTION)
                    ic?.performEditorAction(action) ?: f.onEditorAction(action)
                } ?: log("!! no focused field for the keyboard's key")
                // back from the other app's screen comes back to the app's activity that opened it, with no result; else the
                // key goes to the focused window (not the room's floating mini window, which takes no focus)
                "back" -> outside?.let { (e, code) ->
                    outside = null
                    log("<- back to ${e.activity.javaClass.name}")
                    e.controller.restart()
                    shadowOf(e.activity).internalCallDispatchActivityResult(null, code, Activity.RESULT_CANCELED, null)
                    e.controller.resume().get().window.decorView.visibility = View.VISIBLE
                } ?: focused?.let { w ->
                    listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { w.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
                }
                "allow", "deny" -> permissionDialogs.removeFirstOrNull()?.let { (e, code, names) ->
                    if (verb == "allow") shadowOf(app).grantPermissions(*names) else shadowOf(app).denyPermissions(*names)
                    // as a phone does, the app may explain why after a first denial; a second one is "don't ask again"
                    if (verb == "deny") names.forEach {
                        if (!deniedOnce.add(it)) deniedForGood += it
                        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(it, it !in deniedForGood)
                    }
                    answerPermissions(e, code, names, verb == "allow")
                } ?: log("!! no permission dialog to answer")
                "notifications" -> notifications().forEachIndexed { i, n -> log("  notification $i: ${describe(n.notification)}") }
                "notification" -> notifications().let { all -> all.getOrNull(arg.toIntOrNull() ?: -1) ?: all.firstOrNull { arg in describe(it.notification) } }?.let { n ->
                    n.notification.contentIntent?.send()
                    if (n.notification.flags and Notification.FLAG_AUTO_CANCEL != 0) app.getSystemService(NotificationManager::class.java).cancel(n.tag, n.id)
                } ?: log("!! no notification '$arg'")
                "press" -> await(arg)?.let { press(it) } ?: log("!! no visible view '$arg' to press")
                // a finger's slow vertical drag over the middle of the screen, up or down (a room moves on to the next or previous one)
                "drag" -> windows().lastOrNull()?.let { drag(it, arg != "down") } ?: log("!! no screen to drag")
                // the phone's home button: the app's screen stops, the app is in the background
                "home" -> stack.lastOrNull()?.let { e -> e.controller.pause().stop().get().window.decorView.visibility = View.INVISIBLE }
                // the phone's location is on and its providers have a fix at LAT,LNG (a request gets it as from a GPS)
                "gps" -> arg.split(',').map { it.trim().toDouble() }.let { (lat, lng) ->
                    val lm = app.getSystemService(LocationManager::class.java)
                    shadowOf(lm).setLocationEnabled(true)
                    lm.allProviders.forEach { p -> shadowOf(lm).simulateLocation(Location(p).apply { latitude = lat; longitude = lng; time = System.currentTimeMillis() }) }
                }
                "wait" -> idle((arg.toDoubleOrNull() ?: 1.0).times(1000).toLong())
                else -> log("!! unknown step '$step' (tap:KEY, swipe:KEY, type:ID=TEXT, key[:ACTION], back, allow, deny, notifications, notification:N, wait:N, home, gps:LAT,LNG, drag:up|down)")
            }
            idle(1000)
            print(step)
        }

        /** Runs the main looper for [millis] of real time, the clock advancing with it, following started activities as they come. */
        fun idle(millis: Long) {
            val end = System.currentTimeMillis() + millis
            do {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                follow()
                focus()
                Thread.sleep(50)
            } while (System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            follow()
            focus()
        }

        /**
         * A finger's tap: down, then up, at the middle of [v]'s part on screen (scrolled to first, as a person does, when
         * it is off screen), sent through its window's root, so whatever shows there gets it; held [holdMillis].
         */
        fun touch(v: View, holdMillis: Long = 50) {
            val r = Rect()
            if (!v.getGlobalVisibleRect(r)) { v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true); idle(300) }
            if (!v.getGlobalVisibleRect(r)) { log("!! '${idName(v) ?: v}' is not on screen to touch"); return }
            val down = SystemClock.uptimeMillis()
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
                // held in frame-sized steps, as the display's frames go on: the clock brings a frame's vsync only as it passes it, and one
                // long idleFor skips to its end when the screen waits for a frame (its layout's barrier holds back the press's timers)
                if (it == MotionEvent.ACTION_UP) (0 until holdMillis step 10).forEach { _ -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)) }
                val e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), it, r.exactCenterX(), r.exactCenterY(), 0)
                e.source = InputDevice.SOURCE_TOUCHSCREEN
                v.rootView.dispatchTouchEvent(e)
                e.recycle()
            }
        }

        /**
         * A finger reading on down a list: once the list has loaded (up to 5 s, as [await]), while [key] is not on
         * screen it drags the top-most list that can scroll further from low to high on its visible part (held still
         * before lifting, so it doesn't fling), up to 10 times; in a window whose lists only scroll sideways (a row of
         * targets past the right edge) it drags one from right to left.
         */
        fun swipeTo(key: String): View? {
            val r = Rect()
            await(key)
            repeat(10) {
                find(key)?.takeIf { it.getGlobalVisibleRect(r) }?.let { return it }
                val (list, sideways) = windows().asReversed().map { views(it).toList().asReversed() }.firstNotNullOfOrNull { vs ->
                    vs.firstOrNull { it.canScrollVertically(1) && it.getGlobalVisibleRect(r) && r.height() > 100 }?.to(false)
                        ?: vs.firstOrNull { it.canScrollHorizontally(1) && it.getGlobalVisibleRect(r) && r.width() > 100 }?.to(true)
                } ?: return find(key)
                list.getGlobalVisibleRect(r)
                val down = SystemClock.uptimeMillis()
                val fs = (0..10).map { (8 - it * 6 / 10f) / 10 } + List(4) { 0.2f }
                fs.forEachIndexed { i, f ->
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                    val action = if (i == 0) MotionEvent.ACTION_DOWN else if (i == fs.lastIndex) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE
                    val e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, if (sideways) r.left + r.width() * f else r.exactCenterX(),
                        if (sideways) r.exactCenterY() else r.top + r.height() * f, 0)
                    e.source = InputDevice.SOURCE_TOUCHSCREEN
                    list.rootView.dispatchTouchEvent(e)
                    e.recycle()
                }
                idle(500)
            }
            return find(key)
        }

        /** A finger's drag on the window [w] from its middle a third of its height up ([up]) or down, in frame-sized steps. */
        fun drag(w: View, up: Boolean) {
            val down = SystemClock.uptimeMillis()
            val ys = (0..12).map { w.height * (0.5f + (if (up) -it else it) / 36f) }
            ys.forEachIndexed { i, y ->
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
                val action = if (i == 0) MotionEvent.ACTION_DOWN else if (i == ys.lastIndex) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE
                val e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, w.width / 2f, y, 0)
                e.source = InputDevice.SOURCE_TOUCHSCREEN
                w.dispatchTouchEvent(e)
                e.recycle()
            }
        }

        /** A finger's long press on [v]: a [touch] held for the long-press timeout. */
        fun press(v: View) = touch(v, ViewConfiguration.getLongPressTimeout() + 100L)

        /** As a phone does, the top window that takes focus has it; the one that had it loses it. */
        private fun focus() {
            val w = windows().lastOrNull { ((it.layoutParams as? WindowManager.LayoutParams)?.flags ?: 0) and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE == 0 }
            if (w === focused) return
            listOf(focused to false, w to true).forEach { (v, has) ->
                (v?.parent as? ViewRootImpl)?.let { (Shadow.extract(it) as ShadowViewRootImpl).callWindowFocusChanged(has) }
            }
            focused = w
        }

        private fun notifications() = app.getSystemService(NotificationManager::class.java).activeNotifications.toList()

        private fun describe(n: Notification) = (listOf(Notification.EXTRA_TITLE, Notification.EXTRA_TEXT).mapNotNull { n.extras.getCharSequence(it) } + listOfNotNull(n.tickerText))
            .map { it.toString() }.distinct().joinToString(" | ")

        private fun follow() {
            val shadowApp = shadowOf(app)
            val started = generateSequence { shadowApp.nextStartedActivityForResult }.toList().asReversed()
            shadowApp.clearNextStartedActivities()
            val caller = stack.lastOrNull()
            started.forEach { launch(it.intent, it.requestCode, caller) }
            stack.filter { it.activity.isFinishing || it.activity.isDestroyed }.forEach { finish(it) }
        }

        private fun launch(intent: Intent, requestCode: Int, caller: Entry?) {
            // A runtime permission request: the system's dialog, answered by the steps allow / deny.
            if (intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS && caller != null) {
                val names = intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES) ?: emptyArray()
                // a permission denied with "don't ask again" is refused at once, with no dialog, as on a phone
                if (names.isNotEmpty() && names.all { it in deniedForGood }) answerPermissions(caller, requestCode, names, false)
                else permissionDialogs += Triple(caller, requestCode, names)
                return
            }
            val info: ActivityInfo? = app.packageManager.resolveActivity(intent, 0)?.activityInfo
            val name = intent.component?.className ?: info?.name
            if (name == null || (info != null && info.packageName != app.packageName)) {
                log("-> leaves the app: $intent")
                // the app goes to the background behind the other app's screen; one opened for a result is left by `back`
                if (requestCode >= 0 && caller != null && caller in stack) {
                    outside = caller to requestCode
                    caller.controller.pause().stop().get().window.decorView.visibility = View.INVISIBLE
                }
                return
            }
            val cls = try {
                Class.forName(name).asSubclass(Activity::class.java)
            } catch (e: ClassNotFoundException) {
                log("!! $name is not in the build (started by ${caller?.activity?.javaClass?.simpleName})"); return
            }
            val flags = intent.flags
            val mode = info?.launchMode ?: ActivityInfo.LAUNCH_MULTIPLE
            if (flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) stack.toList().forEach { finish(it) }
            val existing = stack.indexOfLast { it.activity.javaClass == cls }
            val clearTop = flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 || mode == ActivityInfo.LAUNCH_SINGLE_TASK || mode == ActivityInfo.LAUNCH_SINGLE_INSTANCE
            val singleTop = flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0 || mode != ActivityInfo.LAUNCH_MULTIPLE
            if (existing >= 0 && (clearTop || (singleTop && existing == stack.size - 1))) {
                stack.subList(existing + 1, stack.size).toList().forEach { finish(it) }
                if (singleTop) {
                    log("-> back to ${cls.name} (new intent)")
                    stack[existing].controller.newIntent(intent).resume(); return
                }
                finish(stack[existing])
            }
            log("-> ${cls.name}")
            val prev = stack.lastOrNull()
            if (prev != null && state(prev.activity) == Lifecycle.State.RESUMED) prev.controller.pause()
            val entry = Entry(Robolectric.buildActivity(cls, intent), intent, requestCode, caller)
            stack.add(entry)
            try {
                // An activity that finishes in onCreate (a link's splash) is never started or shown, as on a phone.
                entry.controller.create().apply { if (!get().isFinishing) start().postCreate(null).resume().visible() }
            } catch (e: Throwable) {
                log("!! ${cls.simpleName} failed to start: $e"); e.printStackTrace(); stack.remove(entry)
                prev?.controller?.resume(); return
            }
            // A stopped activity's window is hidden on a phone (its decor view turns INVISIBLE until it comes back).
            if (prev != null && !prev.activity.isFinishing) prev.controller.stop().get().window.decorView.visibility = View.INVISIBLE
        }

        private fun answerPermissions(e: Entry, code: Int, names: Array<String>, allow: Boolean) {
            val result = if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
            shadowOf(e.activity).internalCallDispatchActivityResult("@android:requestPermissions:", code, Activity.RESULT_OK, Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names).putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(names.size) { result }))
        }

        private fun finish(entry: Entry) {
            val wasTop = entry === stack.lastOrNull()
            if (!stack.remove(entry)) return
            val a = entry.activity
            val state = state(a)
            if (!a.isDestroyed) entry.controller.apply { if (state == Lifecycle.State.RESUMED) pause(); if (state >= Lifecycle.State.STARTED) stop() }.destroy()
            log("<- ${a.javaClass.name} finished")
            val caller = entry.caller
            if (entry.requestCode >= 0 && caller != null && caller in stack) {
                shadowOf(caller.activity).internalCallDispatchActivityResult(null, entry.requestCode, shadowOf(a).resultCode, shadowOf(a).resultIntent)
            }
            val next = stack.lastOrNull()
            if (wasTop && next != null && !next.activity.isFinishing) {
                when (state(next.activity)) {
                    Lifecycle.State.RESUMED -> Unit
                    Lifecycle.State.STARTED -> next.controller.resume()
                    else -> next.controller.restart().resume()
                }
                next.activity.window.decorView.visibility = View.VISIBLE
            }
        }

        private fun state(a: Activity) = (a as? LifecycleOwner)?.lifecycle?.currentState ?: Lifecycle.State.RESUMED

        /** The windows on screen above the top activity: its decor view, then its dialogs, popups and toasts. */
        private fun windows(): List<View> {
            val a = top ?: return emptyList()
            val wmg = Class.forName("android.view.WindowManagerGlobal")
            @Suppress("UNCHECKED_CAST")
            val roots = (wmg.getDeclaredField("mViews").apply { isAccessible = true }.get(wmg.getMethod("getInstance").invoke(null)) as List<View>).toList()
            val decors = stack.map { it.activity.window.decorView }.toSet()
            return listOf(a.window.decorView) + roots.filter { it !in decors && it.isShown && it.windowVisibility == View.VISIBLE && owner(it).let { o -> o == null || o === a } }
        }

        private fun owner(v: View): Activity? {
            var c = v.context
            while (c is ContextWrapper) { if (c is Activity) return c; c = c.baseContext }
            return null
        }

        private fun idName(v: View): String? = if (v.id == View.NO_ID || v.id ushr 24 == 0) null else try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { null }

        private fun views(root: View): Sequence<View> = sequence {
            if (!root.isShown) return@sequence
            yield(root)
            if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
        }

        /** [find], after up to 5 s for it to show, as a person waits for a list to load. */
        fun await(key: String): View? {
            for (i in 1..20) find(key)?.let { return it } ?: idle(250)
            return find(key)
        }

        /** The top-most visible view whose id name is [key], else whose text is [key], else (`ID[N]`) child N of view ID. */
        fun find(key: String): View? {
            val all = windows().asReversed().flatMap { views(it).toList() }
            // a text of several lines as the screen prints it, its line breaks as \n
            return all.firstOrNull { idName(it) == key } ?: all.firstOrNull { (it as? TextView)?.text?.toString()?.let { t -> t == key || t.replace("\n", "\\n") == key } == true }
                ?: Regex("(.+)\\[(\\d+)]").matchEntire(key)?.let { m -> (find(m.groupValues[1]) as? ViewGroup)?.getChildAt(m.groupValues[2].toInt()) }
        }

        /** The texts on screen, one line a view, with their id names. */
        fun texts(): List<String> = windows().flatMapIndexed { i, w ->
            (if (i > 0) listOf("  [window ${w.javaClass.simpleName}]") else emptyList()) +
                views(w).mapNotNull { v ->
                    val id = idName(v)?.let { "#$it " } ?: ""
                    when {
                        v is EditText -> "  $id[edit] \"${v.text}\"" + (v.hint?.let { " hint \"$it\"" } ?: "")
                        v is TextView && !v.text.isNullOrBlank() -> "  $id\"${v.text.toString().replace("\n", "\\n")}\"" +
                            (if (v is Checkable) " [${if (v.isChecked) "x" else " "}]" else "") + (if (v.isClickable) " [tap]" else "")
                        v.isClickable && id.isNotEmpty() -> "  $id[tap] ${v.javaClass.simpleName}"
                        // a control with no id name or text (the main screen's bottom bar icons): named by its place, ID[N]
                        v.isClickable && v !is ViewGroup -> (v.parent as? ViewGroup)?.let { p -> idName(p)?.let { "  #$it[${p.indexOfChild(v)}] [tap] ${v.javaClass.simpleName}" } }
                        else -> null
                    }
                }.toList()
        }

        fun print(step: String) {
            val a = top
            log("== ${++shot}. $step")
            if (a == null) { log("screen: (none: the app has no activity left)"); return }
            log("screen: ${a.javaClass.name}   stack: ${stack.joinToString(" > ") { it.activity.javaClass.simpleName }}")
            texts().forEach(log)
            permissionDialogs.firstOrNull()?.let { log("  [permission dialog] ${it.third.joinToString()} (allow / deny)") }
            val shown = ShadowToast.shownToastCount()
            if (shown > toasts) { log("  toast: \"${ShadowToast.getTextOfLatestToast()?.takeIf { it.isNotEmpty() } ?: toastViewText()}\""); toasts = shown }
            log("png: ${snapshot(a, "%02d-%s.png".format(shot, a.javaClass.simpleName))}")
        }

        /** The text of the latest toast when it shows its own view (the app's toasts do) rather than a plain text. */
        fun toastViewText(): String? = ShadowToast.getLatestToast()?.view?.let { v -> texts(v).joinToString(" ") }

        private fun texts(v: View): List<CharSequence> = if (v is TextView) listOf(v.text) else (0 until ((v as? ViewGroup)?.childCount ?: 0)).flatMap { texts((v as ViewGroup).getChildAt(it)) }

        /** The step `tap:av7[N]`: the main screen's bottom bar icon [index] (0 live, 1 1v1, 2 moments and messages, 3 Me). */
        fun tapBottomTab(index: Int) = step("tap:av7[$index]")

        /** The step `tap:TEXT`: a finger on the text of a list row (or grid cell) taps the row. */
        fun tapRow(text: String) = step("tap:$text")

        /** The backend's answer to [path]?[query] for [token] (the body's data when it is an object, else the whole body). */
        fun server(path: String, query: String, token: String = PreferenceManager.getInstance().userToken): JsonObject {
            val url = "${System.getProperty("rhythm.api.host")}$path?$query&token=$token"
            OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use {
                val body = JsonParser.parseString(it.body!!.string()).asJsonObject
                return body.get("data")?.takeIf { d -> d.isJsonObject }?.asJsonObject ?: body
            }
        }

        /** The backend stand-in goes away, as at the walk's end, so the app's next requests fail. */
        fun stopBackend() { backend?.let { b -> b.javaClass.getMethod("stop").invoke(b) } }

        /** What the backend stand-in keeps in its data file's list [name] (e.g. "reports"), for what no path reads back. */
        fun stored(name: String): com.google.gson.JsonArray = backend!!.javaClass.getDeclaredField("store").apply { isAccessible = true }.get(backend)
            .let { s -> s.javaClass.getDeclaredMethod("list", String::class.java).apply { isAccessible = true }.invoke(s, name) as com.google.gson.JsonArray }

        /**
         * The session of a user who logs in ([login]: phone or e-mail and password) on another phone. The stand-in takes
         * requests that name no session as the last login's (one phone): the app's user stays the last.
         */
        fun otherPhone(login: String): String {
            val latest = backend!!.javaClass.getDeclaredField("latest").apply { isAccessible = true }
            val app = latest.get(backend)
            return server("user/login", "login_type=password&$login", "").get("token").asString.also { latest.set(backend, app) }
        }

        /** Draws the activity's window and the windows above it into one PNG. */
        fun snapshot(a: Activity, name: String): File {
            val decor = a.window.decorView
            val dm = a.resources.displayMetrics
            val w = decor.width.takeIf { it > 0 } ?: dm.widthPixels
            val h = decor.height.takeIf { it > 0 } ?: dm.heightPixels
            val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bmp).apply { drawColor(Color.WHITE) }
            windows().forEachIndexed { i, v ->
                val loc = IntArray(2).also { v.getLocationOnScreen(it) }
                val lp = v.layoutParams as? WindowManager.LayoutParams ?: WindowManager.LayoutParams()
                if (i > 0 && loc[0] == 0 && loc[1] == 0) Rect().also { android.view.Gravity.apply(lp.gravity, v.width, v.height, Rect(0, 0, w, h), lp.x, lp.y, it); loc[0] = it.left; loc[1] = it.top }
                if (i > 0 && lp.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) canvas.drawColor(Color.argb((lp.dimAmount * 255).toInt(), 0, 0, 0))
                canvas.save(); canvas.translate(loc[0].toFloat(), loc[1].toFloat()); v.draw(canvas); canvas.restore()
            }
            val f = File(out, name)
            FileOutputStream(f).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
            return f
        }

        /**
         * The host creates no service, so a bind would hand the app a null binder: each service of the manifest is
         * created here and the binder its onBind gives is what a bind to it receives, as on a phone.
         */
        private fun bindableServices() {
            val services = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_SERVICES).services ?: return
            for (info in services) {
                try {
                    val cls = Class.forName(info.name).asSubclass(Service::class.java)
                    val intent = Intent(app, cls)
                    val binder = Robolectric.buildService(cls, intent).create().get().also { running.add(it) }.onBind(intent) ?: continue
                    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, cls), binder)
                } catch (e: Throwable) {
                    log("!! service ${info.name} can't be bound: $e")
                }
            }
        }

        /**
         * The walk's process ends, but the JVM keeps its message service's MQTT connector, which the app's background
         * listener and Paho's broadcasts (its lost connection to this walk's broker among them) would wake in the next
         * walk's app: there it holds the state every connector shares (MqttConnector.mqttState), so that app's own
         * connector never connects. As with a process's end, these reach it no more, and the next app's connector starts
         * from the state a new process has.
         */
        private fun endMessageClient(service: MsgService) {
            val provider = MsgService::class.java.getDeclaredField("msgProvider").apply { isAccessible = true }.get(service) ?: return
            val connector = MQTTMsgProvider::class.java.getDeclaredField("mqttConnector").apply { isAccessible = true }.get(provider) as MqttConnector
            @Suppress("UNCHECKED_CAST")
            ActivityList.unRegisterAppBackgroundStatusChangedCallback(MqttConnector::class.java.getDeclaredField("backgroundCallback")
                .apply { isAccessible = true }.get(connector) as (Boolean) -> Unit)
            connector.mqttClient?.unregisterResources()
            connector.connectHandler.removeCallbacksAndMessages(null)
            MqttConnector.mqttState = MqttConnector.MQTTState.DISCONNECT
        }

        /**
         * Stores a logged-in user the way a finished login leaves it, through the app's own preferences. With the
         * backend stand-in running, the user gets a session there, and its token, the server's public key
         * and, as a login's answer hands them, the user's gender, nickname and avatar.
         */
        private fun storeUser(spec: String) {
            val parts = spec.split(':').toMutableList()
            var record: com.google.gson.JsonObject? = null
            backend?.let { b ->
                val store = b.javaClass.getDeclaredField("store").apply { isAccessible = true }.get(b)
                record = store.javaClass.getDeclaredMethod("user", String::class.java).apply { isAccessible = true }.invoke(store, parts[0]) as com.google.gson.JsonObject?
                val session = b.javaClass.getDeclaredMethod("login", String::class.java).apply { isAccessible = true }.invoke(b, parts[0])
                val token = session.javaClass.getDeclaredField("token").apply { isAccessible = true }.get(session) as String
                parts.apply { if (size < 2) add(token) else set(1, token) }
                parts.apply { if (size < 3) add(b.javaClass.getMethod("serverPublicKey").invoke(b) as String) }
            }
            val pm = Class.forName("com.belviria.common.data.PreferenceManager")
            val prefs = pm.getMethod("getInstance").invoke(null)
            pm.getMethod("setUserId", Int::class.javaPrimitiveType).invoke(prefs, parts[0].toInt())
            parts.getOrNull(1)?.let { pm.getMethod("setUserToken", String::class.java).invoke(prefs, it) }
            parts.getOrNull(2)?.let { pm.getMethod("setServerPublicKey", String::class.java).invoke(prefs, it) }
            pm.getMethod("setImToken", String::class.java).invoke(prefs, "") // no other user's message-client token (an earlier walk's)
            record?.let { u ->
                pm.getMethod("setUserGender", Int::class.javaPrimitiveType).invoke(prefs, u.get("gender")?.asString?.toIntOrNull() ?: 0)
                u.get("nickname")?.let { pm.getMethod("setUserNickName", String::class.java).invoke(prefs, it.asString) }
                u.get("avatar")?.let { pm.getMethod("setUserAvatar", String::class.java).invoke(prefs, it.asString) }
            }
            // The Application has already run: what it read from the preferences at its start is read again.
            runCatching {
                parts.getOrNull(2)?.let { key ->
                    val eh = Class.forName("com.belviria.common.net.EncryptionHelper")
                    eh.getMethod("setServerPublicKey", String::class.java).invoke(eh.getField("INSTANCE").get(null), key)
                }
                val app = Class.forName("com.belviria.CommonApp")
                app.getMethod("updateRequesterGlobalHeadersAndParams").invoke(app.getField("INSTANCE").get(null))
            }.onFailure { log("!! could not refresh the request params for the stored user: $it") }
            // her phone has run the app before: it keeps the location access she allowed when the main screen asked
            shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
            log("== stored user ${parts[0]}")
        }

        /**
         * The app's backend stand-in (stubs/localserver), when it is on the class path: `LocalServer.startForApp`
         * on the data file of the setting `rhythm.data` (stubs/localserver/data.json by default). It sets the
         * setting `rhythm.api.host` that the start reads as its API host; `close` stops it.
         */
        private fun startBackend(): Any? {
            val cls = try { Class.forName("localserver.LocalServer") } catch (e: ClassNotFoundException) {
                log("== no backend stand-in (localserver.LocalServer) on the class path"); return null
            }
            val data = java.nio.file.Paths.get(System.getProperty("rhythm.data") ?: "stubs/localserver/data.json")
            val server = cls.getMethod("startForApp", java.nio.file.Path::class.java).invoke(null, data)
            log("== backend stand-in at ${cls.getMethod("baseUrl").invoke(server)} serving $data")
            return server
        }

        override fun close() {
            stack.asReversed().toList().forEach { runCatching { finish(it) } }
            running.filterIsInstance<MsgService>().forEach { runCatching { endMessageClient(it) }.onFailure { e -> log("!! the message client goes on: $e") } }
            // a new process's picture selector has seen no tap yet; the JVM keeps this walk's last one, in clock time the next walk's clock is behind, and would take its first tap for a double tap
            com.luck.picture.lib.utils.DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
            runCatching { stopBackend() }
        }
    }

    /** The phone's gallery (MediaStore): three pictures, as a camera leaves them, for a picker to list and open. */
    class Gallery(dir: File) : ContentProvider() {
        private val pictures = listOf(Color.RED, Color.GREEN, Color.BLUE).mapIndexed { i, c ->
            File(dir.apply { mkdirs() }, "IMG_000${i + 1}.jpg").apply {
                FileOutputStream(this).use { Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply { eraseColor(c) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            }
        }

        override fun onCreate() = true
        override fun getType(uri: Uri) = "image/jpeg"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(pictures[(uri.lastPathSegment?.toIntOrNull() ?: 1) - 1], ParcelFileDescriptor.MODE_READ_ONLY)

        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            query(uri, projection, Bundle().apply { putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection); putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, args) }, null)

        /** All pictures (a page of them: the query's `limit N offset M`), or the one its id or `image_id = ?` names. */
        override fun query(uri: Uri, projection: Array<String>?, queryArgs: Bundle?, cancellationSignal: CancellationSignal?): Cursor {
            val cols = projection ?: arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA)
            val id = uri.lastPathSegment?.toIntOrNull() ?: queryArgs?.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS)
                ?.takeIf { queryArgs.getString(ContentResolver.QUERY_ARG_SQL_SELECTION)?.contains("_id = ?") == true }?.firstOrNull()?.toIntOrNull()
            val (limit, offset) = (queryArgs?.getString(ContentResolver.QUERY_ARG_SQL_LIMIT) ?: "99 offset 0").split(" offset ").map { it.trim().toInt() }
            return MatrixCursor(cols).apply {
                if (uri.pathSegments.any { it == "video" || it == "audio" }) return@apply
                pictures.withIndex().filter { id == null || it.index + 1 == id }.drop(offset).take(limit).forEach { (i, f) ->
                        addRow(cols.map { c ->
                            when (c.substringAfterLast(' ').lowercase()) {
                                "_id" -> i + 1L; "_data" -> f.path; "mime_type" -> "image/jpeg"; "width" -> 640; "height" -> 480
                                "_size" -> f.length(); "_display_name" -> f.name; "bucket_id" -> 1L; "bucket_display_name" -> "Camera"
                                "date_added", "date_modified", "datetaken" -> f.lastModified() / 1000; "media_type" -> 1; "count" -> pictures.size
                                "duration", "orientation" -> 0; else -> null
                            }
                        })
                    }
            }
        }
    }
}
