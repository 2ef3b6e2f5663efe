/*
 * Manages the list of saved accounts for an account switcher and performs the switch between them.
 * _accountListState is the single source of list data: every change to it is sorted and
 * republished as UpdateContent on uiState, while one-off outcomes go out on the uiEvent channel.
 * Switching writes the target account's credentials into the global PreferenceManager, checks the
 * token, and either rolls back to the previous account or logs the previous one out, refreshes and
 * saves the target, and logs in. Adding an account backs up the current account and waits on a
 * LiveDataBus key for the new login to finish.
 */
package com.renmeza.Rhythm.ui.setting.multiaccount

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.belviria.CommonApp
import com.belviria.common.base.event.LiveDataBus
import com.belviria.common.data.PreferenceManager
import com.belviria.common.net.EncryptionHelper
import com.belviria.common.provider.LoginApiProvider
import com.belviria.common.troll.exception.ApiException
import com.model.MultiAccountEntity
import com.model.UserInfo
import com.renmeza.Rhythm.ui.login.manager.PRhUserInfoManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

class AccountSwitcherViewModel(application: Application) : AndroidViewModel(application) {
    private val localDataSource: AccountSwitcherLocalDataSource =
        AccountSwitcherLocalDataSource(application)
    /**
     * Raw list behind the screen. Each write reaches the collector in init and is republished as
     * UpdateContent, so a list update replaces any Loading or Error state shown before it.
     */
    private val _accountListState = MutableStateFlow<List<MultiAccountModel>>(emptyList())

    /**
     * Set in switchAccount from local storage using the current preference userId. It stays null
     * when the logged-in account was never saved, and then restore and logout both do nothing.
     */
    private var previousMultiAccountEntity: MultiAccountEntity? = null
    private val _uiState = MutableStateFlow<AccountSwitcherUiState>(AccountSwitcherUiState.Initial)
    val uiState: StateFlow<AccountSwitcherUiState> = _uiState.asStateFlow()
    /**
     * UNLIMITED capacity means send never suspends and events wait until collected. receiveAsFlow
     * hands each event to only one collector.
     */
    private val _uiEvent = Channel<AccountSwitcherUiEvent>(Channel.UNLIMITED)
    val uiEvent: Flow<AccountSwitcherUiEvent> = _uiEvent.receiveAsFlow()


    init {
        viewModelScope.launch {
            // Sorts by itemType ascending, then puts isSelected true first within the same
            // itemType. An entry with itemType 1, such as the "create new account" entry, lands
            // after every entry with a lower itemType.
            _accountListState.map { list ->
                val sortedState = list.sortedWith(
                    compareBy<MultiAccountModel> { it.itemType }.thenByDescending { it.isSelected }
                )
                AccountSwitcherUiState.UpdateContent(sortedState)
            }.collect { newState ->
                _uiState.value = newState
            }
        }
    }

    /**
     * Switches the process-wide identity: nickname, avatar, id, key and login type are overwritten
     * in preferences, and the encryption key is replaced. Callers rely on this to run token
     * checks, refreshes and logouts as the given account.
     */
    private fun changeLocalUserInfoForPassPermissionVerification(multiAccountEntity: MultiAccountEntity) {
        PreferenceManager.instance.userNickName = multiAccountEntity.name
        PreferenceManager.instance.userAvatar = multiAccountEntity.avatar
        // String.toInt throws NumberFormatException for a non-numeric id. Inside switchAccount,
        // that exception ends in the catch block as an Error state.
        PreferenceManager.instance.userId = multiAccountEntity.userId.toInt()
        PreferenceManager.instance.serverPublicKey = multiAccountEntity.publicKey
        PreferenceManager.instance.loginType = multiAccountEntity.loginType
        EncryptionHelper.setServerPublicKey(multiAccountEntity.publicKey)
        // Called after all preference and key writes, so anything it reads from them already
        // reflects the new account.
        CommonApp.updateRequesterGlobalHeadersAndParams()
    }

