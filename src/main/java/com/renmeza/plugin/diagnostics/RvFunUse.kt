/*
 * Holds a FunTasks and an AssetLoader and, on request, runs a fixed sequence of FunTasks calls:
 * static argument calls first, then instance calls from prepare through finish.
 */
package com.renmeza.plugin.diagnostics

class RvFunUse {
    private val tasks = FunTasks()
    private val helper = AssetLoader()

    private fun runFunctions() {
        FunTasks.handleArgs(arrayOf(""))
        FunTasks.parseArgs(arrayOf(""))
        FunTasks.checkArgs(arrayOf(""))
        FunTasks.checkArgs(arrayOf(""))
        FunTasks.applyArgs(arrayOf(""))
        FunTasks.processArgs(arrayOf(""))
        tasks.prepare()
        tasks.start()
        tasks.load()
        tasks.refresh()
        tasks.update()
        tasks.sync()
        tasks.validate()
        tasks.compute()
        tasks.reset()
        tasks.clear()
        tasks.flush()
        tasks.release()
        tasks.stop()
        tasks.finish()
    }

    /**
     * Only 1 runs the sequence; the default 0 and any other value do nothing.
     */
    fun use(use: Int = 0) {
        if (use == 1) runFunctions()
    }
}
