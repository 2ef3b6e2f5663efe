/*
 * Loads a user's home page data and exposes it as a StateFlow of HomePageUiState, moving through
 * Loading to Success or Error. getUserInfo requests the data through UserApiProvider's callbacks
 * and parses the JSON response. Each successful result is cached in homePageBean and published
 * through saveSuccessHomePageBeanResult. setThemeEventPreviewFoldStatus depends on that cache: it
 * acts only after a load has succeeded, then sends a switch request and republishes the bean with
 * event_video.hide updated.
 */
package com.renmeza.Rhythm.ui.profile.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belviria.common.provider.UserApiProvider
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.troll.singleton.RetrofitSingleton
import com.belviria.common.utils.JSONUtil
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.network.NetworkResult
import com.tellevio.flowRequest
import com.model.HomePageBean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class UserInformationViewModel: ViewModel() {

    /**
     * Built on first use, and only setThemeEventPreviewFoldStatus uses it.
     */
    private val apiService by lazy {
        RetrofitSingleton.getInstance(RetrofitManager.clientType)!!.create(BaseApiService::class.java)
    }

    private val userApiProvider by lazy {
        UserApiProvider(null)
    }

    private val _homePageUiState = MutableStateFlow<HomePageUiState>(HomePageUiState.Initial)
    val homePageUiState = _homePageUiState.asStateFlow()

    /**
     * Holds the last successful result and stays null until one arrives;
     * setThemeEventPreviewFoldStatus reads it as its starting point.
     */
    private var homePageBean: HomePageBean? = null;

    private fun saveSuccessHomePageBeanResult(aHomePageBean: HomePageBean) {
        this.homePageBean = aHomePageBean

        // 发送成功状态
        _homePageUiState.value = HomePageUiState.Success(aHomePageBean)
    }

    fun getUserInfo(uid: String){
        val params = mapOf<String, String>(
            "uid" to uid,
            "created_in" to "homepage"
        )

        viewModelScope.launch {
            // 1.0、正在加载数据、状态更新
            _homePageUiState.emit(HomePageUiState.Loading)

            userApiProvider.getHomePageData(paramMap = params.toMutableMap(), onResultCallback = {response ->
                val homePageBean = JSONUtil.fromJSON(response!!, HomePageBean::class.java);
                if(homePageBean == null || homePageBean.user == null){
                    // A response that parses to null, or a bean without a user, counts as empty
                    // data rather than success.
                    _homePageUiState.value = HomePageUiState.Error(
                        errorType = HomePageUiState.Error.Companion.ErrorType.EMPTY_DATA,
                        errorMsg = "data is null"
                    )
                }else {
                    saveSuccessHomePageBeanResult(homePageBean)
                }

            }, onCallBackError = {error ->
                _homePageUiState.value = HomePageUiState.Error(
                    errorType = HomePageUiState.Error.Companion.ErrorType.SERVER,
                    errorMsg = error?.message ?: ""
                )
            })
        }
    }

    fun setThemeEventPreviewFoldStatus(fold: Boolean) {
        // With no cached bean the call returns at once, sending no request and leaving the state
        // unchanged.
        homePageBean?.let { aHomePageBean ->
            // 正在加载数据、状态更新
            _homePageUiState.value = HomePageUiState.Loading

            // fold true maps to 1 and false to 0; on success the same value is written to hide.
            val flowResult = flowRequest(apiService.switchEventVideo(if(fold) 1 else 0))

            viewModelScope.launch {
                flowResult.collect {
                    // 网络请求成功
                    if(it is NetworkResult.SuccessResult){
                        // An exception here is only logged, so the state stays at the Loading
                        // value set above.
                        try {
                            val result = it.data
                            val homePageBean = aHomePageBean.copy()
                            // If event_video is null, nothing is changed, but Success is still
                            // emitted.
                            homePageBean.event_video?.hide = if(fold) 1 else 0
                            saveSuccessHomePageBeanResult(homePageBean)
                        }catch (e: Throwable){
                            e.printStackTrace()
                            // 上传一下日志
                            GiftProvider.getBridge().writerLog("request Error: $e")
                        }
                    }

                    // 网络请求失败
                    if(it is NetworkResult.FailedResult){
                        val throwable = it.throwable
                        // The cached bean is kept on failure; the error message is empty when the
                        // throwable has none.
                        _homePageUiState.value = HomePageUiState.Error(
                            errorType = HomePageUiState.Error.Companion.ErrorType.OPERATION_FAILED,
                            errorMsg = throwable.message ?: ""
                        )
                    }
                }
            }
        }
    }
}
