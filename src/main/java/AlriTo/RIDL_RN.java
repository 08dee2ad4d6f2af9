/*
 * Remote interface of the naming server: it associates names with RIDL_Object values and lets
 * clients look up, add, remove and list them.
 */
package AlriTo;

import java.rmi.RemoteException;

public interface RIDL_RN extends java.rmi.Remote {
    public RIDL_Object lookup (String name) 
        throws RemoteException;
    public void bind (String name, RIDL_Object r) 
        throws RemoteException;
    public void unbind (String name) 
        throws RemoteException;
    public String[] list ()
        throws RemoteException;
}
