package com.renmeza.Rhythm.ui.mine.vip.guard.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belviria.common.extension.then
import com.belviria.common.utils.JSONUtil
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.network.NetworkResult
import com.model.UserInfo
import com.renmeza.Rhythm.api.provider.VipServiceApiProvider
import com.renmeza.Rhythm.ui.contacts.model.PRhNullListException
import com.renmeza.Rhythm.ui.mine.model.PurchaseSuccessModel
import com.renmeza.Rhythm.ui.mine.model.ToWardModel
import com.renmeza.Rhythm.ui.mine.model.WardLevelData
import com.renmeza.Rhythm.ui.mine.model.WardModel
import com.renmeza.Rhythm.ui.mine.vip.guard.fragment.PurchasingGuardFragment.PurchasePeriod
import com.renmeza.Rhythm.ui.mine.vip.guard.fragment.PurchasingGuardFragment.PurchaseType
import com.renmeza.Rhythm.ui.mine.vip.guard.state.GuardMeUiState
import com.renmeza.Rhythm.ui.mine.vip.guard.state.MyGuardUiState
import com.renmeza.Rhythm.ui.mine.vip.guard.state.PurchasingGuardUiState
import com.renmeza.Rhythm.ui.mine.vip.guard.state.exception.IllegalGuardTypeException
import com.renmeza.Rhythm.ui.mine.vip.guard.state.exception.NullGuardPersonException

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import org.json.JSONObject

class GuardViewModel: ViewModel() {

    companion object {
        /**
         * Month count for each selectable period. It multiplies the unit price and is also sent as
         * the purchase "number". For example, THREE_MONTH gives 3.
         */
        val periodMap = mapOf(
            PurchasePeriod.ONE_MONTH to 1,
            PurchasePeriod.THREE_MONTH to 3,
            PurchasePeriod.SIX_MONTH to 6,
            PurchasePeriod.TWELVE_MONTH to 12
        )

        /**
         * Pairs each purchase type with a level number from 0 for NOTYET up to 3 for CHAMPION.
         */
        val typeToLevelMap = BiDirectionalMap<PurchaseType, Int>().apply {
            put(PurchaseType.NOTYET, 0)
            put(PurchaseType.SLIVER, 1)
            put(PurchaseType.GOLD, 2)
            put(PurchaseType.CHAMPION, 3)
        }
    }

    val apiProvider by lazy { VipServiceApiProvider(null) }
    /**
     * Filled only by loadPurchaseInfo and keyed by each entry's purchaseType. A later entry with
     * the same type replaces the earlier one, and the map is never cleared.
     */
    private val typeUnitPriceMap = mutableMapOf<PurchaseType, WardLevelData>()

    private val  _purchasingGuardUiState = MutableStateFlow<PurchasingGuardUiState>(PurchasingGuardUiState.Initial)
    val purchasingUiState = _purchasingGuardUiState.asStateFlow()

    private val _mutualMyGuardUiState = MutableStateFlow<MyGuardUiState>(MyGuardUiState.Initial)
    val myGuardUiState = _mutualMyGuardUiState.asStateFlow()

    private val _mutualGuardMeUiState = MutableStateFlow<GuardMeUiState>(GuardMeUiState.Initial)
    val guardMeUiState = _mutualGuardMeUiState.asStateFlow()

    /**
     * Defaults are one month and NOTYET, so the price stays 0 until a priced type is chosen.
     */
    private val _periodLiveData = MutableLiveData<PurchasePeriod>(PurchasePeriod.ONE_MONTH)
    private val _typeLiveData = MutableLiveData<PurchaseType>(PurchaseType.NOTYET)

    // Total coin price of the selected guard type over the selected period
    private fun adjustPurchaseCountLiveData(): Int {
        // Gives 0 while no pricing has been loaded, before any lookup is tried.
        typeUnitPriceMap.isEmpty().then(0)?.let { return it }

        // A type with no server entry, such as NOTYET when the server omits it, also gives 0.
        val data = typeUnitPriceMap[this._typeLiveData.value] ?: return 0

        val coinPrice = data.coin_price
        // For example, THREE_MONTH with a coin_price of 200 gives 3 * 200 = 600 coins.
        val number = periodMap[_periodLiveData.value]!! * coinPrice.toInt()

        return number
    }

