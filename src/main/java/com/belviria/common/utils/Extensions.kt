/*
 * Gathers Kotlin extension helpers for Android views, lifecycles, colors, LiveData, Flow,
 * coroutines and JSON building. Most lifecycle helpers register a LifecycleEventObserver and undo
 * their work when the owner is destroyed or drops below a given state: they remove a posted
 * callback, cancel a Job or remove the observer. The color helpers feed one another: toColor
 * parses a string, colorStateList derives per-state colors through adjustAlpha, and disabledColor
 * runs isColorDark on the theme's primary text color. The or/orElse family substitutes the
 * argument when the receiver is missing, which means null, blank text, a zero number or an empty
 * collection.
 */
package com.belviria.common.utils

import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import appcontext.AppContextProvider
import com.belviria.CommonApp
import com.belviria.common.base.ActivityList
import com.belviria.common.troll.ApiCallback
import com.belviria.common.troll.RetrofitManager
import io.reactivex.rxjava3.disposables.Disposable
import java.text.MessageFormat
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToInt
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest
import org.json.JSONException
import org.json.JSONObject
import io.reactivex.rxjava3.core.Observable

/**
 * Walks up the view tree through findViewTreeLifecycleOwner, so it is null when neither this view
 * nor any ancestor has an owner set.
 */
val View.lifecycleOwner: LifecycleOwner?
    get() = this.findViewTreeLifecycleOwner()

/**
 * Posts onEvent after delayMillis, but removes the pending runnable if the owner is destroyed
 * first. Once the runnable runs, it unregisters its own observer so the owner no longer holds it.
 */
fun View.postDelayed(lifecycleOwner: LifecycleOwner, delayMillis: Long, onEvent: (view: View) -> Unit) {
    // lateinit lets the observer, which is created first, refer to the runnable assigned after it.
    lateinit var runnable : Runnable
    val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            this.removeCallbacks(runnable)
        }
    }
    runnable = Runnable {
        onEvent(this)
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
    lifecycleOwner.lifecycle.addObserver(observer)
    this.postDelayed(runnable, delayMillis)
}

/**
 * Same scheme as postDelayed above with no delay: the callback runs on a later message-loop pass
 * unless the owner reaches ON_DESTROY first.
 */
fun View.post(lifecycleOwner: LifecycleOwner, onEvent: (view: View) -> Unit) {
    lateinit var runnable : Runnable
    val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            this.removeCallbacks(runnable)
        }
    }
    runnable = Runnable {
        onEvent(this)
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
    lifecycleOwner.lifecycle.addObserver(observer)
    this.post(runnable)
}

/**
 * Unwraps ContextWrapper layers recursively until it finds a context that is itself a
 * LifecycleOwner. Returns null when the chain ends in a non-wrapper context that is not an owner.
 */
val Context.lifecycleOwner: LifecycleOwner?
    get() {
        if (this is LifecycleOwner) {
            return this
        }
        return (this as? ContextWrapper)?.baseContext?.lifecycleOwner
    }

/**
 * The receiver is not used. The reified type picks the service class, and !! throws if
 * RetrofitManager returns null.
 */
inline fun <reified T : Any> LifecycleOwner.getService(): T {
    return RetrofitManager.getService(T::class.java)!!
}

/**
 * Runs listener as a coroutine in owner's lifecycleScope on each click, but only while the
 * lifecycle is at least activeState.
 */
fun View.onSuspendClick(owner: LifecycleOwner, activeState: Lifecycle.State = Lifecycle.State.STARTED, listener: suspend (View) -> Unit) {
    var clickJob: Job = Job()
    val clickListener = View.OnClickListener {
        // A new click cancels the previous click's job, so only the latest handler keeps running.
        clickJob.cancel()
        clickJob = Job()

        owner.lifecycleScope.launch(clickJob) { listener(it) }
    }
    owner.lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when {
                // Checked again on every lifecycle event. At or above activeState the listener is
                // installed; below it the listener is removed and the running job is cancelled.
                // With the default STARTED, ON_STOP drops the state to CREATED and clears the
                // listener.
                source.lifecycle.currentState >= activeState -> this@onSuspendClick.setOnClickListener(clickListener)
                source.lifecycle.currentState < activeState -> {
                    this@onSuspendClick.setOnClickListener(null)
                    clickJob.cancel()
                }
            }
        }
    })
    // Installs the listener right away when the owner is already active.
    if (owner.lifecycle.currentState >= activeState) {
        this.setOnClickListener(clickListener)
    }
}

