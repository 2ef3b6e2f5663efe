/*
 * Builds short, numbered text snapshots of thread call stacks. getMainThreadStack reads the main
 * looper's thread and keeps only frames whose class names match a keyword in
 * shouldOutputStackTrace. getNetworkThreadStack reads the calling thread's stack and drops only
 * its leading run of ignorable frames. Both cap the result at 20 frames and number them from 1
 * through formatStackElement. They join the lines with newlines and return null if anything
 * throws.
 */
package com.belviria.common.troll.util

import android.os.Looper

/**
 * 默认线程堆栈提供者实现
 * 提供基础的主线程和网络线程堆栈信息获取功能
 */
class DefaultThreadStackProvider : ThreadStackProvider {
    
    /**
     * Reads another thread's stack, so it can run on any thread; the result is an empty string
     * when no frame's class name contains any keyword.
     */
    override fun getMainThreadStack(): String? {
        return try {
            // 获取主线程堆栈
            val mainThreadStack = Looper.getMainLooper().thread.stackTrace
            
            // 过滤和限制堆栈信息
            val filteredStack = mainThreadStack
                .filter { element ->
                    // 只保留应用相关的堆栈信息
                    val className = element.className
                    // Filtering happens before take(20), so the 20-frame cap counts only matching
                    // frames, not raw stack depth.
                    shouldOutputStackTrace(className)
                }
                .take(20) // 限制堆栈深度，避免信息过多
                .withIndex()
                .map { (index, element) ->
                    formatStackElement(index + 1, element)
                }
            
            filteredStack.joinToString("\n")
        } catch (e: Exception) {
            null
        }
    }
    
    /**
     * Uses whichever thread calls this method, so the stack describes a network thread only when
     * invoked on one.
     */
    override fun getNetworkThreadStack(): String? {
        return try {
            // 获取当前线程堆栈（通常在网络请求线程中调用）
            val currentThreadStack = Thread.currentThread().stackTrace
            
            // 过滤和限制堆栈信息
            val filteredStack = currentThreadStack
                .dropWhile { element ->
                    // 跳过开头应忽略的调用
                    val className = element.className
                    // dropWhile stops at the first frame whose class does not match and keeps
                    // every later frame, matching or not, unlike the filter used for the main
                    // thread.
                    shouldIgnoreStackTrace(className)
                }
                .take(20) // 限制堆栈深度
                .withIndex()
                .map { (index, element) ->
                    formatStackElement(index + 1, element)
                }
            
            filteredStack.joinToString("\n")
        } catch (e: Exception) {
            null
        }
    }
    
    /**
     * 格式化堆栈元素为可读字符串
     */
    private fun formatStackElement(index: Int, element: StackTraceElement): String {
        val fileName = element.fileName ?: "Unknown"
        // A missing file name or a negative line number prints as Unknown; standard Java uses -2
        // for native methods.
        val lineNumber = element.lineNumber.takeIf { it >= 0 } ?: "Unknown"
        val shortClassName = element.className.substringAfterLast('.')
        val methodName = element.methodName
        
        // Yields one tree-style line per frame with the fully qualified class, e.g. ├─ (1)
        // (MainActivity.kt:42) com.example.MainActivity.onCreate.
        return "├─ ($index) ($fileName:$lineNumber) ${element.className}.$methodName"
    }

    /**
     * 判断是否应该忽略该堆栈信息
     */
    private fun shouldIgnoreStackTrace(className: String): Boolean {
        // True for OkHttp, java.lang and dalvik.system frames and for any class name containing
        // RequestStackTracker.
        return className.startsWith("okhttp3") ||
                className.startsWith("java.lang") ||
                className.startsWith("dalvik.system") ||
                className.contains("RequestStackTracker")
    }
    
    /**
     * 判断是否应该输出该堆栈信息
     */
    private fun shouldOutputStackTrace(className: String): Boolean {
        // These are plain substring tests with no package anchoring, so a match anywhere in the
        // name counts, e.g. android.app.ActivityThread matches through Activity.
        return className.contains("Activity") ||
                    className.contains("Fragment") ||
                    className.contains("Dialog") ||
                    className.contains("ViewModel") ||
                    className.contains("ViewBinding") ||
                    className.contains("Repository") ||
                    className.contains("DataSource") ||
                    className.contains("UseCase") ||
                    className.contains("Service") ||
                    className.contains("Manager") ||
                    className.contains(".ui.") ||
                    className.contains(".page.") ||
                    className.contains(".feature.") ||
                    className.contains(".business.") ||
                    className.contains(".module.") ||
                    className.contains("Helper") ||
                    className.contains("CoroutineScope") ||
                    className.contains("Dispatchers") ||
                    className.contains("Observable") ||
                    className.contains("Subscriber") ||
                    className.contains("Observer")
    }
}
