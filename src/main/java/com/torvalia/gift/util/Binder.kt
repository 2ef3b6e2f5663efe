/*
 * Pairs an arbitrary data value with an optional view callback.
 */
package com.torvalia.gift.util

import android.view.View

class Binder(var data: Any?, var action: ((View, Any?) -> Unit)? = null)
