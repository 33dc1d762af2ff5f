package org.cocos2dx.lib;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;

/** The engine's downloads (t): a file download finishes with its file, resumes from the bytes there, and a bad status fails with -2. */
@RunWith(RobolectricTestRunner.class)
public class DownloaderTest {
    private static final byte[] FILE = "hello, downloaded world".getBytes(StandardCharsets.UTF_8);
    private final Cocos2dxDownloader downloader = Cocos2dxDownloader.createDownloader(7, 5, ".tmp", 1);
    private final File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dl/game.bin");
    private HttpServer server;
    private String range;

    @Before
    public void setUp() throws Exception {
        // Serves /game.bin, from the asked range on; any other path is missing.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            range = ex.getRequestHeaders().getFirst("Range");
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
            boolean found = ex.getRequestURI().getPath().equals("/game.bin");
            ex.sendResponseHeaders(!found ? 404 : from > 0 ? 206 : 200, found ? FILE.length - from : -1);
            if (found) ex.getResponseBody().write(FILE, from, FILE.length - from);
            ex.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void downloadFinishesWithItsFileAndResumes() throws Exception {
        assertEquals("7/1 finish 0 null ", download(1, "/game.bin"));
        assertEquals(new String(FILE, StandardCharsets.UTF_8), new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        // An interrupted download left its first 5 bytes: the next one asks for the rest only.
        Files.write(new File(file.getPath() + ".tmp").toPath(), "hello".getBytes(StandardCharsets.UTF_8));
        assertEquals("7/2 finish 0 null ", download(2, "/game.bin"));
        assertEquals("bytes=5-", range);
        assertEquals(new String(FILE, StandardCharsets.UTF_8), new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    /** A bad status fails with -2, and the task queued behind it (one task at a time) still runs. */
    @Test
    public void badStatusFailsWithMinusTwoAndTheNextTaskRuns() throws Exception {
        Cocos2dxDownloader.createTask(downloader, 3, "http://127.0.0.1:" + server.getAddress().getPort() + "/missing.bin", file.getPath(), new String[0]);
        assertEquals("7/4 finish 0 null ", download(4, "/game.bin"));
        assertEquals("7/3 finish -2 Not Found ", finishLine(3));
    }

    /** Downloads the path into file and returns the downloader's finish line (waiting up to 5 s). */
    private String download(int id, String path) throws InterruptedException {
        Cocos2dxDownloader.createTask(downloader, id, "http://127.0.0.1:" + server.getAddress().getPort() + path, file.getPath(), new String[0]);
        return finishLine(id);
    }

    private static String finishLine(int id) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxDownloader")) {
                if (item.msg.startsWith("7/" + id + " finish")) return item.msg;
            }
            Thread.sleep(50);
        }
        return null;
    }
}
