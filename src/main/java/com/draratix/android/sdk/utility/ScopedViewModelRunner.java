/*
 * Pairs a ViewModel with the CoroutineScope its work runs in. Both are stored unchecked, and the
 * final fields keep them fixed.
 */
package com.draratix.android.sdk.utility;

import com.draratix.android.sdk.presentation.ViewModel;

import kotlinx.coroutines.CoroutineScope;

/**
 * Runs the work of a [ViewModel] in a scope.
 */
public final class ScopedViewModelRunner {
    public final ViewModel viewModel;
    public final CoroutineScope coroutineScope;

    public ScopedViewModelRunner(ViewModel viewModel, CoroutineScope coroutineScope) {
        this.viewModel = viewModel;
        this.coroutineScope = coroutineScope;
    }
}
