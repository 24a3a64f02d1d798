/*
 * Holder for the feedback reply: a status flag and a message, read through getters only.
 */
package photo.editor.photoeditor.filtermaster.model;

/**
 * The feedback server's reply.
 */
public class Feedback {
    private boolean status;
    private String message;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
