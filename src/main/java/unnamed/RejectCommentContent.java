/*
 * Draws the dialog body: a member dropdown built from the names, then a full-width comment field.
 * Both controls read their current value from a MutableState and write user changes back into it.
 * RejectCallback later reads those same states on OK.
 */
package unnamed;

import com.beltetec.ioliving.instant.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The comment dialog's body: the member who checked the chart, from the company's members, and the comment. */
public final class RejectCommentContent implements Function2 {
    public final MutableState comment;
    public final List names;
    public final MutableState selectedName;

    public RejectCommentContent(MutableState comment, List names, MutableState selectedName) {
        this.comment = comment;
        this.names = names;
        this.selectedName = selectedName;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // A skipped pass leaves the dropdown and field as they were. The states still hold
        // whatever the user entered.
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Each name fills both slots of its option. The value written to selectedName is therefore
        // the name itself, which RejectCallback matches against a member's name.
        ArrayList options = new ArrayList(names.size());
        for (Object name : names) {
            options.add(new DropdownOption((String) name, name));
        }
        SelectionComponents.SelectionDropdown(StringResources.stringResource(R.string.dialog_select_member, composer), options,
                selectedName.getValue(), (Function1) name -> {
                    // Storing the pick in the state triggers a recomposition that shows it as
                    // selected.
                    selectedName.setValue(name);
                    return Unit.INSTANCE;
                }, composer, 0);
        TextFields.outlinedTextField((String) comment.getValue(), (Function1) text -> {
            // Each edit replaces the whole comment string, and the field reads it back on the next
            // pass.
            comment.setValue(text);
            return Unit.INSTANCE;
        }, SizeModifiers.horizontalFill, StringResources.stringResource(R.string.hint_comment, composer), composer, 0);
        return Unit.INSTANCE;
    }
}