    /**
     * Target user of the purchase. It is written by setGuardPerson or by the uid lookup below, and
     * purchase refuses to run while it is null.
     */
    private val _purchasePersonLiveData = MutableLiveData<UserInfo?>()
    val purchasePersonLiveData: LiveData<UserInfo?> = _purchasePersonLiveData

    private fun loadUserInfoByUId(targetUid: String) {

        // The flow is only collected inside viewModelScope, so collection stops when the ViewModel
        // is cleared.
        val flow = apiProvider.loadUserInfoByUId(targetUid)

        viewModelScope.launch {
            flow.collect {
                if (it is NetworkResult.SuccessResult) {
                    try {
                        val result = it.data as String
                        val resultJson = JSONObject(result)

                        val userInfo = JSONUtil.fromJSON(resultJson, UserInfo::class.java)
                        // A parse failure is only logged, and the previous person value is kept.
                        _purchasePersonLiveData.value = userInfo
                    } catch (exception: Throwable) {
                        exception.printStackTrace()
                        GiftProvider.bridge.writerLog("request Error: $exception")
                    }
                }
                // A lookup failure is reported through the purchasing state, so the purchase
                // screen shows it as an error.
                if (it is NetworkResult.FailedResult) {
                    val exception = it.throwable
                    _purchasingGuardUiState.value = PurchasingGuardUiState.Error(exception)
                }
            }
        }
    }

    /**
     * Recomputes the total whenever the period or type changes. Loading pricing later does not by
     * itself trigger a recompute; the value updates on the next period or type change.
     */
    val purchaseCountLiveData: LiveData<Int> = MediatorLiveData<Int>().apply {
        addSource(_periodLiveData) {
            value = adjustPurchaseCountLiveData()
        }

        addSource(_typeLiveData) {
            value = adjustPurchaseCountLiveData()
        }
    }

    fun changePurchasePeriod(period: PurchasePeriod) {
        _periodLiveData.value = period
    }

    fun changePurchaseType(type: PurchaseType) {
        _typeLiveData.value = type
    }

    /**
     * Only page 1 emits Loading. Later pages go straight to Success or Error, so the UI can append
     * without a full reload.
     */
    fun getGuardMeList(page: Int) {
        viewModelScope.launch {
            try {
                if (page == 1) {
                    _mutualGuardMeUiState.value = GuardMeUiState.Loading
                }
                val data = apiProvider.getGuardMeList(page) as String

                val bean = JSONUtil.fromJSON(data, WardModel::class.java)
                // A non-empty list gives Success and an empty or null list gives Error. For page 1
                // with a null list the check below replaces that Error with Empty. With page 2 and
                // a null list, Error stays.
                if (bean.list != null && bean.list.isNotEmpty()) {
                    _mutualGuardMeUiState.value = GuardMeUiState.Success(bean.count, bean.list)
                } else {
                    _mutualGuardMeUiState.value = GuardMeUiState.Error(PRhNullListException)
                }
                if (page == 1 && bean.list == null) {
                    _mutualGuardMeUiState.value = GuardMeUiState.Empty
                }
            } catch (exception: Exception) {
                // Also catches the String cast and JSON mapping failures, not just network errors.
                _mutualGuardMeUiState.value = GuardMeUiState.Error(exception)
            }
        }
    }

    fun getMyGuardList(page: Int) {
        viewModelScope.launch {
            try {
                if (page == 1) {
                    _mutualMyGuardUiState.value = MyGuardUiState.Loading
                }
                val data = apiProvider.getMyGuardList(page) as String

                val bean = JSONUtil.fromJSON(data, ToWardModel::class.java)
                // Unlike getGuardMeList, an empty but non-null list counts as Success here.
                if (bean.list != null) {
                    _mutualMyGuardUiState.value = MyGuardUiState.Success(bean.count, bean.list)
                } else {
                    _mutualMyGuardUiState.value = MyGuardUiState.Error(PRhNullListException)
                }
                if (page == 1 && bean.list == null) {
                    _mutualMyGuardUiState.value = MyGuardUiState.Empty
                }
            } catch (exception: Exception) {
                _mutualMyGuardUiState.value = MyGuardUiState.Error(exception)
            }
        }
    }

