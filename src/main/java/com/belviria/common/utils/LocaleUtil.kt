/*
 * Keeps an in-memory country list fetched from the server and answers lookups against it. init
 * sets the fallback country from saved preferences, requests the list and replaces countryCodeList
 * with the result. The public lookups check whether the list is filled; if not, they go through
 * init first and then continue inside its callback. getCountryCode resolves a short code to one
 * entry, and getCountryCodeList returns a filtered, sorted copy with indicator letters set for the
 * current app language.
 */
package com.belviria.common.utils

import androidx.lifecycle.Lifecycle
import com.belviria.common.data.PreferenceManager
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.model.CountryCodeEntity
import java.util.Locale

object LocaleUtil {

    /**
     * Assigned only in init, before the request is made, and the list is filled only inside that
     * request's handler, so a fallback lookup on a non-empty list always sees it assigned.
     */
    private lateinit var DEFAULT_COUNTRY: String

    /**
     * Shared cache, filled only by init and cleared on every response or error, so an empty list
     * means either not loaded yet or loading failed.
     */
    private val countryCodeList: MutableList<CountryCodeEntity> = mutableListOf()

    /**
     * The callback runs synchronously when the list is cached, otherwise after the network load
     * finishes.
     */
    fun getCountryCode(country: String, callback: ((CountryCodeEntity?) -> Unit)?) {
        if (countryCodeList.isNullOrEmpty().not()) {
            val countryCode = when {
                // "VN" looks up the entry with shortName "VI", and "HI" looks up "IN"; any other
                // code must equal shortName exactly, case included.
                country.equals("VN", true) -> countryCodeList.firstOrNull {
                    it.shortName == "VI"
                }
                country.equals("HI", true) ->
                    countryCodeList.firstOrNull {
                        it.shortName == "IN"
                    }
                else -> countryCodeList.firstOrNull {
                    it.shortName == country
                }

            } ?: countryCodeList.firstOrNull {
                it.shortName == DEFAULT_COUNTRY
            }
            callback?.invoke(countryCode)
        } else {
            getCountryCodeList {
                // Retries only if the load produced entries, so an empty or failed response ends
                // with null instead of requesting again.
                if (countryCodeList.isNotEmpty()) getCountryCode(country, callback) else callback?.invoke(null)
            }
        }
    }

    /**
     * Works on a copy so the cache's order is never changed, but the indicator is written onto the
     * same entry objects the cache holds.
     */
    private fun filterCountryList(filterText: String? = null): MutableList<CountryCodeEntity> {
        val currentList = mutableListOf<CountryCodeEntity>()
        currentList.addAll(countryCodeList)
        val isZh = PreferenceManager.getInstance().appLanguage.contains("zh")
        filterText?.let {
            val filterList = mutableListOf<CountryCodeEntity>()
            currentList.forEach {
                // Text fields match anywhere, ignoring case, but the numeric code only as a
                // prefix: filter "12" keeps code 123 but not 312.
                if (it.pinyin.contains(filterText, true) ||
                    it.name.contains(filterText, true) ||
                    it.translationName.contains(filterText, true) ||
                    it.code.toString().startsWith(filterText, true)
                ) {
                    filterList.add(it)
                }
            }
            currentList.clear()
            currentList.addAll(filterList)
        }
        // Chinese app languages sort by pinyin, and all others by name.
        if (PreferenceManager.getInstance().appLanguage.contains("zh")) {
            currentList.sortBy { it.pinyin }
        } else {
            currentList.sortBy { it.name }
        }
        currentList.forEach {
            it.indicator = if (isZh) {
                it.pinyin.substring(0, 1)
            } else {
                it.name.substring(0, 1)
            }.uppercase(Locale.ENGLISH)
        }
        return currentList
    }

    fun getCountryCodeList(
        filterText: String? = null,
        callback: (MutableList<CountryCodeEntity>) -> Unit
    ) {
        // With the list cached the answer is synchronous; otherwise init loads it and then
        // filters.
        if (countryCodeList.isNullOrEmpty().not()) {
            val currentList = filterCountryList(filterText)
            callback.invoke(currentList)
        } else {
            init {
                val currentList = filterCountryList(filterText)
                callback.invoke(currentList)
            }
        }
    }

    fun getCountryNameByCountryCode(shortName: String, callback: ((String) -> Unit)?) {
        getCountryCode(shortName) {
            callback?.invoke(it?.translationName.orEmpty())
        }
    }

    /**
     * Maps an app language string to a country short code: "zh_rTW" and "tw" give "TW", "zh_rCN"
     * and "zh" give "CN", and unknown values give "US". Matching is exact and case-sensitive.
     */
    fun getCountryShortCodeByLanguage(languageString: String): String {
        return when (languageString) {
            "vi", "vn" -> "VI"
            "in", "hi" -> "HI"
            "ar" -> "AE"
            "zh_rTW", "zh_rCN", "zh", "tw" -> {
                if (languageString.contains("TW", true)) "TW" else "CN"
            }
            else -> "US"
        }
    }


    /**
     * 请求国家列表。
     * DEFAULT_COUNTRY 为已保存的当前国家简码，找不到对应国家时使用。
     */
    fun init(callback: (() -> Unit)? = null) {
        DEFAULT_COUNTRY = PreferenceManager.getInstance().curCountryShortCode
        // When no service or call is available, no request is made and the callback is not
        // invoked.
        RetrofitManager.getService(BaseApiService::class.java)
            ?.getCountryList()?.let {
                RetrofitManager.performRequest(it, object : NetSubscriber<Any>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // The list is cleared and the callback still runs, so waiting callers
                        // continue with an empty list.
                        countryCodeList.clear()
                        callback?.invoke()
                    }

                    override fun onNextEvent(t: Any) {
                        val response = t as BaseResponse<MutableList<CountryCodeEntity>>
                        countryCodeList.clear()
                        // Null data leaves the list empty.
                        response.data?.let {
                            countryCodeList.addAll(it)
                        }
                        callback?.invoke()
                    }
                }, true, null, Lifecycle.Event.ON_DESTROY)
            }
    }
}
