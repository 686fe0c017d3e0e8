package unnamed;

/** A stored sample against its subcategory's limits: within, below, above, or limits not known here. */
public enum ReadingStatus {
    NORMAL,
    LOW,
    HIGH,
    UNKNOWN
}
