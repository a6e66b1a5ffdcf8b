package samples.connectors.inbound.ra;

import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.mail.Message;

/**
 * The remote consumer that an inbound JavaMail endpoint delivers to. The accessors travel as the
 * IDL attributes activationSpec and consumerId.
 */
public interface EndpointConsumer extends Remote {

    void deliverMessage(Message message) throws RemoteException;

    JavaMailActivationSpec getActivationSpec() throws RemoteException;

    String getConsumerId() throws RemoteException;

    void setConsumerId(String consumerId) throws RemoteException;

    void ping() throws RemoteException;

    void sendException(Exception exception) throws RemoteException;
}
