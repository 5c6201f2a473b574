/*
 * Part of the stand-in backend server (see StubServer): starts it when a test run starts (surefire listener), in
 * the test JVM's own class loader, before Robolectric builds any sandbox.
 */
package stubserver;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Starts the stub server once, when JUnit reports the run has started.
 */
public class StartListener extends RunListener {
    @Override
    public void testRunStarted(Description description) throws Exception {
        StubServer.ensureStarted();
    }
}
