// Stand-in for RongCloud Push's PushConfig (not served): which third-party push channels are enabled.
package io.rong.push.pushconfig;

public class PushConfig {
    private final boolean fcm;
    private final boolean hwPush;

    private PushConfig(boolean fcm, boolean hwPush) {
        this.fcm = fcm;
        this.hwPush = hwPush;
    }

    public boolean isFCMEnabled() {
        return fcm;
    }

    public boolean isHWPushEnabled() {
        return hwPush;
    }

    public static class Builder {
        private boolean fcm;
        private boolean hwPush;

        public Builder enableFCM(boolean enable) {
            fcm = enable;
            return this;
        }

        public Builder enableHWPush(boolean enable) {
            hwPush = enable;
            return this;
        }

        public PushConfig build() {
            return new PushConfig(fcm, hwPush);
        }
    }
}
