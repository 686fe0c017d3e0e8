/*
 * Holds the settings for an extension session: output configurations, an executor, two callbacks,
 * a template id, parameters, a mode and an optional postview output. equals compares the list, the
 * map and the mode by value, but the executor and both callbacks by identity. hashCode mixes every
 * field with a fixed session type of 2, which also appears in toString.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ExtensionSessionConfig {
    public final HandlerExecutor executor;
    public final ArrayList outputs;
    public final SessionCallback callback;
    public final Map parameters;
    public final OutputConfig postview;
    public final Integer mode;
    public final LifecycleDelegate stateCallback;
    public final int templateId;

    public ExtensionSessionConfig(ArrayList arrayList, HandlerExecutor handlerExecutor, SessionCallback sessionCallback, int i, Map map, Integer num, LifecycleDelegate lifecycleDelegate, OutputConfig outputConfig) {
        this.outputs = arrayList;
        this.executor = handlerExecutor;
        this.callback = sessionCallback;
        this.templateId = i;
        this.parameters = map;
        this.mode = num;
        this.stateCallback = lifecycleDelegate;
        this.postview = outputConfig;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ExtensionSessionConfig) {
            ExtensionSessionConfig extensionSessionConfig = (ExtensionSessionConfig) obj;
            // Only postview is compared in a null-safe way. The outputs, parameters and mode are
            // dereferenced directly, so a null there throws a NullPointerException.
            if (this.outputs.equals(extensionSessionConfig.outputs) && this.executor == extensionSessionConfig.executor && this.callback == extensionSessionConfig.callback && this.templateId == extensionSessionConfig.templateId && this.parameters.equals(extensionSessionConfig.parameters) && this.mode.equals(extensionSessionConfig.mode) && this.stateCallback == extensionSessionConfig.stateCallback && Intrinsics.areEqual(this.postview, extensionSessionConfig.postview)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.stateCallback.hashCode();
        int hashCode2 = this.mode.hashCode();
        int hashCode3 = this.parameters.hashCode();
        // Folds the fields in a fixed order with multiplier 31. It starts from the hash of the
        // constant 2, then adds outputs, executor and callback, mixes in templateId through
        // combineHash, and adds parameters.
        int combineHash = FragmentEffectUtils.combineHash(this.templateId, (this.callback.hashCode() + ((this.executor.hashCode() + ((this.outputs.hashCode() + (Integer.hashCode(2) * 31)) * 31)) * 31)) * 31, 31) + hashCode3;
        // Continues with mode and stateCallback, and ends with postview, which adds 0 when it is
        // null.
        return ((((hashCode2 + (combineHash * 31)) * 31) + hashCode) * 31) + (this.postview == null ? 0 : this.postview.hashCode());
    }

    @Override
    public final String toString() {
        // The printed sessionType is always 2 because no field stores it.
        return "ExtensionSessionConfigData(sessionType=2, outputConfigurations=" + this.outputs + ", executor=" + this.executor + ", stateCallback=" + this.callback + ", sessionTemplateId=" + this.templateId + ", sessionParameters=" + this.parameters + ", extensionMode=" + this.mode + ", extensionStateCallback=" + this.stateCallback + ", postviewOutputConfiguration=" + this.postview + ")";
    }
}
