/*
 * Called with no details on the main thread when a TextRequest fails, including on a non-2xx
 * reply.
 */
package network;

public interface ErrorListener {
    void onFailure();
}
