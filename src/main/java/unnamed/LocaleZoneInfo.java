/*
 * Computes and stores the device's current UTC offset in minutes and a lowercase language-country
 * tag when loadInfo runs. Both getters call ensureInitialized before reading the stored fields.
 */
package unnamed;

import java.util.Calendar;
import java.util.Locale;

public final class LocaleZoneInfo extends TimeZoneBase {
    public long utcOffsetMinutes;
    public String localeTag;

    @Override
    public final boolean loadInfo() {
        Calendar instance = Calendar.getInstance();
        int zoneOffset = instance.get(Calendar.ZONE_OFFSET);
        int dstOffset = instance.get(Calendar.DST_OFFSET);
        // Daylight saving is added to the raw zone offset, and the milliseconds are turned into
        // minutes; for example, 3600000 plus 3600000 gives 120.
        utcOffsetMinutes = (zoneOffset + dstOffset) / 60000L;

        Locale locale = Locale.getDefault();
        // Lowercasing under a fixed English locale keeps the tag independent of the default
        // locale's casing rules.
        String lang = locale.getLanguage().toLowerCase(Locale.ENGLISH);
        String country = locale.getCountry().toLowerCase(Locale.ENGLISH);
        localeTag = lang + "-" + country;

        return false;
    }

    public final long getUtcOffsetMinutes() {
        ensureInitialized();
        return utcOffsetMinutes;
    }

    public final String getLocaleTag() {
        ensureInitialized();
        return localeTag;
    }

    public LocaleZoneInfo(AppConfig appConfig) {
        super(appConfig, 0);
    }
}
