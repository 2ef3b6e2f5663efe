/*
 * Turns an action string made of SCHEME, a class path and an optional query into an explicit
 * Intent, then starts that activity. processor is the only public entry point. It checks the
 * scheme, takes the class name from getClassName, decodes the query with getParameters, and
 * converts each value to a typed extra in setParametersToIntent. The object keeps no mutable
 * state, so each call depends only on the string it is given.
 */
package com.belviria.common.utils

import android.app.Activity
import android.content.Intent

import com.belviria.CommonApp
import com.belviria.common.base.ActivityList

import java.net.URLDecoder

object ActionProcessor {
    private val SCHEME = "liaoke://"
    private val SCHEME_LENGTH = SCHEME.length
    private val ENCODING = "UTF-8"

    /**
     * action from class name
     *
     * @param action example liaoke://path_to_class?key=value&...
     */
    private fun getClassName(action: String): String {
        val index = action.indexOf("?")
        return action.substring(
            SCHEME_LENGTH, if (index == -1
            ) action.length else index
        )
    }

    /**
     * action from parameters
     *
     * @param action example liaoke://path_to_class?key=value&...
     */
    private fun getParameters(action: String): Map<String, String> {
        val nameAndValues = HashMap<String, String>()
        val index = action.indexOf("?")
        // A missing '?', or a '?' that is the last character, leaves the map empty.
        if (index != -1 && index != action.length - 1) {
            val parameterString = action.substring(index + 1)
            nameAndValues.putAll(parameterString.split("&").map {
                // With limit 2, any later '=' stays inside the value; a pair with no '=' gets an
                // empty value, and after toMap a repeated key keeps its last value.
                val nameAndValue = it.split("=", limit = 2)
                Pair(URLDecoder.decode(nameAndValue[0], ENCODING), URLDecoder.decode(nameAndValue.getOrElse(1) { "" }, ENCODING))
            }.toMap())
        }
        return nameAndValues
    }

    /**
     * set parameters to intent, the value's type prefix decides the extra type
     */
    private fun setParametersToIntent(intent: Intent, parameters: Map<String, String>) {
        parameters.entries.forEach {
            // The leading character or characters, matched in either case, pick the extra type and
            // are stripped: "I5" becomes Int 5 and "zTrue" becomes Boolean true. Any value whose
            // first letter is S, I, Z, F, D or L is treated as prefixed. Array prefixes begin with
            // '[', so they never overlap the one-letter ones. Anything else, including an empty
            // value, is stored as the raw String.
            when {
                it.value.startsWith("S", true) -> intent.putExtra(it.key, it.value.substring(1))
                it.value.startsWith("I", true) -> intent.putExtra(it.key, it.value.substring(1).toInt())
                it.value.startsWith("Z", true) -> intent.putExtra(it.key, it.value.substring(1).toBoolean())
                it.value.startsWith("F", true) -> intent.putExtra(it.key, it.value.substring(1).toFloat())
                it.value.startsWith("D", true) -> intent.putExtra(it.key, it.value.substring(1).toDouble())
                it.value.startsWith("L", true) -> intent.putExtra(it.key, it.value.substring(1).toLong())
                // A single '[' means the rest, after two characters, is a JSON array parsed into a
                // String or primitive array; a value that fails to parse throws, and processor
                // catches it, so no activity starts.
                it.value.startsWith("[S", true) -> intent.putExtra(it.key, JSONUtil.fromJSON(it.value.substring(2), Array<String>::class.java))
                it.value.startsWith("[I", true) -> intent.putExtra(it.key, JSONUtil.fromJSON(it.value.substring(2), IntArray::class.java))
                it.value.startsWith("[Z", true) -> intent.putExtra(it.key, JSONUtil.fromJSON(it.value.substring(2), BooleanArray::class.java))
                it.value.startsWith("[F", true) -> intent.putExtra(it.key, JSONUtil.fromJSON(it.value.substring(2), FloatArray::class.java))
                it.value.startsWith("[D", true) -> intent.putExtra(it.key, JSONUtil.fromJSON(it.value.substring(2), DoubleArray::class.java))
                it.value.startsWith("[L", true) -> intent.putExtra(it.key, JSONUtil.fromJSON(it.value.substring(2), LongArray::class.java))
                // '[[' prefixes strip three characters and parse with fromJSONArray using the
                // element class.
                it.value.startsWith("[[S", true) -> intent.putExtra(it.key, JSONUtil.fromJSONArray(it.value.substring(3), String::class.java))
                it.value.startsWith("[[I", true) -> intent.putExtra(it.key, JSONUtil.fromJSONArray(it.value.substring(3), Int::class.java))
                it.value.startsWith("[[Z", true) -> intent.putExtra(it.key, JSONUtil.fromJSONArray(it.value.substring(3), Boolean::class.java))
                it.value.startsWith("[[F", true) -> intent.putExtra(it.key, JSONUtil.fromJSONArray(it.value.substring(3), Float::class.java))
                it.value.startsWith("[[D", true) -> intent.putExtra(it.key, JSONUtil.fromJSONArray(it.value.substring(3), Double::class.java))
                it.value.startsWith("[[L", true) -> intent.putExtra(it.key, JSONUtil.fromJSONArray(it.value.substring(3), Long::class.java))
                else -> intent.putExtra(it.key, it.value)
            }
        }
    }

    /**
     * process action and start activity
     */
    fun processor(action: String) {
        // The check ignores case, and getClassName skips a fixed SCHEME_LENGTH, so any casing of
        // the scheme works.
        if (!action.startsWith(SCHEME, true)) {
            return
        }

        // Uses the foreground activity when there is one, otherwise the application context.
        val context = ActivityList.topActivity ?: CommonApp.application

        try {
            val intent = Intent(context, Class.forName(getClassName(action)))
            setParametersToIntent(intent, getParameters(action))
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (thr: Throwable) {
            // Any Throwable, such as an unknown class name or a bad typed value, is only logged;
            // the caller gets no signal that nothing started.
            Log.printStackTrace(thr)
        }
    }
}
