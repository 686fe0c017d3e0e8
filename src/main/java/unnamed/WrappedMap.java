/*
 * Presents a multimap's key-to-collection storage as a Map whose values are List views bound back
 * to the owning multimap. Lookups, size, equality, hashing and text go straight to the backing
 * submap, and keySet comes from the owner. entrySet and values are created on first use and then
 * cached. Clearing and removal empty the underlying value collections rather than only dropping
 * map entries.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;
import java.util.Set;

public final class WrappedMap extends AbstractMap {
   public transient EntrySetView entrySetView;
   public transient MapValuesView valuesView;
   public final MultimapBase owner;
   public final transient BackingMap submap;

   public WrappedMap(MultimapBase owner, BackingMap submap) {
      super();
      this.owner = owner;
      this.submap = submap;
   }

   @Override
   public final void clear() {
      BackingMap submap = this.submap;
      MultimapBase owner = this.owner;
      // When this view covers the owner's whole backing map, each value collection is cleared,
      // then the map itself. For a narrower submap, entries are removed one at a time through an
      // EntryIterator.
      if (submap == owner.backingMap) {
         BackingMap backing = owner.backingMap;
         for (Object values : backing.values()) {
            ((Collection) values).clear();
         }

         backing.clear();
      } else {
         EntryIterator iterator = new EntryIterator(this);

         while (iterator.hasNext()) {
            iterator.next();
            iterator.remove();
         }

      }
   }

   @Override
   public final boolean containsKey(Object key) {
      BackingMap submap = this.submap;

      // A null or wrong-typed key that makes the submap throw answers false instead of propagating
      // the exception.
      try {
         return submap.containsKey(key);
      } catch (NullPointerException e) {
         return false;
      } catch (ClassCastException e) {
         return false;
      }
   }

   @Override
   public final Set entrySet() {
      // Created on the first call and reused afterwards; the field is transient.
      EntrySetView view = this.entrySetView;
      if (view == null) {
         view = new EntrySetView(this);
         this.entrySetView = view;
      }

      return view;
   }

   @Override
   public final boolean equals(Object other) {
      return this == other || this.submap.equals(other);
   }

   @Override
   public final Object get(Object key) {
      BackingMap submap = this.submap;

      Object found;
      try {
         found = submap.get(key);
      } catch (NullPointerException e) {
         found = null;
      } catch (ClassCastException e) {
         found = null;
      }

      Collection values = (Collection) found;
      MapBackedList result;
      // A found collection is wrapped rather than returned directly. RandomAccess lists get a
      // RandomAccessSubList and others a MapBackedList, each bound to the owner and key. Absent or
      // unsupported keys give null.
      if (values != null) {
         List list = (List) values;
         MultimapBase owner = this.owner;
         if (list instanceof RandomAccess) {
            result = new RandomAccessSubList(owner, key, list, null);
         } else {
            result = new MapBackedList(owner, key, list, null);
         }
      } else {
         result = null;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return this.submap.hashCode();
   }

   @Override
   public final Set keySet() {
      return this.owner.keySet();
   }

   @Override
   public final Object remove(Object key) {
      Object removed = this.submap.remove(key);
      if (removed == null) {
         return null;
      } else {
         Collection values = (Collection) removed;
         // Returns a copy of the removed values, created with initial capacity 3, then empties the
         // original. The caller keeps the values while the stored collection ends up empty.
         ArrayList copy = new ArrayList(3);
         copy.addAll(values);
         values.size();
         values.clear();
         return copy;
      }
   }

   @Override
   public final int size() {
      return this.submap.size();
   }

   @Override
   public final String toString() {
      return this.submap.toString();
   }

   @Override
   public final Collection values() {
      MapValuesView view = this.valuesView;
      if (view == null) {
         view = new MapValuesView(this);
         this.valuesView = view;
      }

      return view;
   }
}
