package com.sysaza.yinyuepai;

import static com.sysaza.yinyuepai.JobSteps.*;
import org.junit.After;
import org.junit.BeforeClass;

import server.StubServer;

/**
 * What every job test does around its tests: the stand-in server is up first, with AI tasks that
 * finish after 200 ms, and the app's requests still in flight end before the next test starts.
 */
public abstract class JobTest {

    static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = Screens.server();
        server.setTaskDelayMillis(200);
    }

    @After
    public void settle() {
        server.setTaskDelayMillis(200);
        Screens.settle();
    }
}