/**
 * Reads attr from the current theme and returns fallback when it does not resolve to a color. The
 * TypedArray is recycled in finally even if getColor throws.
 */
fun Context.resolveColor(@AttrRes attr: Int, @ColorInt fallback: Int = 0): Int {
    val typedArray = theme.obtainStyledAttributes(intArrayOf(attr))
    try {
        return typedArray.getColor(0, fallback)
    } finally {
        typedArray.recycle()
    }
}

val Context.disabledColor : Int
    /**
     * Picks black when the primary text color is dark and white otherwise, then scales alpha to
     * 30%: 255 * 0.3 = 76.5, which rounds to 77.
     */
    @ColorInt  get() =  (if (resolveColor(android.R.attr.textColorPrimary).isColorDark()) { Color.BLACK } else { Color.WHITE }).adjustAlpha(0.3F)

@ColorInt
fun Int.adjustAlpha(factor: Float): Int {
    // Only alpha is scaled. Factor 0.5 on 0x80FF0000 gives alpha 128 * 0.5 = 64, with RGB
    // unchanged.
    val alpha = (Color.alpha(this) * factor).roundToInt()
    val red = Color.red(this)
    val green = Color.green(this)
    val blue = Color.blue(this)
    return Color.argb(alpha, red, green, blue)
}

fun Context.colorStateList(@ColorInt color: Int): ColorStateList {
    val colorDisabled = color.adjustAlpha(0.3F)
    // ColorStateList uses the first row whose state set matches, and each row pairs with the color
    // at the same index in the array passed below.
    val states = arrayOf(
            // enabled
            intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_checked),
            // checked
            intArrayOf(android.R.attr.state_enabled, android.R.attr.state_checked),
            // disabled
            intArrayOf(-android.R.attr.state_enabled, -android.R.attr.state_checked),
            // disabled & checked
            intArrayOf(-android.R.attr.state_enabled, android.R.attr.state_checked)
    )
    // Enabled and unchecked gets 80% of the original alpha, enabled and checked gets the full
    // color, and both disabled rows get 30%.
    return ColorStateList(states, intArrayOf(color.adjustAlpha(0.8F), color, colorDisabled, colorDisabled))
}

/**
 * Resolves the color resource through ContextCompat first, then builds the state list from the
 * resulting color.
 */
fun Button.setTextStateColor(@ColorRes resId : Int) = setTextColor(context.colorStateList(ContextCompat.getColor(context, resId)))
fun Button.setTextStateColorInt(@ColorInt color : Int) = setTextColor(context.colorStateList(color))
fun TextView.setTextStateColor(@ColorRes resId : Int) = setTextColor(context.colorStateList(ContextCompat.getColor(context, resId)))
fun TextView.setTextStateColorInt(@ColorInt color : Int) = setTextColor(context.colorStateList(color))

fun String.toColor() : Int {
    // Expands shorthand #RGB into #RRGGBB, so #f0a becomes #ff00aa. Other strings go straight to
    // Color.parseColor, which throws IllegalArgumentException on a format it does not know.
    return if (startsWith("#") && this.length == 4) {
        Color.parseColor("#${this[1]}${this[1]}${this[2]}${this[2]}${this[3]}${this[3]}")
    } else {
        Color.parseColor(this)
    }
}
fun Button.setTextStateColor(str:String) {
    setTextStateColorInt(str.toColor())
}

fun TextView.setTextStateColor(str: String) {
    setTextStateColorInt(str.toColor())
}

/**
 * Null or unparsable text yields 0, so "12a" and null both give 0.
 */
fun String?.toIntFix (): Int {
    try {
        return this?.toIntOrNull() ?: 0
    } catch (e: NumberFormatException) {
    }
    return 0
}
/**
 * Same rule for Long: null or unparsable input returns 0L.
 */
fun String?.toLoneFix (): Long {
    try {
        return this?.toLongOrNull() ?: 0L
    } catch (e: NumberFormatException) {
    }
    return 0L
}

