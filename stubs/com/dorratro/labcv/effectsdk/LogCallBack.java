// Stand-in for the effect SDK's LogCallBack (vendor SDK, not served): receives the SDK's log lines.
package com.dorratro.labcv.effectsdk;

public interface LogCallBack {
    void callback(int level, String msg);
}
