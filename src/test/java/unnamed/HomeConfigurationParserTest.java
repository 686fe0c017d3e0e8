package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** get_sample_v2.php's answer into the home screen's DataHandler: which rows each list keeps, and when the answer counts as read. */
@RunWith(RobolectricTestRunner.class)
public class HomeConfigurationParserTest {

    private DataHandler handler;

    @Before
    public void freshDataHandler() {
        DataHandler.instance = null;
        handler = DataHandler.Companion.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void eachListKeepsItsWholeRowsAndSkipsTheOthers() throws Exception {
        assertTrue(HomeConfigurationParser.parseHomeConfiguration(handler, new JSONObject("{"
                + "sample_places: [{id: 1, name: 'Kitchen', type: 1, instant_categories: [{id: 10, name: 'Fish', subcategories: [{id: 100, name: 'Shrimp', min: 0, max: 4.5}]}]},"
                + " {id: 2, name: 'Chiller', type: 2, instant_categories: [{id: 20, name: 'Meat', subcategories: [{id: 200, name: 'Roast', min: null, max: 3}]}]},"
                + " {id: 3, name: 'No type', instant_categories: []}],"
                + "scale_devices: [{id: 1, nickname: 'No manual flag'}, {id: 2, nickname: 'Typed in', manual: true}],"
                + "food_waste_categories: [{id: 1, name: 'Bread', subcategories: [{id: 11, name: 'Loaf', price: 2, co2_impact: 1, external: true}]},"
                + " {id: 2, name: 'Vegetables', subcategories: [{id: 21, name: 'Carrot', price: 1, co2_impact: 0.5}]}],"
                + "reasons: [{id: 1}, {id: 2, reason: 'Spoiled'}],"
                + "route: {origins: [{id: 1}, {id: 2, name: 'Depot'}], destinations: [{id: 3, name: 'Shop'}]},"
                + "devices: [{id: 5, type: 2, nickname: 'Blast', blast_chilling_settings: {duration: 120}}, {id: 6, type: 4, nickname: 'Dishes'}],"
                + "tasks: {availability: true}}")));

        assertEquals(2, handler.samplePlaces.size());
        // Limits are decimals, but whole degrees (or none) for a blast chilling place (type 2).
        InstantSubcategory shrimp = (InstantSubcategory) ((FoodCategory) handler.samplePlaces.get(0).subCategories.get(0)).subCategories.get(0);
        InstantSubcategory roast = (InstantSubcategory) ((FoodCategory) handler.samplePlaces.get(1).subCategories.get(0)).subCategories.get(0);
        assertEquals(4.5, shrimp.maxValue, 0);
        assertNull(roast.minLimit);
        assertEquals(Integer.valueOf(3), roast.maxLimit);
        // A scale row that can't be read is left out, the rest still are.
        assertEquals(1, handler.getManualScaleDevices().size());
        // External food waste is not weighed here; a category with nothing left is dropped.
        assertEquals(1, handler.foodWasteCategories.size());
        assertEquals("Vegetables", handler.foodWasteCategories.get(0).name);
        assertEquals(1, handler.reasons.get(0).index);
        assertEquals(1, handler.routeOrigins.get(0).index);
        assertEquals("Shop", handler.routeDestinations.get(0).name);
        assertEquals(new BlastChillingSettings(70.0, 4.0, 120), handler.places.get(0).blastChillingSettings);
        assertEquals(1, handler.namedPlaces.size());
        assertTrue(handler.active);
    }

    @Test
    public void theAnswerCountsOnlyWithAPartReadAndNoBrokenDevice() throws Exception {
        assertFalse(HomeConfigurationParser.parseHomeConfiguration(handler, new JSONObject("{}")));
        // Tasks alone are a part; without "tasks" they are off.
        assertTrue(HomeConfigurationParser.parseHomeConfiguration(handler, new JSONObject("{tasks: {availability: true}}")));
        assertTrue(HomeConfigurationParser.parseHomeConfiguration(handler, new JSONObject("{route: {origins: [{id: 1, name: 'Depot'}]}}")));
        assertFalse(handler.active);
        // A route needs both ends.
        assertTrue(handler.routeOrigins.isEmpty());
        // A device without a nickname fails the answer; the parts before it stay read.
        assertFalse(HomeConfigurationParser.parseHomeConfiguration(handler, new JSONObject(
                "{members: [{id: 1, name: 'Ann'}, {id: 2, name: 'Ben'}], devices: [{id: 5, type: 4}]}")));
        assertEquals(2, handler.getMembers().size());
    }
}