/**
 * Generic fallback where only null counts as missing. Kotlin picks the most specific receiver type
 * at compile time, so the CharSequence, Number, List and Map overloads below take precedence for
 * those types.
 */
fun <T> T?.or(item: T?): T? {
    if (this == null) {
        return item
    }
    return this
}

fun <T : Any> T?.orElse(item: T): T {
    if (this == null) {
        return item
    }
    return this
}

/**
 * Blank text counts as missing, so "  ".or("x") returns "x".
 */
fun <T : CharSequence> T?.or(item: T?): T? {
    if (this == null || this.isBlank()) {
        return item
    }
    return this
}

fun <T : CharSequence> T?.orElse(item: T): T {
    if (this == null || this.isBlank()) {
        return item
    }
    return this
}

fun <T : Number> T?.or(number: T?): T? {
    if (this == null || this.toDouble() == 0.0) {
        return number
    }
    return this
}
fun <T : Number> T?.orElse(number: T): T {
    if (this == null || this.toDouble() == 0.0) {
        return number
    }
    return this
}

/**
 * An empty list is replaced just as null is.
 */
fun <T> List<T>?.or(list: List<T>?): List<T>? {
    if (this == null || this.isEmpty()) {
        return list
    }
    return this
}

fun <T> List<T>?.orElse(list: List<T>): List<T> {
    if (this == null || this.isEmpty()) {
        return list
    }
    return this
}

fun <K, V> Map<K, V>?.or(map: Map<K, V>?): Map<K, V>? {
    if (this == null || this.isEmpty()) {
        return map
    }
    return this
}

fun <K, V> Map<K, V>?.orElse(map: Map<K, V>): Map<K, V> {
    if (this == null || this.isEmpty()) {
        return map
    }
    return this
}

fun Boolean.toInt() : Int {
    return if (this) 1 else 0
}

/**
 * True for a null collection, a negative index or index >= size. For an empty collection, size - 1
 * is -1, so every index is out of bounds.
 */
inline fun Collection<*>?.isIndexOutOfBounds(index : Int): Boolean {
    return this == null || (index < 0 || index > this.size - 1)
}

/**
 * Calls function with the collection when it is non-null and non-empty, and otherwise calls
 * onNullOrEmpty.
 */
inline fun <T> Collection<T>?.isNotNullOrEmpty(onNullOrEmpty : () -> Unit = {}, function: (Collection<T>) -> Unit) {
    if (this != null && !this.isEmpty()) {
        function(this)
    } else {
        onNullOrEmpty()
    }
}

/**
 * Delegates the string lookup for this resource id to TranslateResource.
 */
fun Int.resToString() : String  {
    return TranslateResource.getStringResources(this)
}

fun Int.resToColor() : Int {
    // Uses the top activity's resources when an activity is on top and falls back to the
    // application's otherwise.
    return ResourcesCompat.getColor((ActivityList.getTopActivity() ?: CommonApp.application).resources, this, null)
}

fun Int.resToDrawable() : Drawable {
    // !! throws if the drawable lookup returns null.
    return ResourcesCompat.getDrawable((ActivityList.getTopActivity() ?: CommonApp.application).resources, this, null)!!
}

/**
 * Runs block once, on the first occurrence of which. The observer is removed before block is
 * called, so it cannot fire again even if block causes further events.
 */
fun Lifecycle.doOnEvent(which : Lifecycle.Event, block : () -> Unit) {
        addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (which != event) return
                removeObserver(this)
                block()
            }
        })
}

/**
 * Probes the id by trying to resolve it as a color; a NotFoundException means it is not a color
 * resource.
 */
fun isColorResource(value: Int): Boolean {
    return try {
        ResourcesCompat.getColor(AppContextProvider.getResources(), value, null)
        true
    } catch (e: Resources.NotFoundException) {
        false
    }
}

/**
 * Entry point for the JSON builder: block runs with a fresh JSONObject as receiver, and that
 * object serves as the context for the by infix functions.
 */
fun json(block: JSONObject.() -> Unit) : JSONObject {
    return JSONObject().also(block)
}

/**
 * "key" by { ... } builds a nested object with block and puts it under this key. Since put returns
 * the outer object, json { "a" by { "b" by 1 } } yields {"a":{"b":1}}.
 */
