/*
 * Receives a TextRequest's whole response body, decoded as UTF-8, on the main thread.
 */
package network;

public interface ResponseListener {
    void onSuccess(String response);
}
