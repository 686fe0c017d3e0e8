/*
 * Mutable builder for an IconPresenter request. It starts either empty with shared defaults or as
 * a copy of an existing presenter, and callers then change its fields. build() turns every unset
 * value into a concrete one, taken from the defaults, the context or fixed fallbacks, without
 * changing the builder. Resolved lifecycle, size source and fit mode are carried over only when
 * the source presenter used the very same context object.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;

import java.util.LinkedHashMap;
import kotlin.collections.MapsKt;

public final class RequestBuilder {

    public final Context context;

    /**
     * Null data is replaced by NullRequestData.INSTANCE when building.
     */
    public Object data;

    public RequestTarget target;

    /**
     * A null builder, or a builder that builds null, gives UriUtils.EMPTY_HEADERS.
     */
    public HeadersBuilder headers;

    /**
     * This map is null only after the empty constructor; build() then uses TagSet.EMPTY.
     */
    public final LinkedHashMap tags;

    /**
     * This is null only after the empty constructor; build() then uses ParameterSet.EMPTY.
     */
    public final ManufacturerData parameters;
    /**
     * The lifecycle and the resolved size source and fit mode come from an earlier build for the
     * same context. Null means build() works them out again.
     */
    public LifecycleHandle lifecycle;
    public SizeSource sizeSource;
    public FitMode fitMode;
    public SizeSource resolvedSizeSource;
    public FitMode resolvedFitMode;
    /**
     * olderColor holds the chosen precision, olderKey the request defaults and olderValue the
     * render option. A null precision or render option falls back to a fixed value in build().
     */
    public PrecisionMode olderColor;
    public RequestDefaults olderKey;
    public RenderOption olderValue;

    public RequestBuilder(IconPresenter iconPresenter, Context context) {
        this.context = context;
        this.olderKey = iconPresenter.defaults;
        this.data = iconPresenter.data;
        this.target = iconPresenter.target;
        DefinedOptions options = iconPresenter.defined;
        // Precision, render option, size source and fit mode come from the presenter's defined
        // options, not its resolved values, so options the caller never set stay null here.
        this.olderColor = options.precision;
        this.olderValue = options.renderOption;
        this.headers = iconPresenter.headers.newBuilder();
        this.tags = MapsKt.toMutableMap(iconPresenter.tags.map);
        this.parameters = new ManufacturerData(iconPresenter.parameters);
        this.sizeSource = options.sizeSource;
        this.fitMode = options.fitMode;
        // A reference comparison is used, so a different context object, even an equivalent one,
        // clears the three resolved values and build() resolves them for the new context.
        if (iconPresenter.context == context) {
            this.lifecycle = iconPresenter.lifecycle;
            this.resolvedSizeSource = iconPresenter.sizeSource;
            this.resolvedFitMode = iconPresenter.fitMode;
            return;
        }
        this.lifecycle = null;
        this.resolvedSizeSource = null;
        this.resolvedFitMode = null;
    }

    /**
     * Resolves each field to a concrete value and creates the presenter. The builder's fields are
     * only read, so the same builder can be built again.
     */
    public final IconPresenter build() {
        FitMode chosenFitMode;
        LifecycleHandle foundLifecycle;
        Object requestData = this.data;
        // This guarantees the presenter gets non-null data.
        if (requestData == null) {
            requestData = NullRequestData.INSTANCE;
        }
        Object resolvedData = requestData;
        RequestTarget requestTarget = this.target;
        RequestDefaults defaults = this.olderKey;
        // The bitmap config always comes from the defaults; this builder has no override for it.
        Bitmap.Config bitmapConfig = defaults.bitmapConfig;
        PrecisionMode precision = this.olderColor;
        if (precision == null) {
            // getClass() only forces a NullPointerException if the defaults are null; an unset
            // precision then becomes AUTOMATIC, and an unset render option becomes DEFAULT.
            defaults.getClass();
            precision = PrecisionMode.AUTOMATIC;
        }
        RenderOption colorSpace = this.olderValue;
        if (colorSpace == null) {
            this.olderKey.getClass();
            colorSpace = RenderOption.DEFAULT;
        }
        HeadersBuilder headersBuilder = this.headers;
        Headers builtHeaders = headersBuilder != null ? headersBuilder.build() : null;
        if (builtHeaders == null) {
            builtHeaders = UriUtils.EMPTY_HEADERS;
        } else {
            Bitmap.Config config2 = UriUtils.DEFAULT_BITMAP_CONFIG;
        }
        LinkedHashMap linkedHashMap = this.tags;
        // Tags are frozen into an immutable map before wrapping, so later builder edits do not
        // reach the built presenter.
        TagSet tagSet = linkedHashMap != null ? new TagSet(CollectionUtils.toImmutableMap(linkedHashMap)) : null;
        if (tagSet == null) {
            tagSet = TagSet.EMPTY;
        }
        // These calls only null-check the defaults again; the four dispatchers are then read from
        // them unchanged.
        this.olderKey.getClass();
        this.olderKey.getClass();
        this.olderKey.getClass();
        this.olderKey.getClass();
        this.olderKey.getClass();
        RequestDefaults currentDefaults = this.olderKey;
        WorkDispatcher interceptDispatcher = currentDefaults.interceptDispatcher;
        WorkDispatcher fetchDispatcher = currentDefaults.fetchDispatcher;
        WorkDispatcher decodeDispatcher = currentDefaults.decodeDispatcher;
        WorkDispatcher transformDispatcher = currentDefaults.transformDispatcher;
        LifecycleHandle lifecycleHandle = this.lifecycle;
        Context context = this.context;
        // Lifecycle lookup example: a LifecycleProvider wrapped in one ContextWrapper is found
        // after one getBaseContext step. A null base context also ends the loop, because null
        // matches neither type.
        if (lifecycleHandle == null) {
            // Unwraps the context until one that provides a lifecycle is found
            Context context2 = context;
            while (true) {
                if (context2 instanceof LifecycleProvider) {
                    foundLifecycle = ((LifecycleProvider) context2).getLifecycle();
                    break;
                } else if (context2 instanceof ContextWrapper) {
                    context2 = ((ContextWrapper) context2).getBaseContext();
                } else {
                    foundLifecycle = null;
                    break;
                }
            }
            // When no context in the chain provides a lifecycle, DefaultLifecycle.INSTANCE is
            // used.
            lifecycleHandle = foundLifecycle == null ? DefaultLifecycle.INSTANCE : foundLifecycle;
        }
        LifecycleHandle resolvedLifecycle = lifecycleHandle;
        SizeSource currentSizeSource = this.sizeSource;
        // Size source order: the one set explicitly, then the one resolved earlier for this
        // context, then a new DisplaySizeSource for the context.
        SizeSource focusManagerScope = currentSizeSource == null ? this.resolvedSizeSource : currentSizeSource;
        if (focusManagerScope == null) {
            focusManagerScope = new DisplaySizeSource(context);
        }
        // Fit mode order: the one set explicitly, then the one resolved earlier; only when both
        // are null does the fallback below apply.
        FitMode currentFitMode = this.fitMode;
        if (currentFitMode == null) {
            currentFitMode = this.resolvedFitMode;
            if (currentFitMode == null) {
                if (currentSizeSource instanceof ViewSizeSource) {
                    throw null;
                }
                // With no fit mode anywhere and any size source other than a ViewSizeSource, FIT
                // is chosen.
                chosenFitMode = FitMode.FIT;
                ManufacturerData manufacturerData = this.parameters;
                // Parameters are frozen into an immutable map; without parameters
                // ParameterSet.EMPTY is used.
                ParameterSet parameterSet = manufacturerData != null ? new ParameterSet(CollectionUtils.toImmutableMap((LinkedHashMap) manufacturerData.entries)) : null;
                if (parameterSet == null) {
                    parameterSet = ParameterSet.EMPTY;
                }
                // DefinedOptions keeps only what the caller set, nulls included, so a builder made
                // from the result again sees those options as unset.
                DefinedOptions definedOptions = new DefinedOptions(this.sizeSource, this.fitMode, this.olderValue, this.olderColor);
                RequestDefaults requestDefaults = this.olderKey;
                // All three cache policy slots get ENABLED, and the two flags before them are
                // fixed at true and false.
                CachePolicy readSaveState = CachePolicy.ENABLED;
                return new IconPresenter(context, resolvedData, requestTarget, bitmapConfig, precision, colorSpace, builtHeaders, tagSet, true, false, readSaveState, readSaveState, readSaveState, interceptDispatcher, fetchDispatcher, decodeDispatcher, transformDispatcher, resolvedLifecycle, focusManagerScope, chosenFitMode, parameterSet, definedOptions, requestDefaults);
            }
        }
        // Reached when a fit mode was set explicitly or resolved earlier. The remaining steps
        // match the FIT branch above.
        chosenFitMode = currentFitMode;
        ManufacturerData manufacturerData2 = this.parameters;
        ParameterSet parameterSet2 = manufacturerData2 != null ? new ParameterSet(CollectionUtils.toImmutableMap((LinkedHashMap) manufacturerData2.entries)) : null;
        if (parameterSet2 == null) {
            parameterSet2 = ParameterSet.EMPTY;
        }
        DefinedOptions definedOptions2 = new DefinedOptions(this.sizeSource, this.fitMode, this.olderValue, this.olderColor);
        RequestDefaults requestDefaults2 = this.olderKey;
        CachePolicy readSaveState2 = CachePolicy.ENABLED;
        return new IconPresenter(context, resolvedData, requestTarget, bitmapConfig, precision, colorSpace, builtHeaders, tagSet, true, false, readSaveState2, readSaveState2, readSaveState2, interceptDispatcher, fetchDispatcher, decodeDispatcher, transformDispatcher, resolvedLifecycle, focusManagerScope, chosenFitMode, parameterSet2, definedOptions2, requestDefaults2);
    }

    /**
     * Empty builder in which everything is unset except the shared DEFAULTS, so build() resolves
     * each value from them or from the context.
     */
    public RequestBuilder(Context context) {
        this.context = context;
        this.olderKey = DefaultRequests.DEFAULTS;
        this.data = null;
        this.target = null;
        this.olderColor = null;
        this.olderValue = null;
        this.headers = null;
        this.tags = null;
        this.parameters = null;
        this.sizeSource = null;
        this.fitMode = null;
        this.lifecycle = null;
        this.resolvedSizeSource = null;
        this.resolvedFitMode = null;
    }
}
