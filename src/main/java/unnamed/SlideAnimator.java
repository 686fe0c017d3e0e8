/*
 * Starts a slide animation on a view along an axis and in a direction chosen by a direction byte.
 * It also offers static helpers that copy a Collection into arrays and map a zero-based index to a
 * one-based one. The array helpers size their output from size() but follow the iterator, growing
 * the array if it yields more elements and trimming it if it yields fewer.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class SlideAnimator {
   public static final Object[] EMPTY_ARRAY = new Object[0];
   public final byte direction;

   public SlideAnimator(byte direction) {
      this.direction = direction;
   }

   /**
    * A zero size or an empty iterator returns the shared EMPTY_ARRAY, so every empty collection
    * gives the same instance.
    */
   public static final Object[] toArray(Collection collection) {
      collection.getClass();
      int collectionSize = collection.size();
      if(collectionSize != 0) {
         Iterator iter = collection.iterator();
         if(iter.hasNext()) {
            Object element = iter.next();
            Object[] arrayOfElements = new Object[collectionSize];
            int index = 0;
            while(true) {
               int elementIndex = index + 1;
               arrayOfElements[index] = element;
               if(elementIndex >= arrayOfElements.length) {
                  if(!iter.hasNext()) {
                     break;
                  }
                  // Grows by about half: 4 filled slots give (4*3+1)>>>1 = 6. If that is not
                  // larger than the current length, the size is capped at Integer.MAX_VALUE - 2,
                  // and an array already that long throws OutOfMemoryError.
                  int rangeCheck = elementIndex * 3 + 1 >>> 1;
                  if(rangeCheck <= elementIndex) {
                     rangeCheck = Integer.MAX_VALUE-2;
                     if(elementIndex >= Integer.MAX_VALUE-2) {
                        throw new OutOfMemoryError();
                     }
                  }

                  arrayOfElements = Arrays.copyOf(arrayOfElements, rangeCheck);
               } else if(!iter.hasNext()) {
                  // Fewer elements than size() reported, so the array is trimmed to the count
                  // actually read.
                  return Arrays.copyOf(arrayOfElements, elementIndex);
               }

               element = iter.next();
               index = elementIndex;
            }

            return arrayOfElements;
         }
      }

      return SlideAnimator.EMPTY_ARRAY;
   }

   /**
    * Reuses the given array when it can hold all size() elements; otherwise it makes a new array
    * of the same component type reflectively. When the given array is reused and has room left,
    * the slot after the last element is set to null.
    */
   public static final Object[] toTypedArray(Collection collection, Object[] array) {
      collection.getClass();
      array.getClass();
      int collectionSize = collection.size();
      int index = 0;
      // For an empty collection, the given array comes back with slot 0 nulled if it has one.
      if(collectionSize == 0) {
         if(array.length > 0) {
            array[0] = null;
            return array;
         }
      } else {
         Iterator iter = collection.iterator();
         if(iter.hasNext()) {
            Object[] arrayOfElements;
            if(collectionSize <= array.length) {
               arrayOfElements = array;
            } else {
               Object declaredObject = Array.newInstance(array.getClass().getComponentType(), collectionSize);
               declaredObject.getClass();
               arrayOfElements = (Object[]) declaredObject;
            }

            while(true) {
               int elementIndex = index + 1;
               arrayOfElements[index] = iter.next();
               if(elementIndex >= arrayOfElements.length) {
                  if(!iter.hasNext()) {
                     return arrayOfElements;
                  }

                  int rangeCheck = elementIndex * 3 + 1 >>> 1;
                  if(rangeCheck <= elementIndex) {
                     rangeCheck = Integer.MAX_VALUE-2;
                     if(elementIndex >= Integer.MAX_VALUE-2) {
                        throw new OutOfMemoryError();
                     }
                  }

                  arrayOfElements = Arrays.copyOf(arrayOfElements, rangeCheck);
               } else if(!iter.hasNext()) {
                  if(arrayOfElements == array) {
                     array[elementIndex] = null;
                     return array;
                  } else {
                     return Arrays.copyOf(arrayOfElements, elementIndex);
                  }
               }

               index = elementIndex;
            }
         }

         // A non-zero size with an empty iterator is treated like an empty collection.
         if(array.length > 0) {
            array[0] = null;
         }
      }

      return array;
   }

   /**
    * Returns zeroBasedIndex + 1 for 0 through 5 and 1 for anything else: 3 gives 4, while 7 and -1
    * both give 1.
    */
   public static int oneBasedIndex(int zeroBasedIndex) {
      for(int i = 0; i < 6; i++) {
         int oneBasedIndexCandidate = 1 + i;
         if((oneBasedIndexCandidate - 1) == zeroBasedIndex) {
            return oneBasedIndexCandidate;
         }
      }

      return 1;
   }

   public final ViewPropertyAnimator animateSlide(View view, int distance) {
      // Direction 0 moves along Y by distance, 1 moves along X by minus distance, and any other
      // value moves along X by distance. The animator is returned so the caller can add further
      // settings.
      switch(this.direction) {
      case 0:
         return view.animate().translationY((float)distance);
      case 1:
         return view.animate().translationX((float)(-distance));
      default:
         return view.animate().translationX((float)distance);
      }
   }
}
