/*
 * Remote interface that a Counter fake casts its stub to before forwarding increment.
 */
package example;

import java.rmi.RemoteException;

public interface CounterRemote extends java.rmi.Remote {
    public int increment () throws RemoteException;
}
