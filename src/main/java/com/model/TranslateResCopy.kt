/*
 * Shares one process-wide string map, null until some caller assigns it.
 */
package com.model

import java.util.concurrent.ConcurrentHashMap

object TranslateResCopy {
    var translateResources: ConcurrentHashMap<String, String>? = null
}
