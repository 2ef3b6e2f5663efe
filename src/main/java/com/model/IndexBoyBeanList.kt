/*
 * Wraps a list of IndexBoyBean records in one container object.
 */
package com.model

data class IndexBoyBeanList(
    val list: List<IndexBoyBean>
)
