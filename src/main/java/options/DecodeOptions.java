/*
 * Carries no settings. The tests pass null where these options are asked for.
 */
package options;

public final class DecodeOptions {
}
