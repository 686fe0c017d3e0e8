package unnamed;

import android.content.Context;

/**
 * What a status report is sent with: the app's context and the factory that opens its connection.
 */
public final class ClientHolder {
    public final Context context;
    public final ConnectionFactory connector;

    public ClientHolder(Context context, ConnectionFactory connector) {
        this.context = context;
        this.connector = connector;
    }
}
