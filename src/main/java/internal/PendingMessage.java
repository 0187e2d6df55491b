package internal;

/**
 * A payload waiting to be delivered to its target; sent turns true once it is.
 */
public final class PendingMessage {
    /**
     * Starts false; whoever delivers the payload sets it, so the message is not sent twice.
     */
    public boolean sent;
    public Object payload;
    public Target target;

    public PendingMessage(Target target, Object payload) {
        this.target = target;
        this.payload = payload;
    }

    /**
     * Where a pending message goes.
     */
    public interface Target {
        void deliver(Object payload);
    }
}
