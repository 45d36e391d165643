/*
 * Adds no data; its distinct type lets receivers tell these messages apart.
 */
package net.teldaria.stxd.eventbus;

public class MessageEventDesignBeam extends MessageEvent {

    public MessageEventDesignBeam(String message) {
        super(message);
    }
}
