/*
 * Gives Gson the full generic type List<Order> for deserializing JSON arrays.
 */
package com.belviria.common.data

import com.google.gson.reflect.TypeToken
import com.solrorel.vshow.channellibrary.pay.Order

class GoldTokenTypeToken : TypeToken<List<Order>>()
