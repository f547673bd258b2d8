/*
 * Checks the stored first-launch flag: a new SliderManager reports true on a fresh install, and
 * after one instance clears it another reads false, so the flag lives in storage rather than in
 * the instance.
 */
package com.GalbeRo.words.bond;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SliderManagerTest {

    @Test
    public void theFirstLaunchFlagIsSetOnAFreshInstallAndStaysClearedOnceCleared() {
        assertTrue(new SliderManager(RuntimeEnvironment.getApplication()).isFirstTimeLaunch());
        new SliderManager(RuntimeEnvironment.getApplication()).setFirstTimeLaunch(false);
        assertFalse(new SliderManager(RuntimeEnvironment.getApplication()).isFirstTimeLaunch());
    }
}
