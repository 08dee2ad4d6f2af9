/*
 * Runs the example against one port: it creates a server-side Counter, binds it and a local one by
 * name, looks one up, unbinds it, and prints each result.
 */
package example;

import AlriTo.RIDL_Naming;
import AlriTo.RIDL_RemoteInst;
import java.util.Arrays;

// The example's caller: java example.CounterClient <host> <portno>, against a RIDL_Naming server.
public class CounterClient {
    public static void main (String args[]) throws Exception {
        String host = args[0];
        int port = Integer.parseInt(args[1]);
        Counter remote = (Counter) RIDL_RemoteInst.remotenew("example.Counter", host, port);
        System.out.println ("remote counter: " + remote.increment() + ", " + remote.increment());
        Counter local = new Counter();
        RIDL_Naming.bind(host, port, "remote", remote);
        RIDL_Naming.bind(host, port, "local", local);
        System.out.println ("names: " + Arrays.toString(RIDL_Naming.list(host, port)));
        Counter found = (Counter) RIDL_Naming.lookup(host, port, "local");
        // The looked-up call is evaluated first, so it prints 1 and the local call prints 2.
        System.out.println ("looked up local: " + found.increment() + ", then local itself: " + local.increment());
        RIDL_Naming.unbind(host, port, "local");
        System.out.println ("names after unbind: " + Arrays.toString(RIDL_Naming.list(host, port)));
        // Exits with 0; the failing runs in RIDL_Test expect 1.
        System.exit(0);
    }
}
