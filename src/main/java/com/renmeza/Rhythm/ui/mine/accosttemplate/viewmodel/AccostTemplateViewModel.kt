/*
 * Loads the accost template through SayHelloApiProvider and publishes it to
 * accostTemplateInfoLiveData, or shows a toast with the error message on failure.
 */
package com.renmeza.Rhythm.ui.mine.accosttemplate.viewmodel

import androidx.lifecycle.MutableLiveData

import com.belviria.common.base.BaseViewModel
import com.renmeza.Rhythm.api.entity.AccostTemplateInfo
import com.renmeza.Rhythm.api.provider.SayHelloApiProvider

class AccostTemplateViewModel : BaseViewModel() {
    val accostTemplateInfoLiveData by lazy { MutableLiveData<AccostTemplateInfo>() }

    private val apiProvider by lazy { SayHelloApiProvider(null) }

    /**
     * Only the first getAccostTemplate call shows the loading indicator, so later refreshes stay
     * silent, though hideLoading still runs after each result.
     */
    private var isFirst = true

    fun getAccostTemplate() {
        if (isFirst) {
            showLoading()
            isFirst = false
        }
        apiProvider.getAccostTemplate(0, successListener = {
            hideLoading()
            accostTemplateInfoLiveData.value = it
        }, failListener = {
            hideLoading()
            sendShowToast(it.message)
        })
    }

}
