/*
 * Holds a frame loader inside a nested state object, so the GIF bytes are reached as
 * state.loader.decoder.data.
 */
package gif;

public final class AnimatedImage {
    public final State state;

    public AnimatedImage(FrameLoader loader) {
        state = new State(loader);
    }

    public static final class State {
        public final FrameLoader loader;

        State(FrameLoader loader) {
            this.loader = loader;
        }
    }
}
