/*
 * Closes the update dialog by clearing its message and download action and setting the obsolete
 * flag to false. Only kind 0 then runs the download action, and it does so after all three states
 * are cleared.
 */
package unnamed;

import com.beltetec.ioliving.ui.SelectionActivityCompose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The update dialog's buttons: download (the given action runs after the dialog closes) and, kind 6,
 * remind later (the dialog closes).
 */
public final class DownloadAction implements Function0 {
    public final Function0 download;
    public final SelectionActivityCompose activity;
    public final MutableState message;
    public final MutableState downloadAction;
    public final MutableState obsolete;
    public final byte kind;

    public DownloadAction(Function0 download, SelectionActivityCompose activity, MutableState message, MutableState downloadAction,
            MutableState obsolete) {
        this.download = download;
        this.activity = activity;
        this.message = message;
        this.downloadAction = downloadAction;
        this.obsolete = obsolete;
        this.kind = 0;
    }

    /**
     * This constructor leaves download null, so callers must pass a kind other than 0, or invoke
     * would call null. Note that obsolete comes second here, before message.
     */
    public DownloadAction(SelectionActivityCompose activity, MutableState obsolete, MutableState message, MutableState downloadAction,
            byte kind) {
        this.download = null;
        this.activity = activity;
        this.message = message;
        this.downloadAction = downloadAction;
        this.obsolete = obsolete;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        message.setValue(null);
        downloadAction.setValue(null);
        obsolete.setValue(Boolean.FALSE);
        // Compose sees the dialog state already cleared when download runs.
        if (kind == 0) {
            download.invoke();
        }
        return Unit.INSTANCE;
    }
}
