/*
 * Client-side proxy for the EndpointConsumer remote interface over RMI-IIOP, built on the
 * javax.rmi.CORBA Stub base class. Every method first asks Util.isLocal whether the target object
 * is colocated; if so it calls the servant directly, copying values to keep pass-by-value
 * semantics. Otherwise it marshals a request under a CORBA operation name, invokes it and
 * unmarshals any reply. The methods share lazily cached Class objects, held in static fields, that
 * serve as value types when marshalling. Failures become RemoteException forms, and a
 * RemarshalException makes the method call itself again.
 */
package samples.connectors.inbound.ra;

import java.io.Serializable;

import javax.mail.Message;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.OutputStream;

public class _EndpointConsumer_Stub extends Stub implements samples.connectors.inbound.ra.EndpointConsumer {

    public _EndpointConsumer_Stub() {
    }

    /**
     * Returns the shared static array rather than a new one; its single entry is the repository ID
     * the ORB matches against this stub's type.
     */
    public String[] _ids() {
        return _type_ids;
    }

    private static final String[] _type_ids = {
        "RMI:samples.connectors.inbound.ra.EndpointConsumer:0000000000000000"
    };

    public void deliverMessage(Message arg1)
        throws java.rmi.RemoteException {
        if (Util.isLocal(this)) {
            // The ternary loads the interface class on first use and reuses the cached field
            // afterwards. A null ServantObject means the servant cannot be used in-process, so the
            // method restarts, and Util.isLocal is evaluated again.
            ServantObject _so = _servant_preinvoke("deliverMessage", endpointConsumerClass == null?endpointConsumerClass = _loadClass("samples.connectors.inbound.ra.EndpointConsumer"):endpointConsumerClass);
            if (_so == null) {
                deliverMessage( arg1 );
            } else {
                try {
                    // The argument is copied through the ORB so the servant never shares the
                    // caller's Message object, just as a real remote call would not.
                    Message copyArg1 = (Message)Util.copyObject(arg1, _orb());

                    ((EndpointConsumer)_so.servant).deliverMessage( copyArg1 );

                } catch (Throwable ex) {
                    // The exception is copied for the same reason as arguments, then converted by
                    // Util.wrapException into the form a remote caller would see.
                    throw Util.wrapException((Throwable)Util.copyObject(ex, _orb()));
                } finally {
                    // Runs on success and failure alike, so every successful _servant_preinvoke is
                    // paired with a release.
                    _servant_postinvoke(_so);
                }
            }
        } else {
            try {
                // Stays null unless an ApplicationException reply is read; _releaseReply is then
                // handed null.
                org.omg.CORBA.portable.InputStream $in = null;
                try {
                    OutputStream $out =
                        (OutputStream)_request("deliverMessage", true);

                    // The Message is written as a value type, with its declared class passed so
                    // the receiver knows the expected type.
                    $out.write_value( (Serializable)arg1, messageClass == null?messageClass = _loadClass("javax.mail.Message"):messageClass);
                    // No reply body is read because the operation returns void; only an exception
                    // can come back.
                    _invoke($out);

                } catch (ApplicationException $ex) {
                    $in = $ex.getInputStream();
                    // The interface declares no user exceptions, so any application exception is
                    // reported as unexpected, carrying the repository ID read from the reply.
                    String $_id = $in.read_string();
                    throw new java.rmi.UnexpectedException($_id);
                } catch (RemarshalException $rm) {
                    // A RemarshalException asks for the request to be sent again, so the whole
                    // method reruns, including the locality check.
                    deliverMessage(arg1       );
                } finally {
                    _releaseReply($in);
                }
            } catch (SystemException $ex) {
                // Util.mapSystemException turns CORBA system exceptions into java.rmi
                // RemoteException subclasses for the caller.
                throw Util.mapSystemException($ex);
            }
        }
    }

