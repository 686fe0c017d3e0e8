/*
 * Copies an ItemSequence into a List, choosing the list type by element count.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public abstract class IterableUtils extends IterableUtilsBase {
   public static List toList(ItemSequence iterable) {
      Iterator iter = iterable.iterator();
      if(!iter.hasNext()) {
         // Zero elements give the shared EmptyList, one gives listOf(element), and two or more
         // give a new ArrayList. Only that last case is known to be an ArrayList.
         return EmptyList.INSTANCE;
      } else {
         Object element = iter.next();
         if(!iter.hasNext()) {
            return CollectionsKt.listOf(element);
         } else {
            List elements = (List)(new ArrayList());
            elements.add(element);

            while(iter.hasNext()) {
               elements.add(iter.next());
            }

            return elements;
         }
      }
   }
}
