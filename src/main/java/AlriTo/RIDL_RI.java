/*
 * Remote interface through which a client asks a server to create an instance of a named class.
 */
package AlriTo;

import java.rmi.RemoteException;

public interface RIDL_RI extends java.rmi.Remote {
    public RIDL_Object makeinstance (String instname) 
        throws RemoteException, ClassNotFoundException, 
        InstantiationException, IllegalAccessException;
}
