/*
 * Lets SystemIdInfoDao take a WorkGenerationalId, forwarding its workSpecId and generation to the
 * two-argument lookup and removal.
 */
package androidx.work.impl.model

object SystemIdInfoUtils {
    @JvmStatic
    fun SystemIdInfoDao.getSystemIdInfo(id: WorkGenerationalId): SystemIdInfo? =
        getSystemIdInfo(id.workSpecId, id.generation)

    @JvmStatic
    fun SystemIdInfoDao.removeSystemIdInfo(id: WorkGenerationalId) =
        removeSystemIdInfo(id.workSpecId, id.generation)
}
