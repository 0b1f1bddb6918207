/*
 * A conversion step that takes a resource holder and decode options and returns a resource holder.
 */
package buffer;

import options.DecodeOptions;

import resource.ResourceHolder;

public interface Transcoder {
    ResourceHolder transform(ResourceHolder input, DecodeOptions options);
}
