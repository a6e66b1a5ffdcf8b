/*
 * Lets a MIME message travel by value. writeExternal renders it with writeTo into RFC 822 bytes
 * and writes their count, then the bytes. readExternal reads that count, fills an array of that
 * size and parses it back into a fresh instance's headers and content.
 */
package samples.connectors.inbound.ra;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.internet.MimeMessage;

/**
 * A MimeMessage that deliverMessage can send: it travels as its RFC 822 bytes.
 */
public class SerializableMessage extends MimeMessage implements Externalizable {

    /**
     * Externalizable needs a public no-argument constructor to rebuild the object on the receiving
     * side. There is no Session here, so the message is built from its bytes alone.
     */
    public SerializableMessage() {
        super((Session) null);
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            writeTo(bytes);
        } catch (MessagingException e) {
            throw new IOException(e);
        }
        // The length prefix lets readExternal size its array and use readFully to take exactly the
        // message bytes from the stream.
        out.writeInt(bytes.size());
        out.write(bytes.toByteArray());
    }

    public void readExternal(ObjectInput in) throws IOException {
        byte[] bytes = new byte[in.readInt()];
        in.readFully(bytes);
        try {
            parse(new ByteArrayInputStream(bytes));
        } catch (MessagingException e) {
            throw new IOException(e);
        }
    }
}
