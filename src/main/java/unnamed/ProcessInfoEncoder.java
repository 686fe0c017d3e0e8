/*
 * Encodes a ProcessInfo through a FieldWriter as four named fields in a fixed order: processName
 * as an object, pid and importance as ints, and defaultProcess as a boolean, all read after
 * casting the input to ProcessData. INSTANCE and the four keys are created once at class load and
 * shared by every call.
 */
package unnamed;

import java.io.IOException;

public final class ProcessInfoEncoder implements BiAction {
    public static final ProcessInfoEncoder INSTANCE;
    public static final EncodedField processNameKey;
    public static final EncodedField pidKey;
    public static final EncodedField importanceKey;
    public static final EncodedField defaultProcessKey;

    static {
        INSTANCE = new ProcessInfoEncoder();
        processNameKey = EncodedField.of("processName");
        pidKey = EncodedField.of("pid");
        importanceKey = EncodedField.of("importance");
        defaultProcessKey = EncodedField.of("defaultProcess");
    }

    @Override
    public final void encode(Object obj, Object encoder) throws IOException {
        // An input that is not a ProcessInfo, or not a ProcessData, fails with a
        // ClassCastException before any field is written.
        ProcessInfo intent = (ProcessInfo) obj;
        FieldWriter objectEncoderContext = (FieldWriter) encoder;

        ProcessData observer = (ProcessData) intent;
        String processName = observer.processName;
        objectEncoderContext.add(
                processNameKey, processName);

        ProcessData observer2 = (ProcessData) intent;
        int pid = observer2.pid;
        objectEncoderContext.addInt(pidKey, pid);

        int importance = observer2.importance;
        objectEncoderContext.addInt(importanceKey,
                importance);

        boolean defaultProcess = observer2.defaultProcess;
        objectEncoderContext.addBoolean(defaultProcessKey,
                defaultProcess);
    }
}
