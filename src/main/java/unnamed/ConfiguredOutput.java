/*
 * Value object pairing a stream id with a deferrable surface and the graph config it belongs to.
 * Equality, hashing and the text form are built from all three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ConfiguredOutput {
    public final GraphConfig graph;
    public final int streamId;
    public final SurfaceHandle deferrableSurface;

    public ConfiguredOutput(int streamId, SurfaceHandle deferrableSurface, GraphConfig graph) {
        this.streamId = streamId;
        this.deferrableSurface = deferrableSurface;
        this.graph = graph;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfiguredOutput)) {
            return false;
        }
        ConfiguredOutput configuredOutput = (ConfiguredOutput) obj;
        // The surface is compared with a null-tolerant equals, but the graph only by identity, so
        // two outputs with distinct graph objects are never equal.
        return this.streamId == configuredOutput.streamId && Intrinsics.areEqual(this.deferrableSurface, configuredOutput.deferrableSurface) && this.graph == configuredOutput.graph;
    }

    public final int hashCode() {
        // The hash follows the 31-multiplier chain ((streamHash * 31 + surfaceHash) * 31) +
        // graphHash, so the surface and graph must be non-null.
        return this.graph.hashCode() + ((this.deferrableSurface.hashCode() + (Integer.hashCode(this.streamId) * 31)) * 31);
    }

    public final String toString() {
        // The stream id is shown through StreamId.format rather than as a raw int.
        return "ConfiguredOutput(streamId=" + StreamId.format(this.streamId) + ", deferrableSurface=" + this.deferrableSurface + ", graph=" + this.graph + ')';
    }
}
