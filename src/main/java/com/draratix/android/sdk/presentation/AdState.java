/*
 * Represents the presentation state as a small set of subclasses, each exposing a shared INSTANCE
 * and carrying the string name that AdStateManager stores and returns from getPresentationStatus.
 */
package com.draratix.android.sdk.presentation;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A class to track the ad state of the presentation controller.
 *
 */
public abstract class AdState {

    public final String name;

    public AdState(String name) {
        this.name = name;
    }

    /**
     * The marker argument is ignored and the call simply delegates; every subclass calls this form
     * with null.
     */
    public AdState(String name, DefaultConstructorMarker marker) {
        this(name);
    }

    public static final class StartedState extends AdState {

        public static final StartedState INSTANCE = new StartedState();

        public StartedState() {
            super("started", null);
        }
    }

    public static final class FinishedState extends AdState {

        public static final FinishedState INSTANCE = new FinishedState();

        public FinishedState() {
            super("finished", null);
        }
    }

    public static final class ProsceniumState extends AdState {

        public static final ProsceniumState INSTANCE = new ProsceniumState();

        public ProsceniumState() {
            super("proscenium", null);
        }
    }

    public static final class NotPresentingState extends AdState {

        public static final NotPresentingState INSTANCE = new NotPresentingState();

        public NotPresentingState() {
            super("not_presenting", null);
        }
    }
}