    /**
     * Snapshots the logged-in account from preferences. A userId of 0 or an empty server key
     * counts as not logged in and yields a failure, which callers turn into null through
     * getOrNull.
     */
    private fun collectCurrentAccountUserInfo(): Result<MultiAccountEntity> {
        val userId = PreferenceManager.instance.userId
        return if (userId == 0 || PreferenceManager.instance.serverPublicKey.isEmpty()) {
            Result.failure(Exception("User not logged in"))
        } else {
            val mapOf = mapOf(
                "name" to PreferenceManager.instance.userNickName,
                "publicKey" to PreferenceManager.instance.serverPublicKey,
                "avatar" to PreferenceManager.instance.userAvatar,
                "userId" to PreferenceManager.instance.userId.toString(),
                "loginType" to PreferenceManager.instance.loginType,
            )
            Result.success(MultiAccountEntity(mapOf))
        }
    }

    /**
     * The result comes only from PRhUserInfoManager.refreshAccountUserInfo. switchAccount calls
     * this right after writing the target account into preferences.
     */
    private suspend fun fetchNewAccountUserInfo(multiAccountEntity: MultiAccountEntity): Result<UserInfo?> {
        return PRhUserInfoManager.refreshAccountUserInfo()
    }


    private fun loginNewAccount(
        multiAccountEntity: MultiAccountEntity,
        userInfo: UserInfo
    ): Boolean {
        // Any exception from handleLogin is turned into false. The stored public key is copied
        // onto the passed UserInfo object before login.
        return runCatching {
            userInfo.public_key = multiAccountEntity.publicKey
            PRhUserInfoManager.handleLogin(userInfo, "", false)
        }.isSuccess
    }

    private fun restorePreAccountInfo(
        preAccount: MultiAccountEntity?,
        failedAccountUserId: String?
    ) {
        // With a null previous account, preferences keep the target account's values.
        if (preAccount != null) {
            changeLocalUserInfoForPassPermissionVerification(preAccount)
        }

    }

    private fun saveNewAccountToLocalList(newAccount: MultiAccountEntity) {
        // Storage is written first. If saving throws, the in-memory list is left unchanged and
        // uiState becomes Error.
        try {
            localDataSource.saveAccountToLocal(newAccount)
            updateAccountList { currentList ->
                val list = currentList.toMutableList()
                val indexOfFirst = list.indexOfFirst { it.userId == newAccount.userId }
                // A matching userId replaces that entry with fresh data but keeps its selected and
                // editable flags. An unknown account is appended as selected, so a re-saved
                // account never appears twice.
                if (indexOfFirst != -1) {
                    val duplicateAccount = list[indexOfFirst]
                    val account = toMultiAccountModel(newAccount)
                    account.isSelected = duplicateAccount.isSelected
                    account.isEditable = duplicateAccount.isEditable
                    list[indexOfFirst] =account
                } else {
                    val account = toMultiAccountModel(newAccount)
                    account.isSelected = true
                    list.add(account)
                }
                list
            }
        } catch (e: Exception) {
            _uiState.value =
                AccountSwitcherUiState.Error(e.message ?: "Failed to save account")
        }
    }

    /**
     * Exact, case-sensitive match. Accounts with any other login type are still saved but are left
     * out of the list that fetchAccountListFromLocal builds.
     */
    private fun shouldBeRecordAccountToLocalList(multiAccountEntity: MultiAccountEntity): Boolean {
        val typeArrays = listOf("email", "phone", "userid")
        return typeArrays.contains(multiAccountEntity.loginType)
    }

    /**
     * Runs on Dispatchers.Default and is separate from viewModelScope, so clearing the ViewModel
     * does not cancel its children. SupervisorJob keeps one failed child from cancelling the
     * scope.
     */
    private val loginListenScope: CoroutineScope by lazy { CoroutineScope(Dispatchers.Default + SupervisorJob()) }

