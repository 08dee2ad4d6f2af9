/*
 * Objects the servers handle; _make_fake yields what is bound or returned remotely.
 */
package AlriTo;

public interface RIDL_Object {
    public RIDL_ObjectP _get_p ();
    public void _set_p (RIDL_ObjectP p);
    public RIDL_Object _make_fake();
}
