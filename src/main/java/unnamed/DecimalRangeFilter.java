/*
 * Checks each new text against a digits-only or decimal rule and an inclusive range. Accepted text
 * goes to rejectCallback, and the parsed Double, or null for unparseable partial input, goes to
 * valueCallback. Rejected text calls neither callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class DecimalRangeFilter implements Function1 {
    public final boolean allowDecimal;
    public final Function1 rejectCallback;
    public final Function1 valueCallback;
    public final double minValue;
    public final double maxValue;

    public DecimalRangeFilter(boolean allowDecimal, Function1 rejectCallback, Function1 valueCallback, double minValue, double maxValue) {
        this.allowDecimal = allowDecimal;
        this.rejectCallback = rejectCallback;
        this.valueCallback = valueCallback;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public final Object invoke(Object obj) {
        String newText = (String) obj;
        Unit unit = Unit.INSTANCE;
        // Without allowDecimal only an optional minus and digits pass, so "1.5" is dropped. With
        // allowDecimal a comma is read as a decimal point, so "3,5" parses as 3.5.
        if (this.allowDecimal || StringsKt.trim(newText).toString().matches("-?[0-9]*")) {
            String normalized = newText.replace(',', '.');
            String trimmed = StringsKt.trim(normalized).toString();
            // Partial input that cannot be parsed yet clears the value
            if (trimmed.length() == 0 || trimmed.equals("-") || trimmed.equals(".") || trimmed.equals("-.")) {
                this.rejectCallback.invoke(newText);
                this.valueCallback.invoke(null);
                return unit;
            }
            Double parsed = StringsKt.toDoubleOrNull(trimmed);
            if (parsed != null) {
                double value = parsed;
                if (this.minValue <= value && value <= this.maxValue) {
                    this.rejectCallback.invoke(newText);
                    this.valueCallback.invoke(parsed);
                }
            }
        }
        return unit;
    }
}
