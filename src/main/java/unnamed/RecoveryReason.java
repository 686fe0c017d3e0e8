package unnamed;

/** Why a Bluetooth recovery failed. */
public enum RecoveryReason {
    PERMISSION_MISSING,
    DISCONNECT_FAILED,
    ASSOCIATION_FAILED,
    UNPAIR_FAILED,
    TIMEOUT
}
