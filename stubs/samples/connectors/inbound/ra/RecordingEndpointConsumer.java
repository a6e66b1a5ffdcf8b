// Stand-in for the remote endpoint consumer: the server on the far side of _EndpointConsumer_Stub,
// which this library does not hold. It serves one activation spec and records what it is sent.
package samples.connectors.inbound.ra;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.mail.Message;

public class RecordingEndpointConsumer implements EndpointConsumer {

    /** What deliverMessage and sendException received, in order of arrival. */
    public final List<Message> messages = new CopyOnWriteArrayList<>();
    public final List<Exception> exceptions = new CopyOnWriteArrayList<>();

    private final JavaMailActivationSpec activationSpec;
    private volatile String consumerId;

    public RecordingEndpointConsumer(JavaMailActivationSpec activationSpec) {
        this.activationSpec = activationSpec;
    }

    public void deliverMessage(Message message) {
        messages.add(message);
    }

    public JavaMailActivationSpec getActivationSpec() {
        return activationSpec;
    }

    public String getConsumerId() {
        return consumerId;
    }

    public void setConsumerId(String consumerId) {
        this.consumerId = consumerId;
    }

    public void ping() {
    }

    public void sendException(Exception exception) {
        exceptions.add(exception);
    }
}
