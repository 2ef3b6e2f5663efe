/*
 * Pairs a replaceable list of gift item wrappers with an int-keyed SparseArray of store beans.
 */
package com.torvalia.gift.bean

import android.util.SparseArray
import com.torvalia.gift.bean.response.GiftStoreBean

data class ListMapPair(var list: List<GiftItemWrapper>, val map: SparseArray<GiftStoreBean>)
