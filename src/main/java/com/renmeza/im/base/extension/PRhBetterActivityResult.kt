/*
 * Wraps an Activity Result launcher so that the result callback can be chosen on each launch
 * instead of being fixed at registration. The init block registers with the caller only once. It
 * passes each result to whatever callback is stored in onActivityResult when the result arrives,
 * and launch overwrites that field just before it launches. Registration happens during
 * construction, so instances must be created through the companion factories while the caller can
 * still register.
 */
package com.renmeza.im.base.extension

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

class PRhBetterActivityResult<Input, Result> private constructor(
    caller: ActivityResultCaller,
    contract: ActivityResultContract<Input, Result>,
    onActivityResultCallback: ((Result) -> Unit)?,
) {
    private val launcher: ActivityResultLauncher<Input>
    private var onActivityResult: ((Result) -> Unit)? = null

    @JvmOverloads
    fun launch(input: Input, onActivityResult: ((Result) -> Unit)? = this.onActivityResult) {
        this.onActivityResult = onActivityResult
        launcher.launch(input)
    }

    companion object {

        @JvmStatic
        fun registerActivityForResult(
            caller: ActivityResultCaller
        ): PRhBetterActivityResult<Intent, ActivityResult> {
            return registerActivityForResult(caller, ActivityResultContracts.StartActivityForResult())
        }

        @JvmStatic
        fun <Input, Result> registerActivityForResult(
            caller: ActivityResultCaller,
            contract: ActivityResultContract<Input, Result>,
            onActivityResult: ((Result) -> Unit)? = null
        ): PRhBetterActivityResult<Input, Result> {
            return PRhBetterActivityResult(caller, contract, onActivityResult)
        }
    }

    init {
        onActivityResult = onActivityResultCallback
        launcher = caller.registerForActivityResult(contract) { result ->
            onActivityResult?.invoke(result)
        }
    }
}
