/*
 * A ClientScope that returns the RectBounds given to its constructor. Two instances are equal when
 * their bounds are equal, and the hash is the bounds' hash, so equal objects hash alike.
 */
package unnamed;

public final class ConstantClientScope extends ClientScope {

  public final RectBounds scope;

  public ConstantClientScope(RectBounds scope) {
    this.scope = scope;
  }

  @Override
  public final RectBounds getScope() {
    return this.scope;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else {
      if (other instanceof ConstantClientScope) {
        RectBounds otherScope = ((ConstantClientScope) other).scope;
        // A null scope makes this call, and hashCode, throw NullPointerException.
        if (this.scope.equals(otherScope)) {
          return true;
        }
      }
      return false;
    }
  }

  @Override
  public final int hashCode() {
    return this.scope.hashCode();
  }
}
