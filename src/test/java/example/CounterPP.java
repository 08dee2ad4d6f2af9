/*
 * Remote endpoint for a Counter: increment calls arriving through CounterRemote run on the real
 * Counter it wraps.
 */
package example;

import AlriTo.RIDL_Object;
import AlriTo.RIDL_ObjectPP;
import java.rmi.RemoteException;

public class CounterPP extends RIDL_ObjectPP implements CounterRemote {
    public CounterPP (RIDL_Object real) throws RemoteException {
        super(real);
    }

    public int increment () throws RemoteException {
        return ((Counter) _get_real()).increment();
    }
}