    internal fun stopListenAddAccountSuccessEvent() {
        // Only the running listeners are cancelled. The scope stays active, so later launches in
        // loginListenScope still run.
        loginListenScope.coroutineContext.cancelChildren()
    }

    /**
     * The call order matters. The current account is backed up only if logged in, local state is
     * then marked as not logged in and as logging in, and only then does listening start.
     */
    fun startListenAddAccountSuccessEvent() {
        // First back up the data of the current account
        val currentAccountEntity = collectCurrentAccountUserInfo().getOrNull()
        if (currentAccountEntity != null) {
            PRhUserInfoManager.MultiAccountProcessor.saveCurrentAccountEntity(currentAccountEntity)
        }
        PRhUserInfoManager.MultiAccountProcessor.clearAsAnUnloggedAccount()
        PRhUserInfoManager.MultiAccountProcessor.setStatusLoginIng()
        // Reset to null before collecting. asFlow first emits the current value, and the collector
        // skips null, so a value left from an earlier add cannot trigger the handler.
        LiveDataBus.get()
            .with("login_success_only_when_add_multi_account", LogoutObserver::class.java)
            .setValue(null)
        loginListenScope.launch {
            LiveDataBus.get()
                .with("login_success_only_when_add_multi_account", LogoutObserver::class.java)
                .asFlow().collect {
                    if (it != null) {
                        // Logs out the backed-up account using its own credentials; this does
                        // nothing when no account was logged in at the start. The observer is
                        // notified only afterwards.
                        logoutPreAccount(currentAccountEntity)
                        it.onChanged(Unit)
                        // The added account is in: success, then idle, which drops the backed-up account (not restored at the next start)
                        PRhUserInfoManager.MultiAccountProcessor.setStatusSuccess()
                        PRhUserInfoManager.MultiAccountProcessor.setStatusIdle()
                        // Cancels this collecting coroutine too, so only the first non-null value
                        // is handled.
                        stopListenAddAccountSuccessEvent()
                    }
                }
        }
    }

    /**
     * Maps the token check to three outcomes. No exception returns the call's own result. An
     * ApiException with code "not_online" (any case) gives success(false), and "dialog" gives
     * failure(DialogApiException). Any other ApiException code gives success(true), and any other
     * exception is returned as a failure. For example, errorCode "NOT_ONLINE" gives
     * success(false).
     */
    suspend fun verifyAccountValidity(): Result<Boolean> {
        val runCatching = runCatching {
            val provider: LoginApiProvider = LoginApiProvider(null)
            provider.testAccountTokenConnection().getOrThrow()
        }
        val exception = runCatching.exceptionOrNull()
        if (exception == null) {
            return runCatching
        }
        if (exception is ApiException) {
            return if (exception.errorCode.equals("not_online", true)
            ) {
                Result.success(false)
            } else if (exception.errorCode.equals("dialog", true)) {
                Result.failure(DialogApiException(exception.errorCode, exception.errorMsg, exception.jsonString))
            } else {
                Result.success(true)
            }
        }
        return runCatching
    }

    /**
     * Preferences are switched to the given account first, so that logout(false) applies to that
     * account. Afterwards, preferences hold that account's values, not the previously active ones.
     */
    fun logoutPreAccount(preAccount: MultiAccountEntity?) {
        if (preAccount != null) {
            changeLocalUserInfoForPassPermissionVerification(preAccount)
            PRhUserInfoManager.logout(false)
        }
    }

    private fun updateAccountList(update: (List<MultiAccountModel>) -> List<MultiAccountModel>) {
        // MutableStateFlow.update applies the lambda atomically and may retry it under contention,
        // so the lambdas passed here stay free of side effects.
        _accountListState.update(update)
    }

