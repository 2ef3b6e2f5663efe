package ext

/** File-name helpers. */
object FileExt {
    /** The extension of a path or file name without the dot ("a/b.mp4" gives "mp4"), or "" when it has none. */
    @JvmStatic
    fun getExtension(path: String): String {
        val name = path.substringAfterLast('/')
        val dot = name.lastIndexOf('.')
        return if (dot < 0) "" else name.substring(dot + 1)
    }
}
