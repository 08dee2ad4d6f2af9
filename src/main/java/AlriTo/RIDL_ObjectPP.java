/*
 * Abstract base for remote objects that keep a reference to a RIDL_Object in _real; extending
 * UnicastRemoteObject exports each instance when constructed, hence the RemoteException on both
 * constructors.
 */
package AlriTo;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public abstract class RIDL_ObjectPP extends UnicastRemoteObject {
    protected RIDL_ObjectPP () throws RemoteException{ }
    protected RIDL_ObjectPP (RIDL_Object real) throws RemoteException {
        _set_real(real);
    }
    protected RIDL_Object _real;

    public RIDL_Object _get_real () {
        return _real;
    }

    public void _set_real (RIDL_Object real) {
        _real = real;
    } 
}
