/*
 * Server-side dispatcher for RIDL_Naming under the RMI skeleton protocol. dispatch resolves which
 * of four operations a call names, reads its arguments from the call's input stream, invokes the
 * matching method on the RIDL_Naming instance, and writes any return value through the call's
 * result stream. The operations array and the switch share one index order: 0 bind, 1 list, 2
 * lookup, 3 unbind.
 */
package AlriTo;

public final class RIDL_Naming_Skel implements java.rmi.server.Skeleton
{
    /** operations for dispatch */
    private static final java.rmi.server.Operation[] operations =
    {
        new java.rmi.server.Operation("void bind(java.lang.String, AlriTo.RIDL_Object)"),
        new java.rmi.server.Operation("java.lang.String list()[]"),
        new java.rmi.server.Operation("AlriTo.RIDL_Object lookup(java.lang.String)"),
        new java.rmi.server.Operation("void unbind(java.lang.String)")
    };
        
    /** skeleton interface hash */
    private static final long interfaceHash = -1569356449036392567L;
        
    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
    public void dispatch(java.rmi.Remote r, java.rmi.server.RemoteCall call,
                         int op, long hash)
        throws Exception
    {
        // A negative op means the caller named the method by its per-method hash, which is mapped
        // here to a switch index; an unknown hash is rejected before the target is touched.
        if (op < 0) {
            if (hash == 4597544824495901847L)
                        op = 0;
            else if (hash == 2571371476350237748L)
                        op = 1;
            else if (hash == -2789461698923162199L)
                        op = 2;
            else if (hash == 7305022919901907578L)
                        op = 3;
            else
                throw new java.rmi.UnmarshalException("invalid method hash");
        } else {
            // With an explicit op index, the caller's hash must instead equal this class's
            // interface hash, which rejects a caller built for a different interface.
            if (hash != -1569356449036392567L)
                throw new java.rmi.server.SkeletonMismatchException("interface hash mismatch");
        }
                
        // Throws ClassCastException if the registered object is not a RIDL_Naming.
        RIDL_Naming server = (RIDL_Naming) r;
        switch (op) {
        case 0:
            {
                java.lang.String name;
                AlriTo.RIDL_Object object;
                // Arguments are read in parameter order, name and then object.
                try {
                    java.io.ObjectInput in = call.getInputStream();
                    name = (java.lang.String) in.readObject();
                    object = (AlriTo.RIDL_Object) in.readObject();
                } catch (java.io.IOException e) {
                    throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                } catch (java.lang.ClassNotFoundException e) {
                    throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                } finally {
                    // Runs whether or not unmarshalling succeeds, so the input stream is released
                    // before the server method runs.
                    call.releaseInputStream();
                }
                // Exceptions thrown by the server method propagate out of dispatch as they are;
                // only stream errors are converted.
                server.bind(name, object);
                try {
                    // A void operation still opens the result stream with success true, giving a
                    // normal reply with no value.
                    call.getResultStream(true);
                } catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling return", e);
                }
                break;
            }
                                
        case 1:
            {
                // list takes no arguments, so the input stream is released at once.
                call.releaseInputStream();
                java.lang.String[] result = server.list();
                try {
                    java.io.ObjectOutput out = call.getResultStream(true);
                    out.writeObject((java.lang.Object) result);
                } catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling return", e);
                }
                break;
            }
                                
        case 2:
            {
                java.lang.String name;
                try {
                    java.io.ObjectInput in = call.getInputStream();
                    name = (java.lang.String) in.readObject();
                } catch (java.io.IOException e) {
                    throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                } catch (java.lang.ClassNotFoundException e) {
                    throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                } finally {
                    call.releaseInputStream();
                }
                // A name with no binding yields null, which is written back as the result.
                AlriTo.RIDL_Object result = server.lookup(name);
                try {
                    java.io.ObjectOutput out = call.getResultStream(true);
                    out.writeObject((java.lang.Object) result);
                } catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling return", e);
                }
                break;
            }
                                
        case 3:
            {
                java.lang.String name;
                try {
                    java.io.ObjectInput in = call.getInputStream();
                    name = (java.lang.String) in.readObject();
                } catch (java.io.IOException e) {
                    throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                } catch (java.lang.ClassNotFoundException e) {
                    throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                } finally {
                    call.releaseInputStream();
                }
                server.unbind(name);
                try {
                    call.getResultStream(true);
                } catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling return", e);
                }
                break;
            }
                                
        default:
            // Any op index other than 0 to 3 after resolution is rejected.
            throw new java.rmi.UnmarshalException("invalid method number");
        }
    }

    /**
     * {@inheritDoc}
     */
    public java.rmi.server.Operation[] getOperations()
    {
        // Returns a copy so callers cannot alter the shared static array.
        return (java.rmi.server.Operation[]) operations.clone();
    }
}
