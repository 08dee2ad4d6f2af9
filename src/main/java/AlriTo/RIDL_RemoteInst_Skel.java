/*
 * Server-side dispatcher for RIDL_RemoteInst's single makeinstance operation: it resolves the
 * operation, reads the class name argument, calls makeinstance and writes the returned object to
 * the call's result stream.
 */
package AlriTo;

public final class RIDL_RemoteInst_Skel implements java.rmi.server.Skeleton
{
    /** operations for dispatch */
    private static final java.rmi.server.Operation[] operations =
    {
        new java.rmi.server.Operation("AlriTo.RIDL_Object makeinstance(java.lang.String)")
    };
        
    /** skeleton interface hash */
    private static final long interfaceHash = 2802839881932200907L;
        
    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
    public void dispatch(java.rmi.Remote r, java.rmi.server.RemoteCall call,
                         int op, long hash)
        throws Exception
    {
        // A negative op selects the method by its per-method hash; only one hash is accepted, and
        // it maps to index 0.
        if (op < 0) {
            if (hash == 6852293725248346353L)
                        op = 0;
            else
                throw new java.rmi.UnmarshalException("invalid method hash");
        } else {
            // An explicit op index is accepted only with the matching interface hash.
            if (hash != 2802839881932200907L)
                throw new java.rmi.server.SkeletonMismatchException("interface hash mismatch");
        }
                
        RIDL_RemoteInst server = (RIDL_RemoteInst) r;
        switch (op) {
        case 0:
            {
                java.lang.String instname;
                try {
                    java.io.ObjectInput in = call.getInputStream();
                    instname = (java.lang.String) in.readObject();
                } catch (java.io.IOException e) {
                    throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                } catch (java.lang.ClassNotFoundException e) {
                    throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                } finally {
                    // Released in the finally block so the input stream is freed even when reading
                    // the argument fails.
                    call.releaseInputStream();
                }
                // Exceptions from makeinstance, such as ClassNotFoundException, leave dispatch as
                // thrown rather than as marshalling errors.
                AlriTo.RIDL_Object result = server.makeinstance(instname);
                try {
                    java.io.ObjectOutput out = call.getResultStream(true);
                    out.writeObject((java.lang.Object) result);
                } catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling return", e);
                }
                break;
            }
                                
        default:
            throw new java.rmi.UnmarshalException("invalid method number");
        }
    }

    /**
     * {@inheritDoc}
     */
    public java.rmi.server.Operation[] getOperations()
    {
        // A copy is returned so the static operations array stays unchanged.
        return (java.rmi.server.Operation[]) operations.clone();
    }
}
