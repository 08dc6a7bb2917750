/*
 * Routes lifecycle events from the owner to MyApplication. Only an ON_START event on the
 * specific-event pass calls onMoveToForeground. A supplied logger must approve each call first.
 */
package vys.com.bibliacomentariobiblico;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * A simple implementation of the GeneratedAdapter interface to handle the
 * method calls.
 *
 * Generated code based off of MyApplication#onMoveToForeground.
 */
public class MyApplication_LifecycleAdapter implements GeneratedAdapter {

    final MyApplication mReceiver;

    MyApplication_LifecycleAdapter(MyApplication receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(
            LifecycleOwner owner,
            Lifecycle.Event event,
            boolean onAny,
            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The any-event pass is skipped because MyApplication is only called for ON_START.
        if (onAny) {
            return;
        }

        if (event == Lifecycle.Event.ON_START) {
            // When no logger is given, the call is made without a check.
            if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
                mReceiver.onMoveToForeground();
            }
        }
    }
}
