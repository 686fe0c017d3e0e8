/*
 * Value object grouping all output configurations, a map of deferred ones, an optional postview
 * output and the outputSurfaceMap. Equality, hashing and the text form cover all four fields. The
 * list and maps are stored as the given references, so later changes by their owner show through
 * and also change the hash.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;

public final class OutputConfigurations {
    public final LinkedHashMap deferred;
    public final ArrayList all;
    public final OutputConfig postviewOutput;
    public final LinkedHashMap outputSurfaceMap;

    public OutputConfigurations(ArrayList all, LinkedHashMap deferred, OutputConfig postviewOutput, LinkedHashMap outputSurfaceMap) {
        this.all = all;
        this.deferred = deferred;
        this.postviewOutput = postviewOutput;
        this.outputSurfaceMap = outputSurfaceMap;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OutputConfigurations)) {
            return false;
        }
        OutputConfigurations outputConfigurations = (OutputConfigurations) obj;
        // Only postviewOutput may be null, so only it uses null-tolerant equality; the other three
        // fields are dereferenced directly and must be non-null.
        return this.all.equals(outputConfigurations.all) && this.deferred.equals(outputConfigurations.deferred) && Intrinsics.areEqual(this.postviewOutput, outputConfigurations.postviewOutput) && this.outputSurfaceMap.equals(outputConfigurations.outputSurfaceMap);
    }

    public final int hashCode() {
        // The hash is ((allHash * 31 + deferredHash) * 31 + postviewHash) * 31 + mapHash, where a
        // null postview contributes 0.
        int hashCode = (this.deferred.hashCode() + (this.all.hashCode() * 31)) * 31;
        OutputConfig postview = this.postviewOutput;
        return this.outputSurfaceMap.hashCode() + ((hashCode + (postview == null ? 0 : postview.hashCode())) * 31);
    }

    public final String toString() {
        return "OutputConfigurations(all=" + this.all + ", deferred=" + this.deferred + ", postviewOutput=" + this.postviewOutput + ", outputSurfaceMap=" + this.outputSurfaceMap + ')';
    }
}
