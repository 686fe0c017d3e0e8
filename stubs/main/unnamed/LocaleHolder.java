package unnamed;

import java.util.Locale;

/** Stand-in for Compose UI's text Locale (renamed: LocaleHolder = LocaleWrapper): the platform locale it wraps. */
public final class LocaleHolder {
    public final Locale locale;

    public LocaleHolder(Locale locale) {
        this.locale = locale;
    }
}
