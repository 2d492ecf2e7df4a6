/*
 * Callbacks for receiving stream items, an error, completion and the Subscription.
 */
package streams;

public interface Subscriber<T> {
    void onNext(T t);
    void onError(Throwable t);
    void onComplete();
    void onSubscribe(Subscription s);
}
