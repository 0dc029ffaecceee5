// Stand-in for the app's own server (which cannot be had), for tests and the start command:
// a business failure, answered as HTTP 200 with its own status and details.
package stubserver;

/** A business failure: HTTP 200 with this status and details. */
final class Fail extends RuntimeException {
    private static final long serialVersionUID = 1L;
    final String status;
    final Object data;

    Fail(String status, String details) {
        this(status, details, null);
    }

    Fail(String status, String details, Object data) {
        super(details, null, false, false);
        this.status = status;
        this.data = data;
    }
}
