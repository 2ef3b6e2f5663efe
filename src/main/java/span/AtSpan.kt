package span

/**
 * 标记一个@片段的span: KeyCodeDeleteHelper deletes such a fragment as a whole.
 */
interface AtSpan
