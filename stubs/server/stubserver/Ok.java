// Stand-in for the app's own server (which cannot be had), for tests and the start command:
// a success whose details text is not the default one.
package stubserver;

/** A success whose details is not the default text. */
final class Ok {
    final String details;
    final Object data;

    Ok(String details, Object data) {
        this.details = details;
        this.data = data;
    }
}
