/*
 * Declares a one-method contract for handing back a held object.
 */
package resource;

public interface ResourceHolder {
    /**
     * Returns Object, so callers cast to the type they need.
     */
    Object get();
}
