// Stand-in for RongCloud Push's PushNotificationMessage (not served): a push notification's target and data.
package io.rong.push.notification;

import io.rong.push.RongPushClient;

public class PushNotificationMessage {
    private final RongPushClient.ConversationType conversationType;
    private final String targetId;
    private final String pushData;

    public PushNotificationMessage(RongPushClient.ConversationType conversationType, String targetId, String pushData) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.pushData = pushData;
    }

    public RongPushClient.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getPushData() {
        return pushData;
    }
}
