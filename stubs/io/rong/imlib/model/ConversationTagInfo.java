// Stand-in for RongCloud IMLib's ConversationTagInfo (not served): one tag a conversation carries, and whether it
// is pinned within that tag.
package io.rong.imlib.model;

public class ConversationTagInfo {
    private final TagInfo tagInfo;
    private final boolean isTop;

    public ConversationTagInfo(TagInfo tagInfo, boolean isTop) {
        this.tagInfo = tagInfo;
        this.isTop = isTop;
    }

    public TagInfo getTagInfo() {
        return tagInfo;
    }

    public boolean isTop() {
        return isTop;
    }
}
