/*
 * Opens and closes Util's file with the application context. It then checks that the app-name
 * string resource still resolves to "igo19", so closing left resource access working.
 */
package xyz.velsatec.igo19;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {
    @Test
    public void closingTheJosekiFileLeavesTheAppsResourcesReadable() {
        Context c = RuntimeEnvironment.getApplication();
        Util.openFile(c);
        Util.closeFile();
        assertEquals("igo19", c.getString(R.string.app_name));
    }
}
