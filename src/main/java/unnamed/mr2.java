/*
 * An exception that keeps the list of missing field names in X. With one name, the message reads
 * "Field 'id' is required…". Otherwise it uses the plural form, which also covers an empty list.
 */
package unnamed;

import java.util.ArrayList;

public final class mr2 extends cx3 {
    public final ArrayList X;

    public mr2(ArrayList missingFields, String message, mr2 cause) {
        super(message, cause);
        this.X = missingFields;
    }

    public mr2(String serialName, ArrayList missingFields) {
        super(missingFields.size() == 1 ? "Field '" + ((String) missingFields.get(0)) + "' is required for type with serial name '" + serialName + "', but it was missing" : "Fields " + missingFields + " are required for type with serial name '" + serialName + "', but they were missing", null);
        this.X = missingFields;
    }
}
