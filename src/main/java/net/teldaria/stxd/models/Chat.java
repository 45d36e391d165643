package net.teldaria.stxd.models;

/**
 * One chat message and its author, as stored under the chat location.
 */
public class Chat {
    private String message;
    private String author;

    /**
     * For reading a stored message back.
     */
    public Chat() {
    }

    public Chat(String message, String author) {
        this.message = message;
        this.author = author;
    }

    public String getMessage() {
        return message;
    }

    public String getAuthor() {
        return author;
    }
}