@Throws(JSONException::class)
context(json: JSONObject) inline infix fun String.by(block: JSONObject.() -> Unit) : JSONObject {
    return JSONObject().apply(block).let { json.put(this@by, it) }
}
/**
 * Puts value under this key in the context object. JSONObject.put throws JSONException for a
 * non-finite number.
 */
@Throws(JSONException::class)
context(json: JSONObject) infix fun String.by(value: Any) : JSONObject {
    return json.put(this, value)
}

/**
 * Widens the static type to nullable without changing the value.
 */
fun <T> T?.asNullable() = this
fun <T> Boolean.whether(yes : () -> T, no : () -> T) = if (this) yes() else no()
/**
 * Runs one branch and returns the receiver so calls can be chained, as in flag.ifTrue { a()
 * }.ifFalse { b() }.
 */
inline fun Boolean.ifTrue(falseFunction: () -> Unit = {}, trueFunction: () -> Unit) : Boolean {
    if (this) { trueFunction() } else {
        falseFunction()
    }
    return this
}
/**
 * Mirror of ifTrue, with the trailing lambda as the false branch.
 */
inline fun Boolean.ifFalse(trueFunction: () -> Unit = {}, falseFunction: () -> Unit) : Boolean {
    if (this) { trueFunction() } else {
        falseFunction()
    }
    return this
}
fun <T> T?.isNotNull() = this != null
fun <T> T?.isNull() = this == null

fun Int.isColorDark(): Boolean {
    return isColorDark(0.5f)
}

/**
 * Weights the channels by 0.299, 0.587 and 0.114 and scales the sum to 0..1; the color is dark
 * when that value falls below minDarkness. Pure red gives 0.299, which is dark under the default
 * 0.5.
 */
fun Int.isColorDark(minDarkness : Float) : Boolean {
    return !((Color.red(this) * 0.299 + Color.green(this) * 0.587 + Color.blue(this) * 0.114) / 255.0 >= minDarkness)
}

/**
 * Sets the listener on each view the group references, looked up in the parent ConstraintLayout.
 * Does nothing when the parent is not a ConstraintLayout.
 */
fun Group.groupClickEvent(listener: View.OnClickListener) {
    val layout = parent as? ConstraintLayout ?: return
    referencedIds.forEach {
        layout.findViewById<View>(it)?.setOnClickListener(listener)
    }
}

/**
 * Emits each value no sooner than its timeout after the previous emission. transformLatest cancels
 * a waiting value when a newer one arrives, so only the latest is kept. With a 300 ms timeout, a
 * last emit at t=1000 and a value at t=1100, the value waits 200 ms. lastEmittedAt lives in the
 * closure, so every collection of the returned flow shares it.
 */
@ExperimentalCoroutinesApi
fun <T> Flow<T>.throttle(timeoutMillis: (T) -> Long): Flow<T> {
    var lastEmittedAt = 0L
    return transformLatest {
        val timeout = timeoutMillis(it)
        val now = SystemClock.elapsedRealtime()
        if (timeout > 0L) {
            // wait out the rest of the timeout since the last emission
            if (lastEmittedAt + timeout > now) {
                delay(lastEmittedAt + timeout - now)
            }
        }
        emit(it)
        // Stamped after emit returns, so time spent downstream counts toward the next wait.
        lastEmittedAt = SystemClock.elapsedRealtime()
    }
}

/**
 * Builds 5 to 10 characters (both inclusive), each from a code point in 97..122.
 */
fun createRandomString(): String {
    val number = random(5,10)
    val sb = StringBuilder()
    for (i in 0 until number) {
        sb.append(random(97,122).toChar())
    }
    return sb.toString()
}

/**
 * Draws width from 300..400 and height from 200..300, then randomly swaps them so the image is
 * either landscape or portrait.
 */
fun createRandomImageUrl(): String {
    val isWidthBig = randomBoolean()
    val width = random(300,400)
    val height = random(200,300)
    return MessageFormat.format("https://picsum.photos/{0}/{1}/", if (isWidthBig) width else height , if (isWidthBig) height else width)
}

/**
 * Length is drawn from start..end inclusive.
 */
fun createRandomString(start:Int,end:Int): String {
    val number = random(start,end)
    val sb = StringBuilder()
    for (i in 0 until number) {
        sb.append(random(97,122).toChar())
    }
    return sb.toString()
}

