/*
 * String constants naming successful email and phone verification results.
 */
package com.renmeza.Rhythm.ui.safety

object SafetyKey {
    const val VERIFY_EMAIL_SUCCESS = "verify_email_success"
    const val VERIFY_PHONE_SUCCESS = "verify_phone_success"
}
