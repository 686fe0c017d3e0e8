/*
 * Builds one shared Parameters value when the class loads. A ConfigBuilder store gets priority 4,
 * still-capture type, a resolution selector from the default ratio and size strategies, and the
 * standard color range. The one Integer 0 object fills both the ratio and the format options.
 * ConfigSnapshot.from then wraps the store.
 */
package unnamed;

public final class ColorSchemeDefaults
{
    public static final Parameters defaults;

    static
    {
        CaptureType captureMode = CaptureType.STILL_CAPTURE;
        RatioStrategy contentRatio = RatioStrategy.DEFAULT;
        Integer desiredMaxHeight = 0;
        SizeStrategy strictness = SizeStrategy.DEFAULT;
        ResolutionSelector resolutionStrategies = new ResolutionSelector(contentRatio, strictness);
        ConfigBuilder builder = new ConfigBuilder((byte) 2);
        builder.store.insertOption(ProviderResult.PRIORITY_OPTION, 4);
        builder.store.insertOption(ProviderResult.CAPTURE_TYPE_OPTION, captureMode);
        builder.store.insertOption(OutputConfig.RATIO_OPTION, desiredMaxHeight);
        builder.store.insertOption(OutputConfig.SELECTOR_OPTION, resolutionStrategies);
        builder.store.insertOption(Parameters.FORMAT_OPTION, desiredMaxHeight);
        builder.store.insertOption(RangeConfig.RANGE_OPTION, ColorRange.STANDARD);
        defaults = new Parameters(ConfigSnapshot.from(builder.store));
    }
}
