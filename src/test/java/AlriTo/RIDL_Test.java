/*
 * Tests the RIDL naming and remote-instantiation servers end to end. Both servers start once, on
 * free ports kept in the shared static fields. Tests then read their registries, create a Counter
 * on the server through remotenew, and bind, list, look up and unbind names. Cases that must exit
 * are run as example.CounterClient or a server main in a separate java process. They pass when
 * that process exits with 1 and prints the expected message.
 */
package AlriTo;

import static org.junit.Assert.*;

import example.Counter;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.rmi.registry.LocateRegistry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;

// Starts both server programs in this JVM with their own main; paths that end in System.exit run in a child JVM.
public class RIDL_Test {
    static final String HOST = "127.0.0.1";
    /**
     * Child processes get the test classes too, so example.Counter and CounterClient resolve; the
     * test that omits target/test-classes depends on this difference.
     */
    static final String CP = "target/classes" + File.pathSeparator + "target/test-classes";
    static int namingPort, instPort;

    @BeforeClass
    public static void startServers () throws Exception {
        // Set before either server exports anything so the stubs it hands out name the loopback
        // address; child JVMs get the same value through -D.
        System.setProperty("java.rmi.server.hostname", HOST);
        namingPort = freePort();
        RIDL_Naming.main(new String[] {"" + namingPort});
        instPort = freePort();
        RIDL_RemoteInst.main(new String[] {"" + instPort});
    }

    static int freePort () throws Exception {
        try (ServerSocket s = new ServerSocket(0)) {
            // Port 0 lets the OS choose a free port; the try closes the socket so the server can
            // bind that number.
            return s.getLocalPort();
        }
    }

    static Process java (String classpath, String... args) throws Exception {
        // Uses the java executable of the running JVM.
        List<String> cmd = new ArrayList<>(Arrays.asList(System.getProperty("java.home") + "/bin/java",
                                                         "-Djava.rmi.server.hostname=" + HOST, "-cp", classpath));
        cmd.addAll(Arrays.asList(args));
        // Stderr is merged into stdout so one stream holds every message the child prints.
        return new ProcessBuilder(cmd).redirectErrorStream(true).start();
    }

    static void assertFails (String message, String... args) throws Exception {
        Process p = java(CP, args);
        // Reading all output before waitFor keeps the child from blocking on a full pipe.
        String out = new String(p.getInputStream().readAllBytes());
        assertEquals(out, 1, p.waitFor());
        assertTrue(out, out.contains(message));
    }

    @Test
    public void namingServerBindsBothServices () throws Exception {
        String[] names = LocateRegistry.getRegistry(HOST, namingPort).list();
        // Registry list order is not fixed, so sort before comparing.
        Arrays.sort(names);
        assertArrayEquals(new String[] {"RIDL_Naming", "RIDL_RemoteInst"}, names);
    }

    @Test
    public void remoteInstServerBindsItsServiceAlone () throws Exception {
        assertArrayEquals(new String[] {"RIDL_RemoteInst"}, LocateRegistry.getRegistry(HOST, instPort).list());
    }

    @Test
    public void remotenewCallsRunOnTheServersInstance () throws Exception {
        Counter c = (Counter) RIDL_RemoteInst.remotenew("example.Counter", HOST, instPort);
        // Dynamic RMI stubs are java.lang.reflect.Proxy instances, so this shows the fake holds a
        // stub rather than a local object.
        assertTrue(Proxy.isProxyClass(c._get_p()._get_pp().getClass()));
        // Results 1 then 2 show the count lives in one instance on the server across calls.
        assertEquals(1, c.increment());
        assertEquals(2, c.increment());
    }

    @Test
    public void namingBindsListsLooksUpAndUnbinds () throws Exception {
        Counter local = new Counter();
        RIDL_Naming.bind(HOST, namingPort, "local", local);
        assertArrayEquals(new String[] {"local"}, RIDL_Naming.list(HOST, namingPort));
        assertEquals(1, ((Counter) RIDL_Naming.lookup(HOST, namingPort, "local")).increment());
        // The looked-up object already raised the count to 1, so this direct call returning 2
        // shows both reached the same Counter.
        assertEquals(2, local.increment());
        assertNull(RIDL_Naming.lookup(HOST, namingPort, "nothing"));
        RIDL_Naming.unbind(HOST, namingPort, "local");
        assertEquals(0, RIDL_Naming.list(HOST, namingPort).length);
    }

    @Test
    public void serversTakeOnePort () throws Exception {
        assertFails("Usage: java RIDL_Naming <portno>", "AlriTo.RIDL_Naming");
        // No argument and two arguments are both rejected.
        assertFails("Usage: java RIDL_RemoteInst <portno>", "AlriTo.RIDL_RemoteInst", "1", "2");
    }

    @Test
    public void remotenewFailsWithoutTheClassOrTheServer () throws Exception {
        int port = freePort();
        // This server lacks target/test-classes, so it cannot load example.Counter while the
        // client can.
        Process server = java("target/classes", "AlriTo.RIDL_RemoteInst", "" + port);
        try {
            BufferedReader err = new BufferedReader(new InputStreamReader(server.getInputStream()));
            // Waits for the server's line starting with "bound" so the client does not run before
            // the registry is up.
            while (!err.readLine().startsWith("bound"))
                ;
            assertFails("Is the class in the CLASSPATH", "example.CounterClient", HOST, "" + port);
        } finally {
            // Waiting for exit frees the port, so the next run finds no server there.
            server.destroy();
            server.waitFor();
        }
        assertFails("Is a instantiation server running", "example.CounterClient", HOST, "" + port);
    }

    @Test
    public void namingFailsWithoutANamingServer () throws Exception {
        // Only RIDL_RemoteInst is bound on instPort, so the client's RIDL_Naming calls find no
        // naming server.
        assertFails("Could not find remote naming server", "example.CounterClient", HOST, "" + instPort);
    }
}
