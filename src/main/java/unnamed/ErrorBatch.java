package unnamed;

import java.util.List;

/** The error reports taken into one status report; only these are deleted once it is sent. */
public final class ErrorBatch {
    public final List records;

    public ErrorBatch(List records) {
        this.records = records;
    }
}