    fun removeAccountFromLocalList(userId: String, currentLoginUserId: String = "") {
        viewModelScope.launch {
            try {
                _uiState.value =
                    AccountSwitcherUiState.Loading
                // List and logout handling run only when storage reports the removal as done.
                val removeNewAccountToLocal: Boolean = localDataSource.removeNewAccountToLocal(userId)
                if (removeNewAccountToLocal) {
                    updateAccountList { currentList ->
                        val mutableList = currentList.filter { it.userId!= userId }
                        // Puts back a "create new account" entry when fewer than 10 items remain
                        // and none exists. For example, 10 accounts with no add entry drop to 9
                        // after a removal, and the add entry returns.
                        if (mutableList.size<10 && mutableList.none{it.itemType==1}){
                            mutableList + MultiAccountModel(
                                1,
                                "create new account",
                                "",
                                "",
                                false,
                                true
                            )
                        } else {
                            mutableList
                        }
                    }
                    // With the default empty currentLoginUserId, this never matches, so callers
                    // must pass the logged-in id to get LogoutRequired.
                    if (userId == currentLoginUserId) {
                        _uiState.value = AccountSwitcherUiState.LogoutRequired
                    }
                }
            } catch (e: Exception) {
                _uiState.value =
                    AccountSwitcherUiState.Error(e.message ?: "Unknown error occurred")
            }

        }
    }

    fun fetchAccountListFromLocal(currentUserId: String) {
        viewModelScope.launch {
            try {
                _uiState.value =
                    AccountSwitcherUiState.Loading
                // Data will be persisted whenever new data can be collected
                var importantNewAccountEntity = collectCurrentAccountUserInfo().getOrNull()
                if (importantNewAccountEntity != null) {
                    saveNewAccountToLocalList(importantNewAccountEntity)
                }
                val accountList = localDataSource.getAccountList()
                val uiList = accountList
                    .filter { shouldBeRecordAccountToLocalList(it) }
                    .map {
                        // Selection is recomputed from currentUserId, overriding the flags kept
                        // during saveNewAccountToLocalList.
                        toMultiAccountModel(it).copy(isSelected = it.userId == currentUserId)
                    }.toMutableList()

                // Up to 9 accounts get the add entry, so at most 10 items are shown. With 10 or
                // more accounts, no add entry is shown and FullListCantAdded is sent.
                if (uiList.size < 10) {
                    val addModel = MultiAccountModel(
                        1,
                        "create new account",
                        "",
                        "",
                        false,
                        false
                    )
                    _accountListState.value = uiList + addModel
                } else {
                    _uiEvent.send(AccountSwitcherUiEvent.FullListCantAdded)
                    _accountListState.value = uiList
                }
            } catch (e: Exception) {
                _uiState.value =
                    AccountSwitcherUiState.Error(e.message ?: "Unknown error occurred")
            }
        }
    }

    fun setAccountListEditable(isEditable: Boolean) {
        viewModelScope.launch {
            // The event goes out before the list changes. Items are flagged for animation, and the
            // flag is cleared after 300 ms while isEditable stays set.
            _uiEvent.send(AccountSwitcherUiEvent.SwitchEditMode(isEditable))
            updateAccountList {
                val map = it.map {
                    it.copy(isEditable = isEditable, animationNeeded = true)
                }
                map
            }
            delay(300L)
            updateAccountList {
                val map = it.map {
                    it.copy(animationNeeded = false)
                }
                map
            }
        }
    }

