/*
 * Turns a string intent extra into one member of a closed set of login-flow modes, and writes one
 * back. A caller stores a mode with putUseForWhat, which saves its full value string (a group
 * prefix joined to a suffix) under USE_FOR_WHAT_KEY. getUseForWhat hands back a lazy reader that
 * looks at the prefix to choose a group, then asks that group's getType to match the whole string.
 * Values round-trip only if every subclass value begins with its group's prefix constant.
 */
package com.renmeza.Rhythm.ui.login.manager

import android.app.Activity
import android.content.Intent
import kotlin.LazyThreadSafetyMode

sealed class UseForWhat constructor(val value: String) {

    companion object {
        val USE_FOR_WHAT_KEY = "USE_FOR_WHAT_KEY"

        /** Reads the intent extra once, on first access; unknown prefixes resolve to [None]. */
        fun getUseForWhat(activity: Activity): Lazy<UseForWhat> = activity.readUseForWhat()

        /**
         * NONE mode adds no locking, so the Lazy should be read on one thread. The intent is read
         * on the first access to value and the result is kept, so later changes to the activity's
         * intent are not seen.
         */
        private fun Activity.readUseForWhat(): Lazy<UseForWhat> = lazy(LazyThreadSafetyMode.NONE) {
            when {
                // A missing intent, missing extras or missing key all resolve to None, not to an
                // exception.
                this.intent?.extras?.getString(USE_FOR_WHAT_KEY) == null -> None
                // Earlier branches have already shown the string is non-null, so the !! here
                // cannot fail. Example: "RegisterByPhone" starts with "Register", and
                // Register.getType matches ByPhone.value. "RegisterByFax" also takes this branch,
                // but getType throws on the first access.
                this.intent.extras?.getString(USE_FOR_WHAT_KEY)?.startsWith(Register.prefix) == true -> {
                    Register.getType(
                        this.intent.extras?.getString(USE_FOR_WHAT_KEY)!!
                    )
                }
                this.intent.extras?.getString(USE_FOR_WHAT_KEY)?.startsWith(Login.prefix) == true -> {
                    Login.getType(
                        this.intent.extras?.getString(USE_FOR_WHAT_KEY)!!
                    )
                }
                this.intent.extras?.getString(USE_FOR_WHAT_KEY)?.startsWith(ResetPwd.prefix) == true -> {
                    ResetPwd.getType(
                        this.intent.extras?.getString(USE_FOR_WHAT_KEY)!!
                    )
                }
                this.intent.extras?.getString(USE_FOR_WHAT_KEY)?.startsWith(BindAccount.prefix) == true -> {
                    BindAccount.getType(
                        this.intent.extras?.getString(USE_FOR_WHAT_KEY)!!
                    )
                }
                // startsWith is case-sensitive, so "ReVerify" strings never match the "Register"
                // or "ResetPwd" branches, whatever order the checks are in.
                this.intent.extras?.getString(USE_FOR_WHAT_KEY)?.startsWith(ReVerify.prefix) == true -> {
                    ReVerify.getType(
                        this.intent.extras?.getString(USE_FOR_WHAT_KEY)!!
                    )
                }
                this.intent.extras?.getString(USE_FOR_WHAT_KEY)?.startsWith(ChangePassword.prefix) == true -> {
                    ChangePassword.getType(
                        this.intent.extras?.getString(USE_FOR_WHAT_KEY)!!
                    )
                }
                else -> {
                    // Reached by None's own value "None" and by any string that starts with none
                    // of the six prefixes.
                    None
                }
            }
        }

        /**
         * Stores the full value, such as "LoginByGoogle", which readUseForWhat later splits by
         * prefix.
         */
        fun putUseForWhat(intent: Intent, type: UseForWhat) {
            intent.putExtra(USE_FOR_WHAT_KEY, type.value)
        }
    }

    object None : UseForWhat("None")

    /**
     * Each subclass value is the group name followed by its own suffix. For example, Default.value
     * is "ChangePasswordDefault".
     */
    sealed class ChangePassword(value: String) : UseForWhat("ChangePassword$value") {
        object Default : ChangePassword("Default")

