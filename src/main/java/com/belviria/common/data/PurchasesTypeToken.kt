/*
 * Gives Gson the full generic type List<String> for parsing JSON arrays.
 */
package com.belviria.common.data

import com.google.gson.reflect.TypeToken

class PurchasesTypeToken : TypeToken<List<String>>()
