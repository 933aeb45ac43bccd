/*
 * Tests the posting of game records. The first test starts a local KifuServer on port 0, so it
 * gets a free port, and points igo19.kifu.url at it. It then saves a record, posts it with "lost",
 * and checks that record-1.txt holds "version=lost1.8.8" followed by that record. The second test
 * points at port 9 and expects doInBackground to return null.
 */
package xyz.velsatec.igo19;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;

import kifuserver.KifuServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PostMessageTaskTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void lostRecordReachesTheServer() throws Exception {
        File dir = tmp.newFolder();
        HttpServer server = KifuServer.start(0, dir);
        System.setProperty("igo19.kifu.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/cakephp/Kifu19/save");
        MainActivity a = Play.launch().get();
        a.saveFile("(;GM[1]SZ[19]HA[0];B[dp])");
        a.postKifu("lost");
        File record = new File(dir, "record-1.txt");
        // The post runs off the test thread, so the test waits up to 50 × 100 ms for the file. The
        // server stops before the assertion, even when the check then fails.
        for (int i = 0; i < 50 && !record.exists(); i++) Thread.sleep(100);
        server.stop(0);
        assertEquals("version=lost1.8.8\n(;GM[1]SZ[19]HA[0];B[dp])\n", new String(Files.readAllBytes(record.toPath()), "UTF-8"));
    }

    @Test
    public void unreachableServerOnlyLogs() throws Exception {
        System.setProperty("igo19.kifu.url", "http://127.0.0.1:9/cakephp/Kifu19/save");
        assertTrue(new PostMessageTask().doInBackground("(;GM[1])", "assert1.8.8") == null);
    }
}
