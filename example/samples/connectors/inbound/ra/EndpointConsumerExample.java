package samples.connectors.inbound.ra;

import java.util.Properties;

import javax.mail.Message;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Tie;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.ORB;

/**
 * Runs every job of _EndpointConsumer_Stub against a RecordingEndpointConsumer, first through the
 * ORB that exports it (the local branch), then through a second ORB (the remote branch, over IIOP).
 * Arguments: a consumer id, then one or more subjects.
 */
public class EndpointConsumerExample {

    /** An ORB on loopback that allows local calls and hands out the static stubs. */
    static ORB startOrb() {
        System.setProperty("com.sun.corba.ee.ORBUseDynamicStub", "false");
        Properties props = new Properties();
        props.setProperty("com.sun.corba.ee.ORBServerHost", "localhost");
        props.setProperty("com.sun.corba.ee.ORBAllowLocalOptimization", "true");
        return ORB.init(new String[0], props);
    }

    /** Exports the consumer on the ORB and returns its reference as a string. */
    static String export(ORB orb, RecordingEndpointConsumer consumer) throws Exception {
        PortableRemoteObject.exportObject(consumer);
        Tie tie = Util.getTie(consumer);
        tie.orb(orb);
        return orb.object_to_string(tie.thisObject());
    }

    static EndpointConsumer narrow(ORB orb, String reference) {
        return (EndpointConsumer) PortableRemoteObject.narrow(orb.string_to_object(reference), EndpointConsumer.class);
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 2) {
            System.err.println("usage: EndpointConsumerExample <consumer id> <subject>...");
            System.exit(2);
        }
        JavaMailActivationSpec spec = new JavaMailActivationSpec();
        spec.setServerName("localhost");
        spec.setFolderName("INBOX");
        RecordingEndpointConsumer consumer = new RecordingEndpointConsumer(spec);
        ORB orb = startOrb();
        ORB remoteOrb = startOrb();
        try {
            String reference = export(orb, consumer);
            run("local", narrow(orb, reference), consumer, args);
            run("remote", narrow(remoteOrb, reference), consumer, args);
            System.out.println("The consumer received:");
            for (Message message : consumer.messages) {
                System.out.println("  message: " + message.getSubject());
            }
            for (Exception exception : consumer.exceptions) {
                System.out.println("  exception: " + exception.getMessage());
            }
        } finally {
            stop(remoteOrb, orb);
        }
    }

    /** Shuts the ORBs down, so that their threads let the JVM exit. */
    static void stop(ORB... orbs) {
        for (ORB orb : orbs) {
            orb.shutdown(false);
            orb.destroy();
        }
    }

    static void run(String branch, EndpointConsumer stub, RecordingEndpointConsumer consumer, String[] args) throws Exception {
        System.out.println(branch + " branch: " + stub.getClass().getSimpleName() + ", isLocal " + Util.isLocal((Stub) stub));
        stub.setConsumerId(args[0]);
        System.out.println("  consumer id: " + stub.getConsumerId());
        stub.ping();
        System.out.println("  ping returned");
        JavaMailActivationSpec spec = stub.getActivationSpec();
        System.out.println("  activation spec: " + spec.getServerName() + " " + spec.getFolderName()
            + (spec == consumer.getActivationSpec() ? ", the consumer's own instance" : ", a copy"));
        stub.sendException(new Exception("sent on the " + branch + " branch"));
        for (int i = 1; i < args.length; i++) {
            SerializableMessage message = new SerializableMessage();
            message.setSubject(args[i]);
            message.setText("Delivered on the " + branch + " branch.");
            stub.deliverMessage(message);
        }
        System.out.println("  delivered " + (args.length - 1) + " message(s)");
    }
}
