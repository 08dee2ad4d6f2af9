package example;

import AlriTo.RIDL_Object;
import AlriTo.RIDL_ObjectP;
import java.rmi.RemoteException;

// An example of a caller's class: the real Counter counts, a fake one sends its calls to the real one.
public class Counter implements RIDL_Object, java.io.Serializable {
    private RIDL_ObjectP p;
    private int count;

    public RIDL_ObjectP _get_p () {
        return p;
    }

    public void _set_p (RIDL_ObjectP p) {
        this.p = p;
    }

    /**
     * Returns a Counter whose p wraps this real one, so its calls reach this instance.
     */
    public RIDL_Object _make_fake () {
        try {
            RIDL_ObjectP fakep = new RIDL_ObjectP();
            fakep._set_pp(new CounterPP(this));
            Counter fake = new Counter();
            fake._set_p(fakep);
            return fake;
        } catch (RemoteException e) {
            // Wrapped because _make_fake declares no checked exception.
            throw new RuntimeException(e);
        }
    }

    public int increment () throws RemoteException {
        // A set p marks a fake; it forwards instead of counting.
        if (p != null)
            return ((CounterRemote) p._get_pp()).increment();
        // Pre-increment, so the first call returns 1.
        return ++count;
    }
}
