package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class IterableUtils extends IterableUtilsBase {
   public static List toList(ItemSequence iterable) {
      Iterator iter = iterable.iterator();
      if(!iter.hasNext()) {
         return EmptyList.INSTANCE;
      } else {
         Object element = iter.next();
         if(!iter.hasNext()) {
            return CollectionSizes.singletonList(element);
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
