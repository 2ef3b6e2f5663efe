package com.renmeza.Rhythm.config

/**
 * 壳工程的常量
 */
object PRhAppConstants {

    /**
     * 外部缓存目录下放本应用文件(下载的安装包等)的子目录
     */
    const val CACHE_FOOT_DIRECTORY = "rhythm"
}
