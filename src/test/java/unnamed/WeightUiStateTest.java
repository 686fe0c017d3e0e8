/*
 * Checks two rules of WeightUiState. parseWeight must accept 0 through 200 and return null for
 * anything else. isSelectionComplete needs a chosen user and a chosen reason only when the
 * matching list is non-empty. choose builds every state with scale 5, category 22 and subcategory
 * 221 already chosen, so only the people, reasons, ids and text vary.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The weighing form's input rules: what weight may be saved, and when the choices are complete. */
public class WeightUiStateTest {
    @Test
    public void theWeightIsANumberFromZeroTo200Kilograms() {
        assertEquals(0.0, form("0").parseWeight(), 0);
        assertEquals(200.0, form("200").parseWeight(), 0);
        // Both bounds are inclusive: 200 parses, while 200.5 and -1 give null.
        assertNull(form("200.5").parseWeight());
        assertNull(form("-1").parseWeight());
        // A comma is not taken as a decimal point.
        assertNull(form("2,5").parseWeight());
        // Empty text gives null, not zero.
        assertNull(form("").parseWeight());
    }

    @Test
    public void aPersonAndAReasonAreNeededOnlyWhenTheCompanyHasThem() {
        ChannelOption mikko = new ChannelOption();
        mikko.id = 42;
        Reason expired = new Reason();
        expired.id = 52;
        List users = Collections.singletonList(mikko);
        List reasons = Collections.singletonList(expired);
        assertTrue(choose(users, reasons, 42, 52, "2.5").isSelectionComplete());
        // When users are offered, a null user makes the selection incomplete; the next line shows
        // the same for reasons.
        assertFalse(choose(users, reasons, null, 52, "2.5").isSelectionComplete());
        assertFalse(choose(users, reasons, 42, null, "2.5").isSelectionComplete());
        // With no users and no reasons offered, null for both still counts as complete.
        assertTrue(choose(Collections.emptyList(), Collections.emptyList(), null, null, "2.5").isSelectionComplete());
    }

    /**
     * Empty lists and no choices, so only the weight text matters to parseWeight.
     */
    private static WeightUiState form(String weightText) {
        return choose(Collections.emptyList(), Collections.emptyList(), null, null, weightText);
    }

    /** The manual scale 5 and Plate waste / Lunch chosen; the given people and reasons, and who and why chosen. */
    private static WeightUiState choose(List users, List reasons, Integer userId, Integer reasonId, String weightText) {
        ScaleDevice scale = new ScaleDevice();
        scale.id = 5;
        FoodWasteSubcategory lunch = new FoodWasteSubcategory();
        lunch.id = 221;
        FoodWasteCategory plate = new FoodWasteCategory();
        plate.id = 22;
        // Adding the subcategory to the category makes subcategory 221, chosen below, belong to
        // category 22.
        plate.subCategories.add(lunch);
        // The arguments are the users, scales, categories and reasons, then the user id, scale 5L,
        // category 22, subcategory 221, the reason id and the weight text.
        return new WeightUiState(users, Collections.singletonList(scale), Arrays.asList(plate), reasons, userId, 5L, 22, 221, reasonId, weightText);
    }
}
