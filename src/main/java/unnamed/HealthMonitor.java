/*
 * Takes the result of a blast-chilling event load and writes it into a details screen's state
 * holders. Both callbacks act only while the screen's resume token still matches bits and the
 * session is active, so answers to an older request are dropped. onSuccess keeps records with
 * status 0 to 3 and picks the one whose id equals the screen's event id. On the first match it
 * fills the label, action, category, subcategory, notes and comment fields once, guarded by
 * isReady. onFailure ends loading and chooses the error outcome by response code.
 */
package unnamed;

import android.content.SharedPreferences;

import com.beltetec.ioliving.instant.R;
import com.beltetec.ioliving.ui.BlastChillingEventDetailsActivityCompose;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class HealthMonitor implements HeaderSource {

    public byte kind = (byte)1;
    /**
     * Request token compared with the screen's resumeToken in both callbacks.
     */
    public long bits;
    /**
     * The details screen, cast back in both callbacks.
     */
    public Object payload;

    public HealthMonitor(byte b, long l, Object obj)
    {
        kind = b;
        payload = obj;
        bits = l;
    }

    @Override
    public void onSuccess(ArrayList records) {
        BlastChillingEventDetailsActivityCompose activity =
                (BlastChillingEventDetailsActivityCompose) payload;
        MutableState selectedItemState = activity.selectedItemState;
        MutableState pendingActionState = activity.pendingActionState;
        if (activity.resumeToken.isCurrent(bits) && activity.isSessionActive()) {
            ArrayList<BlastChillingRecord> validEvents = new ArrayList<>();
            for (Object item : records) {
                BlastChillingRecord eventItem = (BlastChillingRecord) item;
                // Only statuses 0, 1, 2 and 3 are kept; any other record is skipped.
                if (eventItem.status >= 0 && eventItem.status < 4) {
                    validEvents.add(eventItem);
                }
            }

            BlastChillingRecord selectedEvent = null;
            // The first record with a matching id wins. If none matches, null is published as the
            // session value.
            for (BlastChillingRecord eventItem : validEvents) {
                if (eventItem.id == activity.eventId) {
                    selectedEvent = eventItem;
                    break;
                }
            }

            // Loading ends and the error message is cleared whether or not a record was found.
            activity.sessionState.setValue(selectedEvent);
            activity.isLoading.setValue(Boolean.FALSE);
            activity.eventState.setValue(null);

            if (selectedEvent != null) {
                String categoryName = selectedEvent.categoryName;
                String itemCode = selectedEvent.itemCode;
                String subcategoryName = selectedEvent.subcategoryName;
                // Runs only once per screen. Later successful loads still update the session value
                // but leave these form fields untouched.
                if (!activity.isReady) {
                    String label = selectedEvent.label;
                    activity.labelText.setValue(label);
                    ChannelOption pendingAction = null;
                    // Options are matched to the record's itemCode by exact, case-sensitive name;
                    // no match stores null.
                    for (Object item : activity.currentItems) {
                        ChannelOption option = (ChannelOption) item;
                        if (Intrinsics.areEqual(option.name, itemCode)) {
                            pendingAction = option;
                            break;
                        }
                    }
                    pendingActionState.setValue(pendingAction);
                    int status = selectedEvent.status;
                    activity.changeCounter.h(status);

                    BlastChillingCategory foundCategory = null;
                    // A non-blank category name is matched case-insensitively against top-level
                    // category names only.
                    if (categoryName != null && !StringsKt.isBlank(categoryName)) {
                        for (Object item : activity.originalItems) {
                            BlastChillingCategory category = (BlastChillingCategory) item;
                            if (category.name.equalsIgnoreCase(categoryName)) {
                                foundCategory = category;
                                break;
                            }
                        }
                    } else {
                        // match the category itself or any of its subcategories
                        for (Object item : activity.originalItems) {
                            BlastChillingCategory category = (BlastChillingCategory) item;
                            if (category.name.equalsIgnoreCase(subcategoryName)) {
                                foundCategory = category;
                                break;
                            }
                            if (category.subcategories.isEmpty()) {
                                continue;
                            }
                            for (Object subItem : category.subcategories) {
                                BlastChillingSubcategory subcategoryItem = (BlastChillingSubcategory) subItem;
                                if (subcategoryItem.name.equalsIgnoreCase(subcategoryName)) {
                                    foundCategory = category;
                                    break;
                                }
                            }
                            if (foundCategory != null) {
                                break;
                            }
                        }
                    }

                    // Holds the matched category, or null when none matched.
                    activity.errorState.setValue(foundCategory);
                    BlastChillingSubcategory selectedSubcategory = null;
                    // The subcategory is searched only inside the found category. Example: with a
                    // blank category name and subcategory "x" listed as "X" under category C,
                    // foundCategory is C and the selection is that "X" entry.
                    if (foundCategory != null) {
                        for (Object subItem : foundCategory.subcategories) {
                            BlastChillingSubcategory subcategoryItem = (BlastChillingSubcategory) subItem;
                            if (subcategoryItem.name.equalsIgnoreCase(subcategoryName)) {
                                selectedSubcategory = subcategoryItem;
                                break;
                            }
                        }
                    }

                    selectedItemState.setValue(selectedSubcategory);
                    BlastChillingSubcategory selectedItem = (BlastChillingSubcategory) selectedItemState.getValue();
                    // When no subcategory was selected, the notes show the record's raw
                    // subcategory name, which may be null.
                    String notesValue = selectedItem != null ? selectedItem.name
                            : subcategoryName;
                    activity.notesText.setValue(notesValue);

                    ChannelOption currentAction = (ChannelOption) pendingActionState.getValue();
                    String commentValue = itemCode;
                    // The comment prefers the matched option's name and falls back to the record's
                    // itemCode.
                    if (currentAction != null && currentAction.name != null) {
                        commentValue = currentAction.name;
                    }
                    activity.commentText.setValue(commentValue);

                    activity.isReady = true;
                }
            }
        }
    }


    @Override
    public void onFailure(int i, String msg) {
        BlastChillingEventDetailsActivityCompose activity =
                (BlastChillingEventDetailsActivityCompose) payload;
        // Responses to a superseded request, or arriving after the session ended, change nothing.
        if (activity.resumeToken.isCurrent(bits) && activity.isSessionActive()) {
            activity.isLoading.setValue(Boolean.FALSE);
            // 403 republishes the session and shows no connection error; 404 leaves no message,
            // so the screen says the event was not found; every other code shows the error.
            if (i == 403) {
                SessionStore.publishSession(activity, activity.activitySession);
                return;
            }
            activity.eventState.setValue(i == 404 ? null : activity.getString(R.string.www_connection_error));
        }
    }

}
