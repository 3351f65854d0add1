/*
 * Passes lifecycle events to NativeView: ON_START calls onLifecycleStart, ON_STOP calls
 * onLifecycleStop, and all other events are ignored.
 */
package com.vellaria.ad.view;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class NativeView_LifecycleAdapter implements GeneratedAdapter {
  final NativeView view;

  NativeView_LifecycleAdapter(NativeView receiver) {
    this.view = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger
      ) {
    // Without a logger the call always goes ahead; with one, it runs only when approveCall agrees.
    boolean hasLogger = logger != null;
    // ON_ANY dispatches are skipped because NativeView has no handler for them.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (!hasLogger || logger.approveCall("onLifecycleStart", 1)) {
        view.onLifecycleStart();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_STOP) {
      if (!hasLogger || logger.approveCall("onLifecycleStop", 1)) {
        view.onLifecycleStop();
      }
      return;
    }
  }
}
