package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for Compose Material's OutlinedTextField with a text label: a node that records the value,
 * its change handler and the label (as its text, so that the field is found by its label).
 */
public final class TextFields {
    private TextFields() {
    }

    public static void outlinedTextField(String value, Function1 onValueChange, Modifier modifier, String label, Composer composer, int changed) {
        ComposeNode node = composer.emitNode(modifier);
        node.value = value;
        node.onValueChange = onValueChange;
        node.text = label;
        composer.endGroup(true);
    }
}
