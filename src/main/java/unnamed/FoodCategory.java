/*
 * Holds an id, a name and a list of subcategories, with value equality over those three fields, a
 * hash built from the same fields, and a text form.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class FoodCategory {
    public int categoryId;
    public String categoryName;
    public ArrayList subCategories;

    @Override
    public final boolean equals(Object obj) {
        // The same reference is equal at once. Otherwise only another FoodCategory with the same
        // id and a name and subcategory list that compare equal under areEqual counts as equal;
        // areEqual treats two nulls as equal.
        if (((FoodCategory) this) != obj) {
            if (obj instanceof FoodCategory) {
                FoodCategory entry = (FoodCategory) obj;
                if (this.categoryId != entry.categoryId ||
                        !Intrinsics.areEqual(this.categoryName, entry.categoryName) ||
                        !Intrinsics.areEqual(this.subCategories, entry.subCategories)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is seeded from a fixed position of 0, so every instance starts from the same
        // seed before the id, name and subcategory list are folded in, in that order.
        int positionHash = Integer.hashCode(0) * 31;
        int partial = HashHelpers.combineObject(
                FragmentEffectUtils.combineHash(this.categoryId, positionHash, 31),
                this.categoryName,
                31);
        return this.subCategories.hashCode() + partial;
    }

    @Override
    public final String toString() {
        int i = this.categoryId;
        // The position is always printed as 0, matching the 0 seed in hashCode.
        int i2 = 0;
        String str = this.categoryName;
        ArrayList arrayList = this.subCategories;
        StringBuilder sb = new StringBuilder();
        sb.append("FoodCategory(position=");
        sb.append(i2);
        sb.append(", id=");
        sb.append(i);
        sb.append(", name=");
        sb.append(str);
        sb.append(
                ", subCategories=");
        sb.append(arrayList);
        sb.append(')');
        return sb.toString();
    }
}
