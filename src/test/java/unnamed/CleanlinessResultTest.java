package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** When a cleanliness result can be saved, and when it needs a comment. */
public class CleanlinessResultTest {
    @Test
    public void aReadingAboveTheSubcategoryMaximumNeedsAComment() {
        assertTrue(new SettingsFilter(301, 300).requiresValue());
        assertFalse(new SettingsFilter(300, 300).requiresValue());
        // Without a maximum nothing is above it.
        assertFalse(new SettingsFilter(5000, null).isAboveLimit());
        // Without a reading there is nothing to save.
        assertFalse(new SettingsFilter(null, 300).isActive());
        assertTrue(new SettingsFilter(0, 300).isActive());
    }
}