    /**
     * Sets Loading and, when a uid is given, starts the user lookup alongside the pricing request.
     * A failure of either one writes Error into the same purchasing state.
     */
    fun loadPurchaseInfo(targetUid: String?) {

        _purchasingGuardUiState.value = PurchasingGuardUiState.Loading

        if (targetUid != null) {
            loadUserInfoByUId(targetUid)
        }

        val flow = apiProvider.loadPurchaseInfo()

        viewModelScope.launch {
            flow.collect {
                if (it is NetworkResult.SuccessResult) {
                    try {
                        val result = it.data as String
                        val resultJson = JSONObject(result)

                        // The level entries arrive as a nested JSON string under
                        // "ward_level_data". optString keeps a missing key from throwing.
                        val wardLevelDataJsonString = resultJson.optString("ward_level_data")

                        val wardLevelDataObjectList =
                            JSONUtil.fromJson2List<WardLevelData>(wardLevelDataJsonString, WardLevelData::class.java)

                        // This fills the map that both the price mediator and purchase read.
                        wardLevelDataObjectList?.forEach { wardLevelData ->
                            typeUnitPriceMap[wardLevelData.purchaseType] = wardLevelData
                        }

                        // A null parse result is passed on as an empty list rather than as an
                        // error.
                        _purchasingGuardUiState.value = PurchasingGuardUiState.InitSuccess(
                            wardLevelDataObjectList ?: listOf()
                        )
                    } catch (exception: Throwable) {
                        exception.printStackTrace()
                        GiftProvider.bridge.writerLog("request Error: $exception")
                    }
                }
                if (it is NetworkResult.FailedResult) {
                    val exception = it.throwable
                    _purchasingGuardUiState.value = PurchasingGuardUiState.Error(exception)
                }
            }
        }
    }

    /**
     * Checks run after Loading is set, so a missing person or an unpriced type turns Loading
     * straight into an Error.
     */
    fun purchase() {

        _purchasingGuardUiState.value = PurchasingGuardUiState.Loading

        if (_purchasePersonLiveData.value == null) {
            _purchasingGuardUiState.value = PurchasingGuardUiState.Error(
                NullGuardPersonException
            )
            return
        }

        // Fails for any selected type without a loaded entry, including NOTYET or any type chosen
        // before loadPurchaseInfo has succeeded.
        val wardData = typeUnitPriceMap[this._typeLiveData.value]
        if (wardData == null) {
            _purchasingGuardUiState.value = PurchasingGuardUiState.Error(
                IllegalGuardTypeException
            )
            return
        }

        val purchaseLevel = wardData.level
        // The month count is sent as a string, for example "6" for SIX_MONTH.
        val number = periodMap[_periodLiveData.value].toString()

        // The level comes from the server's pricing entry, not from typeToLevelMap.
        val parameter = mutableMapOf<String, Any>(
            "to_uid" to _purchasePersonLiveData.value!!.uid.toString(),
            "level" to purchaseLevel,
            "number" to number
        )

        val flow = apiProvider.purchasingGuard(parameter)

        viewModelScope.launch {
            flow.collect {
                if (it is NetworkResult.SuccessResult) {
                    try {
                        val result = it.data as String
                        val resultJson = JSONObject(result)

                        // The response level is read as a string and converted. A non-numeric
                        // value throws and is only logged.
                        val guardLevel = resultJson.optString("level").toInt()

                        // The type name comes from the entry captured before the request. The
                        // nickname is read from the person at response time, so it reflects any
                        // setGuardPerson call made in between.
                        val purchaseSuccessModel = PurchaseSuccessModel(
                            guardLevel,
                            wardData.name,
                            _purchasePersonLiveData.value!!.nickname
                        )

                        _purchasingGuardUiState.value = PurchasingGuardUiState.PurchaseSuccess(
                            purchaseSuccessModel
                        )
                    } catch (exception: Throwable) {
                        exception.printStackTrace()
                        GiftProvider.bridge.writerLog("request Error: $exception")
                    }
                }
                if (it is NetworkResult.FailedResult) {
                    val exception = it.throwable
                    _purchasingGuardUiState.value = PurchasingGuardUiState.Error(exception)
                }
            }
        }
    }

    /**
     * Passing null clears the target, and a later purchase then fails with
     * NullGuardPersonException.
     */
    fun setGuardPerson(guardObject: UserInfo?) {
        _purchasePersonLiveData.value = guardObject
    }
}
