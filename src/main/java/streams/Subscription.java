package streams;

/**
 * Handle a subscriber uses to ask for more items or stop.
 */
public interface Subscription {
    /**
     * Asks for up to n more items from the source.
     */
    void request(long n);
    /** cancel the subscription */
    void cancel();
}
