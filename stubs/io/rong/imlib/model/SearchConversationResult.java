// Stand-in for RongCloud IMLib's SearchConversationResult (not served): a conversation that matched a search.
package io.rong.imlib.model;

public class SearchConversationResult {
    private final Conversation conversation;
    private final int matchCount;

    public SearchConversationResult(Conversation conversation, int matchCount) {
        this.conversation = conversation;
        this.matchCount = matchCount;
    }

    public Conversation getConversation() {
        return conversation;
    }

    public int getMatchCount() {
        return matchCount;
    }
}
