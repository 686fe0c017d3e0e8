/*
 * Immutable success result that pairs the active camera with its auth token. Equality compares
 * both fields by reference, and the hash combines their hashes as camera hash times 31 plus token
 * hash.
 */
package unnamed;

public final class CameraAuthSuccess implements AuthResult {

    public final Camera activeCamera;
    public final AuthToken token;

    public CameraAuthSuccess(Camera activeCamera, AuthToken token) {
        super();
        this.activeCamera = activeCamera;
        this.token = token;
    }

    @Override
    public final boolean equals(Object it) {
        if (this == it) {
            return true;
        }
        if (!(it instanceof CameraAuthSuccess)) {
            return false;
        }
        CameraAuthSuccess that = (CameraAuthSuccess) it;
        if (this.activeCamera != that.activeCamera) {
            return false;
        }
        return this.token == that.token;
    }

    @Override
    public final int hashCode() {
        // Both fields must be non-null here, because hashCode is called on each of them directly.
        return this.activeCamera.hashCode() * 31 + this.token.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(activeCamera=" + this.activeCamera + ", token=" + this.token + ")";
    }
}
