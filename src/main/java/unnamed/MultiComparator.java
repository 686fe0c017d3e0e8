/*
 * Compares two objects in one of three ways chosen by kind, with target supplying the data for
 * that way: an array of key selectors, a button toggle group, or a two-argument function that
 * returns a number.
 */
package unnamed;

import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiComparator implements Comparator {
    public final byte kind;
    public final Object target;

    public MultiComparator(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final int compare(Object o, Object o2) {
        switch (this.kind) {
            case 0:
                // The first selector that tells the two values apart decides the order.
                for (final Function1 function1 : (Function1[]) this.target) {
                    // compareValues orders a null key before any non-null key.
                    final int result = ComparisonsKt.compareValues((Comparable) function1.invoke(o), (Comparable) function1.invoke(o2));
                    if (result != 0) {
                        return result;
                    }
                }
                return 0;
            case 1:
                final MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) this.target;
                final MaterialButton materialButton = (MaterialButton) o;
                final MaterialButton materialButton2 = (MaterialButton) o2;
                int compareTo;
                // Buttons order unchecked before checked, then unpressed before pressed, and
                // finally by child index in the group, e.g. two unchecked, unpressed buttons at
                // indexes 2 and 0 put index 0 first.
                if ((compareTo = Boolean.valueOf(materialButton.isChecked()).compareTo(materialButton2.isChecked())) == 0 && (compareTo = Boolean.valueOf(materialButton.isPressed()).compareTo(materialButton2.isPressed())) == 0) {
                    return Integer.compare(((ViewGroup)materialButtonToggleGroup).indexOfChild(materialButton), ((ViewGroup)materialButtonToggleGroup).indexOfChild(materialButton2));
                }
                return compareTo;
            default:
                return ((Number)((Function2)this.target).invoke(o, o2)).intValue();
        }
    }
}
