package nativelib

import android.content.Context
import com.getkeepsafe.relinker.ReLinker

/**
 * 加载 so：先按系统路径加载，失败时用 ReLinker 从安装包里解压后加载。
 * 安装包里也没有时 ReLinker 抛 MissingLibraryException(设备不支持)
 */
object NativeLibraryLoader {

    @JvmStatic
    fun loadLibrary(context: Context, name: String) {
        try {
            System.loadLibrary(name)
            return
        } catch (e: UnsatisfiedLinkError) {
            // A process loads a library once; another class loader of the same process (a test host's) has it already
            if (e.message?.contains("already loaded in another classloader") == true) return
            // 部分设备安装时没有解压 so，交给 ReLinker
        }
        ReLinker.loadLibrary(context, name)
    }
}
