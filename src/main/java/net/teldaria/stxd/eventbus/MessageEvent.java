/*
 * Immutable message holder; the text is public and fixed at construction.
 */
package net.teldaria.stxd.eventbus;

public class MessageEvent {

    public final String message;

    public MessageEvent(String message) {
        this.message = message;
    }
}
