/*
 * Three account-binding tiers, ordered from LOW through MIDDLE to HIGH.
 */
package com.renmeza.Rhythm.ui.setting

enum class BindSecurityLevel{
    LOW,MIDDLE,HIGH
}
