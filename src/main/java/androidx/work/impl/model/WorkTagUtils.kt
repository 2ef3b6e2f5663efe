package androidx.work.impl.model

/**
 * Inserts a [WorkTag] for each of the given tags of the work spec id.
 *
 */
object WorkTagUtils {
    @JvmStatic
    fun WorkTagDao.insertTags(id: String, tags: Set<String>) {
        // Each tag becomes its own row; an empty set inserts nothing.
        for (tag in tags) {
            insert(WorkTag(tag, id))
        }
    }
}