/**
 * When isLandscape is false, the first path segment gets height and the second gets width.
 */
fun createRandomImageUrl(width:Int,height:Int,isLandscape:Boolean): String {
    return MessageFormat.format("https://picsum.photos/{0}/{1}/", if (isLandscape) width else height , if (isLandscape) height else width)
}

fun createRandomImageUrl(width:Int,height:Int): String {
    val isWidthBig = randomBoolean()
    return createRandomImageUrl(width,height,isWidthBig)
}

/**
 * Random.nextInt excludes its upper bound, so end + 1 makes end reachable. nextInt throws if end +
 * 1 <= start.
 */
private fun random(start: Int, end: Int) = Random.nextInt(start, end + 1)
private fun randomInt() = Random.nextInt()
private fun randomBoolean() = Random.nextBoolean()

/**
 * Values that fail predicate are dropped. The mediator observes the source only while it has an
 * active observer.
 */
fun <T> LiveData<T>.filter(predicate: (T) -> Boolean): LiveData<T> {
    val mediator = MediatorLiveData<T>()
    mediator.addSource(this){
        if (predicate(it)) mediator.value = it
    }
    return mediator
}

/**
 * Drops values until the first one that passes predicate, then forwards that value and every later
 * one. met belongs to each returned LiveData.
 */
fun <T> LiveData<T>.skipUntil(predicate: (T) -> Boolean): LiveData<T> {
    var met = false
    val mediator = MediatorLiveData<T>()
    mediator.addSource(this){
        if (met || predicate(it)) {
            met = true
            mediator.value = it
        }
    }
    return mediator
}

@Suppress("UNCHECKED_CAST")
fun <T> LiveData<T>.takeUntil(predicate: (T) -> Boolean): LiveData<T> {
    // The current value, if one was set, is tested first. If it already meets the predicate,
    // nothing is forwarded.
    var met = isInitialized && predicate(this.value as T)
    val mediator = MediatorLiveData<T>()
    // The first value that meets predicate is not forwarded, and the source is then detached, so
    // nothing after it arrives.
    mediator.addSource(this) {
        if (predicate(it)) {
            met = true
        }
        if (!met) {
            mediator.value = it
        } else {
            mediator.removeSource(this)
        }
    }
    return mediator
}

/**
 * Delivers only the first value to observer, then removes the wrapper. observeForever is not tied
 * to a lifecycle, and a value that is already set is delivered at once.
 */
fun <T> LiveData<T>.observeOnce(observer: Observer<T>) {
    this.observeForever(object : Observer<T> {
        override fun onChanged(t: T) {
            observer.onChanged(t)
            this@observeOnce.removeObserver(this)
        }
    })
}

/**
 * Ties job to the view's lifecycle owner when one is found. Otherwise it hands job to
 * AutoDisposableJob for this view.
 */
fun View.autoDisposeWhenDestroy(job: Job) {
    lifecycleOwner ?.also { job.asAutoDisposableWhenDestroy(it) } ?: kotlin.run {
        job.asAutoDisposeWhenDetach(this)
    }
}

/**
 * Cancels the job on ON_DESTROY and removes the observer.
 */
fun Job.asAutoDisposableWhenDestroy(lifecycleOwner: LifecycleOwner) {
    lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                this@asAutoDisposableWhenDestroy.cancel()
                lifecycleOwner.lifecycle.removeObserver(this)
            }
        }
    })
}

fun View.autoDisposeWhenDetach(job : Job) : AutoDisposableJob {
    return job.asAutoDisposeWhenDetach(this)
}

fun Job.asAutoDisposeWhenDetach(view : View) : AutoDisposableJob {
    return AutoDisposableJob(view, this)
}

/**
 * Adapts RetrofitManager's callback to plain lambdas: onSubscribe and onComplete do nothing,
 * onNext values go to onNext and errors go to onCallBackError. lifecycleOwner and lifecycleEvent
 * are passed on with fixed true and false flags.
 */
