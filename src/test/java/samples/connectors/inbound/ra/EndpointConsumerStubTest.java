/*
 * Runs each test twice, once for each branch name returned by branches(). Before every test, a
 * fresh RecordingEndpointConsumer is exported on orb. Its reference is then narrowed through orb
 * on the local branch or through remoteOrb on the remote branch. Each test calls the stub and
 * checks the result against what the consumer itself holds or recorded. The two ORBs are static:
 * they are started once before all runs and stopped after them.
 */
package samples.connectors.inbound.ra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import java.rmi.NoSuchObjectException;

import javax.mail.Session;
import javax.mail.internet.MimeMessage;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameter;
import org.junit.runners.Parameterized.Parameters;
import org.omg.CORBA.ORB;

/**
 * Every call of _EndpointConsumer_Stub, on the local branch (the consumer's own ORB) and on the
 * remote branch (a second ORB, over IIOP).
 */
@RunWith(Parameterized.class)
public class EndpointConsumerStubTest {

    /**
     * The name pattern labels each run with its branch string, "local" or "remote".
     */
    @Parameters(name = "{0}")
    public static Object[] branches() {
        return new Object[] {"local", "remote"};
    }

    /**
     * The runner injects the current element of branches() here before each test, so
     * exportConsumer can read it.
     */
    @Parameter
    public String branch;

    /**
     * Shared by both branch runs and every test. Consumers exported in earlier tests stay
     * connected to orb until stopOrbs.
     */
    private static ORB orb;
    private static ORB remoteOrb;
    private RecordingEndpointConsumer consumer;
    private EndpointConsumer stub;

    @BeforeClass
    public static void startOrbs() {
        orb = EndpointConsumerExample.startOrb();
        remoteOrb = EndpointConsumerExample.startOrb();
    }

    @AfterClass
    public static void stopOrbs() {
        EndpointConsumerExample.stop(remoteOrb, orb);
    }

    @Before
    public void exportConsumer() throws Exception {
        JavaMailActivationSpec spec = new JavaMailActivationSpec();
        spec.setServerName("mail.test");
        spec.setFolderName("INBOX");
        // A new consumer per test keeps messages and exceptions empty at the start. This is what
        // lets the index 0 and the size 2 below refer only to the current test.
        consumer = new RecordingEndpointConsumer(spec);
        String reference = EndpointConsumerExample.export(orb, consumer);
        boolean local = branch.equals("local");
        // Both references come from the same export on orb. Only the ORB that narrows it decides
        // the branch.
        stub = EndpointConsumerExample.narrow(local ? orb : remoteOrb, reference);
        assertEquals(_EndpointConsumer_Stub.class, stub.getClass());
        // This guards the branch itself: isLocal must be true for orb and false for remoteOrb.
        assertEquals(local, Util.isLocal((Stub) stub));
    }

    @Test
    public void consumerIdIsSetAndReadBack() throws Exception {
        stub.setConsumerId("consumer-" + branch);
        assertEquals("consumer-" + branch, stub.getConsumerId());
        assertEquals("consumer-" + branch, consumer.getConsumerId());
    }

    @Test
    public void activationSpecArrivesAsACopy() throws Exception {
        JavaMailActivationSpec copy = stub.getActivationSpec();
        // The test expects a copy on both branches, including the local one.
        assertNotSame(consumer.getActivationSpec(), copy);
        assertEquals("mail.test", copy.getServerName());
        assertEquals("INBOX", copy.getFolderName());
        // Changing the copy must leave the consumer's own spec unchanged, which proves that no
        // reference is shared.
        copy.setFolderName("Trash");
        assertEquals("INBOX", consumer.getActivationSpec().getFolderName());
    }

    @Test
    public void pingReturns() throws Exception {
        stub.ping();
    }

    @Test
    public void exceptionArrivesAsACopy() throws Exception {
        IllegalStateException sent = new IllegalStateException("folder closed");
        stub.sendException(sent);
        // The exception is read back from the consumer's record rather than from the stub. Its
        // class and message must survive the copy.
        Exception received = consumer.exceptions.get(0);
        assertNotSame(sent, received);
        assertEquals(IllegalStateException.class, received.getClass());
        assertEquals("folder closed", received.getMessage());
    }

    @Test
    public void messagesArriveInOrder() throws Exception {
        String[] subjects = {"Hello", "Invoice"};
        for (String subject : subjects) {
            SerializableMessage message = new SerializableMessage();
            message.setSubject(subject);
            message.setText("Text of " + subject);
            stub.deliverMessage(message);
        }
        // There are two subjects, so there must be exactly two records, checked in the order they
        // were sent.
        assertEquals(2, consumer.messages.size());
        for (int i = 0; i < 2; i++) {
            assertEquals(subjects[i], consumer.messages.get(i).getSubject());
            assertEquals("Text of " + subjects[i], consumer.messages.get(i).getContent());
        }
    }

    @Test
    public void plainMimeMessageIsRefused() {
        // The test expects a MimeMessage that is not a SerializableMessage to fail with
        // ClassCastException and nothing to be recorded.
        assertThrows(ClassCastException.class, () -> stub.deliverMessage(new MimeMessage((Session) null)));
        assertTrue(consumer.messages.isEmpty());
    }

    @Test
    public void remoteCallToUnexportedConsumerFails() throws Exception {
        // Not on the local branch: there the ORB keeps isLocal true after the unexport, and the
        // stub's retry recurses until the stack overflows.
        assumeFalse(branch.equals("local"));
        // After the unexport, the consumer is no longer served, and the remote call is expected to
        // report NoSuchObjectException.
        PortableRemoteObject.unexportObject(consumer);
        assertThrows(NoSuchObjectException.class, () -> stub.ping());
    }
}