    fun switchAccount(account: MultiAccountModel) {
        viewModelScope.launch {
            try {
                _uiState.value =
                    AccountSwitcherUiState.Loading
                // Get target account information
                val targetAccount = localDataSource.getAccountEntity(account.userId)
                // A list entry with no stored entity is deleted and the list is reloaded.
                // Preferences are still untouched, so the reload marks the current account as
                // selected.
                if (targetAccount == null) {
                    localDataSource.removeNewAccountToLocal(account.userId)
                    _uiState.value =
                        AccountSwitcherUiState.Error("Account not found,please delete and login again")
                    fetchAccountListFromLocal(PreferenceManager.instance.userId.toString())
                    return@launch
                }
                // Preparation to return to the old account in case the new account is unstable.
                previousMultiAccountEntity = localDataSource.getAccountEntity(PreferenceManager.instance.userId.toString())
                changeLocalUserInfoForPassPermissionVerification(targetAccount)
                val verifyResult = verifyAccountValidity()
                val verifyResultException: Throwable? =
                    verifyResult.exceptionOrNull()
                // A check that succeeded but reported the account as offline fails the switch
                val isAccountValid = verifyResultException != null || verifyResult.getOrThrow()
                if (!isAccountValid) {
                    restorePreAccountInfo(previousMultiAccountEntity, account.userId)
                    _uiEvent.send(AccountSwitcherUiEvent.SwitchAccountFailed(account.userId))
                    return@launch
                }
                val verifyAccountValidityFailed = verifyResultException
                // Preferences are rolled back first. A DialogApiException with JSON sends the
                // dialog event after one second, and a DialogApiException without JSON sends
                // nothing. In both of those cases, execution falls through and the switch
                // continues. Any other exception sends AccountThrowException and stops here.
                if (verifyAccountValidityFailed != null) {
                    restorePreAccountInfo(previousMultiAccountEntity, account.userId)
                    if (verifyAccountValidityFailed is DialogApiException) {
                        val jsonString = verifyAccountValidityFailed.jsonString
                        jsonString?.let {
                            delay(1_000)
                            _uiEvent.send(AccountSwitcherUiEvent.AccountThrowDialogApiException(it))
                        }
                    } else {
                        _uiEvent.send(AccountSwitcherUiEvent.AccountThrowException(verifyAccountValidityFailed.message ?: "Unknown error occurred"))
                        return@launch
                    }
                }
                // Logging out the previous account leaves its credentials in preferences, so the
                // target account is written again before its info is refreshed.
                logoutPreAccount(previousMultiAccountEntity)
                changeLocalUserInfoForPassPermissionVerification(targetAccount)
                val fetchNewAccountUserInfoResult: Result<UserInfo?> =
                    fetchNewAccountUserInfo(targetAccount)
                if (fetchNewAccountUserInfoResult.exceptionOrNull() == null) {
                    val userInfo = fetchNewAccountUserInfoResult.getOrNull()!!
                    // Name, avatar and uid come from the server response, while key and login type
                    // come from the stored target. Saving then replaces the stored entry with the
                    // same userId.
                    val mapOf = mapOf(
                        "name" to userInfo.nickname,
                        "publicKey" to targetAccount.publicKey,
                        "avatar" to userInfo.avatar,
                        "userId" to userInfo.uid,
                        "loginType" to targetAccount.loginType
                    )
                    val newAccount = MultiAccountEntity(mapOf)
                    saveNewAccountToLocalList(newAccount)
                    val loginNewAccountResult: Boolean =
                        loginNewAccount(targetAccount, userInfo)
                    if (loginNewAccountResult) {
                        // Both outcomes report the userId of the tapped list item, not the uid
                        // returned by the server.
                        _uiEvent.send(AccountSwitcherUiEvent.SwitchAccountSuccess(account.userId))

                    } else {
                        _uiEvent.send(AccountSwitcherUiEvent.SwitchAccountFailed(account.userId))
                    }

                } else {
                    // The refresh failed, so preferences are set back to the previous account, if
                    // one was found, and the switch is reported as failed.
                    restorePreAccountInfo(previousMultiAccountEntity, account.userId)
                    _uiEvent.send(AccountSwitcherUiEvent.SwitchAccountFailed(account.userId))
                }
            } catch (e: Exception) {
                _uiState.value =
                    AccountSwitcherUiState.Error(e.message ?: "Unknown error occurred")
            }
        }
    }
}
