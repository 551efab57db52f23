package tech.gusavila92.websocketclient.model;

/**
 * One frame to send (a missing part of the websocket client library, which is not served; written
 * from its callers): opcode 1 is text, 2 binary, 8 close.
 */
public final class Frame {
    public final int opcode;
    public final byte[] payload;

    public Frame(int opcode, byte[] payload) {
        this.opcode = opcode;
        this.payload = payload;
    }
}
