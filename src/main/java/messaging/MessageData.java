package messaging;

import androidx.appcompat.widget.z_2;

// A web message: its string or its array buffer, the other null, and its ports.
public class MessageData {
    public final String data;
    public final byte[] arrayBuffer;
    /**
     * Both constructors store the array as given, without copying it.
     */
    public final z_2[] ports;

    public MessageData(String data, z_2[] ports) {
        this.data = data;
        this.arrayBuffer = null;
        this.ports = ports;
    }

    public MessageData(byte[] arrayBuffer, z_2[] ports) {
        this.data = null;
        this.arrayBuffer = arrayBuffer;
        this.ports = ports;
    }
}