inline fun <reified T : Any> Observable<T>.performRequest(noinline onNext: (T) -> Unit, noinline onCallBackError: (Throwable?) -> Unit = {}, lifecycleOwner: LifecycleOwner? = null, lifecycleEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY) {
    RetrofitManager.performRequest(this, object : ApiCallback {
        override fun onSubscribe(disposable: Disposable?) {
        }

        override fun <D> onNext(data: D) {
            // T is reified, so this cast is checked at run time and throws ClassCastException if
            // data has another type.
            onNext(data as T)
        }

        override fun onError(e: Throwable?) {
            onCallBackError(e)
        }

        override fun onComplete() {
        }

    }, true, lifecycleOwner, lifecycleEvent, false)
}

/**
 * Restarts block each time the view lifecycle reaches RESUMED and cancels it when the lifecycle
 * drops below that. viewLifecycleOwner throws if the fragment has no view yet, so call this only
 * once the view exists.
 */
fun Fragment.repeatJobOnResumed(block: suspend CoroutineScope.() -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED, block)
    }
}

fun Fragment.repeatJobOnStarted(block: suspend CoroutineScope.() -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, block)
    }
}

fun Fragment.repeatJobOnCreated(block: suspend CoroutineScope.() -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED, block)
    }
}

/**
 * The activity variants use the activity's own lifecycle instead of a view lifecycle.
 */
fun AppCompatActivity.repeatJobOnResumed(block: suspend CoroutineScope.() -> Unit) {
    lifecycleScope.launch {
        this@repeatJobOnResumed.repeatOnLifecycle(Lifecycle.State.RESUMED, block)
    }
}

fun AppCompatActivity.repeatJobOnStarted(block: suspend CoroutineScope.() -> Unit) {
    lifecycleScope.launch {
        this@repeatJobOnStarted.repeatOnLifecycle(Lifecycle.State.STARTED, block)
    }
}

fun AppCompatActivity.repeatJobOnCreated(block: suspend CoroutineScope.() -> Unit) {
    lifecycleScope.launch {
        this@repeatJobOnCreated.repeatOnLifecycle(Lifecycle.State.CREATED, block)
    }
}

/**
 * Collects the flow afresh each time owner reaches CREATED. The owner comes from the caller's
 * context, for example code running inside a LifecycleOwner.
 */
context(owner: LifecycleOwner)
fun <T> Flow<T>.collectWhenCreated(block: suspend (T) -> Unit) {
    owner.lifecycleScope.launch {
        owner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            this@collectWhenCreated.collect { block(it) }
        }
    }
}

context(owner: LifecycleOwner)
/**
 * Collection stops on ON_STOP and restarts with a fresh collect on the next ON_START.
 */
fun <T> Flow<T>.collectWhenStarted(block: suspend (T) -> Unit) {
    owner.lifecycleScope.launch {
        owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            this@collectWhenStarted.collect { block(it) }
        }
    }
}

/**
 * Same scope as viewLifecycleOwner.lifecycleScope, which is cancelled when the fragment's view is
 * destroyed.
 */
val Fragment.viewLifecycleScope : LifecycleCoroutineScope get() = viewLifecycleOwner.lifecycle.coroutineScope

/**
 * Uses the display metrics from Resources.getSystem(), so no Context is needed. 2f.dp at density
 * 3.0 gives 6f.
 */
val Float.dp: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)

/**
 * Truncates toward zero: 1.dp at density 1.5 is 1.5f, which gives 1.
 */
val Int.dp: Int
    get() = this.toFloat().dp.toInt()

/**
 * Each click launches a new coroutine in a fresh MainScope and cancels it when the view's
 * lifecycle owner is destroyed. The !! throws if the view has no lifecycle owner at click time.
 */
fun View.onClickAutoDisposableWhenDestroy(context: CoroutineContext = Dispatchers.Main, handler: suspend CoroutineScope.(View) -> Unit) {
    setOnClickListener { view ->
        MainScope().launch(context, CoroutineStart.DEFAULT) {
            handler(view)
        }.asAutoDisposableWhenDestroy(this.lifecycleOwner!!)
    }
}

/**
 * Same as above, but cancellation of each click's job is handed to AutoDisposableJob for the
 * clicked view.
 */
fun View.onClickAutoDisposableWhenDetach(context: CoroutineContext = Dispatchers.Main, handler: suspend CoroutineScope.(View) -> Unit) {
    setOnClickListener { view ->
        MainScope().launch(context, CoroutineStart.DEFAULT) {
            handler(view)
        }.asAutoDisposeWhenDetach(view!!)
    }
}
