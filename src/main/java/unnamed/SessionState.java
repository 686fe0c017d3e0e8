/*
 * Mutable record of a session value and a connected flag, added to the fields of BaseRecord.
 */
package unnamed;

public final class SessionState extends BaseRecord {
  public SessionValue sessionState;
  public boolean connected;
}