        companion object {
            const val prefix = "ChangePassword"
            /**
             * The whole string is compared, prefix included, so an unknown suffix under a known
             * prefix throws IllegalArgumentException rather than falling back to None.
             */
            fun getType(type: String): ChangePassword {
                return when (type) {
                    Default.value -> Default
                    else -> throw IllegalArgumentException("unknown changePassword type")
                }
            }
        }
    }

    sealed class Register(value: String) : UseForWhat("Register$value") {
        object ByEmail : Register("ByEmail")
        object ByPhone : Register("ByPhone")
        object ByGoogle : Register("ByGoogle")
        /**
         * The stored string is "RegisterByFaceBook", with a capital B, and matching is exact.
         */
        object ByFacebook : Register("ByFaceBook")
        object ByApple : Register("ByApple")
        object ByUserId : Register("ByUserId")

        companion object {
            const val prefix = "Register"
            fun getType(type: String): Register {
                return when (type) {
                    ByGoogle.value -> ByGoogle
                    ByFacebook.value -> ByFacebook
                    ByUserId.value -> ByUserId
                    ByPhone.value -> ByPhone
                    ByEmail.value -> ByEmail
                    ByApple.value -> ByApple
                    else -> throw IllegalArgumentException("unknown register type")
                }
            }
        }
    }

    sealed class Login(value: String) : UseForWhat("Login$value") {
        object ByEmail : Login("ByEmail")
        object ByPhone : Login("ByPhone")
        object ByGoogle : Login("ByGoogle")
        /**
         * The stored string is "LoginByFaceBook", with a capital B.
         */
        object ByFacebook : Login("ByFaceBook")
        object ByApple : Login("ByApple")
        object ByUserId : Login("ByUserId")
        object ByHuaWei : Login("ByHuaWei")

        companion object {
            const val prefix = "Login"
            fun getType(type: String): Login {
                return when (type) {
                    ByGoogle.value -> ByGoogle
                    ByFacebook.value -> ByFacebook
                    ByUserId.value -> ByUserId
                    ByPhone.value -> ByPhone
                    ByEmail.value -> ByEmail
                    ByApple.value -> ByApple
                    ByHuaWei.value -> ByHuaWei
                    else -> throw IllegalArgumentException("unknown login type")
                }
            }
        }
    }

    sealed class ResetPwd(value: String) : UseForWhat("ResetPwd$value") {
        object ByEmail : ResetPwd("ByEmail")
        object ByPhone : ResetPwd("ByPhone")

        companion object {
            const val prefix = "ResetPwd"
            fun getType(type: String): ResetPwd {
                return when (type) {
                    ByEmail.value -> ByEmail
                    ByPhone.value -> ByPhone
                    else -> throw IllegalArgumentException("unknown resetPwd type")
                }
            }

        }
    }

    sealed class BindAccount(value: String) : UseForWhat("BindAccount$value") {
        object ByEmail : BindAccount("ByEmail")
        object ByPhone : BindAccount("ByPhone")
        object ByGoogle : BindAccount("ByGoogle")
        /**
         * The stored string is "BindAccountByFacebook", with a lowercase b, unlike the Register
         * and Login variants.
         */
        object ByFacebook : BindAccount("ByFacebook")

        companion object {
            const val prefix = "BindAccount"
            fun getType(type: String): BindAccount {
                return when (type) {
                    ByEmail.value -> ByEmail
                    ByPhone.value -> ByPhone
                    ByGoogle.value -> ByGoogle
                    ByFacebook.value -> ByFacebook
                    else -> throw IllegalArgumentException("unknown bindAccount type")
                }
            }
        }
    }

    /**
     * Only email and phone variants exist, and getType throws for any other string.
     */
    sealed class ReVerify(value: String) : UseForWhat("ReVerify$value") {
        object ByEmail : ReVerify("ByEmail")
        object ByPhone : ReVerify("ByPhone")

        companion object {
            const val prefix = "ReVerify"
            fun getType(type: String): ReVerify {
                return when (type) {
                    ByEmail.value -> ByEmail
                    ByPhone.value -> ByPhone
                    else -> throw IllegalArgumentException("unknown reVerify type")
                }
            }
        }
    }
}
