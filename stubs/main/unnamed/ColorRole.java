package unnamed;

/**
 * Stand-in for Compose Material3's ColorSchemeKeyTokens (renamed: ColorRole, di0): the roles of a
 * colour scheme that the Material tokens name; ColorUtils.fromToken reads a scheme's colour by one.
 */
public enum ColorRole {
    Primary,
    OnPrimary,
    SecondaryContainer,
    OnSecondaryContainer,
    Background,
    OnBackground,
    Surface,
    OnSurface,
    SurfaceVariant,
    OnSurfaceVariant,
    SurfaceContainerHighest,
    OutlineVariant
}
