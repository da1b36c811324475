/*
 * Checks that AdStateManager starts as "not_presenting" and reports "started" once set to
 * StartedState, naming whichever state it holds.
 */
package com.draratix.android.sdk.presentation;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdStateManagerTest {

    @Test
    public void reportsTheNameOfTheStateItKeeps() {
        AdStateManager manager = new AdStateManager();
        assertEquals("not_presenting", manager.getPresentationStatus());

        // StartedState is a singleton, used through INSTANCE.
        manager.setAdState(AdState.StartedState.INSTANCE);
        assertEquals("started", manager.getPresentationStatus());
    }
}
