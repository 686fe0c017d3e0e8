/*
 * Acts as one of two callbacks, picked by which constructor built it: kind 0 fills a semantics
 * receiver for an entry, and any other kind registers lazy-list content for a history screen. In
 * the semantics case the name decides the role and, for the editable variant only, the exposed
 * text value and description; a click action built from host, name and state is attached for every
 * name. In the list case a null group id builds one row per visible place plus rows for places
 * that appear only in records, then registers an item interval over them. A non-null id filters
 * that group's records by link status and age, then registers a header followed by an interval
 * over the remaining records. Every path returns Unit.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class EntryGroupFunction implements Callback {
   /**
    * 0 when built by the seven-argument constructor, 1 when built by the list constructor; invoke
    * treats any value other than 0 as the list case.
    */
   public final byte kind;
   /**
    * This field and the ones below it hold differently typed values per kind: value is a String
    * for kind 0 and a nullable Long group id for kind 1, and group, items, source and callback are
    * cast back to their kind's types inside invoke.
    */
   public final Object value;
   public final Object group;
   /**
    * For kind 0 it picks which string becomes the text value; for kind 1 it turns on dropping
    * linked records whose status is 3.
    */
   public final boolean reversed;
   public final Serializable items;
   public final String name;
   public final Object source;
   public final Object callback;

   /**
    * Builds the list variant; records may be any ArrayList of DeviceRecord and is only read when
    * value is non-null.
    */
   public EntryGroupFunction(Callback callback, TemperatureFetchRow source, HistoryUiState group, Long value, String name, ArrayList items, boolean reversed) {
      this.kind = 1;
      this.value = value;
      this.group = group;
      this.reversed = reversed;
      this.items = items;
      this.name = name;
      this.source = source;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object o) {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      Object callback = this.callback;
      Object source = this.source;
      String name = this.name;
      Serializable items = this.items;
      Object group = this.group;
      Object value = this.value;
      // Only the record-age loop in the non-null group branch advances this counter.
      int index = 0;
      switch (kind) {
         case 0:
            {
               String primary = (String) value;
               String secondary = (String) group;
               String description = (String) items;
               EntryHost host = (EntryHost) source;
               EntryState state = (EntryState) callback;
               SemanticsReceiver receiver = (SemanticsReceiver) o;
               // Only the exact name SecondaryEditable gets role 0, a text value and a
               // description; any other name gets role 6 and no text.
               if (name.equals("SecondaryEditable")) {
                  SemanticsHelper.setRole(receiver, 0);
                  // With reversed false the group string is exposed, with reversed true the value
                  // string.
                  String text = !reversed ? secondary : primary;
                  SemanticsKey key = SemanticsKeys.TEXT_VALUE;
                  PropertyRef property = SemanticsHelper.PROPERTIES[0];
                  receiver.set(key, text);
                  SemanticsHelper.setDescription(receiver, description);
               } else {
                  SemanticsHelper.setRole(receiver, 6);
               }

               // Built for both roles, so every entry is clickable whatever its name.
               DeviceCallback action = new DeviceCallback(host, name, state, (byte) 9);
               receiver.set(SemanticsActions.ON_CLICK, new ActionEntry(null, action));
               return unit;
            }
         default:
            {
               Long groupId = (Long) value;
               HistoryUiState state = (HistoryUiState) group;
               ArrayList records = (ArrayList) items;
               TemperatureFetchRow row = (TemperatureFetchRow) source;
               Callback onClick = (Callback) callback;
               Registrar registrar = (Registrar) o;
               // No group id means rows are built per place from the state; otherwise the
               // passed-in records are listed.
               if (groupId == null) {
                  Iterable places = state.places;
                  ArrayList visiblePlaces = new ArrayList<>();
                  for (Object place : places) {
                     if (((TemperaturePlaceRow) place).visible) {
                        visiblePlaces.add(place);
                     }
                  }

                  // A copy, so rows for places known only from records can be appended without
                  // changing the filtered list.
                  ArrayList rows = new ArrayList<>(visiblePlaces);
                  // Group the records by place id, -1 for records without one
                  Iterable allRecords = state.records;
                  LinkedHashMap byPlace = new LinkedHashMap<>();
                  for (Object record : allRecords) {
                     Long placeId = ((DeviceRecord) record).placeId;
                     // Example: placeId 7 goes to bucket 7 and a null placeId to bucket -1;
                     // LinkedHashMap keeps first-seen key order, so appended rows follow the order
                     // records arrive in.
                     Long key = placeId != null ? placeId.longValue() : -1L;
                     Object bucket = byPlace.get(key);
                     if (bucket == null) {
                        ArrayList newBucket = new ArrayList<>();
                        byPlace.put(key, newBucket);
                        bucket = newBucket;
                     }

                     ((List) bucket).add(record);
                  }

                  for (Map.Entry entry : (Set<Map.Entry>) byPlace.entrySet()) {
                     long placeId = ((Number) entry.getKey()).longValue();
                     List placeRecords = (List) entry.getValue();
                     // Places that already have a row are skipped
                     existing: {
                        // Linear scan of rows for a matching id: a match reaches the continue and
                        // skips this bucket, while running off the end breaks out of the labeled
                        // block to the append step.
                        if (!rows.isEmpty()) {
                           int size = rows.size();
                           int position = 0;
                           TemperaturePlaceRow place;
                           do {
                              if (position >= size) {
                                 break existing;
                              }

                              Object item = rows.get(position);
                              position++;
                              place = (TemperaturePlaceRow) item;
                           } while (place.id != placeId);
                           continue;
                        }
                     }

                     // A row is added only if at least one record in the bucket is not both linked
                     // and in status 3; the loop breaks after the first such record so one bucket
                     // adds at most one row.
                     if (placeRecords == null || !placeRecords.isEmpty()) {
                        for (DeviceRecord record : (List<DeviceRecord>) placeRecords) {
                           if (record.linked != null && record.status == 3) {
                              continue;
                           }

                           // The title comes from the bucket's first record, even if that record
                           // was the one skipped above; a blank place name falls back to this
                           // callback's name.
                           String placeName = ((DeviceRecord) CollectionsKt.first(placeRecords)).placeName;
                           String title = TextUtil.isBlank(placeName) ? name : placeName;
                           // The row takes the bucket key as its id, so records without a place
                           // produce a row with id -1.
                           rows.add(new TemperaturePlaceRow(placeId, title, null, false, null, null, 0, 124));
                           break;
                        }
                     }
                  }

                  // The empty-state block is registered only when no rows exist, and the item
                  // interval below is still added, with size 0.
                  if (rows.isEmpty()) {
                     EmptyListContent empty = new EmptyListContent(row, (byte) 8);
                     Registrar.register(registrar, new ComposableBlock(1744225330, true, empty));
                  }

                  TemperatureQueryTask keyTask = new TemperatureQueryTask((byte) 10);
                  int size = rows.size();
                  KeyProvider keys = new KeyProvider(keyTask, rows, (byte) 6);
                  ContentTypeProvider types = new ContentTypeProvider(rows, (byte) 0);
                  PlaceItemContent content = new PlaceItemContent(rows, state, row, onClick);
                  ComposableBlock itemContent = new ComposableBlock(802480018, true, content);
                  // The key, content-type and item providers all read the same rows list, whose
                  // size is taken just before they are built.
                  registrar.items.add(size, new ItemInterval(keys, types, itemContent, (byte) 27));
               } else {
                  // Here reversed means: drop records that are linked and have status 3.
                  boolean filter = reversed;
                  if (filter) {
                     ArrayList kept = new ArrayList<>();
                     int size = records.size();
                     int position = 0;
                     while (position < size) {
                        Object item = records.get(position);
                        position++;
                        DeviceRecord record = (DeviceRecord) item;
                        if (record.linked != null && record.status == 3) {
                           continue;
                        }

                        kept.add(item);
                     }

                     records = kept;
                  }

                  // Finished records older than a day are dropped
                  long cutoff = state.referenceTime - 86400000L;
                  ArrayList recent = new ArrayList<>();
                  int size = records.size();
                  while (index < size) {
                     Object item = records.get(index);
                     index++;
                     DeviceRecord record = (DeviceRecord) item;
                     // Example: referenceTime 100000000 gives cutoff 13600000; a status-3 record
                     // at time 13599999 is dropped, while one at 13600000, or an older one in any
                     // other status, is kept.
                     if (record.time < cutoff && record.status == 3) {
                        continue;
                     }

                     recent.add(item);
                  }

                  // The header gets the cutoff and the surviving list, and it is registered before
                  // the interval so it comes first in the list.
                  HistoryHeader header = new HistoryHeader(state, row, groupId, filter, recent, cutoff);
                  Registrar.register(registrar, new ComposableBlock(1252535236, true, header));
                  TemperatureQueryTask keyTask = new TemperatureQueryTask((byte) 11);
                  int recentSize = recent.size();
                  KeyProvider keys = new KeyProvider(keyTask, recent, (byte) 7);
                  ContentTypeProvider types = new ContentTypeProvider(recent, (byte) 1);
                  RecordItemContent content = new RecordItemContent(recent, state);
                  ComposableBlock itemContent = new ComposableBlock(802480018, true, content);
                  registrar.items.add(recentSize, new ItemInterval(keys, types, itemContent, (byte) 27));
               }

               return unit;
            }
      }
   }

   public EntryGroupFunction(String name, boolean reversed, String value, String group, String items, EntryHost source, EntryState callback) {
      this.kind = 0;
      this.name = name;
      this.reversed = reversed;
      this.value = value;
      this.group = group;
      this.items = items;
      this.source = source;
      this.callback = callback;
   }
}