    public JavaMailActivationSpec getActivationSpec()
        throws java.rmi.RemoteException {
        if (Util.isLocal(this)) {
            // Property getters go out under the "_get_" prefixed operation name, here
            // "_get_activationSpec".
            ServantObject _so = _servant_preinvoke("_get_activationSpec", endpointConsumerClass == null?endpointConsumerClass = _loadClass("samples.connectors.inbound.ra.EndpointConsumer"):endpointConsumerClass);
            if (_so == null) {
                return getActivationSpec();
            } else {
                try {

                    // The returned spec is copied so the caller gets an object independent of the
                    // servant's own.
                    return
                        (JavaMailActivationSpec)Util.copyObject(((EndpointConsumer)_so.servant).getActivationSpec(), _orb());

                } catch (Throwable ex) {
                    throw Util.wrapException((Throwable)Util.copyObject(ex, _orb()));
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        } else {
            try {
                org.omg.CORBA_2_3.portable.InputStream $in = null;
                try {
                    // _request builds the outgoing call with no arguments; _invoke returns the
                    // reply stream from which the result is read.
                    $in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_request("_get_activationSpec", true));
                    return
                        (JavaMailActivationSpec)$in.read_value(activationSpecClass == null?activationSpecClass = _loadClass("samples.connectors.inbound.ra.JavaMailActivationSpec"):activationSpecClass);
                } catch (ApplicationException $ex) {
                    $in = (org.omg.CORBA_2_3.portable.InputStream)$ex.getInputStream();
                    String $_id = $in.read_string();
                    throw new java.rmi.UnexpectedException($_id);
                } catch (RemarshalException $rm) {
                    return getActivationSpec(       );
                } finally {
                    _releaseReply($in);
                }
            } catch (SystemException $ex) {
                throw Util.mapSystemException($ex);
            }
        }
    }

    public String getConsumerId()
        throws java.rmi.RemoteException {
        if (Util.isLocal(this)) {
            ServantObject _so = _servant_preinvoke("_get_consumerId", endpointConsumerClass == null?endpointConsumerClass = _loadClass("samples.connectors.inbound.ra.EndpointConsumer"):endpointConsumerClass);
            if (_so == null) {
                return getConsumerId();
            } else {
                try {

                    // Unlike getActivationSpec, the result is returned without a copy; Java
                    // strings are immutable, so sharing it is harmless.
                    return
                        ((EndpointConsumer)_so.servant).getConsumerId();

                } catch (Throwable ex) {
                    throw Util.wrapException((Throwable)Util.copyObject(ex, _orb()));
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        } else {
            try {
                org.omg.CORBA_2_3.portable.InputStream $in = null;
                try {
                    // Same reply handling as getActivationSpec, except the value read is a String.
                    $in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_request("_get_consumerId", true));
                    return
                        (String)$in.read_value(stringClass == null?stringClass = _loadClass("java.lang.String"):stringClass);
                } catch (ApplicationException $ex) {
                    $in = (org.omg.CORBA_2_3.portable.InputStream)$ex.getInputStream();
                    String $_id = $in.read_string();
                    throw new java.rmi.UnexpectedException($_id);
                } catch (RemarshalException $rm) {
                    return getConsumerId(       );
                } finally {
                    _releaseReply($in);
                }
            } catch (SystemException $ex) {
                throw Util.mapSystemException($ex);
            }
        }
    }

    public void ping()
        throws java.rmi.RemoteException {
        if (Util.isLocal(this)) {
            ServantObject _so = _servant_preinvoke("ping", endpointConsumerClass == null?endpointConsumerClass = _loadClass("samples.connectors.inbound.ra.EndpointConsumer"):endpointConsumerClass);
            if (_so == null) {
                ping(       );
            } else {
                try {

                    ((EndpointConsumer)_so.servant).ping(       );

                } catch (Throwable ex) {
                    throw Util.wrapException((Throwable)Util.copyObject(ex, _orb()));
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        } else {
            try {
                org.omg.CORBA.portable.InputStream $in = null;
                try {
                    // Sends an operation with no arguments and ignores the reply, so the call only
                    // checks that the target can be reached.
                    _invoke(_request("ping", true));
                } catch (ApplicationException $ex) {
                    $in = $ex.getInputStream();
                    String $_id = $in.read_string();
                    throw new java.rmi.UnexpectedException($_id);
                } catch (RemarshalException $rm) {
                    ping(       );
                } finally {
                    _releaseReply($in);
                }
            } catch (SystemException $ex) {
                throw Util.mapSystemException($ex);
            }
        }
    }

    public void sendException(Exception arg1)
        throws java.rmi.RemoteException {
        if (Util.isLocal(this)) {
            ServantObject _so = _servant_preinvoke("sendException", endpointConsumerClass == null?endpointConsumerClass = _loadClass("samples.connectors.inbound.ra.EndpointConsumer"):endpointConsumerClass);
            if (_so == null) {
                sendException( arg1 );
            } else {
                try {
                    // The exception argument is copied before the servant sees it, like the
                    // Message in deliverMessage.
                    Exception copyArg1 = (Exception)Util.copyObject(arg1, _orb());

                    ((EndpointConsumer)_so.servant).sendException( copyArg1 );

                } catch (Throwable ex) {
                    throw Util.wrapException((Throwable)Util.copyObject(ex, _orb()));
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        } else {
            try {
                org.omg.CORBA.portable.InputStream $in = null;
                try {
                    OutputStream $out =
                        (OutputStream)_request("sendException", true);

                    // No cast is needed here because Exception already implements Serializable.
                    $out.write_value( arg1, exceptionClass == null?exceptionClass = _loadClass("java.lang.Exception"):exceptionClass);
                    _invoke($out);

                } catch (ApplicationException $ex) {
                    $in = $ex.getInputStream();
                    String $_id = $in.read_string();
                    throw new java.rmi.UnexpectedException($_id);
                } catch (RemarshalException $rm) {
                    sendException(arg1       );
                } finally {
                    _releaseReply($in);
                }
            } catch (SystemException $ex) {
                throw Util.mapSystemException($ex);
            }
        }
    }

    public void setConsumerId(String arg1)
        throws java.rmi.RemoteException {
        if (Util.isLocal(this)) {
            // Property setters use the "_set_" prefixed operation name. The String argument is
            // passed uncopied below because it is immutable.
            ServantObject _so = _servant_preinvoke("_set_consumerId", endpointConsumerClass == null?endpointConsumerClass = _loadClass("samples.connectors.inbound.ra.EndpointConsumer"):endpointConsumerClass);
            if (_so == null) {
                setConsumerId( arg1 );
            } else {
                try {

                    ((EndpointConsumer)_so.servant).setConsumerId( arg1 );

                } catch (Throwable ex) {
                    throw Util.wrapException((Throwable)Util.copyObject(ex, _orb()));
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        } else {
            try {
                org.omg.CORBA.portable.InputStream $in = null;
                try {
                    OutputStream $out =
                        (OutputStream)_request("_set_consumerId", true);

                    // The new id goes out as a String value type, using the class cached in
                    // stringClass.
                    $out.write_value( arg1, stringClass == null?stringClass = _loadClass("java.lang.String"):stringClass);
                    _invoke($out);

                } catch (ApplicationException $ex) {
                    $in = $ex.getInputStream();
                    String $_id = $in.read_string();
                    throw new java.rmi.UnexpectedException($_id);
                } catch (RemarshalException $rm) {
                    setConsumerId(arg1       );
                } finally {
                    _releaseReply($in);
                }
            } catch (SystemException $ex) {
                throw Util.mapSystemException($ex);
            }
        }
    }

    /**
     * Resolves a class by name for the marshalling calls. A missing class becomes a
     * NoClassDefFoundError carrying the original message, so callers do not have to handle a
     * checked exception.
     */
    static Class _loadClass(String className) {
      try {
        return Class.forName(className);
      } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
      }
    }
    /**
     * These fields start null and are filled on first use by the ternaries in the methods above.
     * Later calls reuse the loaded Class instead of calling _loadClass again.
     */
    static Class messageClass;
    static Class endpointConsumerClass;
    static Class exceptionClass;
    static Class stringClass;
    static Class activationSpecClass;
}
