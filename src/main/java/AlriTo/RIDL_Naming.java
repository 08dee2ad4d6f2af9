/*
 * Provides a remote directory that maps names to objects over Java RMI. The static methods are the
 * client side: each calls get_reg to get a cached stub for the RIDL_Naming object registered at
 * host:port, then forwards the call to it. The instance methods are the server side and keep all
 * bindings in one Hashtable. main creates an RMI registry on the given port and registers both a
 * RIDL_Naming and a RIDL_RemoteInst, so one port serves naming and instantiation.
 */
package AlriTo;

import java.rmi.Naming;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.Enumeration;
import java.util.Hashtable;

public class RIDL_Naming extends UnicastRemoteObject implements RIDL_RN {
    /**
     * host:port key of the stub cached in rn, so repeated calls to the same server skip the
     * registry lookup.
     */
    private static String lastinst;
    private static RIDL_RN rn;

    public static RIDL_Object lookup (String host, int port, String name) throws RemoteException {
        get_reg(host,port);
        return rn.lookup(name);
    }

    public static void bind (String host, int port, String name, RIDL_Object obj) throws RemoteException {
        get_reg(host,port);
        // Binding stores whatever _make_fake returns, so a later lookup yields that object rather
        // than obj itself.
        rn.bind(name, obj._make_fake());
    }

    public static void unbind (String host, int port, String name) throws RemoteException {
        get_reg(host,port);
        rn.unbind(name);
    }

    public static String [] list (String host, int port) throws RemoteException {
        get_reg(host,port);
        return rn.list();
    }

    private static void get_reg(String host, int port) {
	try {
	    String hostport = host + ":" + port;
	    if (!hostport.equals(lastinst) || rn == null) {
		lastinst = hostport;
		rn = (RIDL_RN) Naming.lookup("rmi://"+lastinst+"/" + 
                                             "RIDL_Naming");
	    }
        } catch (RemoteException e) {
            System.err.println("Remote error occurred when accessing naming server on "+host+":"+port);
            e.printStackTrace();
            System.exit(1);
        } catch (Exception e) {
            System.err.println("Could not find remote naming server on "+host+":"+port+".\n Is a instantiation server running on that machine?");
            e.printStackTrace();
            System.exit(1);
        }
    }

    public RIDL_Naming () throws RemoteException
    {}

    Hashtable hashtable = new Hashtable();

    public static void main (String args[]) {
        if (args.length != 1) {
            System.err.println ("RIDL_Naming remote naming server\n Usage: java RIDL_Naming <portno>");
            System.exit(1);
        }
        int port = Integer.parseInt(args[0]);
        try {
            Registry r = LocateRegistry.createRegistry(port);
            System.err.println ("made the registry");
            RIDL_Naming rn = new RIDL_Naming();
	    RIDL_RemoteInst ri = new RIDL_RemoteInst();
            r.rebind("RIDL_RemoteInst", ri);
            r.rebind("RIDL_Naming", rn);
            System.err.println ("bound the RIDL_Naming obj");
        } catch (RemoteException e) {
            e.printStackTrace();
            System.exit(1);
        }
    }

    public RIDL_Object lookup (String name) throws RemoteException {
        // Returns null when the name has no binding.
        return (RIDL_Object) hashtable.get (name);
    }

    public void bind (String name, RIDL_Object r) throws RemoteException {
        // An existing binding under the same name is replaced.
        hashtable.put (name, r);
    }

    public void unbind (String name) throws RemoteException {
        hashtable.remove (name);
    }

    public String [] list () throws RemoteException {
        // Holding the table's lock keeps its size fixed while the keys are copied, so the array is
        // filled exactly; key order follows Hashtable enumeration.
        synchronized (hashtable) {
            String [] strs = new String [hashtable.size()];
            int i = 0;
            Enumeration e = hashtable.keys();
            while (e.hasMoreElements()) {
                strs[i++] =  (String) e.nextElement();
            }
            return strs;
        }
    }

}
