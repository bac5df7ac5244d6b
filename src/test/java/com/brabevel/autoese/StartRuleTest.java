/*
 * Checks that once the debuggable flag is cleared, as in a release build, the started main
 * activity is finishing.
 */
package com.brabevel.autoese;

import static org.junit.Assert.assertTrue;

import android.content.pm.ApplicationInfo;

import org.junit.Test;

public class StartRuleTest extends TestBase {
    @Test
    public void releaseBuildFailsSignatureCheckAndCloses() {
        app.getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        assertTrue(main().isFinishing());
    }
}
