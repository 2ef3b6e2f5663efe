/*
 * Forwards lifecycle events to a CountdownTextView. Only ON_DESTROY is acted on, by calling the
 * view's onDestroy, and the onAny pass is ignored.
 */
package com.belviria.common.widget;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class CountdownTextView_LifecycleAdapter implements GeneratedAdapter {
    final CountdownTextView mReceiver;

    CountdownTextView_LifecycleAdapter(CountdownTextView receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // With a logger present, onDestroy runs only when approveCall allows it; without one
            // it always runs.
            if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                mReceiver.onDestroy();
            }
            return;
        }
    }
}
