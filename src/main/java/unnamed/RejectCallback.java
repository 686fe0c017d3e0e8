package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * The comment dialog's OK (kind 7): hands the comment and the chosen member's id to onConfirm.
 * Without a chosen member nothing is sent and the dialog stays.
 */
public final class RejectCallback implements Function0 {
    public final List channels;
    public final Function2 onConfirm;
    public final MutableState selectedName;
    public final MutableState comment;
    public final byte kind;

    public RejectCallback(List channels, Function2 onConfirm, MutableState selectedName, MutableState comment, byte kind) {
        this.channels = channels;
        this.onConfirm = onConfirm;
        this.selectedName = selectedName;
        this.comment = comment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        for (Object item : channels) {
            ChannelOption member = (ChannelOption) item;
            if (Intrinsics.areEqual(member.name, selectedName.getValue())) {
                onConfirm.invoke(comment.getValue(), member.id);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
