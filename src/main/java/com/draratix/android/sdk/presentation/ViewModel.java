package com.draratix.android.sdk.presentation;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.Map;

/**
 * A class which is responsible for communicating with the native-side of the DraraTix web
 * presentation platform.
 *
 */
public interface ViewModel extends BindResultHolder {

    /**
     * Destroy this ViewModel
     */
    Object destroy(Continuation<? super Unit> continuation);

    /**
     * Publishes an event to the ViewModel.
     *
     * @param eventName the name of the event that is to be published
     * @param data the map of any associated data needed to be sent in conjunction with the event
     */
    Object publishEvent(String eventName, Map<String, ? extends Object> data);

    /**
     * Publishes an event to the ViewModel and returns an await-able [String] result.
     *
     * @param eventName the name of the event that is to be published
     * @param data the map of any associated data needed to be sent in conjunction with the event.
     */
    Object publishEventAwaiting(String eventName, Map<String, ? extends Object> data, Continuation<Object> continuation);

    /**
     * This is the helper used when data is left to its Kotlin default.
     */
    public final class ViewModelDefaults {
        /**
         * Publishes the event without any associated data.
         */
        public static Object publishEventAwaitingDefaults(ViewModel viewModel, String eventName, Map data, Continuation continuation, int defaultsMask, Object marker) {
            // It always sends null data, whatever data and defaultsMask hold, and ViewModelBridge
            // turns null into the empty argument list "[]".
            return viewModel.publishEventAwaiting(eventName, null, continuation);
        }
    }
}
