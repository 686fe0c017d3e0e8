/*
 * Renders a status whose kind byte picks its text: 0 gives IN_PROGRESS and every other value gives
 * SUCCESS.
 */
package unnamed;

public final class ProgressState extends OperationStatus {
    public final byte kind;

    public ProgressState(byte kind) {
        this.kind = kind;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "IN_PROGRESS";
            default:
                return "SUCCESS";
        }
    }
}
