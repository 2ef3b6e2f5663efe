/*
 * Base for result tabs that share a keyword, clearing and searching.
 */
package com.renmeza.Rhythm.ui.dynamic.search.result

import androidx.fragment.app.Fragment

abstract class PRhSearchResultFragment : Fragment() {
    var keyword = ""
    abstract fun removeAll()
    abstract fun clickSearch()
}
