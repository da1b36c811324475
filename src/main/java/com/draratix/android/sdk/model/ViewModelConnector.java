/*
 * Pairs a ViewModel with its CoroutineScope. Both are stored as given, unchecked, and the final
 * fields keep that pairing for the object's life.
 */
package com.draratix.android.sdk.model;

import com.draratix.android.sdk.presentation.ViewModel;

import kotlinx.coroutines.CoroutineScope;

/**
 * Connects a [ViewModel] to the scope its work runs in.
 */
public final class ViewModelConnector {
    public final ViewModel viewModel;
    public final CoroutineScope coroutineScope;

    public ViewModelConnector(ViewModel viewModel, CoroutineScope coroutineScope) {
        this.viewModel = viewModel;
        this.coroutineScope = coroutineScope;
    }
}
