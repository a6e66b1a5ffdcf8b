// Stand-in for the remote endpoint consumer: the RMI-IIOP Tie that the ORB, in static-stub mode,
// looks up by this name to serve a RecordingEndpointConsumer to _EndpointConsumer_Stub.
package samples.connectors.inbound.ra;

import java.rmi.Remote;

import javax.mail.Message;
import javax.rmi.CORBA.Tie;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA.portable.UnknownException;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Connects to an ORB as the servant for a single RecordingEndpointConsumer target, which must be
 * set before any call arrives. It dispatches each incoming operation by name to that target. Any
 * failure that is not a CORBA SystemException is wrapped in UnknownException, and unknown
 * operation names get BAD_OPERATION.
 */
public class _RecordingEndpointConsumer_Tie extends org.omg.CORBA_2_3.portable.ObjectImpl implements Tie {

    private volatile RecordingEndpointConsumer target = null;

    private static final String[] _type_ids = {
        "RMI:samples.connectors.inbound.ra.EndpointConsumer:0000000000000000"
    };

    public String[] _ids() {
        return _type_ids;
    }

    public void setTarget(Remote target) {
        this.target = (RecordingEndpointConsumer) target;
    }

    public Remote getTarget() {
        return target;
    }

    public org.omg.CORBA.Object thisObject() {
        return this;
    }

    public void deactivate() {
        _orb().disconnect(this);
        _set_delegate(null);
        target = null;
    }

    public ORB orb() {
        return _orb();
    }

    public void orb(ORB orb) {
        orb.connect(this);
    }

    /**
     * Answers the operations _EndpointConsumer_Stub sends, reading and writing each value with the
     * class the stub uses for it.
     */
    public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _in, ResponseHandler reply)
        throws SystemException {
        try {
            InputStream in = (InputStream) _in;
            OutputStream out;
            switch (method) {
                case "deliverMessage":
                    target.deliverMessage((Message) in.read_value(Message.class));
                    return reply.createReply();
                case "_get_activationSpec":
                    out = (OutputStream) reply.createReply();
                    out.write_value(target.getActivationSpec(), JavaMailActivationSpec.class);
                    return out;
                case "_get_consumerId":
                    out = (OutputStream) reply.createReply();
                    out.write_value(target.getConsumerId(), String.class);
                    return out;
                case "_set_consumerId":
                    target.setConsumerId((String) in.read_value(String.class));
                    return reply.createReply();
                case "ping":
                    target.ping();
                    return reply.createReply();
                case "sendException":
                    target.sendException((Exception) in.read_value(Exception.class));
                    return reply.createReply();
            }
            throw new BAD_OPERATION(method);
        } catch (SystemException ex) {
            throw ex;
        } catch (Throwable ex) {
            throw new UnknownException(ex);
        }
    }
}
