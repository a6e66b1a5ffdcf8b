package samples.connectors.inbound.ra;

import java.io.Serializable;

/**
 * The mail server and folder an endpoint is activated on. It travels by value.
 */
public class JavaMailActivationSpec implements Serializable {

    private String serverName;
    private String folderName;

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }
}
