/*
 * Serializable holder for one arbitrary object, read and replaced through _get_pp and _set_pp.
 */
package AlriTo;

public class RIDL_ObjectP implements java.io.Serializable {
    public RIDL_ObjectP () { }

    protected Object _pp;
    public Object _get_pp () {
        return _pp;
    }
    public void _set_pp (Object pp) {
        _pp = pp;
    }
}
