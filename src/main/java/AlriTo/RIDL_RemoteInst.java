/*
 * Creates objects on a remote machine by class name over Java RMI. remotenew is the client side:
 * it caches a stub for the RIDL_RemoteInst registered at host:port and calls makeinstance on it.
 * makeinstance runs on the server, builds the object reflectively and returns its _make_fake
 * result. main runs a standalone instantiation server with its own registry.
 */
package AlriTo;

import java.rmi.Naming;
import java.rmi.RemoteException;
import java.rmi.ServerException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;

public class RIDL_RemoteInst extends UnicastRemoteObject implements RIDL_RI {
    private static String lastinst;
    private static RIDL_RI ri;

    public static RIDL_Object remotenew (String classname, String host, int port) {
        System.err.println ("remote new: "+classname);
        try {
            String hostport = host + ":" + port;
            // The stub is looked up again only when host:port differs from the previous call or
            // none is cached.
            if (!hostport.equals(lastinst) || ri == null) {
                lastinst = hostport;
                ri = (RIDL_RI) Naming.lookup("rmi://"+lastinst+"/" + "RIDL_RemoteInst");
            }
            System.err.println ("found server on "+host+":"+port);
            return ri.makeinstance(classname);
        } catch (ClassNotFoundException e) {
            System.err.println("Could not instantiate "+classname+" on "+host+":"+port+".\n Is the class in the CLASSPATH of the instantiation server running on that machine?");
            e.printStackTrace();
            System.exit(1);
        } catch (ServerException e) {
            System.err.println("Could not export "+classname+" from "+host+":"+port+".\n Is the skeleton class in the CLASSPATH of the instantiation server running on that machine?");
            e.printStackTrace();
            System.exit(1);
        } catch (Exception e) {
            System.err.println("Could not instantiate "+classname+" on "+host+":"+port+".\n Is a instantiation server running on that machine?");
            e.printStackTrace();
            System.exit(1);
        }
        // Not reached in practice, since each catch branch ends the process.
        return null;
    }

    public RIDL_RemoteInst ()  throws RemoteException
    {
    }

    public RIDL_Object makeinstance (String instname) 
        throws RemoteException, ClassNotFoundException, 
        InstantiationException, IllegalAccessException {
        System.err.println ("remote new: "+instname);
        // Needs an accessible no-argument constructor; a class that does not implement RIDL_Object
        // fails with ClassCastException.
        RIDL_Object real = (RIDL_Object) 
            Class.forName(instname).newInstance();
        System.err.println ("made "+instname);
        return real._make_fake();
    }

    public static void main (String args[]) {
        if (args.length != 1) {
            System.err.println ("RIDL_RemoteInst remote instantiation server\n Usage: java RIDL_RemoteInst <portno>");
            System.exit(1);
        }
        int port = Integer.parseInt(args[0]);
        try {
            Registry r = LocateRegistry.createRegistry(port);
            System.err.println ("made the registry- for one whole object. What a waste");
            RIDL_RemoteInst ri = new RIDL_RemoteInst();
            r.rebind("RIDL_RemoteInst", ri);
            System.err.println ("bound the RIDL_RemoteInst obj");
        } catch (RemoteException e) {
            e.printStackTrace();
            System.exit(1);
        }
    }
}
