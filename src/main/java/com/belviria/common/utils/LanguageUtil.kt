package com.belviria.common.utils

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object LanguageUtil {

    /**
     * 语言代码转 Locale，支持 "en"、"zh-TW"、"pt_BR" 这样的写法
     */
    private fun toLocale(language: String?): Locale {
        if (language.isNullOrEmpty()) return Locale.getDefault()
        return Locale.forLanguageTag(language.replace('_', '-'))
    }

    /**
     * 切换到指定语言，返回带新语言配置的 Context(Activity 的 attachBaseContext 用)
     */
    fun changeAppLanguage(context: Context, language: String?): Context {
        val locale = toLocale(language)
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        @Suppress("DEPRECATION")
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
        return context.createConfigurationContext(configuration)
    }
}
