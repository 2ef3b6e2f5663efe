/*
 * Loads interest tags and exposes the outcome as a read-only StateFlow. getInterestTagList
 * collects the provider's result flow in viewModelScope. Categories are flattened by convertData
 * and published as Success, while an empty category list or a network failure is published as
 * Error.
 */
package com.renmeza.Rhythm.ui.mine.editprofile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belviria.common.provider.UserApiProvider
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.network.NetworkResult
import com.model.InterestTagBean
import com.renmeza.Rhythm.ui.contacts.model.PRhNullListException

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PRhInterestTagViewModel : ViewModel() {
    /**
     * Built on first access, so creating the ViewModel creates no provider.
     */
    val apiProvider: UserApiProvider by lazy {
        UserApiProvider(null)
    }
    private val _interestTagUiState =
        MutableStateFlow<PRhInterestTagState>(PRhInterestTagState.Initial)

    // 公开只读的 StateFlow
    val interestTagState: StateFlow<PRhInterestTagState> =
        _interestTagUiState.asStateFlow()

    /**
     * 将Data转化成Show
     */
    private fun convertData(
        myTagList: List<InterestTagBean.Tag>,
        tagSystemData: List<InterestTagBean.TagSystemData>
    ): List<InterestTagShowBean> {
        // Flattens categories into one list. Each category adds a header item (id -1, type 0, with
        // its translated name also used as category) followed by its tags (type 1). Each tag is
        // flagged selected when the user's tag list holds the same id, so two categories with 3
        // and 2 tags give 7 items.
        val resultList = ArrayList<InterestTagShowBean>()
        tagSystemData.forEach { tagSystemData ->
            //大标题
            val itemSysData = InterestTagShowBean(
                -1, tagSystemData.icon, tagSystemData.nameTrans, 0, tagSystemData.nameTrans
            )
            //系统标签
            val itemSysTagList = tagSystemData.list.map { tag ->
                InterestTagShowBean(
                    tag.id, null, tag.nameTrans, 1, tag.category,
                    myTagList.any { it.id == tag.id },
                )
            }
            resultList += listOf(itemSysData) + itemSysTagList
        }
        return resultList
    }

    fun getInterestTagList() {
        // Every call starts another collector, and all of them write to the same state.
        val query = apiProvider.getInterestTagList()

        viewModelScope.launch {
            query.collect { result ->
                when (result) {
                    is NetworkResult.SuccessResult -> {
                        // If reading or converting the data throws, the error is only printed and
                        // logged, so the state keeps its previous value.
                        runCatching {
                            val data = result.data
                            val list = data.tagSystemData
                            // No categories counts as a failure rather than an empty Success.
                            if (list.isNotEmpty()) {
                                val dataList = convertData(data.tagList, list)
                                _interestTagUiState.value =
                                    PRhInterestTagState.Success(dataList)
                            } else {
                                _interestTagUiState.value =
                                    PRhInterestTagState.Error(PRhNullListException)
                            }
                        }.onFailure { e ->
                            e.printStackTrace()
                            GiftProvider.bridge.writerLog("request Error: $e")
                        }
                    }

                    is NetworkResult.FailedResult -> {
                        val throwable = result.throwable
                        _interestTagUiState.value =
                            PRhInterestTagState.Error(throwable)
                    }
                }
            }
        }
    }
}
